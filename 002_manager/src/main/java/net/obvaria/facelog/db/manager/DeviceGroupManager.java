/*
 * Uncached manager of the device_group table, held as a lazily built singleton.
 */
package net.obvaria.facelog.db.manager;

import com.google.common.collect.ImmutableMap;

import gu.sql2java.BaseTableManager;
import gu.sql2java.TableMetaData;

import net.obvaria.facelog.db.DeviceGroupBean;

/**
 * 表 device_group 的管理类(不带缓存)
 */
public class DeviceGroupManager extends BaseTableManager<DeviceGroupBean> {
	private static DeviceGroupManager instance;

	/**
	 * @return 单实例,删除设备组时执行 device 表的外键删除侦听器
	 */
	public static synchronized DeviceGroupManager getInstance() {
		if (null == instance) {
			instance = new DeviceGroupManager();
			// A group delete must first clear its devices' group_id, so the device manager's
			// FK_GROUP_ID listener is added once, when the singleton is built; this also builds
			// the DeviceManager singleton.
			instance.getListenerContainer().add(DeviceManager.getInstance().getForeignKeyDeleteListeners().get(DeviceManager.FK_GROUP_ID));
		}
		return instance;
	}
	protected DeviceGroupManager() {
		// Column names follow DeviceGroupBean's COLUMN_ order, and "name" is the index that
		// loadUniqueByIndex looks up.
		super(new TableMetaData<DeviceGroupBean>("device_group", new String[] { "id", "name" },
				new int[] { DeviceGroupBean.COLUMN_ID }, ImmutableMap.of("name", new int[] { DeviceGroupBean.COLUMN_NAME }),
				DeviceGroupBean::new, DeviceGroupManager::getInstance));
	}
}
