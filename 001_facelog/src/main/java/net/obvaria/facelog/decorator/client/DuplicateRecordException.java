/*
 * Lets a facelog DuplicateRecordException travel as a Thrift service exception by wrapping it. The
 * message and cause are copied into BaseServiceException once, while the wrapper is built.
 * getMessage() and getCause() are not overridden, so they keep those copied values, while every
 * other overridden method forwards to the delegate.
 */
package net.obvaria.facelog.decorator.client;

import com.facebook.swift.codec.ThriftStruct;
import com.gitee.l0km.xthrift.base.ThriftDecorator;
import com.gitee.l0km.xthrift.base.exception.BaseServiceException;
import com.google.common.base.Preconditions;

import java.io.PrintStream;
import java.io.PrintWriter;

/**
 * Thrift-serializable face of net.obvaria.facelog.DuplicateRecordException. Stack traces, text,
 * hashing and equality all come from the wrapped exception.
 */
@ThriftStruct
final public class DuplicateRecordException
	extends BaseServiceException
	implements ThriftDecorator<net.obvaria.facelog.DuplicateRecordException>{
	/** 序列化版本UID */
	private static final long serialVersionUID = 1L;
	/**
	 * Never null after construction, and every override reaches it through delegate().
	 */
	private final net.obvaria.facelog.DuplicateRecordException delegate;

	/**
	 * 创建DuplicateRecordException对象<br>
	 * 新建对象内部封装一个新建的facelog的DuplicateRecordException
	 */
	public DuplicateRecordException(){
		this(new net.obvaria.facelog.DuplicateRecordException());
	}
	/**
	 * The text becomes the new delegate's message, which the main constructor then copies into the
	 * base class.
	 */
	public DuplicateRecordException(String message) {
		this(new net.obvaria.facelog.DuplicateRecordException(message));
	}
	/**
 	 * 以一个facelog 的DuplicateRecordException为参数创建DuplicateRecordException对象<br>
 	 * 新建对象内部封装给定的facelog的DuplicateRecordException
	 * @param delegate - 被封装facelog的DuplicateRecordException
	 */
	public DuplicateRecordException(net.obvaria.facelog.DuplicateRecordException delegate) {
		// checkNotNull is evaluated first, so a null delegate fails with "delegate is null" before
		// getCause() is called.
		super(Preconditions.checkNotNull(delegate, "delegate is null").getMessage(), delegate.getCause());
		// A delegate whose class is already annotated with @ThriftStruct is rejected with
		// IllegalArgumentException.
		if(delegate.getClass().isAnnotationPresent(ThriftStruct.class)){
			throw new IllegalArgumentException(String.format("NOT ALLOW %s have @ThriftStruct annotation", delegate.getClass().getName()));
		}
		this.delegate = delegate;
	}
	@Override
	public net.obvaria.facelog.DuplicateRecordException delegate(){
		return delegate;
	}
	@Override
	public void printStackTrace(){
		delegate().printStackTrace();
	}
	@Override
	public void printStackTrace(PrintStream s){
		delegate().printStackTrace(s);
	}
	@Override
	public void printStackTrace(PrintWriter s){
		delegate().printStackTrace(s);
	}
	@Override
	public StackTraceElement[] getStackTrace() {
		return delegate().getStackTrace();
	}
	/**
	 * Changes only the delegate's cause and returns the delegate itself, not this wrapper; the
	 * cause copied into the base class stays as it was.
	 */
	@Override
	public Throwable initCause(Throwable cause) {
		return delegate().initCause(cause);
	}
	@Override
	public int hashCode() {
		return delegate().hashCode();
	}
	/**
	 * instanceof also rules out null, so equality follows the delegates and agrees with
	 * hashCode().
	 */
	@Override
	public boolean equals(Object obj) {
		return obj instanceof DuplicateRecordException && delegate().equals(((DuplicateRecordException)obj).delegate());
	}
	@Override
	public String toString() {
		return delegate().toString();
	}
}
