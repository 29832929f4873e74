/*
 * Checks that server structs encoded by the swift codec decode into the thrifty client structs of
 * the same name. Each round trip builds a domain object from net.obvaria.facelog and wraps it in
 * the decorator class of this package, which is what the unqualified names refer to. It encodes
 * the wrapper with the shared codec manager into an in-memory TBinaryProtocol buffer and hands
 * those bytes to the thrifty adapter of net.obvaria.facelog.client.thrift. The last three tests do
 * no encoding; they check what the decorators store in their delegates, how the wrappers compare
 * and what a service exception carries.
 */
package net.obvaria.facelog.decorator.client;

import static org.junit.Assert.*;

import com.facebook.swift.codec.ThriftCodecManager;
import com.microsoft.thrifty.protocol.BinaryProtocol;
import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.transport.BufferTransport;

import java.sql.SQLException;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;

import net.obvaria.facelog.TmpPwdTargetType;
import net.obvaria.facelog.db.DeviceBean;
import net.obvaria.facelog.db.FeatureBean;
import net.obvaria.facelog.db.PersonBean;

import okio.Buffer;

import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.transport.TMemoryBuffer;
import org.junit.Test;

/**
 * 服务端以 swift 写出的 decorator,客户端以同名的 thrifty struct 读取
 */
public class SwiftToThriftyTest {
	/**
	 * Shared by all tests, so the codec for each decorator class is built from its annotations
	 * once and reused.
	 */
	private static final ThriftCodecManager CODECS = new ThriftCodecManager();

	/** @return 客户端读取 swift 写出的字节的 protocol */
	static <T> Protocol write(Class<T> type, T value) throws Exception {
		// 256 is only the starting capacity; the buffer grows when a struct needs more.
		TMemoryBuffer buffer = new TMemoryBuffer(256);
		CODECS.write(type, value, new TBinaryProtocol(buffer));
		// getArray returns the whole backing array, which is usually longer than what was written,
		// so only the first length() bytes are copied; the full array would put trailing zero
		// bytes after the struct.
		return new BinaryProtocol(new BufferTransport(new Buffer().write(Arrays.copyOf(buffer.getArray(), buffer.length()))));
	}
	/**
	 * Builds a domain temporary password with fixed values: password 123456, target id 3 and type
	 * DEVICE_ID. The expiry date may be null, so callers can test the null path.
	 */
	static net.obvaria.facelog.TmpPassword password(Date expiryDate) {
		net.obvaria.facelog.TmpPassword password = new net.obvaria.facelog.TmpPassword();
		password.setExpiryDate(expiryDate);
		password.setPassword("123456");
		password.setTargetId(3);
		password.setTargetType(TmpPwdTargetType.DEVICE_ID);
		return password;
	}

