/*
 * Checks that getInstance of each cache manager throws IllegalStateException instead of building
 * an instance itself.
 */
package net.obvaria.facelog.db.manager;

import org.junit.Test;

/** 在各自的 JVM 中运行(reuseForks=false),此前没有 makeInstance */
public class UninitializedInstanceTest {
	@Test(expected = IllegalStateException.class)
	public void deviceCacheManager() {
		DeviceCacheManager.getInstance();
	}
	@Test(expected = IllegalStateException.class)
	public void deviceGroupCacheManager() {
		DeviceGroupCacheManager.getInstance();
	}
}
