// Stand-in for gu.sql2java.ListenerContainer, written from its callers in this project.
package gu.sql2java;

import static com.google.common.base.Preconditions.checkNotNull;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 侦听器容器,将每个事件依次转发给所有注册的侦听器
 */
public class ListenerContainer<B> implements TableListener<B> {
	private final List<TableListener<? super B>> listeners = new CopyOnWriteArrayList<TableListener<? super B>>();

	/**
	 * 注册侦听器
	 * @param listener - 侦听器
	 */
	public void add(TableListener<? super B> listener) {
		listeners.add(checkNotNull(listener, "listener is null"));
	}
	@Override
	public void afterInsert(B bean) {
		for (TableListener<? super B> listener : listeners) {
			listener.afterInsert(bean);
		}
	}
	@Override
	public void afterUpdate(B bean) {
		for (TableListener<? super B> listener : listeners) {
			listener.afterUpdate(bean);
		}
	}
	@Override
	public void beforeDelete(B bean) {
		for (TableListener<? super B> listener : listeners) {
			listener.beforeDelete(bean);
		}
	}
	@Override
	public void afterDelete(B bean) {
		for (TableListener<? super B> listener : listeners) {
			listener.afterDelete(bean);
		}
	}
}
