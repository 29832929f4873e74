/*
 * Immutable device record that is written to and read from a Thrift protocol. Instances come only
 * from the nested Builder, whose values the private constructor copies once. The shared ADAPTER
 * writes each non-null field under its numbered id, and it rebuilds a record by feeding decoded
 * fields back into a Builder. All four fields are optional, so any of them may be null after
 * reading.
 */
package net.obvaria.facelog.client.thrift;

import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.Struct;
import com.microsoft.thrifty.StructBuilder;
import com.microsoft.thrifty.TType;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.util.ProtocolUtil;

import java.io.IOException;

/**
 * 设备记录
 */
public final class DeviceBean implements Struct {
  /**
   * Stateless adapter shared by all instances; write() delegates to it, and reading a record goes
   * through its read methods.
   */
  public static final Adapter<DeviceBean, Builder> ADAPTER = new DeviceBeanAdapter();

  public final Integer id;

  /**
   * 所属设备组ID
   */
  public final Integer groupId;

  public final String name;

  /**
   * 设备MAC地址
   */
  public final String mac;

  private DeviceBean(Builder builder) {
    this.id = builder.id;
    this.groupId = builder.groupId;
    this.name = builder.name;
    this.mac = builder.mac;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (other == null) return false;
    if (!(other instanceof DeviceBean)) return false;
    DeviceBean that = (DeviceBean) other;
    // A field matches when both sides are the same reference, which covers both being null, or
    // when this side is non-null and equal; the Integer fields fall back to equals after the
    // identity shortcut.
    return (this.id == that.id || (this.id != null && this.id.equals(that.id)))
         && (this.groupId == that.groupId || (this.groupId != null && this.groupId.equals(that.groupId)))
         && (this.name == that.name || (this.name != null && this.name.equals(that.name)))
         && (this.mac == that.mac || (this.mac != null && this.mac.equals(that.mac)));
  }

  @Override
  public int hashCode() {
    // Folds the fields in a fixed order: XOR in a field's hash (0 for null), then multiply, so
    // swapping the id and groupId values normally gives a different code. Overflow wraps as int
    // arithmetic does, and equal records get equal codes because this uses the same fields as
    // equals.
    int code = 16777619;
    code ^= (this.id == null) ? 0 : this.id.hashCode();
    code *= 0x811c9dc5;
    code ^= (this.groupId == null) ? 0 : this.groupId.hashCode();
    code *= 0x811c9dc5;
    code ^= (this.name == null) ? 0 : this.name.hashCode();
    code *= 0x811c9dc5;
    code ^= (this.mac == null) ? 0 : this.mac.hashCode();
    code *= 0x811c9dc5;
    return code;
  }

  @Override
  public String toString() {
    return "DeviceBean{"
         + "id=" + this.id + ", "
         + "groupId=" + this.groupId + ", "
         + "name=" + this.name + ", "
         + "mac=" + this.mac
         + "}";
  }

  public void write(Protocol protocol) throws IOException {
    ADAPTER.write(protocol, this);
  }

  /**
   * Mutable, reusable builder; build() does no validation, so a record with every field null is
   * allowed.
   */
  public static final class Builder implements StructBuilder<DeviceBean> {
    private Integer id;

    private Integer groupId;

    private String name;

    private String mac;

    public Builder() {
    }

    /**
     * Copies an existing record's fields so a changed copy can be built; passing null throws
     * NullPointerException on the first field access.
     */
    public Builder(DeviceBean struct) {
      this.id = struct.id;
      this.groupId = struct.groupId;
      this.name = struct.name;
      this.mac = struct.mac;
    }

    public Builder id(Integer id) {
      this.id = id;
      return this;
    }

    /**
     * 所属设备组ID
     */
    public Builder groupId(Integer groupId) {
      this.groupId = groupId;
      return this;
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    /**
     * 设备MAC地址
     */
    public Builder mac(String mac) {
      this.mac = mac;
      return this;
    }

    @Override
    public DeviceBean build() {
      return new DeviceBean(this);
    }

    @Override
    public void reset() {
      // Clears every field back to null so the same builder can assemble an unrelated record.
      this.id = null;
      this.groupId = null;
      this.name = null;
      this.mac = null;
    }
  }

  private static final class DeviceBeanAdapter implements Adapter<DeviceBean, Builder> {
    @Override
    public void write(Protocol protocol, DeviceBean struct) throws IOException {
      protocol.writeStructBegin("DeviceBean");
      // Null fields are left off the wire entirely rather than written as a default, so the reader
      // leaves them null instead of turning them into zero or empty.
      if (struct.id != null) {
        protocol.writeFieldBegin("id", 1, TType.I32);
        protocol.writeI32(struct.id);
        protocol.writeFieldEnd();
      }
      if (struct.groupId != null) {
        protocol.writeFieldBegin("groupId", 2, TType.I32);
        protocol.writeI32(struct.groupId);
        protocol.writeFieldEnd();
      }
      if (struct.name != null) {
        protocol.writeFieldBegin("name", 3, TType.STRING);
        protocol.writeString(struct.name);
        protocol.writeFieldEnd();
      }
      if (struct.mac != null) {
        protocol.writeFieldBegin("mac", 4, TType.STRING);
        protocol.writeString(struct.mac);
        protocol.writeFieldEnd();
      }
      // The stop marker ends the field list; the reader loops until it sees it.
      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    @Override
    public DeviceBean read(Protocol protocol, Builder builder) throws IOException {
      // Fields are read in whatever order they arrive, up to the stop marker, and go into the
      // given builder. A repeated id overwrites the earlier value, and fields absent from the
      // input keep whatever the builder already held.
      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        if (field.typeId == TType.STOP) {
          break;
        }
        switch (field.fieldId) {
          case 1:
            // A known field id with an unexpected wire type is skipped rather than failing, which
            // leaves that field unset.
            if (field.typeId == TType.I32) {
              int value = protocol.readI32();
              builder.id(value);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 2:
            if (field.typeId == TType.I32) {
              int value = protocol.readI32();
              builder.groupId(value);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 3:
            if (field.typeId == TType.STRING) {
              String value = protocol.readString();
              builder.name(value);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 4:
            if (field.typeId == TType.STRING) {
              String value = protocol.readString();
              builder.mac(value);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          // Unknown field ids are skipped, so data with extra fields still decodes.
          default:
            ProtocolUtil.skip(protocol, field.typeId);
            break;
        }
        protocol.readFieldEnd();
      }
      protocol.readStructEnd();
      return builder.build();
    }

    @Override
    public DeviceBean read(Protocol protocol) throws IOException {
      // Starts from an empty builder, so absent fields end up null.
      return read(protocol, new Builder());
    }
  }
}
