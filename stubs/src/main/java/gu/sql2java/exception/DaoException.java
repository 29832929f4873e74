// Stand-in for gu.sql2java.exception.DaoException, written from its callers in this project.
package gu.sql2java.exception;

/**
 * 数据库访问异常
 */
public class DaoException extends Exception {
	private static final long serialVersionUID = 1L;

	public DaoException(String message) {
		super(message);
	}
	public DaoException(Throwable cause) {
		super(cause);
	}
}
