/*
 * Holds one row of the device_group table; unlike DeviceBean it is no thrift struct and is reached
 * through column indices and plain accessors.
 */
package net.obvaria.facelog.db;

import gu.sql2java.BaseBean;

/**
 * 表 device_group 的记录对象
 */
public final class DeviceGroupBean implements BaseBean {
	/** 字段序号: id(主键,数据库生成) */
	public static final int COLUMN_ID = 0;
	/** 字段序号: name(唯一索引) */
	public static final int COLUMN_NAME = 1;

	/**
	 * Stays null until the row is inserted; save inserts while the primary key is null and updates
	 * once it is set.
	 */
	private Integer id;
	private String name;

	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	@Override
	public Object getValue(int columnId) {
		switch (columnId) {
		case COLUMN_ID:
			return id;
		case COLUMN_NAME:
			return name;
		default:
			throw new IllegalArgumentException("invalid column id " + columnId);
		}
	}
	@Override
	public void setValue(int columnId, Object value) {
		switch (columnId) {
		case COLUMN_ID:
			id = (Integer) value;
			break;
		case COLUMN_NAME:
			name = (String) value;
			break;
		default:
			throw new IllegalArgumentException("invalid column id " + columnId);
		}
	}
	@Override
	public String toString() {
		return "DeviceGroupBean [id=" + id + ", name=" + name + "]";
	}
}
