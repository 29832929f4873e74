// Stand-in for gu.sql2java.TableListener, written from its callers in this project.
package gu.sql2java;

/**
 * 数据表写操作侦听器,默认实现不做任何事
 */
public interface TableListener<B> {
	/** 记录插入之后调用 */
	default void afterInsert(B bean) {}
	/** 记录更新之后调用 */
	default void afterUpdate(B bean) {}
	/** 记录删除之前调用 */
	default void beforeDelete(B bean) {}
	/** 记录删除之后调用 */
	default void afterDelete(B bean) {}
}
