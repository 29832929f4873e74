/*
 * Mutable description of a temporary password's target without the password itself: a target type,
 * its id and an optional expiry Date kept by reference. targetId reads 0 until set.
 */
package net.obvaria.facelog;

import java.util.Date;

/**
 * 临时密码的目标对象
 */
public class TmpwdTargetInfo {
	private Date expiryDate;
	private int targetId;
	private TmpPwdTargetType targetType;

	/** @return 截止日期,为空表示不限期 */
	public Date getExpiryDate() {
		return expiryDate;
	}
	public void setExpiryDate(Date expiryDate) {
		this.expiryDate = expiryDate;
	}
	/** @return 对应模块中的主键ID */
	public int getTargetId() {
		return targetId;
	}
	public void setTargetId(int targetId) {
		this.targetId = targetId;
	}
	public TmpPwdTargetType getTargetType() {
		return targetType;
	}
	public void setTargetType(TmpPwdTargetType targetType) {
		this.targetType = targetType;
	}
}
