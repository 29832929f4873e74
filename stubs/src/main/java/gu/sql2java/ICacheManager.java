// Stand-in for gu.sql2java.ICacheManager, written from its callers in this project.
package gu.sql2java;

import java.util.concurrent.TimeUnit;

/**
 * 带缓存的管理类接口
 */
public interface ICacheManager {
	/** 默认的缓存更新策略 */
	Constant.UpdateStrategy DEFAULT_STRATEGY = Constant.UpdateStrategy.KEEP;
	/** 默认的缓存有效期时间单位 */
	TimeUnit DEFAULT_TIME_UNIT = TimeUnit.MINUTES;
}
