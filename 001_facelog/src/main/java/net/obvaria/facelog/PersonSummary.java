/*
 * Mutable summary of one person: an int id, an expiry date kept as text, an extension string and
 * the identifiers of that person's features. personId reads 0 until set, and the other fields
 * start null.
 */
package net.obvaria.facelog;

import java.util.List;

/**
 * 人员摘要
 */
public class PersonSummary {
	private String expiryDate;
	private String extjson;
	private List<String> featureIds;
	private int personId;

	/** @return 过期时间,格式为yyyyMMdd */
	public String getExpiryDate() {
		return expiryDate;
	}
	public void setExpiryDate(String expiryDate) {
		this.expiryDate = expiryDate;
	}
	/** @return 用户扩展字段 */
	public String getExtjson() {
		return extjson;
	}
	public void setExtjson(String extjson) {
		this.extjson = extjson;
	}
	/** @return 用户下所有特征的标识 */
	public List<String> getFeatureIds() {
		return featureIds;
	}
	public void setFeatureIds(List<String> featureIds) {
		this.featureIds = featureIds;
	}
	public int getPersonId() {
		return personId;
	}
	public void setPersonId(int personId) {
		this.personId = personId;
	}
}
