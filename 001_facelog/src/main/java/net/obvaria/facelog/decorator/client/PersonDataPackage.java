package net.obvaria.facelog.decorator.client;

import com.facebook.swift.codec.ThriftField;
import com.facebook.swift.codec.ThriftField.Requiredness;
import com.facebook.swift.codec.ThriftStruct;
import com.gitee.l0km.xthrift.base.ThriftDecorator;

import java.util.List;

import net.obvaria.facelog.db.FeatureBean;
import net.obvaria.facelog.db.PersonBean;

/**
 * Thrift struct over net.obvaria.facelog.PersonDataPackage. All four fields are optional and go to
 * and from the delegate without type conversion, because both sides use the same db beans and
 * Strings.
 */
@ThriftStruct
final public class PersonDataPackage implements ThriftDecorator<net.obvaria.facelog.PersonDataPackage>{
	private final net.obvaria.facelog.PersonDataPackage delegate;

	/**
	 * 创建PersonDataPackage对象<br>
	 * 新建对象内部封装一个新建的facelog的PersonDataPackage
	 */
	public PersonDataPackage(){
		this(new net.obvaria.facelog.PersonDataPackage());
	}
	/**
 	 * 以一个facelog 的PersonDataPackage为参数创建PersonDataPackage对象<br>
 	 * 新建对象内部封装给定的facelog的PersonDataPackage
	 * @param delegate - 被封装facelog的PersonDataPackage
	 */
	public PersonDataPackage(net.obvaria.facelog.PersonDataPackage delegate) {
		// A null delegate is rejected first, then any delegate class annotated @ThriftStruct.
		if(null == delegate){
			throw new NullPointerException("delegate is null");
		}
		if(delegate.getClass().isAnnotationPresent(ThriftStruct.class)){
			throw new IllegalArgumentException(String.format("NOT ALLOW %s have @ThriftStruct annotation", delegate.getClass().getName()));
		}
		this.delegate = delegate;
	}
	@Override
	public net.obvaria.facelog.PersonDataPackage delegate(){
		return delegate;
	}
	@Override
	public int hashCode() {
		return delegate().hashCode();
	}
	@Override
	public boolean equals(Object obj) {
		return obj instanceof PersonDataPackage && delegate().equals(((PersonDataPackage)obj).delegate());
	}
	@Override
	public String toString() {
		return delegate().toString();
	}
	/**
	 * @return - delegate.featureBeans
	 */
	@ThriftField(value=1, requiredness=Requiredness.OPTIONAL)
	public List<FeatureBean> getFeatureBeans() {
		// Returns the delegate's list as given, with no conversion of the FeatureBean elements.
		return delegate().getFeatureBeans();
	}
	/**
	 * 封装 delegate.featureBeans
	 * @param - 要设置给 delegate.featureBeans 的值
	 */
	@ThriftField
	public void setFeatureBeans(List<FeatureBean> value) {
		// The list reference is handed straight to the delegate's setter.
		delegate().setFeatureBeans(value);
	}
	/**
	 * @return - delegate.limit
	 */
	@ThriftField(value=2, requiredness=Requiredness.OPTIONAL)
	public String getLimit() {
		// limit and schedule are plain Strings here. No parsing or checking happens in this
		// wrapper.
		return delegate().getLimit();
	}
	/**
	 * 封装 delegate.limit
	 * @param - 要设置给 delegate.limit 的值
	 */
	@ThriftField
	public void setLimit(String value) {
		delegate().setLimit(value);
	}
	/**
	 * @return - delegate.personBean
	 */
	@ThriftField(value=3, requiredness=Requiredness.OPTIONAL)
	public PersonBean getPersonBean() {
		return delegate().getPersonBean();
	}
	/**
	 * 封装 delegate.personBean
	 * @param - 要设置给 delegate.personBean 的值
	 */
	@ThriftField
	public void setPersonBean(PersonBean value) {
		delegate().setPersonBean(value);
	}
	/**
	 * @return - delegate.schedule
	 */
	@ThriftField(value=4, requiredness=Requiredness.OPTIONAL)
	public String getSchedule() {
		return delegate().getSchedule();
	}
	/**
	 * 封装 delegate.schedule
	 * @param - 要设置给 delegate.schedule 的值
	 */
	@ThriftField
	public void setSchedule(String value) {
		delegate().setSchedule(value);
	}
}
