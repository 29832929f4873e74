/*
 * Mutable access credential that holds an id, four int parts t1 to t4 and a kind from the nested
 * TokenType. All the ints read 0 and type reads null until set, and nothing here checks or
 * combines the values.
 */
package net.obvaria.facelog;

/**
 * 访问凭证
 */
public class Token {
	/**
	 * 凭证类型,thrift 以序号(0起)传送
	 */
	public enum TokenType {
		/** 设备凭证 */
		DEVICE,
		/** 人员凭证 */
		PERSON
	}
	private int id;
	private int t1;
	private int t2;
	private int t3;
	private int t4;
	private TokenType type;

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getT1() {
		return t1;
	}
	public void setT1(int t1) {
		this.t1 = t1;
	}
	public int getT2() {
		return t2;
	}
	public void setT2(int t2) {
		this.t2 = t2;
	}
	public int getT3() {
		return t3;
	}
	public void setT3(int t3) {
		this.t3 = t3;
	}
	public int getT4() {
		return t4;
	}
	public void setT4(int t4) {
		this.t4 = t4;
	}
	public TokenType getType() {
		return type;
	}
	public void setType(TokenType type) {
		this.type = type;
	}
}
