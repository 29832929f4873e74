/*
 * Uncached manager of the device table as a lazily built singleton. It also supplies the foreign
 * key listener that DeviceGroupManager attaches, so deleting a group sets its devices' group_id to
 * null before the group row is removed.
 */
package net.obvaria.facelog.db.manager;

import com.google.common.collect.ImmutableMap;

import gu.sql2java.BaseBean;
import gu.sql2java.BaseTableManager;
import gu.sql2java.TableListener;
import gu.sql2java.TableMetaData;

import java.util.Map;

import net.obvaria.facelog.db.DeviceBean;
import net.obvaria.facelog.db.DeviceGroupBean;

/**
 * 表 device 的管理类(不带缓存)
 */
public class DeviceManager extends BaseTableManager<DeviceBean> {
	/** 外键 device.group_id 引用 device_group.id 的外键名 */
	public static final String FK_GROUP_ID = "fk_device_group_id";
	private static DeviceManager instance;

	/**
	 * @return 单实例
	 */
	public static synchronized DeviceManager getInstance() {
		if (null == instance) {
			instance = new DeviceManager();
		}
		return instance;
	}
	private final Map<String, TableListener<BaseBean>> foreignKeyDeleteListeners;

	protected DeviceManager() {
		// Column names are listed in DeviceBean's COLUMN_ order, and mac is the unique index
		// behind loadUniqueByIndex("mac", ...).
		super(new TableMetaData<DeviceBean>("device", new String[] { "id", "group_id", "name", "mac" },
				new int[] { DeviceBean.COLUMN_ID }, ImmutableMap.of("mac", new int[] { DeviceBean.COLUMN_MAC }),
				DeviceBean::new, DeviceManager::getInstance));
		foreignKeyDeleteListeners = ImmutableMap.<String, TableListener<BaseBean>>of(FK_GROUP_ID, new TableListener<BaseBean>() {
			/**
			 * 按外键规则 ON DELETE SET NULL 将引用被删除设备组的设备的 group_id 置为 null,
			 * 通过 save 写入,本表的侦听器(缓存)随之更新
			 */
			@Override
			public void beforeDelete(BaseBean group) {
				// The listener gets a plain BaseBean and reads its id through
				// DeviceGroupBean.COLUMN_ID, so it fits device_group rows only; each matching
				// device is saved on its own, giving one UPDATE and one afterUpdate per device.
				for (DeviceBean device : loadByWhere("WHERE group_id=?", group.getValue(DeviceGroupBean.COLUMN_ID))) {
					device.setGroupId(null);
					save(device);
				}
			}
		});
	}
	@Override
	public Map<String, TableListener<BaseBean>> getForeignKeyDeleteListeners() {
		return foreignKeyDeleteListeners;
	}
}
