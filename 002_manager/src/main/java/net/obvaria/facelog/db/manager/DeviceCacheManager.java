/*
 * Puts a TableCache in front of the device table manager so that primary-key loads, existence
 * checks and unique-index loads are answered through the cache. Result-set processing with no
 * field list passes its action through the cache's wrapper. One shared instance is built by the
 * makeInstance overloads, which all end in the synchronized four-argument version. getInstance
 * then hands out that instance and fails if it is called first. The constructor builds the cache
 * from the inherited metaData and registers its listener, and listener queries go to the manager
 * held by the cache.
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

import net.obvaria.facelog.db.DeviceBean;

/**
 * DeviceCacheManager manager/wrapper{@code public DeviceCacheManager}<br>
 */
@SuppressWarnings("checkstyle:AbbreviationAsWordInName")
public class DeviceCacheManager extends DeviceManager implements ICacheManager  {
	/**
	 * Shared instance. It stays null until the first makeInstance call, and getInstance will not
	 * return it while it is null.
	 */
	private static DeviceCacheManager instance;
    public static final DeviceCacheManager getInstance(){
    	// Guava's checkState throws IllegalStateException, with the class's simple name in the
    	// message, when makeInstance has not run yet.
    	Preconditions.checkState(null != instance,"Uninitialized instance of %s",DeviceCacheManager.class.getSimpleName());
    	return instance;
    }
    public static final synchronized DeviceCacheManager makeInstance(Constant.UpdateStrategy updateStrategy,
			long maximumSize, long duration, TimeUnit unit) {
		// Only the first call builds the instance. A later call with another size or duration gets
		// the existing object, and its arguments are ignored.
		if (instance == null) {
			instance = new DeviceCacheManager(updateStrategy,maximumSize, duration,
					unit);
		}
		return instance;
	}
    /**
     * @param maximumSize - 指定{@link TableCache}实例的最大容量
     * @param duration - 指定缓存的有效期
     * @param unit - 有效期的时间单位
     * @return DeviceCacheManager实例
     * @see DeviceCacheManager
     */
    public static final DeviceCacheManager makeInstance(long maximumSize, long duration, java.util.concurrent.TimeUnit unit){
        // Falls back to the inherited DEFAULT_STRATEGY as the update strategy.
        return makeInstance(DEFAULT_STRATEGY,maximumSize,duration,unit);
    }
    /**
     * 指定{@code duration}单位为{@link #DEFAULT_TIME_UNIT}
     * @param maximumSize - 指定{@link TableCache}实例的最大容量
     * @param duration - 指定缓存的有效期
     * @return DeviceCacheManager实例
     * @see DeviceCacheManager
	 * @see #makeInstance(long, long, java.util.concurrent.TimeUnit)
     */
    public static final DeviceCacheManager makeInstance(long maximumSize, long duration){
        return makeInstance(maximumSize, duration,DEFAULT_TIME_UNIT);
    }
    /**
     * {@code duration}设置为10,单位为{@link #DEFAULT_TIME_UNIT}
     * @param maximumSize - 指定{@link TableCache}实例的最大容量
     * @return DeviceCacheManager实例
     * @see DeviceCacheManager
	 * @see #makeInstance(long, long, java.util.concurrent.TimeUnit)
     */
    public static final DeviceCacheManager makeInstance(long maximumSize){
        // For example, makeInstance(1000) ends as makeInstance(DEFAULT_STRATEGY, 1000, 10,
        // DEFAULT_TIME_UNIT).
        return makeInstance(maximumSize, 10L, DEFAULT_TIME_UNIT);
    }
    private final TableCache<DeviceBean> cache;

    protected DeviceCacheManager(Constant.UpdateStrategy updateStrategy, long maximumSize, long duration,
            TimeUnit unit){
        // metaData comes from the parent manager, so the cache describes the same table. The
        // listener is registered once, right after the cache is built.
        cache = new TableCache<DeviceBean>(metaData,updateStrategy,maximumSize,duration,unit);
        cache.registerListener();
    }
    @Override
	protected DeviceBean doLoadByPrimaryKeyChecked(Object... keys) throws RuntimeDaoException, ObjectRetrievalException {
        // Checked path: a lookup that finds nothing is reported through the
        // ObjectRetrievalException declared here.
        return cache.getBean(keys);
    }
    protected boolean doExistsPrimaryKey(Object... keys) throws RuntimeDaoException {
        // The unchecked lookup gives null for a missing key, so null maps to false.
        return null != cache.getBeanUnchecked(keys);
    }
    @Override
    protected int actionOnResultSet(ResultSet rs, int[] fieldList, int startRow, int numRows, TableManager.Action<DeviceBean> action) throws DaoException {
        // The cache wraps the action only when no field list is given. With a non-empty field list
        // the caller's action runs unchanged.
        if(null == fieldList || fieldList.length == 0){
            action = cache.wrap(action);
        }
        return super.actionOnResultSet(rs, fieldList, startRow, numRows, action);
    }
	@Override
    protected DeviceBean doLoadUniqueByIndex(String indexName, Object... indexValues)
            throws RuntimeDaoException {
        // Unchecked unique-index lookup through the cache, the counterpart of the checked version
        // below.
        return cache.getBeanByIndexUnchecked(indexName, indexValues);
    }

    @Override
    protected DeviceBean doLoadUniqueByIndexChecked(String indexName, Object... indexValues)
            throws ObjectRetrievalException {
        return cache.getBeanByIndex(indexName, indexValues);
    }
	@Override
	public Map<String, TableListener<BaseBean>> getForeignKeyDeleteListeners() {
		// The listeners come from the manager that the cache holds, not from this object's own
		// state.
		return cache.getManager().getForeignKeyDeleteListeners();
	}

	@Override
	public ListenerContainer<DeviceBean> getListenerContainer() {
		return cache.getManager().getListenerContainer();
	}
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("DeviceCacheManager [cache=");
		builder.append(cache);
		builder.append("]");
		return builder.toString();
	}

}
