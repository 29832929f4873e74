/*
 * Holds an immutable temporary password record with an optional expiry in milliseconds, a password
 * string, a required integer target id and an optional target type, and converts it to and from a
 * Thrift protocol stream. The Builder enforces the required target id. The adapter writes the enum
 * as its integer value and, on reading, maps that integer back through
 * TmpPwdTargetType.findByValue. An unrecognized enum number aborts the read with a protocol error.
 * An unknown field id is skipped instead.
 */
package net.obvaria.facelog.client.thrift;

import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.Struct;
import com.microsoft.thrifty.StructBuilder;
import com.microsoft.thrifty.TType;
import com.microsoft.thrifty.ThriftException;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.util.ProtocolUtil;

import java.io.IOException;

@SuppressWarnings("all")
public final class TmpPassword implements Struct {
  /**
   * 截止日期，毫秒值，为空表示不限期
   */
  public final Long expiryDate;

  /**
   * 密码
   */
  public final String password;

  /**
   * 目标对象标识，对应的具体含义由 targetType 决定
   */
  public final Integer targetId;

  /**
   * targetId的含义（类型）
   */
  public final TmpPwdTargetType targetType;

  /**
   * targetId is non-null here because build() is the only caller and checks it first.
   */
  private TmpPassword(Builder builder) {
    this.expiryDate = builder.expiryDate;
    this.password = builder.password;
    this.targetId = builder.targetId;
    this.targetType = builder.targetType;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (other == null) return false;
    if (!(other instanceof TmpPassword)) return false;
    TmpPassword that = (TmpPassword) other;
    // targetId is compared without a null check because build() ensures it is set; the enum
    // constants are singletons, so the == branch already matches equal types.
    return (this.expiryDate == that.expiryDate || (this.expiryDate != null && this.expiryDate.equals(that.expiryDate)))
     && (this.password == that.password || (this.password != null && this.password.equals(that.password)))
     && (this.targetId == that.targetId || (this.targetId.equals(that.targetId)))
     && (this.targetType == that.targetType || (this.targetType != null && this.targetType.equals(that.targetType)));
  }

  @Override
  public int hashCode() {
    // Same order-sensitive XOR-then-multiply mixing; targetId contributes its hash directly, and
    // null optional fields contribute 0.
    int code = 16777619;
    code ^= (this.expiryDate == null) ? 0 : this.expiryDate.hashCode();
    code *= 0x811c9dc5;
    code ^= (this.password == null) ? 0 : this.password.hashCode();
    code *= 0x811c9dc5;
    code ^= this.targetId.hashCode();
    code *= 0x811c9dc5;
    code ^= (this.targetType == null) ? 0 : this.targetType.hashCode();
    code *= 0x811c9dc5;
    return code;
  }

  @Override
  public String toString() {
    return "TmpPassword{"
     + "expiryDate=" + expiryDate
     + ", password=" + password
     + ", targetId=" + targetId
     + ", targetType=" + targetType
     + "}";
  }

  @Override
  public void write(Protocol protocol) throws IOException {
    ADAPTER.write(protocol, this);
  }

  public static final Adapter<TmpPassword, Builder> ADAPTER = new TmpPasswordAdapter();

  public static final class Builder implements StructBuilder<TmpPassword> {
    private Long expiryDate;

    private String password;

    private Integer targetId;

    private TmpPwdTargetType targetType;

    public Builder() {
    }

    public Builder(TmpPassword struct) {
      this.expiryDate = struct.expiryDate;
      this.password = struct.password;
      this.targetId = struct.targetId;
      this.targetType = struct.targetType;
    }

    /**
     * 截止日期，毫秒值，为空表示不限期
     */
    public Builder expiryDate(Long expiryDate) {
      this.expiryDate = expiryDate;
      return this;
    }

    /**
     * 密码
     */
    public Builder password(String password) {
      this.password = password;
      return this;
    }

    /**
     * 目标对象标识，对应的具体含义由 targetType 决定
     */
    public Builder targetId(Integer targetId) {
      // An explicit null fails immediately; a value that was never set is caught by build()
      // instead.
      if (targetId == null) {
        throw new NullPointerException("Required field 'targetId' cannot be null");
      }
      this.targetId = targetId;
      return this;
    }

