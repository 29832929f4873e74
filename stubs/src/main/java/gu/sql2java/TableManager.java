// Stand-in for gu.sql2java.TableManager, written from its callers in this project.
package gu.sql2java;

import gu.sql2java.exception.ObjectRetrievalException;

import java.util.Map;

/**
 * 数据表管理接口
 */
public interface TableManager<B extends BaseBean> {
	/**
	 * 对查询结果中每条记录执行的动作
	 */
	interface Action<B> {
		void call(B bean);
	}
	/**
	 * 根据主键加载记录
	 * @throws ObjectRetrievalException 记录不存在
	 */
	B loadByPrimaryKeyChecked(Object... keys) throws ObjectRetrievalException;
	/**
	 * 根据唯一索引加载记录
	 * @throws ObjectRetrievalException 记录不存在
	 */
	B loadUniqueByIndexChecked(String indexName, Object... indexValues) throws ObjectRetrievalException;
	/**
	 * @return 外键名到外键删除侦听器的映射,侦听器在被引用的记录删除之前执行外键规则
	 */
	Map<String, TableListener<BaseBean>> getForeignKeyDeleteListeners();
	/**
	 * @return 本表写操作的侦听器容器
	 */
	ListenerContainer<B> getListenerContainer();
}
