package net.obvaria.facelog.decorator.client;

import com.facebook.swift.codec.ThriftField;
import com.facebook.swift.codec.ThriftField.Requiredness;
import com.facebook.swift.codec.ThriftStruct;
import com.gitee.l0km.xthrift.base.ThriftDecorator;

/**
 * Thrift struct over net.obvaria.facelog.Token. Ids 1 to 5 are required ints, and only type, id 6,
 * is optional.
 */
@ThriftStruct
final public class Token implements ThriftDecorator<net.obvaria.facelog.Token>{
	private final net.obvaria.facelog.Token delegate;

	/**
	 * 创建Token对象<br>
	 * 新建对象内部封装一个新建的facelog的Token
	 */
	public Token(){
		this(new net.obvaria.facelog.Token());
	}
	/**
 	 * 以一个facelog 的Token为参数创建Token对象<br>
 	 * 新建对象内部封装给定的facelog的Token
	 * @param delegate - 被封装facelog的Token
	 */
	public Token(net.obvaria.facelog.Token delegate) {
		// A null delegate throws NullPointerException. A delegate whose class carries
		// @ThriftStruct is refused.
		if(null == delegate){
			throw new NullPointerException("delegate is null");
		}
		if(delegate.getClass().isAnnotationPresent(ThriftStruct.class)){
			throw new IllegalArgumentException(String.format("NOT ALLOW %s have @ThriftStruct annotation", delegate.getClass().getName()));
		}
		this.delegate = delegate;
	}
	@Override
	public net.obvaria.facelog.Token delegate(){
		return delegate;
	}
	@Override
	public int hashCode() {
		return delegate().hashCode();
	}
	@Override
	public boolean equals(Object obj) {
		return obj instanceof Token && delegate().equals(((Token)obj).delegate());
	}
	@Override
	public String toString() {
		return delegate().toString();
	}
	/**
	 * @return - delegate.id
	 */
	@ThriftField(value=1, requiredness=Requiredness.REQUIRED)
	public int getId() {
		// The required fields are primitive ints, so each one always has a value to write.
		return delegate().getId();
	}
	/**
	 * 封装 delegate.id
	 * @param - 要设置给 delegate.id 的值
	 */
	@ThriftField
	public void setId(int value) {
		delegate().setId(value);
	}
	/**
	 * @return - delegate.t1
	 */
	@ThriftField(value=2, requiredness=Requiredness.REQUIRED)
	public int getT1() {
		return delegate().getT1();
	}
	/**
	 * 封装 delegate.t1
	 * @param - 要设置给 delegate.t1 的值
	 */
	@ThriftField
	public void setT1(int value) {
		delegate().setT1(value);
	}
	/**
	 * @return - delegate.t2
	 */
	@ThriftField(value=3, requiredness=Requiredness.REQUIRED)
	public int getT2() {
		return delegate().getT2();
	}
	/**
	 * 封装 delegate.t2
	 * @param - 要设置给 delegate.t2 的值
	 */
	@ThriftField
	public void setT2(int value) {
		delegate().setT2(value);
	}
	/**
	 * @return - delegate.t3
	 */
	@ThriftField(value=4, requiredness=Requiredness.REQUIRED)
	public int getT3() {
		return delegate().getT3();
	}
	/**
	 * 封装 delegate.t3
	 * @param - 要设置给 delegate.t3 的值
	 */
	@ThriftField
	public void setT3(int value) {
		delegate().setT3(value);
	}
	/**
	 * @return - delegate.t4
	 */
	@ThriftField(value=5, requiredness=Requiredness.REQUIRED)
	public int getT4() {
		return delegate().getT4();
	}
	/**
	 * 封装 delegate.t4
	 * @param - 要设置给 delegate.t4 的值
	 */
	@ThriftField
	public void setT4(int value) {
		delegate().setT4(value);
	}
	/**
	 * @return - delegate.type
	 */
	@ThriftField(value=6, requiredness=Requiredness.OPTIONAL)
	public net.obvaria.facelog.Token.TokenType getType() {
		// TokenType is the nested enum of the facelog Token itself and is passed through without
		// conversion.
		return delegate().getType();
	}
	/**
	 * 封装 delegate.type
	 * @param - 要设置给 delegate.type 的值
	 */
	@ThriftField
	public void setType(net.obvaria.facelog.Token.TokenType value) {
		delegate().setType(value);
	}
}
