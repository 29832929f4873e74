/*
 * Immutable record that links a string feature id to an int person id and can be serialised
 * through Thrift. The nested Builder gathers values, and the private constructor copies them. The
 * shared ADAPTER writes only the non-null fields, as id 1 (string) and id 2 (i32), and reads them
 * back into a Builder. Both fields are optional and may be null.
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
 * 人员特征记录
 */
public final class FeatureBean implements Struct {
  public static final Adapter<FeatureBean, Builder> ADAPTER = new FeatureBeanAdapter();

  public final String id;

  public final Integer personId;

  private FeatureBean(Builder builder) {
    this.id = builder.id;
    this.personId = builder.personId;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (other == null) return false;
    if (!(other instanceof FeatureBean)) return false;
    FeatureBean that = (FeatureBean) other;
    // The identity shortcut covers two nulls or the same object; otherwise a non-null side must
    // equal the other.
    return (this.id == that.id || (this.id != null && this.id.equals(that.id)))
         && (this.personId == that.personId || (this.personId != null && this.personId.equals(that.personId)));
  }

  @Override
  public int hashCode() {
    // XOR each field's hash in, using 0 for null, then multiply; this agrees with equals because
    // both use the same two fields in the same order.
    int code = 16777619;
    code ^= (this.id == null) ? 0 : this.id.hashCode();
    code *= 0x811c9dc5;
    code ^= (this.personId == null) ? 0 : this.personId.hashCode();
    code *= 0x811c9dc5;
    return code;
  }

  @Override
  public String toString() {
    return "FeatureBean{"
         + "id=" + this.id + ", "
         + "personId=" + this.personId
         + "}";
  }

  public void write(Protocol protocol) throws IOException {
    ADAPTER.write(protocol, this);
  }

  /**
   * build() checks nothing, so either field may stay null.
   */
  public static final class Builder implements StructBuilder<FeatureBean> {
    private String id;

    private Integer personId;

    public Builder() {
    }

    public Builder(FeatureBean struct) {
      this.id = struct.id;
      this.personId = struct.personId;
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder personId(Integer personId) {
      this.personId = personId;
      return this;
    }

    @Override
    public FeatureBean build() {
      return new FeatureBean(this);
    }

    @Override
    public void reset() {
      // Returns the builder to its empty state for reuse.
      this.id = null;
      this.personId = null;
    }
  }

  private static final class FeatureBeanAdapter implements Adapter<FeatureBean, Builder> {
    @Override
    public void write(Protocol protocol, FeatureBean struct) throws IOException {
      protocol.writeStructBegin("FeatureBean");
      // Absent fields are left out of the output rather than written with a placeholder value.
      if (struct.id != null) {
        protocol.writeFieldBegin("id", 1, TType.STRING);
        protocol.writeString(struct.id);
        protocol.writeFieldEnd();
      }
      if (struct.personId != null) {
        protocol.writeFieldBegin("personId", 2, TType.I32);
        protocol.writeI32(struct.personId);
        protocol.writeFieldEnd();
      }
      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    @Override
    public FeatureBean read(Protocol protocol, Builder builder) throws IOException {
      // Loops until the stop marker. Each recognised field with the expected type goes into the
      // builder, and a repeated id overwrites the earlier value.
      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        if (field.typeId == TType.STOP) {
          break;
        }
        switch (field.fieldId) {
          case 1:
            // A type mismatch on a known id skips the value instead of throwing, so the field
            // stays unset.
            if (field.typeId == TType.STRING) {
              String value = protocol.readString();
              builder.id(value);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 2:
            if (field.typeId == TType.I32) {
              int value = protocol.readI32();
              builder.personId(value);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          // Unrecognised ids are skipped, so extra fields do not break decoding.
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
    public FeatureBean read(Protocol protocol) throws IOException {
      // A fresh builder is used, so fields missing from the input stay null.
      return read(protocol, new Builder());
    }
  }
}
