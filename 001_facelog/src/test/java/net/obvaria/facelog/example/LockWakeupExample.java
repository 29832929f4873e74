/*
 * Runs the whole path once against the configured database. It finds or creates a device group by
 * name, finds a device by mac or creates one, then attaches the device to the group and saves it.
 * The reloaded device, a device token and a temporary password valid for one day then go into a
 * lock wakeup response. That response's decorator is encoded with the swift codec and decoded
 * again with the thrifty adapter.
 */
package net.obvaria.facelog.example;

import com.facebook.swift.codec.ThriftCodecManager;
import com.microsoft.thrifty.protocol.BinaryProtocol;
import com.microsoft.thrifty.transport.BufferTransport;

import java.util.Arrays;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import net.obvaria.facelog.TmpPassword;
import net.obvaria.facelog.TmpPwdTargetType;
import net.obvaria.facelog.Token;
import net.obvaria.facelog.db.DeviceBean;
import net.obvaria.facelog.db.DeviceGroupBean;
import net.obvaria.facelog.db.manager.DeviceCacheManager;
import net.obvaria.facelog.db.manager.DeviceGroupCacheManager;

import okio.Buffer;

import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.transport.TMemoryBuffer;

/**
 * 示例:将设备存入 PostgreSQL,经缓存管理类读回,放入门锁唤醒返回信息,
 * 服务端以 swift 编码,客户端以 thrifty 解码后打印
 */
public class LockWakeupExample {
	public static void main(String[] args) throws Exception {
		String groupName = "example group";
		String deviceName = "front door";
		String mac = "0a1b2c3d4e5f";

		// makeInstance comes before any load or save; UninitializedInstanceTest expects
		// getInstance to throw IllegalStateException until it has been called.
		DeviceGroupCacheManager groups = DeviceGroupCacheManager.makeInstance(1000, 10, TimeUnit.MINUTES);
		DeviceCacheManager devices = DeviceCacheManager.makeInstance(1000, 10, TimeUnit.MINUTES);
		DeviceGroupBean group = groups.loadUniqueByIndex("name", groupName);
		if (null == group) {
			group = new DeviceGroupBean();
			group.setName(groupName);
			groups.save(group);
		}
		// Looking the device up by its unique mac lets a second run update the existing row
		// instead of inserting a duplicate mac.
		DeviceBean device = devices.loadUniqueByIndex("mac", mac);
		if (null == device) {
			device = new DeviceBean();
			device.setMac(mac);
		}
		// Relies on the save above having written the generated id into a new group.
		device.setGroupId(group.getId());
		device.setName(deviceName);
		devices.save(device);

		net.obvaria.facelog.LockWakeupResponse response = new net.obvaria.facelog.LockWakeupResponse();
		// Reloading by primary key puts the stored row into the response; the Checked form throws
		// instead of returning null.
		response.setDeviceBean(devices.loadByPrimaryKeyChecked(device.getId()));
		response.setIso8601Timestamp("2026-12-12T08:00:00+08:00");
		Token token = new Token();
		token.setId(device.getId());
		token.setT1(11);
		token.setT2(22);
		token.setT3(33);
		token.setT4(44);
		token.setType(Token.TokenType.DEVICE);
		response.setToken(token);
		TmpPassword password = new TmpPassword();
		password.setPassword("246810");
		password.setExpiryDate(new Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1)));
		password.setTargetId(device.getId());
		password.setTargetType(TmpPwdTargetType.DEVICE_ID);
		response.setTmpPasswords(Arrays.asList(password));

		TMemoryBuffer buffer = new TMemoryBuffer(256);
		new ThriftCodecManager().write(net.obvaria.facelog.decorator.client.LockWakeupResponse.class,
				new net.obvaria.facelog.decorator.client.LockWakeupResponse(response), new TBinaryProtocol(buffer));
		net.obvaria.facelog.client.thrift.LockWakeupResponse decoded = net.obvaria.facelog.client.thrift.LockWakeupResponse.ADAPTER
				.read(new BinaryProtocol(new BufferTransport(new Buffer().write(buffer.getArray(), 0, buffer.length()))));
		System.out.println(decoded);
	}
}
