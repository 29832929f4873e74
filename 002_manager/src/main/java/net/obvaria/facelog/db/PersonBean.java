/*
 * Thrift struct with an optional integer id and name; like FeatureBean it has no column indices
 * and is filled through its setters.
 */
package net.obvaria.facelog.db;

import com.facebook.swift.codec.ThriftField;
import com.facebook.swift.codec.ThriftField.Requiredness;
import com.facebook.swift.codec.ThriftStruct;

/**
 * 人员记录,thrift struct PersonBean
 */
@ThriftStruct
public final class PersonBean {
	private Integer id;
	private String name;

	@ThriftField(value=1, requiredness=Requiredness.OPTIONAL)
	public Integer getId() {
		return id;
	}
	@ThriftField
	public void setId(Integer id) {
		this.id = id;
	}
	@ThriftField(value=2, requiredness=Requiredness.OPTIONAL)
	public String getName() {
		return name;
	}
	@ThriftField
	public void setName(String name) {
		this.name = name;
	}
}
