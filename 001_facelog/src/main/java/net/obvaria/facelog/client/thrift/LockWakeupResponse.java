/*
 * An immutable Thrift struct made of a DeviceBean, a timestamp string, lists of PersonSummary and
 * TmpPassword, and a Token, all optional. A Builder gathers the values, and build() hands them to
 * the private constructor, which wraps both lists as read-only views. The nested adapter writes
 * each non-null field and delegates nested structs and list elements to the ADAPTER of their own
 * type. It reads them back into a Builder the same way. Field ids 1 to 5 and their types must
 * agree between write() and read().
 */
package net.obvaria.facelog.client.thrift;

import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.Struct;
import com.microsoft.thrifty.StructBuilder;
import com.microsoft.thrifty.TType;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.protocol.ListMetadata;
import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.util.ProtocolUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 门锁唤醒返回信息
 */
public final class LockWakeupResponse implements Struct {
  /**
   * Shared adapter with no state, used by write() and by anything decoding this struct.
   */
  public static final Adapter<LockWakeupResponse, Builder> ADAPTER = new LockWakeupResponseAdapter();

  /**
   * 唤醒设备
   */
  public final DeviceBean deviceBean;

  /**
   * ISO8601时间字符串
   */
  public final String iso8601Timestamp;

  /**
   * A read-only view when set, or null when absent. Null and empty are different states: an empty
   * list is still written as a list field whose count is 0.
   */
  public final List<PersonSummary> persons;

  /**
   * Same rules as persons: null leaves the field out, and an empty list is written with a count of
   * 0.
   */
  public final List<TmpPassword> tmpPasswords;

  /**
   * 凭证
   */
  public final Token token;

  /**
   * Collections.unmodifiableList wraps the builder's list without copying it, so this struct
   * cannot change it. Changes made later through another reference to that same list still show
   * here. Null lists stay null rather than becoming empty.
   */
  private LockWakeupResponse(Builder builder) {
    this.deviceBean = builder.deviceBean;
    this.iso8601Timestamp = builder.iso8601Timestamp;
    this.persons = builder.persons == null ? null : Collections.unmodifiableList(builder.persons);
    this.tmpPasswords = builder.tmpPasswords == null ? null : Collections.unmodifiableList(builder.tmpPasswords);
    this.token = builder.token;
  }

