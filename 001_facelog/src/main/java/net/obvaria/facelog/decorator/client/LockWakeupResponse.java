/*
 * Presents a facelog LockWakeupResponse as a Thrift struct with five optional fields numbered 1 to
 * 5. The device bean and timestamp pass straight through. The persons list, the temporary password
 * list and the token are converted on every get and set by the shared TypeTransformer, between the
 * facelog types and the PersonSummary, TmpPassword and Token wrappers in this package. The
 * constructors refuse a null delegate or one whose class already has @ThriftStruct.
 */
package net.obvaria.facelog.decorator.client;

import com.facebook.swift.codec.ThriftField;
import com.facebook.swift.codec.ThriftField.Requiredness;
import com.facebook.swift.codec.ThriftStruct;
import com.gitee.l0km.xthrift.base.ThriftDecorator;
import com.gitee.l0km.xthrift.thrifty.TypeTransformer;

import java.util.List;

import net.obvaria.facelog.db.DeviceBean;

/**
 * Thrift struct view over net.obvaria.facelog.LockWakeupResponse that holds no state of its own.
 * Every accessor reads or writes the delegate, so a change made here is seen through delegate().
 */
@ThriftStruct
final public class LockWakeupResponse implements ThriftDecorator<net.obvaria.facelog.LockWakeupResponse>{
	/**
	 * Non-null and never replaced, so delegate() returns the object given to the constructor.
	 */
	private final net.obvaria.facelog.LockWakeupResponse delegate;

	/**
	 * 创建LockWakeupResponse对象<br>
	 * 新建对象内部封装一个新建的facelog的LockWakeupResponse
	 */
	public LockWakeupResponse(){
		this(new net.obvaria.facelog.LockWakeupResponse());
	}
	/**
 	 * 以一个facelog 的LockWakeupResponse为参数创建LockWakeupResponse对象<br>
 	 * 新建对象内部封装给定的facelog的LockWakeupResponse
	 * @param delegate - 被封装facelog的LockWakeupResponse
	 */
	public LockWakeupResponse(net.obvaria.facelog.LockWakeupResponse delegate) {
		if(null == delegate){
			throw new NullPointerException("delegate is null");
		}
		// A delegate whose class already carries @ThriftStruct is rejected with
		// IllegalArgumentException.
		if(delegate.getClass().isAnnotationPresent(ThriftStruct.class)){
			throw new IllegalArgumentException(String.format("NOT ALLOW %s have @ThriftStruct annotation", delegate.getClass().getName()));
		}
		this.delegate = delegate;
	}
	@Override
	public net.obvaria.facelog.LockWakeupResponse delegate(){
		return delegate;
	}
	@Override
	public int hashCode() {
		return delegate().hashCode();
	}
	@Override
	public boolean equals(Object obj) {
		// Two views are equal when their delegates are equal; instanceof also rules out null.
		return obj instanceof LockWakeupResponse && delegate().equals(((LockWakeupResponse)obj).delegate());
	}
	@Override
	public String toString() {
		return delegate().toString();
	}
	/**
	 * @return - delegate.deviceBean
	 */
	@ThriftField(value=1, requiredness=Requiredness.OPTIONAL)
	public DeviceBean getDeviceBean() {
		return delegate().getDeviceBean();
	}
	/**
	 * 封装 delegate.deviceBean
	 * @param - 要设置给 delegate.deviceBean 的值
	 */
	@ThriftField
	public void setDeviceBean(DeviceBean value) {
		delegate().setDeviceBean(value);
	}
	/**
	 * @return - delegate.iso8601Timestamp
	 */
	@ThriftField(value=2, requiredness=Requiredness.OPTIONAL)
	public String getIso8601Timestamp() {
		return delegate().getIso8601Timestamp();
	}
	/**
	 * 封装 delegate.iso8601Timestamp
	 * @param - 要设置给 delegate.iso8601Timestamp 的值
	 */
	@ThriftField
	public void setIso8601Timestamp(String value) {
		delegate().setIso8601Timestamp(value);
	}
	/**
	 * @return - delegate.persons
	 */
	@ThriftField(value=3, requiredness=Requiredness.OPTIONAL)
	public List<PersonSummary> getPersons() {
		// Converts the delegate's list from facelog PersonSummary elements to wrapper
		// PersonSummary elements; the class arguments name the source type, then the target type.
		return TypeTransformer.getInstance().to(delegate().getPersons(), net.obvaria.facelog.PersonSummary.class, PersonSummary.class);
	}
	/**
	 * 封装 delegate.persons
	 * @param - 要设置给 delegate.persons 的值
	 */
	@ThriftField
	public void setPersons(List<PersonSummary> value) {
		// This is the reverse conversion: wrapper elements go back to facelog PersonSummary before
		// the delegate stores them.
		delegate().setPersons(TypeTransformer.getInstance().to(value, PersonSummary.class, net.obvaria.facelog.PersonSummary.class));
	}
	/**
	 * @return - delegate.tmpPasswords
	 */
	@ThriftField(value=4, requiredness=Requiredness.OPTIONAL)
	public List<TmpPassword> getTmpPasswords() {
		// Same conversion as for persons, here from facelog TmpPassword to the wrapper
		// TmpPassword.
		return TypeTransformer.getInstance().to(delegate().getTmpPasswords(), net.obvaria.facelog.TmpPassword.class, TmpPassword.class);
	}
	/**
	 * 封装 delegate.tmpPasswords
	 * @param - 要设置给 delegate.tmpPasswords 的值
	 */
	@ThriftField
	public void setTmpPasswords(List<TmpPassword> value) {
		// Wrapper TmpPassword elements are turned back into facelog TmpPassword before being
		// stored.
		delegate().setTmpPasswords(TypeTransformer.getInstance().to(value, TmpPassword.class, net.obvaria.facelog.TmpPassword.class));
	}
	/**
	 * @return - delegate.token
	 */
	@ThriftField(value=5, requiredness=Requiredness.OPTIONAL)
	public Token getToken() {
		// A single value, not a list, is converted from facelog Token to the wrapper Token.
		return TypeTransformer.getInstance().to(delegate().getToken(), net.obvaria.facelog.Token.class, Token.class);
	}
	/**
	 * 封装 delegate.token
	 * @param - 要设置给 delegate.token 的值
	 */
	@ThriftField
	public void setToken(Token value) {
		// Converted back to a facelog Token before the delegate stores it.
		delegate().setToken(TypeTransformer.getInstance().to(value, Token.class, net.obvaria.facelog.Token.class));
	}
}
