/*
 * Checked exception that carries an optional detail message and no other state.
 */
package net.obvaria.facelog;

/**
 * 重复记录异常
 */
public class DuplicateRecordException extends Exception {
	private static final long serialVersionUID = 1L;

	public DuplicateRecordException() {
	}
	public DuplicateRecordException(String message) {
		super(message);
	}
}