  /**
   * The lists compare with List.equals, element by element in order, so each element type's own
   * equals decides the outcome; nested structs likewise use their own equals.
   */
  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (other == null) return false;
    if (!(other instanceof LockWakeupResponse)) return false;
    LockWakeupResponse that = (LockWakeupResponse) other;
    return (this.deviceBean == that.deviceBean || (this.deviceBean != null && this.deviceBean.equals(that.deviceBean)))
         && (this.iso8601Timestamp == that.iso8601Timestamp || (this.iso8601Timestamp != null && this.iso8601Timestamp.equals(that.iso8601Timestamp)))
         && (this.persons == that.persons || (this.persons != null && this.persons.equals(that.persons)))
         && (this.tmpPasswords == that.tmpPasswords || (this.tmpPasswords != null && this.tmpPasswords.equals(that.tmpPasswords)))
         && (this.token == that.token || (this.token != null && this.token.equals(that.token)));
  }

  /**
   * Same mixing as the other structs: XOR in each field's hash, or 0 for null, then multiply. A
   * list's hash comes from List.hashCode over its elements in order, so reordering the elements
   * changes it.
   */
  @Override
  public int hashCode() {
    int code = 16777619;
    code ^= (this.deviceBean == null) ? 0 : this.deviceBean.hashCode();
    code *= 0x811c9dc5;
    code ^= (this.iso8601Timestamp == null) ? 0 : this.iso8601Timestamp.hashCode();
    code *= 0x811c9dc5;
    code ^= (this.persons == null) ? 0 : this.persons.hashCode();
    code *= 0x811c9dc5;
    code ^= (this.tmpPasswords == null) ? 0 : this.tmpPasswords.hashCode();
    code *= 0x811c9dc5;
    code ^= (this.token == null) ? 0 : this.token.hashCode();
    code *= 0x811c9dc5;
    return code;
  }

  @Override
  public String toString() {
    return "LockWakeupResponse{"
         + "deviceBean=" + this.deviceBean + ", "
         + "iso8601Timestamp=" + this.iso8601Timestamp + ", "
         + "persons=" + this.persons + ", "
         + "tmpPasswords=" + this.tmpPasswords + ", "
         + "token=" + this.token
         + "}";
  }

  public void write(Protocol protocol) throws IOException {
    ADAPTER.write(protocol, this);
  }

  public static final class Builder implements StructBuilder<LockWakeupResponse> {
    private DeviceBean deviceBean;

    private String iso8601Timestamp;

    private List<PersonSummary> persons;

    private List<TmpPassword> tmpPasswords;

    private Token token;

    public Builder() {
    }

    /**
     * Copies references, so persons and tmpPasswords here are the struct's read-only views. The
     * builder never modifies them itself, and build() only wraps them in a further read-only view.
     */
    public Builder(LockWakeupResponse struct) {
      this.deviceBean = struct.deviceBean;
      this.iso8601Timestamp = struct.iso8601Timestamp;
      this.persons = struct.persons;
      this.tmpPasswords = struct.tmpPasswords;
      this.token = struct.token;
    }

    /**
     * 唤醒设备
     */
    public Builder deviceBean(DeviceBean deviceBean) {
      this.deviceBean = deviceBean;
      return this;
    }

    /**
     * ISO8601时间字符串
     */
    public Builder iso8601Timestamp(String iso8601Timestamp) {
      this.iso8601Timestamp = iso8601Timestamp;
      return this;
    }

    /**
     * Keeps the caller's list by reference. After build() that list is exposed through a read-only
     * wrapper, not a copy.
     */
    public Builder persons(List<PersonSummary> persons) {
      this.persons = persons;
      return this;
    }

    public Builder tmpPasswords(List<TmpPassword> tmpPasswords) {
      this.tmpPasswords = tmpPasswords;
      return this;
    }

    /**
     * 凭证
     */
    public Builder token(Token token) {
      this.token = token;
      return this;
    }

    @Override
    public LockWakeupResponse build() {
      return new LockWakeupResponse(this);
    }

    @Override
    public void reset() {
      this.deviceBean = null;
      this.iso8601Timestamp = null;
      this.persons = null;
      this.tmpPasswords = null;
      this.token = null;
    }
  }

  private static final class LockWakeupResponseAdapter implements Adapter<LockWakeupResponse, Builder> {
    @Override
    public void write(Protocol protocol, LockWakeupResponse struct) throws IOException {
      protocol.writeStructBegin("LockWakeupResponse");
      if (struct.deviceBean != null) {
        // A nested struct has its body written by its own adapter between these
        // begin and end calls.
        protocol.writeFieldBegin("deviceBean", 1, TType.STRUCT);
        DeviceBean.ADAPTER.write(protocol, struct.deviceBean);
        protocol.writeFieldEnd();
      }
      if (struct.iso8601Timestamp != null) {
        protocol.writeFieldBegin("iso8601Timestamp", 2, TType.STRING);
        protocol.writeString(struct.iso8601Timestamp);
        protocol.writeFieldEnd();
      }
      if (struct.persons != null) {
        // The list header carries the element type and the count from size(). The loop must write
        // exactly that many elements, or the reader loses its place.
        protocol.writeFieldBegin("persons", 3, TType.LIST);
        protocol.writeListBegin(TType.STRUCT, struct.persons.size());
        for (PersonSummary item0 : struct.persons) {
          PersonSummary.ADAPTER.write(protocol, item0);
        }
        protocol.writeListEnd();
        protocol.writeFieldEnd();
      }
      if (struct.tmpPasswords != null) {
        protocol.writeFieldBegin("tmpPasswords", 4, TType.LIST);
        protocol.writeListBegin(TType.STRUCT, struct.tmpPasswords.size());
        for (TmpPassword item0 : struct.tmpPasswords) {
          TmpPassword.ADAPTER.write(protocol, item0);
        }
        protocol.writeListEnd();
        protocol.writeFieldEnd();
      }
      if (struct.token != null) {
        protocol.writeFieldBegin("token", 5, TType.STRUCT);
        Token.ADAPTER.write(protocol, struct.token);
        protocol.writeFieldEnd();
      }
      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    @Override
    public LockWakeupResponse read(Protocol protocol, Builder builder) throws IOException {
      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        // TType.STOP is the stop marker that ends the field loop.
        if (field.typeId == TType.STOP) {
          break;
        }
        // Dispatches on field id, so fields may arrive in any order. An unknown id falls to
        // default and is skipped, and a known id with an unexpected type is skipped whole, leaving
        // that builder field as it was.
        switch (field.fieldId) {
          case 1:
            if (field.typeId == TType.STRUCT) {
              DeviceBean value = DeviceBean.ADAPTER.read(protocol);
              builder.deviceBean(value);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 2:
            if (field.typeId == TType.STRING) {
              String value = protocol.readString();
              builder.iso8601Timestamp(value);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 3:
            if (field.typeId == TType.LIST) {
              // The element count comes from the list header. The ArrayList is sized to it, and
              // exactly that many PersonSummary structs are read before readListEnd. A count of 0
              // gives an empty, non-null list, so a round trip keeps an empty list distinct from
              // an absent one.
              ListMetadata listMetadata0 = protocol.readListBegin();
              List<PersonSummary> value = new ArrayList<>(listMetadata0.size);
              for (int i0 = 0; i0 < listMetadata0.size; i0++) {
                PersonSummary item0 = PersonSummary.ADAPTER.read(protocol);
                value.add(item0);
              }
              protocol.readListEnd();
              builder.persons(value);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 4:
            if (field.typeId == TType.LIST) {
              // Same pattern as persons, with TmpPassword elements.
              ListMetadata listMetadata0 = protocol.readListBegin();
              List<TmpPassword> value = new ArrayList<>(listMetadata0.size);
              for (int i0 = 0; i0 < listMetadata0.size; i0++) {
                TmpPassword item0 = TmpPassword.ADAPTER.read(protocol);
                value.add(item0);
              }
              protocol.readListEnd();
              builder.tmpPasswords(value);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 5:
            if (field.typeId == TType.STRUCT) {
              Token value = Token.ADAPTER.read(protocol);
              builder.token(value);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          default:
            ProtocolUtil.skip(protocol, field.typeId);
            break;
        }
        protocol.readFieldEnd();
      }
      protocol.readStructEnd();
      // No field is required, so build() always succeeds. Fields missing from the stream keep the
      // value the passed builder held, which is null for a fresh builder.
      return builder.build();
    }

    @Override
    public LockWakeupResponse read(Protocol protocol) throws IOException {
      return read(protocol, new Builder());
    }
  }
}
