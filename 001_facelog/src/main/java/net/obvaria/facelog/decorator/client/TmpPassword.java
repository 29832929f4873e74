/*
 * Gives a facelog TmpPassword the shape of a Thrift struct, with expiry date, password, target id
 * and target type as fields 1 to 4; only the target id is required. Only the expiry date is
 * converted, by TypeTransformer, in each direction on every call, and the other fields go straight
 * to the delegate. LockWakeupResponse converts its temporary password list into this type.
 */
package net.obvaria.facelog.decorator.client;

import com.facebook.swift.codec.ThriftField;
import com.facebook.swift.codec.ThriftField.Requiredness;
import com.facebook.swift.codec.ThriftStruct;
import com.gitee.l0km.xthrift.base.ThriftDecorator;
import com.gitee.l0km.xthrift.thrifty.TypeTransformer;

import net.obvaria.facelog.TmpPwdTargetType;

/**
 * Thrift struct over net.obvaria.facelog.TmpPassword. The delegate holds expiryDate as
 * java.util.Date, while the wire carries it as Long.
 */
@ThriftStruct
final public class TmpPassword implements ThriftDecorator<net.obvaria.facelog.TmpPassword>{
	/**
	 * Non-null and never replaced after construction.
	 */
	private final net.obvaria.facelog.TmpPassword delegate;

	/**
	 * 创建TmpPassword对象<br>
	 * 新建对象内部封装一个新建的facelog的TmpPassword
	 */
	public TmpPassword(){
		this(new net.obvaria.facelog.TmpPassword());
	}
	/**
 	 * 以一个facelog 的TmpPassword为参数创建TmpPassword对象<br>
 	 * 新建对象内部封装给定的facelog的TmpPassword
	 * @param delegate - 被封装facelog的TmpPassword
	 */
	public TmpPassword(net.obvaria.facelog.TmpPassword delegate) {
		if(null == delegate){
			throw new NullPointerException("delegate is null");
		}
		// A delegate whose class carries @ThriftStruct is refused with IllegalArgumentException.
		if(delegate.getClass().isAnnotationPresent(ThriftStruct.class)){
			throw new IllegalArgumentException(String.format("NOT ALLOW %s have @ThriftStruct annotation", delegate.getClass().getName()));
		}
		this.delegate = delegate;
	}
	@Override
	public net.obvaria.facelog.TmpPassword delegate(){
		return delegate;
	}
	@Override
	public int hashCode() {
		return delegate().hashCode();
	}
	@Override
	public boolean equals(Object obj) {
		// instanceof excludes null, so equality follows the delegates and matches hashCode().
		return obj instanceof TmpPassword && delegate().equals(((TmpPassword)obj).delegate());
	}
	@Override
	public String toString() {
		return delegate().toString();
	}
	/**
	 * @return - delegate.expiryDate
	 */
	@ThriftField(value=1, requiredness=Requiredness.OPTIONAL)
	public Long getExpiryDate() {
		// Converts the delegate's Date into a Long on each read; the class arguments name the
		// source type, then the target type.
		return TypeTransformer.getInstance().to(delegate().getExpiryDate(), java.util.Date.class, Long.class);
	}
	/**
	 * 封装 delegate.expiryDate
	 * @param - 要设置给 delegate.expiryDate 的值
	 */
	@ThriftField
	public void setExpiryDate(Long value) {
		// The incoming Long is turned back into a Date before the delegate stores it.
		delegate().setExpiryDate(TypeTransformer.getInstance().to(value, Long.class, java.util.Date.class));
	}
	/**
	 * @return - delegate.password
	 */
	@ThriftField(value=2, requiredness=Requiredness.OPTIONAL)
	public String getPassword() {
		return delegate().getPassword();
	}
	/**
	 * 封装 delegate.password
	 * @param - 要设置给 delegate.password 的值
	 */
	@ThriftField
	public void setPassword(String value) {
		delegate().setPassword(value);
	}
	/**
	 * @return - delegate.targetId
	 */
	@ThriftField(value=3, requiredness=Requiredness.REQUIRED)
	public int getTargetId() {
		// This is required field 3, and as an int it always has a value to write.
		return delegate().getTargetId();
	}
	/**
	 * 封装 delegate.targetId
	 * @param - 要设置给 delegate.targetId 的值
	 */
	@ThriftField
	public void setTargetId(int value) {
		delegate().setTargetId(value);
	}
	/**
	 * @return - delegate.targetType
	 */
	@ThriftField(value=4, requiredness=Requiredness.OPTIONAL)
	public TmpPwdTargetType getTargetType() {
		// The TmpPwdTargetType enum passes through without conversion.
		return delegate().getTargetType();
	}
	/**
	 * 封装 delegate.targetType
	 * @param - 要设置给 delegate.targetType 的值
	 */
	@ThriftField
	public void setTargetType(TmpPwdTargetType value) {
		delegate().setTargetType(value);
	}
}
