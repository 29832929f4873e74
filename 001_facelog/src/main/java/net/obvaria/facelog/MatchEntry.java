/*
 * Mutable pair of a string key and an int pk; pk reads 0 until set.
 */
package net.obvaria.facelog;

/**
 * 相似匹配记录
 */
public class MatchEntry {
	private String key;
	private int pk;

	public String getKey() {
		return key;
	}
	public void setKey(String key) {
		this.key = key;
	}
	public int getPk() {
		return pk;
	}
	public void setPk(int pk) {
		this.pk = pk;
	}
}