    /**
     * targetId的含义（类型）
     */
    public Builder targetType(TmpPwdTargetType targetType) {
      this.targetType = targetType;
      return this;
    }

    @Override
    public TmpPassword build() {
      // Guarantees that every built object carries a targetId, which equals, hashCode and write
      // depend on.
      if (this.targetId == null) {
        throw new IllegalStateException("Required field 'targetId' is missing");
      }
      return new TmpPassword(this);
    }

    @Override
    public void reset() {
      // Clears the required id too, so the builder cannot build again until targetId is supplied.
      this.expiryDate = null;
      this.password = null;
      this.targetId = null;
      this.targetType = null;
    }
  }

  private static final class TmpPasswordAdapter implements Adapter<TmpPassword, Builder> {
    @Override
    public void write(Protocol protocol, TmpPassword struct) throws IOException {
      protocol.writeStructBegin("TmpPassword");
      if (struct.expiryDate != null) {
        // Written as I64 only when present, so a null expiry is simply left out of the stream.
        protocol.writeFieldBegin("expiryDate", 1, TType.I64);
        protocol.writeI64(struct.expiryDate);
        protocol.writeFieldEnd();
      }

      if (struct.password != null) {
        protocol.writeFieldBegin("password", 2, TType.STRING);
        protocol.writeString(struct.password);
        protocol.writeFieldEnd();
      }

      // Written unconditionally because the required-field check in build() guarantees a value.
      protocol.writeFieldBegin("targetId", 3, TType.I32);
      protocol.writeI32(struct.targetId);
      protocol.writeFieldEnd();

      if (struct.targetType != null) {
        // The enum goes on the wire as its numeric value; USER_ID, for example, is written as I32
        // value 2.
        protocol.writeFieldBegin("targetType", 4, TType.I32);
        protocol.writeI32(struct.targetType.value);
        protocol.writeFieldEnd();
      }

      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    @Override
    public TmpPassword read(Protocol protocol, Builder builder) throws IOException {
      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        if (field.typeId == TType.STOP) {
          break;
        }
        switch (field.fieldId) {
          /* 截止日期，毫秒值，为空表示不限期 */
          case 1: {
            if (field.typeId == TType.I64) {
              // The long is boxed for the setter; the field stays null only when id 1 is absent or
              // was skipped for having the wrong type.
              long _result = protocol.readI64();
              builder.expiryDate(_result);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          }
          /* 密码 */
          case 2: {
            if (field.typeId == TType.STRING) {
              String _result = protocol.readString();
              builder.password(_result);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          }
          /* 目标对象标识，对应的具体含义由 targetType 决定 */
          case 3: {
            if (field.typeId == TType.I32) {
              int _result = protocol.readI32();
              builder.targetId(_result);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          }
          /* targetId的含义（类型） */
          case 4: {
            if (field.typeId == TType.I32) {
              int enumResult = protocol.readI32();
              // Turns the wire integer back into a constant; a value such as 7 has no match and
              // comes back null.
              TmpPwdTargetType _result = TmpPwdTargetType.findByValue(enumResult);
              if (_result == null) {
                // Unlike an unknown field id, which is skipped, an unknown enum number stops the
                // whole read with PROTOCOL_ERROR, so the record is never built.
                throw new ThriftException(ThriftException.Kind.PROTOCOL_ERROR, "Unexpected value for enum-type TmpPwdTargetType: " + enumResult);
              }
              builder.targetType(_result);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          }
          default: {
            ProtocolUtil.skip(protocol, field.typeId);
            break;
          }
        }
        protocol.readFieldEnd();
      }
      protocol.readStructEnd();
      // Throws IllegalStateException if no I32 field 3 arrived, for example when targetId was sent
      // with another type and skipped.
      return builder.build();
    }

    @Override
    public TmpPassword read(Protocol protocol) throws IOException {
      return read(protocol, new Builder());
    }
  }
}
