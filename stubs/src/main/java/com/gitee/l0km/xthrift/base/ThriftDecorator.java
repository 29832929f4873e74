// Stand-in for com.gitee.l0km.xthrift.base.ThriftDecorator, written from its callers in this project.
package com.gitee.l0km.xthrift.base;

/**
 * 封装一个对象的 thrift struct
 * @param <T> 被封装对象的类型
 */
public interface ThriftDecorator<T> {
	/**
	 * @return 被封装的对象
	 */
	T delegate();
}
