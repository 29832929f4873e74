// Stand-in for the generic JDBC code of gu.sql2java that both plain table managers of this project
// share, written from their callers. Settings come from the classpath resource /database.properties
// (keys jdbc.url, jdbc.username, jdbc.password; a system property of the same key overrides each);
// the classpath resource /schema.sql is run once on the first connection.
package gu.sql2java;

import com.google.common.base.Joiner;
import com.google.common.io.Resources;
import com.google.common.primitives.Ints;

import gu.sql2java.exception.DaoException;
import gu.sql2java.exception.ObjectRetrievalException;
import gu.sql2java.exception.RuntimeDaoException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * 数据表管理类(不带缓存)的通用实现,所有SQL的参数都以 ? 传入
 */
public abstract class BaseTableManager<B extends BaseBean> implements TableManager<B> {
	private static Properties settings;
	private static boolean schemaApplied;

	/** 表描述 */
	protected final TableMetaData<B> metaData;
	private final ListenerContainer<B> listenerContainer = new ListenerContainer<B>();

	protected BaseTableManager(TableMetaData<B> metaData) {
		this.metaData = metaData;
	}
	/**
	 * 按设置文件连接数据库,首次连接时执行建表脚本
	 */
	public static synchronized Connection getConnection() throws SQLException {
		try {
			if (null == settings) {
				Properties properties = new Properties();
				try (InputStream in = Resources.getResource("database.properties").openStream()) {
					properties.load(in);
				}
				for (String key : properties.stringPropertyNames()) {
					properties.setProperty(key, System.getProperty(key, properties.getProperty(key)));
				}
				settings = properties;
			}
			Connection connection = DriverManager.getConnection(settings.getProperty("jdbc.url"),
					settings.getProperty("jdbc.username"), settings.getProperty("jdbc.password"));
			if (!schemaApplied) {
				try (Statement statement = connection.createStatement()) {
					statement.execute(Resources.toString(Resources.getResource("schema.sql"), StandardCharsets.UTF_8));
				}
				schemaApplied = true;
			}
			return connection;
		} catch (IOException e) {
			throw new SQLException(e);
		}
	}
	/**
	 * @return 记录不存在时返回{@code null}
	 */
	public B loadByPrimaryKey(Object... keys) throws RuntimeDaoException {
		try {
			return doLoadByPrimaryKeyChecked(keys);
		} catch (ObjectRetrievalException e) {
			return null;
		}
	}
	@Override
	public B loadByPrimaryKeyChecked(Object... keys) throws RuntimeDaoException, ObjectRetrievalException {
		return doLoadByPrimaryKeyChecked(keys);
	}
	public boolean existsPrimaryKey(Object... keys) throws RuntimeDaoException {
		return doExistsPrimaryKey(keys);
	}
	/**
	 * @return 记录不存在时返回{@code null}
	 */
	public B loadUniqueByIndex(String indexName, Object... indexValues) throws RuntimeDaoException {
		return doLoadUniqueByIndex(indexName, indexValues);
	}
	@Override
	public B loadUniqueByIndexChecked(String indexName, Object... indexValues) throws ObjectRetrievalException {
		return doLoadUniqueByIndexChecked(indexName, indexValues);
	}
	/**
	 * 加载满足条件的所有记录的全部字段
	 * @param where - 'WHERE'开头的条件语句,可为{@code null}
	 * @param args - 条件语句中 ? 的值
	 */
	public List<B> loadByWhere(String where, Object... args) throws RuntimeDaoException {
		return loadByWhere(where, args, null, 1, -1);
	}
	/**
	 * 加载满足条件的记录
	 * @param where - 'WHERE'开头的条件语句,可为{@code null}
	 * @param args - 条件语句中 ? 的值
	 * @param fieldList - 要加载的字段序号,为{@code null}或空时加载全部字段
	 * @param startRow - 从第几行开始(从1开始)
	 * @param numRows - 最多加载的行数,小于0时不限
	 */
	public List<B> loadByWhere(String where, Object[] args, int[] fieldList, int startRow, int numRows) throws RuntimeDaoException {
		String sql = "SELECT " + columns(null == fieldList || fieldList.length == 0 ? all() : fieldList, ",")
				+ " FROM " + metaData.tableName + (null == where ? "" : " " + where);
		final List<B> beans = new ArrayList<B>();
		try (Connection connection = getConnection();
				PreparedStatement statement = prepare(connection, sql, args, Statement.NO_GENERATED_KEYS);
				ResultSet rs = statement.executeQuery()) {
			actionOnResultSet(rs, fieldList, startRow, numRows, new Action<B>() {
				@Override
				public void call(B bean) {
					beans.add(bean);
				}
			});
			return beans;
		} catch (SQLException | DaoException e) {
			throw new RuntimeDaoException(e);
		}
	}
	/**
	 * 保存记录:主键为{@code null}时插入(主键由数据库生成并写回记录对象),否则更新
	 */
	public B save(B bean) throws RuntimeDaoException {
		int[] fields = nonKeys();
		boolean insert = metaData.values(bean, metaData.primaryKeys).contains(null);
		String sql = insert
				? "INSERT INTO " + metaData.tableName + " (" + columns(fields, ",") + ") VALUES ("
						+ Joiner.on(',').join(Collections.nCopies(fields.length, "?")) + ")"
				: "UPDATE " + metaData.tableName + " SET " + columns(fields, "=?,") + "=? WHERE " + columns(metaData.primaryKeys, "=? AND ") + "=?";
		List<Object> args = metaData.values(bean, fields);
		if (!insert) {
			args.addAll(metaData.values(bean, metaData.primaryKeys));
		}
		try (Connection connection = getConnection();
				PreparedStatement statement = prepare(connection, sql, args.toArray(), insert ? Statement.RETURN_GENERATED_KEYS : Statement.NO_GENERATED_KEYS)) {
			statement.executeUpdate();
			if (insert) {
				try (ResultSet keys = statement.getGeneratedKeys()) {
					keys.next();
					for (int key : metaData.primaryKeys) {
						bean.setValue(key, keys.getObject(metaData.columnNames[key]));
					}
				}
			}
		} catch (SQLException e) {
			throw new RuntimeDaoException(e);
		}
		if (insert) {
			getListenerContainer().afterInsert(bean);
		} else {
			getListenerContainer().afterUpdate(bean);
		}
		return bean;
	}
	/**
	 * 根据主键删除记录
	 * @return 删除的记录数
	 */
	public int deleteByPrimaryKey(Object... keys) throws RuntimeDaoException {
		B bean = loadByPrimaryKey(keys);
		if (null == bean) {
			return 0;
		}
		getListenerContainer().beforeDelete(bean);
		int count;
		try (Connection connection = getConnection();
				PreparedStatement statement = prepare(connection, "DELETE FROM " + metaData.tableName + where(metaData.primaryKeys), keys, Statement.NO_GENERATED_KEYS)) {
			count = statement.executeUpdate();
		} catch (SQLException e) {
			throw new RuntimeDaoException(e);
		}
		getListenerContainer().afterDelete(bean);
		return count;
	}
	@Override
	public Map<String, TableListener<BaseBean>> getForeignKeyDeleteListeners() {
		return Collections.emptyMap();
	}
	@Override
	public ListenerContainer<B> getListenerContainer() {
		return listenerContainer;
	}
	protected B doLoadByPrimaryKeyChecked(Object... keys) throws RuntimeDaoException, ObjectRetrievalException {
		return unique(loadByWhere(where(metaData.primaryKeys), keys), keys);
	}
	protected boolean doExistsPrimaryKey(Object... keys) throws RuntimeDaoException {
		return !loadByWhere(where(metaData.primaryKeys), keys, metaData.primaryKeys, 1, 1).isEmpty();
	}
	protected B doLoadUniqueByIndex(String indexName, Object... indexValues) throws RuntimeDaoException {
		try {
			return doLoadUniqueByIndexChecked(indexName, indexValues);
		} catch (ObjectRetrievalException e) {
			return null;
		}
	}
	protected B doLoadUniqueByIndexChecked(String indexName, Object... indexValues) throws ObjectRetrievalException {
		return unique(loadByWhere(where(metaData.indexColumns(indexName)), indexValues), indexValues);
	}
	/**
	 * 从结果集第{@code startRow}行起最多{@code numRows}行(小于0时不限)创建记录对象,对每个对象执行{@code action}
	 * @param fieldList - 结果集各列的字段序号,为{@code null}或空时为全部字段
	 * @return 执行{@code action}的记录数
	 */
	protected int actionOnResultSet(ResultSet rs, int[] fieldList, int startRow, int numRows, Action<B> action) throws DaoException {
		int[] fields = null == fieldList || fieldList.length == 0 ? all() : fieldList;
		int count = 0;
		try {
			for (int row = 1; (numRows < 0 || count < numRows) && rs.next(); ++row) {
				if (row >= startRow) {
					B bean = metaData.newBean();
					for (int i = 0; i < fields.length; ++i) {
						bean.setValue(fields[i], rs.getObject(i + 1));
					}
					action.call(bean);
					++count;
				}
			}
		} catch (SQLException e) {
			throw new DaoException(e);
		}
		return count;
	}
	private B unique(List<B> beans, Object[] values) throws ObjectRetrievalException {
		if (beans.isEmpty()) {
			throw new ObjectRetrievalException("Not found in " + metaData.tableName + ": " + Arrays.toString(values));
		}
		return beans.get(0);
	}
	private String where(int[] fields) {
		return " WHERE " + columns(fields, "=? AND ") + "=?";
	}
	private String columns(int[] fields, String separator) {
		List<String> names = new ArrayList<String>(fields.length);
		for (int field : fields) {
			names.add(metaData.columnNames[field]);
		}
		return Joiner.on(separator).join(names);
	}
	private int[] all() {
		int[] fields = new int[metaData.columnNames.length];
		for (int i = 0; i < fields.length; ++i) {
			fields[i] = i;
		}
		return fields;
	}
	private int[] nonKeys() {
		int[] fields = new int[metaData.columnNames.length - metaData.primaryKeys.length];
		int n = 0;
		for (int i = 0; i < metaData.columnNames.length; ++i) {
			if (!Ints.contains(metaData.primaryKeys, i)) {
				fields[n++] = i;
			}
		}
		return fields;
	}
	private static PreparedStatement prepare(Connection connection, String sql, Object[] args, int generatedKeys) throws SQLException {
		PreparedStatement statement = connection.prepareStatement(sql, generatedKeys);
		for (int i = 0; i < args.length; ++i) {
			statement.setObject(i + 1, args[i]);
		}
		return statement;
	}
}
