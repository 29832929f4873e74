// Stand-in for gu.sql2java.TableCache, written from its callers in this project: a Guava cache of
// one table's records by primary key and by each unique index.
package gu.sql2java;

import static com.google.common.base.Preconditions.checkArgument;
import static com.google.common.base.Preconditions.checkNotNull;

import com.google.common.base.Throwables;
import com.google.common.cache.CacheBuilder;
import com.google.common.cache.CacheLoader;
import com.google.common.cache.LoadingCache;
import com.google.common.util.concurrent.UncheckedExecutionException;

import gu.sql2java.exception.ObjectRetrievalException;
import gu.sql2java.exception.RuntimeDaoException;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

/**
 * 数据表记录缓存,缓存未命中时通过该表不带缓存的管理类加载
 */
public class TableCache<B extends BaseBean> {
	private final TableMetaData<B> metaData;
	private final Constant.UpdateStrategy updateStrategy;
	private final LoadingCache<List<Object>, B> beans;
	private final Map<String, LoadingCache<List<Object>, B>> indexes = new HashMap<String, LoadingCache<List<Object>, B>>();

	/**
	 * @param metaData - 表描述
	 * @param updateStrategy - 缓存更新策略
	 * @param maximumSize - 最大容量
	 * @param duration - 有效期
	 * @param unit - 有效期的时间单位
	 */
	public TableCache(TableMetaData<B> metaData, Constant.UpdateStrategy updateStrategy, long maximumSize, long duration, TimeUnit unit) {
		this.metaData = checkNotNull(metaData, "metaData is null");
		this.updateStrategy = checkNotNull(updateStrategy, "updateStrategy is null");
		beans = CacheBuilder.newBuilder().maximumSize(maximumSize).expireAfterWrite(duration, unit)
				.build(new CacheLoader<List<Object>, B>() {
					@Override
					public B load(List<Object> keys) throws ObjectRetrievalException {
						return getManager().loadByPrimaryKeyChecked(keys.toArray());
					}
				});
		for (final String indexName : metaData.indexNames()) {
			indexes.put(indexName, CacheBuilder.newBuilder().maximumSize(maximumSize).expireAfterWrite(duration, unit)
					.build(new CacheLoader<List<Object>, B>() {
						@Override
						public B load(List<Object> values) throws ObjectRetrievalException {
							return getManager().loadUniqueByIndexChecked(indexName, values.toArray());
						}
					}));
		}
	}
	/**
	 * @return 该表不带缓存的管理类实例,缓存只通过它加载记录
	 */
	public TableManager<B> getManager() {
		return metaData.manager();
	}
	/**
	 * 向管理类注册侦听器,按更新策略让缓存与写操作保持一致
	 */
	public void registerListener() {
		getManager().getListenerContainer().add(new TableListener<B>() {
			@Override
			public void afterInsert(B bean) {
				update(bean);
			}
			@Override
			public void afterUpdate(B bean) {
				update(bean);
			}
			@Override
			public void afterDelete(B bean) {
				remove(bean);
			}
		});
	}
	/**
	 * @throws ObjectRetrievalException 记录不存在
	 */
	public B getBean(Object... keys) throws ObjectRetrievalException {
		return get(beans, keys);
	}
	/**
	 * @return 记录不存在时返回{@code null}
	 */
	public B getBeanUnchecked(Object... keys) {
		try {
			return getBean(keys);
		} catch (ObjectRetrievalException e) {
			return null;
		}
	}
	/**
	 * @throws ObjectRetrievalException 记录不存在
	 */
	public B getBeanByIndex(String indexName, Object... indexValues) throws ObjectRetrievalException {
		LoadingCache<List<Object>, B> index = indexes.get(indexName);
		checkArgument(null != index, "no unique index %s on %s", indexName, metaData.tableName);
		return get(index, indexValues);
	}
	/**
	 * @return 记录不存在时返回{@code null}
	 */
	public B getBeanByIndexUnchecked(String indexName, Object... indexValues) {
		try {
			return getBeanByIndex(indexName, indexValues);
		} catch (ObjectRetrievalException e) {
			return null;
		}
	}
	/**
	 * @return 先将每条记录放入缓存再执行{@code action}的动作
	 */
	public TableManager.Action<B> wrap(final TableManager.Action<B> action) {
		return new TableManager.Action<B>() {
			@Override
			public void call(B bean) {
				put(bean);
				action.call(bean);
			}
		};
	}
	private void update(B bean) {
		if (updateStrategy == Constant.UpdateStrategy.KEEP) {
			put(bean);
		} else {
			remove(bean);
		}
	}
	private void put(B bean) {
		remove(bean);
		beans.put(metaData.values(bean, metaData.primaryKeys), bean);
		for (Map.Entry<String, LoadingCache<List<Object>, B>> entry : indexes.entrySet()) {
			entry.getValue().put(metaData.values(bean, metaData.indexColumns(entry.getKey())), bean);
		}
	}
	private void remove(B bean) {
		final List<Object> keys = metaData.values(bean, metaData.primaryKeys);
		beans.invalidate(keys);
		for (LoadingCache<List<Object>, B> index : indexes.values()) {
			index.asMap().values().removeIf(cached -> keys.equals(metaData.values(cached, metaData.primaryKeys)));
		}
	}
	private static <B> B get(LoadingCache<List<Object>, B> cache, Object[] keys) throws ObjectRetrievalException {
		try {
			return cache.get(Arrays.asList(keys));
		} catch (ExecutionException e) {
			Throwables.propagateIfInstanceOf(e.getCause(), ObjectRetrievalException.class);
			throw new RuntimeDaoException(e.getCause());
		} catch (UncheckedExecutionException e) {
			throw Throwables.propagate(e.getCause());
		}
	}
	@Override
	public String toString() {
		return "TableCache [table=" + metaData.tableName + ", updateStrategy=" + updateStrategy + ", size=" + beans.size() + "]";
	}
}
