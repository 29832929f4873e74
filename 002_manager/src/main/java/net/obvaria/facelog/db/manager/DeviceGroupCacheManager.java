/*
 * Puts a TableCache in front of the device-group table manager, so that loads by primary key or
 * unique index and existence checks are served by the cache. Result-set processing with an empty
 * or null field list wraps its action in the cache. makeInstance and its shorter overloads build
 * one shared instance, filling in the default strategy, time unit or a duration of 10. getInstance
 * must only be called after that. Listener lookups are forwarded to the manager inside the cache,
 * and the constructor registers the cache's listener when the instance is created.
 */
package net.obvaria.facelog.db.manager;

import com.google.common.base.Preconditions;

import gu.sql2java.BaseBean;
import gu.sql2java.Constant;
import gu.sql2java.ICacheManager;
import gu.sql2java.ListenerContainer;
import gu.sql2java.TableCache;
import gu.sql2java.TableListener;
import gu.sql2java.TableManager;
import gu.sql2java.exception.DaoException;
import gu.sql2java.exception.ObjectRetrievalException;
import gu.sql2java.exception.RuntimeDaoException;

import java.sql.ResultSet;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import net.obvaria.facelog.db.DeviceGroupBean;

/**
 * DeviceGroupCacheManager manager/wrapper{@code public DeviceGroupCacheManager}<br>
 */
@SuppressWarnings("checkstyle:AbbreviationAsWordInName")
public class DeviceGroupCacheManager extends DeviceGroupManager implements ICacheManager  {
	/**
	 * Single shared instance. It is set only inside the synchronized makeInstance and read by
	 * getInstance.
	 */
	private static DeviceGroupCacheManager instance;
    public static final DeviceGroupCacheManager getInstance(){
    	// Fails with IllegalStateException naming DeviceGroupCacheManager if no instance has been
    	// made yet.
    	Preconditions.checkState(null != instance,"Uninitialized instance of %s",DeviceGroupCacheManager.class.getSimpleName());
    	return instance;
    }
    public static final synchronized DeviceGroupCacheManager makeInstance(Constant.UpdateStrategy updateStrategy,
			long maximumSize, long duration, TimeUnit unit) {
		// First call wins. Later calls return the same instance no matter what size, duration or
		// strategy they pass.
		if (instance == null) {
			instance = new DeviceGroupCacheManager(updateStrategy,maximumSize, duration,
					unit);
		}
		return instance;
	}
    /**
     * @param maximumSize - 指定{@link TableCache}实例的最大容量
     * @param duration - 指定缓存的有效期
     * @param unit - 有效期的时间单位
     * @return DeviceGroupCacheManager实例
     * @see DeviceGroupCacheManager
     */
    public static final DeviceGroupCacheManager makeInstance(long maximumSize, long duration, java.util.concurrent.TimeUnit unit){
        // Uses the inherited DEFAULT_STRATEGY, so only size and expiry are chosen by the caller.
        return makeInstance(DEFAULT_STRATEGY,maximumSize,duration,unit);
    }
    /**
     * 指定{@code duration}单位为{@link #DEFAULT_TIME_UNIT}
     * @param maximumSize - 指定{@link TableCache}实例的最大容量
     * @param duration - 指定缓存的有效期
     * @return DeviceGroupCacheManager实例
     * @see DeviceGroupCacheManager
	 * @see #makeInstance(long, long, java.util.concurrent.TimeUnit)
     */
    public static final DeviceGroupCacheManager makeInstance(long maximumSize, long duration){
        // The duration is taken in DEFAULT_TIME_UNIT. For example, makeInstance(500, 30) means 30
        // of that unit.
        return makeInstance(maximumSize, duration,DEFAULT_TIME_UNIT);
    }
    /**
     * {@code duration}设置为10,单位为{@link #DEFAULT_TIME_UNIT}
     * @param maximumSize - 指定{@link TableCache}实例的最大容量
     * @return DeviceGroupCacheManager实例
     * @see DeviceGroupCacheManager
	 * @see #makeInstance(long, long, java.util.concurrent.TimeUnit)
     */
    public static final DeviceGroupCacheManager makeInstance(long maximumSize){
        // For example, makeInstance(200) ends as makeInstance(DEFAULT_STRATEGY, 200, 10,
        // DEFAULT_TIME_UNIT).
        return makeInstance(maximumSize, 10L, DEFAULT_TIME_UNIT);
    }
    private final TableCache<DeviceGroupBean> cache;

    protected DeviceGroupCacheManager(Constant.UpdateStrategy updateStrategy, long maximumSize, long duration,
            TimeUnit unit){
        // The cache is built from the parent's metaData for this table, and its listener is
        // registered immediately after.
        cache = new TableCache<DeviceGroupBean>(metaData,updateStrategy,maximumSize,duration,unit);
        cache.registerListener();
    }
    @Override
	protected DeviceGroupBean doLoadByPrimaryKeyChecked(Object... keys) throws RuntimeDaoException, ObjectRetrievalException {
        // Checked load: a key with no row ends in ObjectRetrievalException instead of a null
        // result.
        return cache.getBean(keys);
    }
    protected boolean doExistsPrimaryKey(Object... keys) throws RuntimeDaoException {
        // The unchecked lookup returns null when the key is absent, which is read here as "does
        // not exist".
        return null != cache.getBeanUnchecked(keys);
    }
    @Override
    protected int actionOnResultSet(ResultSet rs, int[] fieldList, int startRow, int numRows, TableManager.Action<DeviceGroupBean> action) throws DaoException {
        // Actions are wrapped by the cache only for a null or empty field list. A non-empty list
        // bypasses the wrapper.
        if(null == fieldList || fieldList.length == 0){
            action = cache.wrap(action);
        }
        return super.actionOnResultSet(rs, fieldList, startRow, numRows, action);
    }
	@Override
    protected DeviceGroupBean doLoadUniqueByIndex(String indexName, Object... indexValues)
            throws RuntimeDaoException {
        // Unchecked index lookup. Unlike the checked version below, it does not declare
        // ObjectRetrievalException.
        return cache.getBeanByIndexUnchecked(indexName, indexValues);
    }

    @Override
    protected DeviceGroupBean doLoadUniqueByIndexChecked(String indexName, Object... indexValues)
            throws ObjectRetrievalException {
        return cache.getBeanByIndex(indexName, indexValues);
    }
	@Override
	public Map<String, TableListener<BaseBean>> getForeignKeyDeleteListeners() {
		// Forwarded to the manager that the cache holds rather than kept by this object.
		return cache.getManager().getForeignKeyDeleteListeners();
	}

	@Override
	public ListenerContainer<DeviceGroupBean> getListenerContainer() {
		// Also taken from the cache's manager, so listener registration goes through that
		// manager's container.
		return cache.getManager().getListenerContainer();
	}
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("DeviceGroupCacheManager [cache=");
		builder.append(cache);
		builder.append("]");
		return builder.toString();
	}

}
