package net.obvaria.facelog.decorator.client;

import com.facebook.swift.codec.ThriftField;
import com.facebook.swift.codec.ThriftField.Requiredness;
import com.facebook.swift.codec.ThriftStruct;
import com.gitee.l0km.xthrift.base.ThriftDecorator;
import com.gitee.l0km.xthrift.thrifty.TypeTransformer;

import net.obvaria.facelog.TmpPwdTargetType;

/**
 * Thrift struct over net.obvaria.facelog.TmpwdTargetInfo. It has the same expiryDate handling as
 * TmpPassword but no password field, so the ids shift to 1 to 3.
 */
@ThriftStruct
final public class TmpwdTargetInfo implements ThriftDecorator<net.obvaria.facelog.TmpwdTargetInfo>{
	private final net.obvaria.facelog.TmpwdTargetInfo delegate;

	/**
	 * 创建TmpwdTargetInfo对象<br>
	 * 新建对象内部封装一个新建的facelog的TmpwdTargetInfo
	 */
	public TmpwdTargetInfo(){
		this(new net.obvaria.facelog.TmpwdTargetInfo());
	}
	/**
 	 * 以一个facelog 的TmpwdTargetInfo为参数创建TmpwdTargetInfo对象<br>
 	 * 新建对象内部封装给定的facelog的TmpwdTargetInfo
	 * @param delegate - 被封装facelog的TmpwdTargetInfo
	 */
	public TmpwdTargetInfo(net.obvaria.facelog.TmpwdTargetInfo delegate) {
		// A null delegate throws NullPointerException. A delegate class annotated @ThriftStruct is
		// refused.
		if(null == delegate){
			throw new NullPointerException("delegate is null");
		}
		if(delegate.getClass().isAnnotationPresent(ThriftStruct.class)){
			throw new IllegalArgumentException(String.format("NOT ALLOW %s have @ThriftStruct annotation", delegate.getClass().getName()));
		}
		this.delegate = delegate;
	}
	@Override
	public net.obvaria.facelog.TmpwdTargetInfo delegate(){
		return delegate;
	}
	@Override
	public int hashCode() {
		return delegate().hashCode();
	}
	@Override
	public boolean equals(Object obj) {
		return obj instanceof TmpwdTargetInfo && delegate().equals(((TmpwdTargetInfo)obj).delegate());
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
		// The delegate's Date becomes a Long on each read, and the setter turns a Long back into a
		// Date.
		return TypeTransformer.getInstance().to(delegate().getExpiryDate(), java.util.Date.class, Long.class);
	}
	/**
	 * 封装 delegate.expiryDate
	 * @param - 要设置给 delegate.expiryDate 的值
	 */
	@ThriftField
	public void setExpiryDate(Long value) {
		delegate().setExpiryDate(TypeTransformer.getInstance().to(value, Long.class, java.util.Date.class));
	}
	/**
	 * @return - delegate.targetId
	 */
	@ThriftField(value=2, requiredness=Requiredness.REQUIRED)
	public int getTargetId() {
		// Required primitive field id 2, always serialized.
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
	@ThriftField(value=3, requiredness=Requiredness.OPTIONAL)
	public TmpPwdTargetType getTargetType() {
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
