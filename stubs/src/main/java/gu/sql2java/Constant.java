// Stand-in for gu.sql2java.Constant, written from its callers in this project.
package gu.sql2java;

public interface Constant {
	/**
	 * 通过管理类写入记录后缓存的更新策略
	 */
	enum UpdateStrategy {
		/** 缓存保存写入的记录对象 */
		KEEP,
		/** 从缓存删除写入的记录,下次读取时从数据库重新加载 */
		DROP
	}
}
