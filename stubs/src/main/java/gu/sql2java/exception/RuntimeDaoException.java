// Stand-in for gu.sql2java.exception.RuntimeDaoException, written from its callers in this project.
package gu.sql2java.exception;

/**
 * 数据库访问异常(非检查异常)
 */
public class RuntimeDaoException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public RuntimeDaoException(Throwable cause) {
		super(cause);
	}
}
