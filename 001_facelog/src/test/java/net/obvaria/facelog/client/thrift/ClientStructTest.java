/*
 * Unit tests that write structs through a binary protocol into an in-memory buffer and read them
 * back. One test round-trips a fully populated instance of each struct and compares the results
 * with equals. The other two feed hand-built field lists to check that missing required fields and
 * unknown enum numbers are refused. All tests share the buffer and protocol fields, so any bytes a
 * read leaves behind stay in the buffer for the next read.
 */
package net.obvaria.facelog.client.thrift;

import static org.junit.Assert.*;

import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.TType;
import com.microsoft.thrifty.ThriftException;
import com.microsoft.thrifty.protocol.BinaryProtocol;
import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.transport.BufferTransport;

import java.util.Arrays;
import java.util.Collections;

import okio.Buffer;

import org.junit.Test;

public class ClientStructTest {
	/**
	 * JUnit 4 creates a new test-class instance for each test method, so each test starts with an
	 * empty buffer.
	 */
	private final Buffer buffer = new Buffer();
	private final Protocol protocol = new BinaryProtocol(new BufferTransport(buffer));

	private <T> T roundTrip(Adapter<T, ?> adapter, T struct) throws Exception {
		adapter.write(protocol, struct);
		T read = adapter.read(protocol);
		// An empty buffer shows that read consumed exactly the bytes write produced, with nothing
		// left over.
		assertEquals(0, buffer.size());
		return read;
	}
	/** 写一个只含 i32 字段的 struct:依次为字段号,值 */
	private void writeI32Fields(int... idsAndValues) throws Exception {
		protocol.writeStructBegin("S");
		// Arguments must come in id/value pairs; an odd count reads past the end of the array and
		// throws.
		for (int i = 0; i < idsAndValues.length; i += 2) {
			protocol.writeFieldBegin("f", idsAndValues[i], TType.I32);
			protocol.writeI32(idsAndValues[i + 1]);
			protocol.writeFieldEnd();
		}
		protocol.writeFieldStop();
		protocol.writeStructEnd();
	}

	@Test
	public void eachStructReadsBackWhatItWrote() throws Exception {
		Token token = new Token.Builder().id(1).t1(2).t2(3).t3(4).t4(5).type(TokenType.DEVICE).build();
		TmpPassword password = new TmpPassword.Builder().expiryDate(1700000000123L).password("123456").targetId(8)
				.targetType(TmpPwdTargetType.USER_ID).build();
		PersonSummary person = new PersonSummary.Builder().personId(5).expiryDate("20301231").extjson("{}")
				.featureIds(Arrays.asList("f1", "f2")).build();
		LockWakeupResponse response = new LockWakeupResponse.Builder()
				.deviceBean(new DeviceBean.Builder().id(1).groupId(2).name("door").mac("a1b2c3d4e5f6").build())
				.iso8601Timestamp("2026-12-12T00:00:00Z").persons(Arrays.asList(person))
				.tmpPasswords(Arrays.asList(password)).token(token).build();
		// Equality holds only if every nested struct and list element matches field by field after
		// the round trip.
		assertEquals(response, roundTrip(LockWakeupResponse.ADAPTER, response));

		PersonDataPackage data = new PersonDataPackage.Builder().personBean(new PersonBean.Builder().id(5).name("tom").build())
				.featureBeans(Arrays.asList(new FeatureBean.Builder().id("f1").personId(5).build())).limit("l").schedule("s").build();
		assertEquals(data, roundTrip(PersonDataPackage.ADAPTER, data));
		assertEquals(person, roundTrip(PersonSummary.ADAPTER, person));
		assertEquals(password, roundTrip(TmpPassword.ADAPTER, password));
		TmpwdTargetInfo target = new TmpwdTargetInfo.Builder().targetId(3).expiryDate(1L).targetType(TmpPwdTargetType.DEVICE_GROUP_ID).build();
		assertEquals(target, roundTrip(TmpwdTargetInfo.ADAPTER, target));
		MatchEntry entry = new MatchEntry.Builder().key("k").pk(9).build();
		assertEquals(entry, roundTrip(MatchEntry.ADAPTER, entry));
		TopGroupInfo group = new TopGroupInfo.Builder().cleanExistingTop(true).clearMore(false).deleteElement(true)
				.name("top").nodes(Collections.singletonMap("n", "1")).permits(Collections.singletonMap("p", "2")).build();
		assertEquals(group, roundTrip(TopGroupInfo.ADAPTER, group));
		FuzzyMatchCountExceedLimitException exception = new FuzzyMatchCountExceedLimitException.Builder().message("m")
				.causeClass("c").serviceStackTraceMessage("s").causeFields("f").build();
		assertEquals(exception, roundTrip(FuzzyMatchCountExceedLimitException.ADAPTER, exception));
	}
	@Test
	public void missingRequiredFieldIsRefused() throws Exception {
		for (Adapter<?, ?> adapter : Arrays.<Adapter<?, ?>>asList(Token.ADAPTER, MatchEntry.ADAPTER, PersonSummary.ADAPTER,
				TmpPassword.ADAPTER, TmpwdTargetInfo.ADAPTER, TopGroupInfo.ADAPTER)) {
			// Each adapter gets a struct whose only field is id 1 holding the i32 value 1. For
			// Token that sets id, and build() then fails on t1 after the stop marker has been
			// read, leaving the buffer empty for the next adapter.
			writeI32Fields(1, 1);
			try {
				adapter.read(protocol);
				fail(adapter.toString());
			} catch (IllegalStateException expected) {
				// Only an IllegalStateException counts as success, and a message not starting with
				// Required field fails the test.
				assertTrue(expected.getMessage().startsWith("Required field"));
			}
		}
	}
	@Test
	public void unknownEnumValueIsRefused() throws Exception {
		// The pairs set Token fields 1 to 5 to the values 1 to 5, and field 6, the type, to 2,
		// which no TokenType constant has.
		writeI32Fields(1, 1, 2, 2, 3, 3, 4, 4, 5, 5, 6, 2);
		try {
			Token.ADAPTER.read(protocol);
			fail();
		} catch (ThriftException expected) {
			assertEquals(ThriftException.Kind.PROTOCOL_ERROR, expected.kind);
		}
		// Token's read threw inside field 6, before reaching the stop marker, so the leftover
		// bytes must be cleared before the next struct is written.
		buffer.clear();
		// Field 2 gets 1 and field 3 gets 4; the test expects this input to be refused with a
		// protocol error.
		writeI32Fields(2, 1, 3, 4);
		try {
			TmpwdTargetInfo.ADAPTER.read(protocol);
			fail();
		} catch (ThriftException expected) {
			assertEquals(ThriftException.Kind.PROTOCOL_ERROR, expected.kind);
		}
	}
}
