// Stand-in for com.gitee.l0km.xthrift.base.exception.BaseServiceException, written from its callers
// in this project.
package com.gitee.l0km.xthrift.base.exception;

import com.facebook.swift.codec.ThriftField;
import com.facebook.swift.codec.ThriftField.Requiredness;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 服务端异常的基类,其 thrift 字段都由异常本身得出,客户端以同名异常 struct 读取
 */
public class BaseServiceException extends Exception {
	private static final long serialVersionUID = 1L;

	public BaseServiceException(String message, Throwable cause) {
		super(message, cause);
	}
	/**
	 * @return 异常信息
	 */
	@ThriftField(value=1, requiredness=Requiredness.OPTIONAL)
	@Override
	public String getMessage() {
		return super.getMessage();
	}
	/**
	 * @return 异常原因的类名,没有原因时为{@code null}
	 */
	@ThriftField(value=2, requiredness=Requiredness.OPTIONAL)
	public String getCauseClass() {
		return null == getCause() ? null : getCause().getClass().getName();
	}
	/**
	 * @return 服务端的异常堆栈
	 */
	@ThriftField(value=3, requiredness=Requiredness.OPTIONAL)
	public String getServiceStackTraceMessage() {
		StringWriter writer = new StringWriter();
		printStackTrace(new PrintWriter(writer));
		return writer.toString();
	}
	/**
	 * @return 异常原因的信息,没有原因时为{@code null}
	 */
	@ThriftField(value=4, requiredness=Requiredness.OPTIONAL)
	public String getCauseFields() {
		return null == getCause() ? null : getCause().getMessage();
	}
}
