/*
 * Thrift struct with an optional string id and person id; it does not implement BaseBean, so it
 * has no column indices.
 */
package net.obvaria.facelog.db;

import com.facebook.swift.codec.ThriftField;
import com.facebook.swift.codec.ThriftField.Requiredness;
import com.facebook.swift.codec.ThriftStruct;

/**
 * 人员特征记录,thrift struct FeatureBean
 */
@ThriftStruct
public final class FeatureBean {
	private String id;
	private Integer personId;

	@ThriftField(value=1, requiredness=Requiredness.OPTIONAL)
	public String getId() {
		return id;
	}
	@ThriftField
	public void setId(String id) {
		this.id = id;
	}
	@ThriftField(value=2, requiredness=Requiredness.OPTIONAL)
	public Integer getPersonId() {
		return personId;
	}
	@ThriftField
	public void setPersonId(Integer personId) {
		this.personId = personId;
	}
}
