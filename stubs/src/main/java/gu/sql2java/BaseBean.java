// Stand-in for gu.sql2java.BaseBean, written from its callers in this project.
package gu.sql2java;

/**
 * 数据表记录对象接口,以字段序号读写字段值
 */
public interface BaseBean {
	/**
	 * @param columnId - 字段序号
	 * @return 字段值
	 */
	Object getValue(int columnId);
	/**
	 * @param columnId - 字段序号
	 * @param value - 字段值
	 */
	void setValue(int columnId, Object value);
}
