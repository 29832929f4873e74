/*
 * Exercises the cached device and device group managers against the configured database. Each test
 * compares a read through a cache manager with a change written by raw SQL behind its back. A
 * stale value means the read came from the cache; a fresh one means it went to the database. Rows
 * get unique names and macs, so the tests can share one database without clashing.
 */
package net.obvaria.facelog.db.manager;

import static org.junit.Assert.*;

import gu.sql2java.BaseTableManager;
import gu.sql2java.Constant;
import gu.sql2java.exception.ObjectRetrievalException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.obvaria.facelog.db.DeviceBean;
import net.obvaria.facelog.db.DeviceGroupBean;

import org.junit.BeforeClass;
import org.junit.Test;

public class CacheManagerTest {
	private static DeviceCacheManager devices;
	private static DeviceGroupCacheManager groups;
	/** 写入后从缓存删除记录的设备缓存管理类 */
	private static DeviceCacheManager drop;

	@BeforeClass
	public static void makeInstances() {
		devices = DeviceCacheManager.makeInstance(100);
		groups = DeviceGroupCacheManager.makeInstance(100, 10);
		// Built with the constructor instead of makeInstance, using the DROP update strategy;
		// devices() expects getInstance to still return devices afterwards.
		drop = new DeviceCacheManager(Constant.UpdateStrategy.DROP, 100, 10, TimeUnit.MINUTES);
	}
	/** 绕过管理类直接修改数据库 */
	static void sql(String sql, Object... args) throws Exception {
		try (Connection connection = BaseTableManager.getConnection();
				PreparedStatement statement = connection.prepareStatement(sql)) {
			for (int i = 0; i < args.length; ++i) {
				statement.setObject(i + 1, args[i]);
			}
			statement.executeUpdate();
		}
	}
	static String unique(String prefix) {
		// The nanoTime hex suffix keeps macs and group names, both unique indexes, apart across
		// tests and runs.
		return prefix + Long.toHexString(System.nanoTime());
	}
	static DeviceBean device(DeviceManager manager, Integer groupId) {
		DeviceBean device = new DeviceBean();
		device.setGroupId(groupId);
		device.setName("door");
		device.setMac(unique("mac"));
		return manager.save(device);
	}
	static DeviceGroupBean group(DeviceGroupManager manager) {
		DeviceGroupBean group = new DeviceGroupBean();
		group.setName(unique("group"));
		return manager.save(group);
	}

