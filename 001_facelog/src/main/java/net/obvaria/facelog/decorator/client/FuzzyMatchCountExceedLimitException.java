/*
 * Wraps a facelog FuzzyMatchCountExceedLimitException so it can be thrown as a Thrift service
 * exception. Its message and cause are taken from the delegate when the wrapper is built and stay
 * fixed in the base class, because getMessage() and getCause() are not forwarded. Unlike
 * DuplicateRecordException here, it has no message constructor, so callers either accept a fresh
 * delegate or supply their own.
 */
package net.obvaria.facelog.decorator.client;

import com.facebook.swift.codec.ThriftStruct;
import com.gitee.l0km.xthrift.base.ThriftDecorator;
import com.gitee.l0km.xthrift.base.exception.BaseServiceException;
import com.google.common.base.Preconditions;

import java.io.PrintStream;
import java.io.PrintWriter;

/**
 * Thrift-serializable wrapper for net.obvaria.facelog.FuzzyMatchCountExceedLimitException. It acts
 * as the delegate for printing, stack frames, hashing and text.
 */
@ThriftStruct
final public class FuzzyMatchCountExceedLimitException
	extends BaseServiceException
	implements ThriftDecorator<net.obvaria.facelog.FuzzyMatchCountExceedLimitException>{
	/** 序列化版本UID */
	private static final long serialVersionUID = 1L;
	/**
	 * Fixed at construction and non-null; all forwarding methods read it through delegate().
	 */
	private final net.obvaria.facelog.FuzzyMatchCountExceedLimitException delegate;

	/**
	 * 创建FuzzyMatchCountExceedLimitException对象<br>
	 * 新建对象内部封装一个新建的facelog的FuzzyMatchCountExceedLimitException
	 */
	public FuzzyMatchCountExceedLimitException(){
		// Builds a fresh delegate and hands it to the checking constructor below.
		this(new net.obvaria.facelog.FuzzyMatchCountExceedLimitException());
	}
	/**
 	 * 以一个facelog 的FuzzyMatchCountExceedLimitException为参数创建FuzzyMatchCountExceedLimitException对象<br>
 	 * 新建对象内部封装给定的facelog的FuzzyMatchCountExceedLimitException
	 * @param delegate - 被封装facelog的FuzzyMatchCountExceedLimitException
	 */
	public FuzzyMatchCountExceedLimitException(net.obvaria.facelog.FuzzyMatchCountExceedLimitException delegate) {
		// Arguments are evaluated left to right, so a null delegate is rejected inside the super
		// call before delegate.getCause() runs.
		super(Preconditions.checkNotNull(delegate, "delegate is null").getMessage(), delegate.getCause());
		// Runs after super, so an annotated delegate throws IllegalArgumentException and no
		// wrapper is returned.
		if(delegate.getClass().isAnnotationPresent(ThriftStruct.class)){
			throw new IllegalArgumentException(String.format("NOT ALLOW %s have @ThriftStruct annotation", delegate.getClass().getName()));
		}
		this.delegate = delegate;
	}
	@Override
	public net.obvaria.facelog.FuzzyMatchCountExceedLimitException delegate(){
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
		// The frames describe where the delegate was created, not where this wrapper was.
		return delegate().getStackTrace();
	}
	@Override
	public Throwable initCause(Throwable cause) {
		return delegate().initCause(cause);
	}
	@Override
	public int hashCode() {
		return delegate().hashCode();
	}
	@Override
	public boolean equals(Object obj) {
		return obj instanceof FuzzyMatchCountExceedLimitException && delegate().equals(((FuzzyMatchCountExceedLimitException)obj).delegate());
	}
	@Override
	public String toString() {
		return delegate().toString();
	}
}
