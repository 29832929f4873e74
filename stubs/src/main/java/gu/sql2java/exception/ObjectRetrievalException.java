// Stand-in for gu.sql2java.exception.ObjectRetrievalException, written from its callers in this project.
package gu.sql2java.exception;

/**
 * 要加载的记录不存在
 */
public class ObjectRetrievalException extends DaoException {
	private static final long serialVersionUID = 1L;

	public ObjectRetrievalException(String message) {
		super(message);
	}
}
