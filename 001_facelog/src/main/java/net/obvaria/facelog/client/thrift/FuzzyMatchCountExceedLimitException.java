/*
 * An exception that also acts as a Thrift struct, carrying four optional text fields that describe
 * a failure. Instances come only from Builder, whose build() passes itself to the private
 * constructor. The nested adapter writes the fields that are set to a Protocol, and it reads them
 * back by driving a Builder. The instance's write() delegates to the shared ADAPTER, so both
 * directions of the wire format live in the adapter.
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
 * 模糊匹配命中数量超限
 */
public final class FuzzyMatchCountExceedLimitException extends Exception implements Struct {
  /**
   * Single shared adapter with no fields of its own, used by write() and by anything decoding this
   * struct from a Protocol.
   */
  public static final Adapter<FuzzyMatchCountExceedLimitException, Builder> ADAPTER = new FuzzyMatchCountExceedLimitExceptionAdapter();

  /**
   * Separate from Throwable's own detail message: the constructor passes nothing to a super
   * constructor, so getMessage() returns null and the text lives only in this field.
   */
  public final String message;

  public final String causeClass;

  public final String serviceStackTraceMessage;

  public final String causeFields;

  /**
   * Copies the builder's current values, so later builder changes do not reach the built instance;
   * no field is required, so any of the four may be null.
   */
  private FuzzyMatchCountExceedLimitException(Builder builder) {
    this.message = builder.message;
    this.causeClass = builder.causeClass;
    this.serviceStackTraceMessage = builder.serviceStackTraceMessage;
    this.causeFields = builder.causeFields;
  }