	@Test
	public void lockWakeupResponse() throws Exception {
		net.obvaria.facelog.LockWakeupResponse response = new net.obvaria.facelog.LockWakeupResponse();
		DeviceBean device = new DeviceBean();
		device.setId(7);
		device.setName("door");
		device.setMac("a1b2c3d4e5f6");
		response.setDeviceBean(device);
		response.setIso8601Timestamp("2026-12-12T00:00:00Z");
		net.obvaria.facelog.PersonSummary person = new net.obvaria.facelog.PersonSummary();
		person.setPersonId(5);
		person.setFeatureIds(Arrays.asList("f1", "f2"));
		response.setPersons(Arrays.asList(person));
		// One password has a date and one has none, so both the Date conversion and the null case
		// are checked below.
		response.setTmpPasswords(Arrays.asList(password(new Date(1700000000123L)), password(null)));
		net.obvaria.facelog.Token token = new net.obvaria.facelog.Token();
		token.setId(1);
		token.setT4(4);
		token.setType(net.obvaria.facelog.Token.TokenType.PERSON);
		response.setToken(token);

		net.obvaria.facelog.client.thrift.LockWakeupResponse read = net.obvaria.facelog.client.thrift.LockWakeupResponse.ADAPTER
				.read(write(LockWakeupResponse.class, new LockWakeupResponse(response)));
		assertEquals(new net.obvaria.facelog.client.thrift.DeviceBean.Builder().id(7).name("door").mac("a1b2c3d4e5f6").build(), read.deviceBean);
		assertEquals("2026-12-12T00:00:00Z", read.iso8601Timestamp);
		assertEquals(Integer.valueOf(5), read.persons.get(0).personId);
		assertEquals(Arrays.asList("f1", "f2"), read.persons.get(0).featureIds);
		// The Date is expected to arrive as its millisecond value in a Long, and a null Date as a
		// null field.
		assertEquals(Long.valueOf(1700000000123L), read.tmpPasswords.get(0).expiryDate);
		assertNull(read.tmpPasswords.get(1).expiryDate);
		assertEquals("123456", read.tmpPasswords.get(1).password);
		assertEquals(net.obvaria.facelog.client.thrift.TmpPwdTargetType.DEVICE_ID, read.tmpPasswords.get(1).targetType);
		// t1 to t3 were never set on the domain token, yet the test expects them to arrive as 0.
		// The device's groupId, also never set, is left out of its expected value, so it must
		// arrive as null.
		assertEquals(new net.obvaria.facelog.client.thrift.Token.Builder().id(1).t1(0).t2(0).t3(0).t4(4)
				.type(net.obvaria.facelog.client.thrift.TokenType.PERSON).build(), read.token);
	}
	@Test
	public void structsOutsideTheResponse() throws Exception {
		net.obvaria.facelog.PersonDataPackage data = new net.obvaria.facelog.PersonDataPackage();
		PersonBean person = new PersonBean();
		person.setId(5);
		person.setName("tom");
		data.setPersonBean(person);
		FeatureBean feature = new FeatureBean();
		feature.setId("f1");
		feature.setPersonId(5);
		data.setFeatureBeans(Arrays.asList(feature));
		data.setSchedule("s");
		net.obvaria.facelog.client.thrift.PersonDataPackage readData = net.obvaria.facelog.client.thrift.PersonDataPackage.ADAPTER
				.read(write(PersonDataPackage.class, new PersonDataPackage(data)));
		assertEquals("tom", readData.personBean.name);
		assertEquals(Integer.valueOf(5), readData.featureBeans.get(0).personId);
		assertEquals("s", readData.schedule);
		// limit was never set on the domain package, so the client is expected to see null.
		assertNull(readData.limit);

		net.obvaria.facelog.MatchEntry entry = new net.obvaria.facelog.MatchEntry();
		entry.setKey("k");
		entry.setPk(9);
		assertEquals(new net.obvaria.facelog.client.thrift.MatchEntry.Builder().key("k").pk(9).build(),
				net.obvaria.facelog.client.thrift.MatchEntry.ADAPTER.read(write(MatchEntry.class, new MatchEntry(entry))));

		net.obvaria.facelog.PersonSummary summary = new net.obvaria.facelog.PersonSummary();
		summary.setPersonId(6);
		summary.setExtjson("{}");
		assertEquals(new net.obvaria.facelog.client.thrift.PersonSummary.Builder().personId(6).extjson("{}").build(),
				net.obvaria.facelog.client.thrift.PersonSummary.ADAPTER.read(write(PersonSummary.class, new PersonSummary(summary))));

		// A password outside any list must convert its Date the same way as the ones inside the
		// response list.
		assertEquals(Long.valueOf(1700000000123L), net.obvaria.facelog.client.thrift.TmpPassword.ADAPTER
				.read(write(TmpPassword.class, new TmpPassword(password(new Date(1700000000123L))))).expiryDate);
	}
	@Test
	public void enumsTravelByOrdinal() throws Exception {
		// Server and client enums are distinct types, so constants are compared by name; looping
		// over every server constant means a constant present on only one side shows up here.
		for (TmpPwdTargetType type : TmpPwdTargetType.values()) {
			net.obvaria.facelog.TmpwdTargetInfo target = new net.obvaria.facelog.TmpwdTargetInfo();
			target.setTargetId(2);
			target.setExpiryDate(new Date(99L));
			target.setTargetType(type);
			net.obvaria.facelog.client.thrift.TmpwdTargetInfo read = net.obvaria.facelog.client.thrift.TmpwdTargetInfo.ADAPTER
					.read(write(TmpwdTargetInfo.class, new TmpwdTargetInfo(target)));
			assertEquals(type.name(), read.targetType.name());
			assertEquals(Long.valueOf(99L), read.expiryDate);
		}
		// Same check for every token type, with all other token fields left at their defaults.
		for (net.obvaria.facelog.Token.TokenType type : net.obvaria.facelog.Token.TokenType.values()) {
			net.obvaria.facelog.Token token = new net.obvaria.facelog.Token();
			token.setType(type);
			assertEquals(type.name(), net.obvaria.facelog.client.thrift.Token.ADAPTER.read(write(Token.class, new Token(token))).type.name());
		}
	}
	@Test
	public void settersStoreDomainTypesInTheDelegate() {
		// The setters take decorator wrappers, and the test expects the delegate to end up holding
		// the plain domain classes.
		LockWakeupResponse response = new LockWakeupResponse();
		response.setTmpPasswords(Arrays.asList(new TmpPassword(password(null))));
		response.setToken(new Token());
		assertEquals(net.obvaria.facelog.TmpPassword.class, response.delegate().getTmpPasswords().get(0).getClass());
		assertEquals(net.obvaria.facelog.Token.class, response.delegate().getToken().getClass());
		// Setting a list to null is expected to give null back, not an empty list.
		response.setPersons(null);
		assertNull(response.getPersons());

		TmpPassword password = new TmpPassword();
		// The decorator takes the expiry as milliseconds while the delegate holds a Date; setting
		// null clears it.
		password.setExpiryDate(1700000000123L);
		assertEquals(new Date(1700000000123L), password.delegate().getExpiryDate());
		password.setExpiryDate(null);
		assertNull(password.delegate().getExpiryDate());
	}
	@Test
	public void wrappersAroundTheSameDelegateAreEqual() {
		// Each lookup uses a new wrapper around the same delegate, so contains succeeds only if
		// the wrappers' equals and hashCode follow the delegate rather than wrapper identity.
		net.obvaria.facelog.TmpPassword password = password(null);
		net.obvaria.facelog.TmpwdTargetInfo target = new net.obvaria.facelog.TmpwdTargetInfo();
		net.obvaria.facelog.Token token = new net.obvaria.facelog.Token();
		HashSet<Object> set = new HashSet<Object>(Arrays.asList(new TmpPassword(password), new TmpwdTargetInfo(target), new Token(token)));
		assertTrue(set.contains(new TmpPassword(password)));
		assertTrue(set.contains(new TmpwdTargetInfo(target)));
		assertTrue(set.contains(new Token(token)));
		// A token wrapper made with the no-argument constructor is expected not to match the
		// wrapper around token.
		assertFalse(set.contains(new Token()));
	}
	@Test
	public void serviceExceptionsCarryTheirFields() throws Exception {
		// The cause is attached with initCause, so that the cause class, the cause message and the
		// Caused by line of the printed trace all have something to report.
		net.obvaria.facelog.DuplicateRecordException duplicate = new net.obvaria.facelog.DuplicateRecordException("mac exists");
		duplicate.initCause(new SQLException("unique violation"));
		net.obvaria.facelog.client.thrift.FuzzyMatchCountExceedLimitException read = net.obvaria.facelog.client.thrift.FuzzyMatchCountExceedLimitException.ADAPTER
				.read(write(DuplicateRecordException.class, new DuplicateRecordException(duplicate)));
		assertEquals("mac exists", read.message);
		assertEquals(SQLException.class.getName(), read.causeClass);
		assertEquals("unique violation", read.causeFields);
		assertTrue(read.serviceStackTraceMessage.startsWith(duplicate.toString()));
		assertTrue(read.serviceStackTraceMessage.contains("Caused by: java.sql.SQLException: unique violation"));

		// With no message and no cause, Throwable.toString is just the class name, which is why
		// the trace is expected to start with it and the other fields come back null.
		read = net.obvaria.facelog.client.thrift.FuzzyMatchCountExceedLimitException.ADAPTER
				.read(write(FuzzyMatchCountExceedLimitException.class, new FuzzyMatchCountExceedLimitException()));
		assertNull(read.message);
		assertNull(read.causeClass);
		assertTrue(read.serviceStackTraceMessage.startsWith(net.obvaria.facelog.FuzzyMatchCountExceedLimitException.class.getName()));
	}
}
