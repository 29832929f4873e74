/*
 * Gives a facelog MatchEntry the shape of a Thrift struct; both fields read and write the delegate
 * directly, with no type conversion.
 */
package net.obvaria.facelog.decorator.client;

import com.facebook.swift.codec.ThriftField;
import com.facebook.swift.codec.ThriftField.Requiredness;
import com.facebook.swift.codec.ThriftStruct;
import com.gitee.l0km.xthrift.base.ThriftDecorator;

/**
 * Thrift struct over net.obvaria.facelog.MatchEntry. key is optional field 1 and pk is required
 * field 2.
 */
@ThriftStruct
final public class MatchEntry implements ThriftDecorator<net.obvaria.facelog.MatchEntry>{
	/**
	 * Non-null and never replaced after construction.
	 */
	private final net.obvaria.facelog.MatchEntry delegate;

	/**
	 * 创建MatchEntry对象<br>
	 * 新建对象内部封装一个新建的facelog的MatchEntry
	 */
	public MatchEntry(){
		// Wraps a freshly built delegate through the checking constructor.
		this(new net.obvaria.facelog.MatchEntry());
	}
	/**
 	 * 以一个facelog 的MatchEntry为参数创建MatchEntry对象<br>
 	 * 新建对象内部封装给定的facelog的MatchEntry
	 * @param delegate - 被封装facelog的MatchEntry
	 */
	public MatchEntry(net.obvaria.facelog.MatchEntry delegate) {
		if(null == delegate){
			throw new NullPointerException("delegate is null");
		}
		// Rejects, with IllegalArgumentException, a delegate whose class is already annotated with
		// @ThriftStruct.
		if(delegate.getClass().isAnnotationPresent(ThriftStruct.class)){
			throw new IllegalArgumentException(String.format("NOT ALLOW %s have @ThriftStruct annotation", delegate.getClass().getName()));
		}
		this.delegate = delegate;
	}
	@Override
	public net.obvaria.facelog.MatchEntry delegate(){
		return delegate;
	}
	@Override
	public int hashCode() {
		return delegate().hashCode();
	}
	@Override
	public boolean equals(Object obj) {
		// instanceof also rules out null; equality and hashCode() both follow the delegate.
		return obj instanceof MatchEntry && delegate().equals(((MatchEntry)obj).delegate());
	}
	@Override
	public String toString() {
		return delegate().toString();
	}
	/**
	 * @return - delegate.key
	 */
	@ThriftField(value=1, requiredness=Requiredness.OPTIONAL)
	public String getKey() {
		return delegate().getKey();
	}
	/**
	 * 封装 delegate.key
	 * @param - 要设置给 delegate.key 的值
	 */
	@ThriftField
	public void setKey(String value) {
		delegate().setKey(value);
	}
	/**
	 * @return - delegate.pk
	 */
	@ThriftField(value=2, requiredness=Requiredness.REQUIRED)
	public int getPk() {
		// As a primitive int, pk can never be absent, which fits its required marking.
		return delegate().getPk();
	}
	/**
	 * 封装 delegate.pk
	 * @param - 要设置给 delegate.pk 的值
	 */
	@ThriftField
	public void setPk(int value) {
		// Writes straight to the delegate, with no range check here.
		delegate().setPk(value);
	}
}
