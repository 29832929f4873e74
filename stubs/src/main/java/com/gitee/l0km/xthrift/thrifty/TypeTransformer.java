// Stand-in for com.gitee.l0km.xthrift.thrifty.TypeTransformer, written from its callers in this project.
package com.gitee.l0km.xthrift.thrifty;

import com.gitee.l0km.xthrift.base.ThriftDecorator;
import com.google.common.base.Throwables;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 类型转换:对象与封装它的{@link ThriftDecorator}互转,{@link Date}与毫秒值{@link Long}互转,列表逐个元素转换;
 * {@code null}转换为{@code null}
 */
public class TypeTransformer {
	private static final TypeTransformer INSTANCE = new TypeTransformer();

	public static TypeTransformer getInstance() {
		return INSTANCE;
	}
	/**
	 * 将{@code left}类型的{@code value}转换为{@code right}类型
	 * @throws IllegalArgumentException 不支持的转换
	 */
	@SuppressWarnings("unchecked")
	public <L, R> R to(L value, Class<L> left, Class<R> right) {
		if (null == value) {
			return null;
		}
		if (Date.class == left && Long.class == right) {
			return (R) Long.valueOf(((Date) value).getTime());
		}
		if (Long.class == left && Date.class == right) {
			return (R) new Date((Long) value);
		}
		if (value instanceof ThriftDecorator && right.isInstance(((ThriftDecorator<?>) value).delegate())) {
			return right.cast(((ThriftDecorator<?>) value).delegate());
		}
		if (ThriftDecorator.class.isAssignableFrom(right)) {
			try {
				return right.getConstructor(left).newInstance(value);
			} catch (InvocationTargetException e) {
				throw Throwables.propagate(e.getCause());
			} catch (ReflectiveOperationException e) {
				throw new IllegalArgumentException(e);
			}
		}
		if (right.isInstance(value)) {
			return right.cast(value);
		}
		throw new IllegalArgumentException(String.format("can't convert %s to %s", left.getName(), right.getName()));
	}
	/**
	 * 将{@code left}类型元素的列表逐个元素转换为{@code right}类型元素的列表
	 */
	public <L, R> List<R> to(List<L> list, Class<L> left, Class<R> right) {
		if (null == list) {
			return null;
		}
		List<R> result = new ArrayList<R>(list.size());
		for (L element : list) {
			result.add(to(element, left, right));
		}
		return result;
	}
}
