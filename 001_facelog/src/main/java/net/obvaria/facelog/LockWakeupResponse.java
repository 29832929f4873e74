/*
 * Mutable holder that bundles a device record, a timestamp string, person summaries, temporary
 * passwords and a token into one response object. Every field starts null, and each setter stores
 * the given reference as is, so the lists and beans stay shared with the caller.
 */
package net.obvaria.facelog;

import java.util.List;

import net.obvaria.facelog.db.DeviceBean;

/**
 * 门锁唤醒返回信息
 */
public class LockWakeupResponse {
	private DeviceBean deviceBean;
	private String iso8601Timestamp;
	private List<PersonSummary> persons;
	private List<TmpPassword> tmpPasswords;
	private Token token;

	/** @return 唤醒设备 */
	public DeviceBean getDeviceBean() {
		return deviceBean;
	}
	public void setDeviceBean(DeviceBean deviceBean) {
		this.deviceBean = deviceBean;
	}
	/** @return ISO8601时间字符串 */
	public String getIso8601Timestamp() {
		return iso8601Timestamp;
	}
	public void setIso8601Timestamp(String iso8601Timestamp) {
		this.iso8601Timestamp = iso8601Timestamp;
	}
	public List<PersonSummary> getPersons() {
		return persons;
	}
	/**
	 * The caller's list is kept, not copied, so later changes to that list show through here.
	 */
	public void setPersons(List<PersonSummary> persons) {
		this.persons = persons;
	}
	public List<TmpPassword> getTmpPasswords() {
		return tmpPasswords;
	}
	public void setTmpPasswords(List<TmpPassword> tmpPasswords) {
		this.tmpPasswords = tmpPasswords;
	}
	/** @return 凭证 */
	public Token getToken() {
		return token;
	}
	public void setToken(Token token) {
		this.token = token;
	}
}