  /**
   * Compares the four fields pairwise; two nulls count as equal and a null against a non-null does
   * not. The stack trace and cause inherited from Throwable play no part, so two instances thrown
   * from different places with the same fields are equal.
   */
  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (other == null) return false;
    if (!(other instanceof FuzzyMatchCountExceedLimitException)) return false;
    FuzzyMatchCountExceedLimitException that = (FuzzyMatchCountExceedLimitException) other;
    return (this.message == that.message || (this.message != null && this.message.equals(that.message)))
         && (this.causeClass == that.causeClass || (this.causeClass != null && this.causeClass.equals(that.causeClass)))
         && (this.serviceStackTraceMessage == that.serviceStackTraceMessage || (this.serviceStackTraceMessage != null && this.serviceStackTraceMessage.equals(that.serviceStackTraceMessage)))
         && (this.causeFields == that.causeFields || (this.causeFields != null && this.causeFields.equals(that.causeFields)));
  }

  /**
   * Each field's hash, or 0 for null, is XOR-ed into the running value, which is then multiplied
   * by a fixed constant, with int overflow wrapping. Because of the multiply after each step, a
   * field's position affects the result, unlike a plain XOR of all the hashes.
   */
  @Override
  public int hashCode() {
    int code = 16777619;
    code ^= (this.message == null) ? 0 : this.message.hashCode();
    code *= 0x811c9dc5;
    code ^= (this.causeClass == null) ? 0 : this.causeClass.hashCode();
    code *= 0x811c9dc5;
    code ^= (this.serviceStackTraceMessage == null) ? 0 : this.serviceStackTraceMessage.hashCode();
    code *= 0x811c9dc5;
    code ^= (this.causeFields == null) ? 0 : this.causeFields.hashCode();
    code *= 0x811c9dc5;
    return code;
  }

  @Override
  public String toString() {
    return "FuzzyMatchCountExceedLimitException{"
         + "message=" + this.message + ", "
         + "causeClass=" + this.causeClass + ", "
         + "serviceStackTraceMessage=" + this.serviceStackTraceMessage + ", "
         + "causeFields=" + this.causeFields
         + "}";
  }

  /**
   * Serializes this instance through ADAPTER into a Protocol supplied by the caller.
   */
  public void write(Protocol protocol) throws IOException {
    ADAPTER.write(protocol, this);
  }

  /**
   * Setters return this for chaining and accept null, and a field left null is omitted when the
   * struct is written.
   */
  public static final class Builder implements StructBuilder<FuzzyMatchCountExceedLimitException> {
    private String message;

    private String causeClass;

    private String serviceStackTraceMessage;

    private String causeFields;

    public Builder() {
    }

    /**
     * Starts from an existing instance's values, so a copy can be altered and rebuilt while the
     * original stays unchanged.
     */
    public Builder(FuzzyMatchCountExceedLimitException struct) {
      this.message = struct.message;
      this.causeClass = struct.causeClass;
      this.serviceStackTraceMessage = struct.serviceStackTraceMessage;
      this.causeFields = struct.causeFields;
    }

    public Builder message(String message) {
      this.message = message;
      return this;
    }

    public Builder causeClass(String causeClass) {
      this.causeClass = causeClass;
      return this;
    }

    public Builder serviceStackTraceMessage(String serviceStackTraceMessage) {
      this.serviceStackTraceMessage = serviceStackTraceMessage;
      return this;
    }

    public Builder causeFields(String causeFields) {
      this.causeFields = causeFields;
      return this;
    }

    @Override
    public FuzzyMatchCountExceedLimitException build() {
      return new FuzzyMatchCountExceedLimitException(this);
    }

    @Override
    public void reset() {
      this.message = null;
      this.causeClass = null;
      this.serviceStackTraceMessage = null;
      this.causeFields = null;
    }
  }

  private static final class FuzzyMatchCountExceedLimitExceptionAdapter implements Adapter<FuzzyMatchCountExceedLimitException, Builder> {
    @Override
    public void write(Protocol protocol, FuzzyMatchCountExceedLimitException struct) throws IOException {
      // Null fields are left out of the stream entirely, so a reader sees them as absent. Field
      // ids 1 to 4 and type TType.STRING must stay in step with read().
      protocol.writeStructBegin("FuzzyMatchCountExceedLimitException");
      if (struct.message != null) {
        protocol.writeFieldBegin("message", 1, TType.STRING);
        protocol.writeString(struct.message);
        protocol.writeFieldEnd();
      }
      if (struct.causeClass != null) {
        protocol.writeFieldBegin("causeClass", 2, TType.STRING);
        protocol.writeString(struct.causeClass);
        protocol.writeFieldEnd();
      }
      if (struct.serviceStackTraceMessage != null) {
        protocol.writeFieldBegin("serviceStackTraceMessage", 3, TType.STRING);
        protocol.writeString(struct.serviceStackTraceMessage);
        protocol.writeFieldEnd();
      }
      if (struct.causeFields != null) {
        protocol.writeFieldBegin("causeFields", 4, TType.STRING);
        protocol.writeString(struct.causeFields);
        protocol.writeFieldEnd();
      }
      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    @Override
    public FuzzyMatchCountExceedLimitException read(Protocol protocol, Builder builder) throws IOException {
      // Fields are accepted in any order. A field id this code does not know, or a known id with
      // an unexpected type, is skipped whole, so the struct still reads when the writer sends
      // extra fields. Fields absent from the stream keep whatever the passed builder already held.
      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        // TType.STOP is the stop marker written by write().
        if (field.typeId == TType.STOP) {
          break;
        }
        switch (field.fieldId) {
          case 1:
            if (field.typeId == TType.STRING) {
              String value = protocol.readString();
              builder.message(value);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 2:
            if (field.typeId == TType.STRING) {
              String value = protocol.readString();
              builder.causeClass(value);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 3:
            if (field.typeId == TType.STRING) {
              String value = protocol.readString();
              builder.serviceStackTraceMessage(value);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 4:
            if (field.typeId == TType.STRING) {
              String value = protocol.readString();
              builder.causeFields(value);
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
      // build() cannot fail here because no field is required; a struct with no fields yields an
      // instance whose four fields are all null.
      return builder.build();
    }

    @Override
    public FuzzyMatchCountExceedLimitException read(Protocol protocol) throws IOException {
      return read(protocol, new Builder());
    }
  }
}