	@Test
	public void devices() throws Exception {
		assertSame(devices, DeviceCacheManager.getInstance());
		DeviceBean device = device(devices, null);
		assertNotNull(device.getId());
		// The name changes only in the database, so the primary key and mac lookups below still
		// see the saved name, which means the cache served them.
		sql("UPDATE device SET name='changed' WHERE id=?", device.getId());
		assertEquals("door", devices.loadByPrimaryKey(device.getId()).getName());
		assertTrue(devices.existsPrimaryKey(device.getId()));
		assertEquals(device.getId(), devices.loadUniqueByIndex("mac", device.getMac()).getId());

		// loadByWhere is expected to query the database, so it sees the raw change.
		List<DeviceBean> found = devices.loadByWhere("WHERE mac=?", device.getMac());
		assertEquals("changed", found.get(0).getName());

		// A save replaces the cached bean, so the raw change made after it is again invisible to
		// the primary key load.
		device.setName("gate");
		devices.save(device);
		sql("UPDATE device SET name='changed' WHERE id=?", device.getId());
		assertEquals("gate", devices.loadByPrimaryKeyChecked(device.getId()).getName());

		assertEquals(1, devices.deleteByPrimaryKey(device.getId()));
		assertNull(devices.loadByPrimaryKey(device.getId()));
		assertFalse(devices.existsPrimaryKey(device.getId()));
		assertNull(devices.loadUniqueByIndex("mac", device.getMac()));
	}
	@Test
	public void deviceGroups() throws Exception {
		assertSame(groups, DeviceGroupCacheManager.getInstance());
		DeviceGroupBean group = group(groups);
		sql("UPDATE device_group SET name=? WHERE id=?", unique("other"), group.getId());
		assertEquals(group.getName(), groups.loadByPrimaryKey(group.getId()).getName());
		assertTrue(groups.existsPrimaryKey(group.getId()));
		// The database now holds another name, so finding the group by its old name shows that the
		// unique index lookup is served from the cache too.
		assertEquals(group.getId(), groups.loadUniqueByIndexChecked("name", group.getName()).getId());
		assertEquals(1, groups.loadByWhere("WHERE id=?", group.getId()).size());

		group.setName(unique("renamed"));
		groups.save(group);
		assertEquals(group.getName(), groups.loadByPrimaryKey(group.getId()).getName());

		assertEquals(1, groups.deleteByPrimaryKey(group.getId()));
		assertNull(groups.loadByPrimaryKey(group.getId()));
		// A second delete is expected to find nothing and return 0.
		assertEquals(0, groups.deleteByPrimaryKey(group.getId()));
	}
	@Test
	public void missingKeyIsNullOrObjectRetrievalException() {
		assertNull(devices.loadByPrimaryKey(-1));
		assertNull(groups.loadUniqueByIndex("name", unique("none")));
		try {
			devices.loadByPrimaryKeyChecked(-1);
			fail();
		} catch (ObjectRetrievalException expected) {
		}
		try {
			groups.loadUniqueByIndexChecked("name", unique("none"));
			fail();
		} catch (ObjectRetrievalException expected) {
		}
	}
	@Test
	public void updateStrategyKeepsOrDropsTheWrittenBean() throws Exception {
		DeviceBean device = device(devices, null);
		// drop caches the row here. After the save through devices, devices keeps the bean it
		// wrote, while drop is expected to discard its entry and reread the database, so only drop
		// sees the raw change.
		assertEquals("door", drop.loadByPrimaryKey(device.getId()).getName());
		device.setName("gate");
		devices.save(device);
		sql("UPDATE device SET name='changed' WHERE id=?", device.getId());
		assertEquals("gate", devices.loadByPrimaryKey(device.getId()).getName());
		assertEquals("changed", drop.loadByPrimaryKey(device.getId()).getName());
	}
	@Test
	public void onlyRowsWithAllFieldsEnterTheCache() throws Exception {
		DeviceBean named = device(devices, null);
		DeviceBean whole = device(devices, null);
		// Loads only id and name from row 1 with no row limit, so mac stays null. This partial
		// bean is expected to stay out of the cache, while the full load of whole below enters it;
		// after the raw change, only named reads the new name.
		DeviceBean partial = drop.loadByWhere("WHERE id=?", new Object[] { named.getId() }, new int[] { DeviceBean.COLUMN_ID, DeviceBean.COLUMN_NAME }, 1, -1).get(0);
		assertNull(partial.getMac());
		assertEquals("door", partial.getName());
		drop.loadByWhere("WHERE id=?", whole.getId());
		sql("UPDATE device SET name='changed' WHERE id IN (?,?)", named.getId(), whole.getId());
		assertEquals("changed", drop.loadByPrimaryKey(named.getId()).getName());
		assertEquals("door", drop.loadByPrimaryKey(whole.getId()).getName());
	}
	@Test
	public void rowRangeOfLoadByWhere() {
		DeviceBean first = device(devices, null);
		DeviceBean second = device(devices, null);
		// startRow counts from 1 and numRows caps the count, so rows 2 to 6 are asked for; only 2
		// rows match, so the result is the second row alone.
		List<DeviceBean> found = devices.loadByWhere("WHERE id IN (?,?) ORDER BY id", new Object[] { first.getId(), second.getId() }, null, 2, 5);
		assertEquals(1, found.size());
		assertEquals(second.getId(), found.get(0).getId());
	}
	@Test
	public void deletingAGroupSetsItsDevicesGroupToNull() {
		DeviceGroupBean group = group(groups);
		DeviceBean device = device(devices, group.getId());
		assertEquals(group.getId(), devices.loadByPrimaryKey(device.getId()).getGroupId());
		// The delete runs DeviceManager's foreign key listener; the nulled group_id is expected in
		// the cached primary key and mac lookups and in the uncached manager.
		groups.deleteByPrimaryKey(group.getId());
		assertNull(devices.loadByPrimaryKey(device.getId()).getGroupId());
		assertNull(devices.loadUniqueByIndex("mac", device.getMac()).getGroupId());
		assertNull(DeviceManager.getInstance().loadByPrimaryKey(device.getId()).getGroupId());
	}
}
