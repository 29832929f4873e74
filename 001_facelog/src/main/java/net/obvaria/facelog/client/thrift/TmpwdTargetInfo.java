/*
 * Defines an immutable Thrift struct with one required integer target id and two optional fields,
 * an expiry time and a target-type enum, along with its wire codec and builder. Instances are
 * created only through Builder.build, which rejects a missing target id, so every instance carries
 * a non-null targetId. The nested adapter writes optional fields only when they are set and writes
 * the enum as its integer value. On read, it skips unknown field ids and mismatched wire types,
 * then builds through the same Builder, so a stream without field 2 fails at build time.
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

public final class TmpwdTargetInfo implements Struct {
  /**
   * Holds no state, so one instance serves every write and read; read(Protocol) starts each call
   * with a fresh Builder.
   */
  public static final Adapter<TmpwdTargetInfo, Builder> ADAPTER = new TmpwdTargetInfoAdapter();

  /**
   * Optional field 1: a null value means the field is left off the wire, and a missing field reads
   * back as null.
   */
  public final Long expiryDate;

  /**
   * 对应模块中的主键ID，如personId，cardId等
   */
  public final Integer targetId;

  public final TmpPwdTargetType targetType;

  /**
   * Reachable only from Builder.build, which has already checked that targetId is present.
   */
  private TmpwdTargetInfo(Builder builder) {
    this.expiryDate = builder.expiryDate;
    this.targetId = builder.targetId;
    this.targetType = builder.targetType;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (other == null) return false;
    if (!(other instanceof TmpwdTargetInfo)) return false;
    TmpwdTargetInfo that = (TmpwdTargetInfo) other;
    // targetId is compared without a null check because build guarantees it is non-null; the
    // optional fields use the null-safe pattern, so two nulls are equal.
    return (this.expiryDate == that.expiryDate || (this.expiryDate != null && this.expiryDate.equals(that.expiryDate)))
            && (this.targetId == that.targetId || (this.targetId.equals(that.targetId)))
            && (this.targetType == that.targetType || (this.targetType != null && this.targetType.equals(that.targetType)));
  }

  @Override
  public int hashCode() {
    // Each field's hash is XORed in and then multiplied by the constant, so field order affects
    // the result; a null optional contributes 0 before its multiply.
    int code = 16777619;
    code ^= (expiryDate == null) ? 0 : expiryDate.hashCode();
    code *= 0x811C9DC5;
    code ^= targetId.hashCode();
    code *= 0x811C9DC5;
    code ^= (targetType == null) ? 0 : targetType.hashCode();
    code *= 0x811C9DC5;
    return code;
  }

  @Override
  public String toString() {
    return "TmpwdTargetInfo{"
            + "expiryDate=" + expiryDate
            + ", targetId=" + targetId
            + ", targetType=" + targetType
            + "}";
  }

  public void write(Protocol protocol) throws IOException {
    ADAPTER.write(protocol, this);
  }

  private static final class TmpwdTargetInfoAdapter implements Adapter<TmpwdTargetInfo, Builder> {
    @Override
    public void write(Protocol protocol, TmpwdTargetInfo struct) throws IOException {
      protocol.writeStructBegin("TmpwdTargetInfo");
      if (struct.expiryDate != null) {
        protocol.writeFieldBegin("expiryDate", 1, TType.I64);
        protocol.writeI64(struct.expiryDate);
        protocol.writeFieldEnd();
      }
      // Written unconditionally and unboxed, which relies on targetId being non-null.
      protocol.writeFieldBegin("targetId", 2, TType.I32);
      protocol.writeI32(struct.targetId);
      protocol.writeFieldEnd();
      if (struct.targetType != null) {
        protocol.writeFieldBegin("targetType", 3, TType.I32);
        // The enum goes on the wire as its integer value field, not as its name.
        protocol.writeI32(struct.targetType.value);
        protocol.writeFieldEnd();
      }
      // The stop marker is what ends the reader's field loop.
      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    @Override
    public TmpwdTargetInfo read(Protocol protocol, Builder builder) throws IOException {
      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        if (field.typeId == TType.STOP) {
          break;
        }
        // Dispatches on field id; an expected id with the wrong wire type is skipped instead of
        // failing, and any unknown id falls to the default skip.
        switch (field.fieldId) {
          case 1:
            if (field.typeId == TType.I64) {
              long value = protocol.readI64();
              builder.expiryDate(value);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 2:
            if (field.typeId == TType.I32) {
              int value = protocol.readI32();
              builder.targetId(value);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 3:
            if (field.typeId == TType.I32) {
              int value = protocol.readI32();
              // An integer that findByValue cannot map returns null here and aborts the whole read
              // with a protocol error instead of leaving targetType unset.
              TmpPwdTargetType enumValue = TmpPwdTargetType.findByValue(value);
              if (enumValue == null) {
                throw new ThriftException(ThriftException.Kind.PROTOCOL_ERROR, "Unexpected value for enum-type TmpPwdTargetType: " + value);
              }
              builder.targetType(enumValue);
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
      // If field 2 never arrived, or arrived with a non-I32 type and was skipped, build throws
      // IllegalStateException.
      return builder.build();
    }

    @Override
    public TmpwdTargetInfo read(Protocol protocol) throws IOException {
      return read(protocol, new Builder());
    }
  }

  public static final class Builder implements StructBuilder<TmpwdTargetInfo> {
    private Long expiryDate;

    /**
     * 对应模块中的主键ID，如personId，cardId等
     */
    private Integer targetId;

    private TmpPwdTargetType targetType;

    public Builder() {
    }

    public Builder(TmpwdTargetInfo struct) {
      this.expiryDate = struct.expiryDate;
      this.targetId = struct.targetId;
      this.targetType = struct.targetType;
    }

    public Builder expiryDate(Long expiryDate) {
      this.expiryDate = expiryDate;
      return this;
    }

    /**
     * This value  must not be null.
     *
     * @param targetId 对应模块中的主键ID，如personId，cardId等
     */
    public Builder targetId(Integer targetId) {
      // Rejects null at once; build repeats the check for the case where this setter was never
      // called.
      if(targetId == null) {
        throw new NullPointerException("Required field 'targetId' cannot be null");
      }
      this.targetId = targetId;
      return this;
    }

    public Builder targetType(TmpPwdTargetType targetType) {
      this.targetType = targetType;
      return this;
    }

    @Override
    public TmpwdTargetInfo build() {
      if (targetId == null) throw new IllegalStateException("Required field 'targetId' is missing");
      return new TmpwdTargetInfo(this);
    }

    @Override
    public void reset() {
      // Clears every field, so the builder can be reused; build fails until targetId is set again.
      this.expiryDate = null;
      this.targetId = null;
      this.targetType = null;
    }
  }
}
