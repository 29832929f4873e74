/*
 * Mutable record of a temporary password and what it applies to: a target id whose meaning follows
 * targetType, plus an optional expiry. The expiry Date is stored by reference, so changing that
 * Date object afterwards also changes this record.
 */
package net.obvaria.facelog;

import java.util.Date;

/**
 * 临时密码
 */
public class TmpPassword {
	private Date expiryDate;
	private String password;
	private int targetId;
	private TmpPwdTargetType targetType;

	/** @return 截止日期,为空表示不限期 */
	public Date getExpiryDate() {
		return expiryDate;
	}
	public void setExpiryDate(Date expiryDate) {
		this.expiryDate = expiryDate;
	}
	public String getPassword() {
		return password;
	}
	public void setPassword(String password) {
		this.password = password;
	}
	/** @return 目标对象标识,含义由 targetType 决定 */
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
