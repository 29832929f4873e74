// Stand-in for the table metadata of gu.sql2java, written from its callers in this project.
package gu.sql2java;

import static com.google.common.base.Preconditions.checkArgument;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

/**
 * 数据表的描述:表名,字段名,主键,唯一索引,记录对象的创建,不带缓存的管理类实例
 */
public class TableMetaData<B extends BaseBean> {
	/** 表名 */
	public final String tableName;
	/** 以字段序号为下标的字段名 */
	public final String[] columnNames;
	/** 主键字段序号 */
	public final int[] primaryKeys;
	private final Map<String, int[]> uniqueIndexes;
	private final Supplier<B> beanFactory;
	private final Supplier<? extends TableManager<B>> manager;

	/**
	 * @param tableName - 表名
	 * @param columnNames - 以字段序号为下标的字段名
	 * @param primaryKeys - 主键字段序号
	 * @param uniqueIndexes - 唯一索引名到字段序号的映射
	 * @param beanFactory - 创建空的记录对象
	 * @param manager - 提供该表不带缓存的管理类实例
	 */
	public TableMetaData(String tableName, String[] columnNames, int[] primaryKeys, Map<String, int[]> uniqueIndexes,
			Supplier<B> beanFactory, Supplier<? extends TableManager<B>> manager) {
		this.tableName = tableName;
		this.columnNames = columnNames;
		this.primaryKeys = primaryKeys;
		this.uniqueIndexes = uniqueIndexes;
		this.beanFactory = beanFactory;
		this.manager = manager;
	}
	public B newBean() {
		return beanFactory.get();
	}
	/**
	 * @return 该表不带缓存的管理类实例
	 */
	public TableManager<B> manager() {
		return manager.get();
	}
	public Set<String> indexNames() {
		return uniqueIndexes.keySet();
	}
	/**
	 * @throws IllegalArgumentException 没有该索引
	 */
	public int[] indexColumns(String indexName) {
		int[] columns = uniqueIndexes.get(indexName);
		checkArgument(null != columns, "no unique index %s on %s", indexName, tableName);
		return columns;
	}
	/**
	 * @return 记录对象中指定字段的值
	 */
	public List<Object> values(B bean, int[] columns) {
		List<Object> values = new ArrayList<Object>(columns.length);
		for (int column : columns) {
			values.add(bean.getValue(column));
		}
		return values;
	}
}
