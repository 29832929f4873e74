/*
 * Holds one row of the device table and also serves as the thrift struct DeviceBean that the
 * client decodes. Table managers reach its fields through getValue and setValue by column index,
 * while the swift codec uses the annotated accessors. Each thrift field id is the column index
 * plus one, and all fields are optional, so a partly filled row still encodes.
 */
package net.obvaria.facelog.db;

import com.facebook.swift.codec.ThriftField;
import com.facebook.swift.codec.ThriftField.Requiredness;
import com.facebook.swift.codec.ThriftStruct;

import gu.sql2java.BaseBean;

/**
 * 表 device 的记录对象,也是 thrift struct DeviceBean
 */
@ThriftStruct
public final class DeviceBean implements BaseBean {
	/** 字段序号: id(主键,数据库生成) */
	public static final int COLUMN_ID = 0;
	/** 字段序号: group_id(外键,引用 device_group.id) */
	public static final int COLUMN_GROUP_ID = 1;
	/** 字段序号: name */
	public static final int COLUMN_NAME = 2;
	/** 字段序号: mac(唯一索引) */
	public static final int COLUMN_MAC = 3;

	private Integer id;
	private Integer groupId;
	private String name;
	private String mac;

	@ThriftField(value=1, requiredness=Requiredness.OPTIONAL)
	public Integer getId() {
		return id;
	}
	/**
	 * The setters carry no id; swift pairs each one with the getter of the same property.
	 */
	@ThriftField
	public void setId(Integer id) {
		this.id = id;
	}
	@ThriftField(value=2, requiredness=Requiredness.OPTIONAL)
	public Integer getGroupId() {
		return groupId;
	}
	@ThriftField
	public void setGroupId(Integer groupId) {
		this.groupId = groupId;
	}
	@ThriftField(value=3, requiredness=Requiredness.OPTIONAL)
	public String getName() {
		return name;
	}
	@ThriftField
	public void setName(String name) {
		this.name = name;
	}
	@ThriftField(value=4, requiredness=Requiredness.OPTIONAL)
	public String getMac() {
		return mac;
	}
	@ThriftField
	public void setMac(String mac) {
		this.mac = mac;
	}
	@Override
	public Object getValue(int columnId) {
		switch (columnId) {
		case COLUMN_ID:
			return id;
		case COLUMN_GROUP_ID:
			return groupId;
		case COLUMN_NAME:
			return name;
		case COLUMN_MAC:
			return mac;
		default:
			throw new IllegalArgumentException("invalid column id " + columnId);
		}
	}
	@Override
	public void setValue(int columnId, Object value) {
		switch (columnId) {
		case COLUMN_ID:
			// The casts need the JDBC driver to return Integer for id and group_id and String for
			// name and mac; any other type, a Long for instance, throws ClassCastException here
			// when a manager fills the bean from a result set.
			id = (Integer) value;
			break;
		case COLUMN_GROUP_ID:
			groupId = (Integer) value;
			break;
		case COLUMN_NAME:
			name = (String) value;
			break;
		case COLUMN_MAC:
			mac = (String) value;
			break;
		default:
			throw new IllegalArgumentException("invalid column id " + columnId);
		}
	}
	@Override
	public String toString() {
		return "DeviceBean [id=" + id + ", groupId=" + groupId + ", name=" + name + ", mac=" + mac + "]";
	}
}
