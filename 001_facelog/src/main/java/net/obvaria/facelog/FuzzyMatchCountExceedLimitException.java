/*
 * Checked exception with only the default constructor and no state of its own.
 */
package net.obvaria.facelog;

/**
 * 模糊匹配命中数量超限
 */
public class FuzzyMatchCountExceedLimitException extends Exception {
	private static final long serialVersionUID = 1L;
}
