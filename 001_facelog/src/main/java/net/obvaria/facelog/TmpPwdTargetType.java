package net.obvaria.facelog;

/**
 * 临时密码类型,thrift 以序号(0起)传送
 */
public enum TmpPwdTargetType {
	/** 用户组ID */
	USER_GROUP_ID,
	/** 设备组ID */
	DEVICE_GROUP_ID,
	/** 用户ID */
	USER_ID,
	/** 设备ID */
	DEVICE_ID
}
