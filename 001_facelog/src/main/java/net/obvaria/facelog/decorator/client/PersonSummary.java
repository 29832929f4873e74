/*
 * Gives a facelog PersonSummary the shape of a Thrift struct with four fields. The expiry date,
 * extra JSON text and feature ids are optional, and the person id is required field 4. Every
 * getter and setter forwards straight to the delegate with no conversion, so the wire types are
 * the delegate's own String, List<String> and int types. The constructors reject a null delegate
 * or one whose class is annotated with @ThriftStruct.
 */
package net.obvaria.facelog.decorator.client;

import com.facebook.swift.codec.ThriftField;
import com.facebook.swift.codec.ThriftField.Requiredness;
import com.facebook.swift.codec.ThriftStruct;
import com.gitee.l0km.xthrift.base.ThriftDecorator;

import java.util.List;

/**
 * Thrift struct over net.obvaria.facelog.PersonSummary. LockWakeupResponse converts lists of the
 * facelog type into this wrapper.
 */
@ThriftStruct
final public class PersonSummary implements ThriftDecorator<net.obvaria.facelog.PersonSummary>{
	/**
	 * Non-null and never replaced after construction.
	 */
	private final net.obvaria.facelog.PersonSummary delegate;

	/**
	 * 创建PersonSummary对象<br>
	 * 新建对象内部封装一个新建的facelog的PersonSummary
	 */
	public PersonSummary(){
		this(new net.obvaria.facelog.PersonSummary());
	}
	/**
 	 * 以一个facelog 的PersonSummary为参数创建PersonSummary对象<br>
 	 * 新建对象内部封装给定的facelog的PersonSummary
	 * @param delegate - 被封装facelog的PersonSummary
	 */
	public PersonSummary(net.obvaria.facelog.PersonSummary delegate) {
		if(null == delegate){
			throw new NullPointerException("delegate is null");
		}
		// A delegate class already annotated with @ThriftStruct causes IllegalArgumentException.
		if(delegate.getClass().isAnnotationPresent(ThriftStruct.class)){
			throw new IllegalArgumentException(String.format("NOT ALLOW %s have @ThriftStruct annotation", delegate.getClass().getName()));
		}
		this.delegate = delegate;
	}
	@Override
	public net.obvaria.facelog.PersonSummary delegate(){
		return delegate;
	}
	@Override
	public int hashCode() {
		return delegate().hashCode();
	}
	@Override
	public boolean equals(Object obj) {
		// instanceof excludes null; equal delegates make equal wrappers, matching hashCode().
		return obj instanceof PersonSummary && delegate().equals(((PersonSummary)obj).delegate());
	}
	@Override
	public String toString() {
		return delegate().toString();
	}
	/**
	 * @return - delegate.expiryDate
	 */
	@ThriftField(value=1, requiredness=Requiredness.OPTIONAL)
	public String getExpiryDate() {
		// The expiry date stays a String here, unlike TmpPassword, which carries its expiry as a
		// Long.
		return delegate().getExpiryDate();
	}
	/**
	 * 封装 delegate.expiryDate
	 * @param - 要设置给 delegate.expiryDate 的值
	 */
	@ThriftField
	public void setExpiryDate(String value) {
		delegate().setExpiryDate(value);
	}
	/**
	 * @return - delegate.extjson
	 */
	@ThriftField(value=2, requiredness=Requiredness.OPTIONAL)
	public String getExtjson() {
		return delegate().getExtjson();
	}
	/**
	 * 封装 delegate.extjson
	 * @param - 要设置给 delegate.extjson 的值
	 */
	@ThriftField
	public void setExtjson(String value) {
		delegate().setExtjson(value);
	}
	/**
	 * @return - delegate.featureIds
	 */
	@ThriftField(value=3, requiredness=Requiredness.OPTIONAL)
	public List<String> getFeatureIds() {
		// No conversion step sits between the wire and the delegate's list.
		return delegate().getFeatureIds();
	}
	/**
	 * 封装 delegate.featureIds
	 * @param - 要设置给 delegate.featureIds 的值
	 */
	@ThriftField
	public void setFeatureIds(List<String> value) {
		delegate().setFeatureIds(value);
	}
	/**
	 * @return - delegate.personId
	 */
	@ThriftField(value=4, requiredness=Requiredness.REQUIRED)
	public int getPersonId() {
		// This is required field 4, and as an int it always has a value to send.
		return delegate().getPersonId();
	}
	/**
	 * 封装 delegate.personId
	 * @param - 要设置给 delegate.personId 的值
	 */
	@ThriftField
	public void setPersonId(int value) {
		// The id is not validated here.
		delegate().setPersonId(value);
	}
}
