/*
 * Immutable person record that holds an integer id and a name and converts to and from a Thrift
 * protocol. Values are collected in the nested Builder and copied once by the private constructor.
 * The shared ADAPTER writes each non-null field under id 1 (i32) or id 2 (string), and it decodes
 * by filling a Builder. Neither field is required, so either can be null.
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
 * 人员记录
 */
public final class PersonBean implements Struct {
  public static final Adapter<PersonBean, Builder> ADAPTER = new PersonBeanAdapter();

  public final Integer id;

  public final String name;

  private PersonBean(Builder builder) {
    this.id = builder.id;
    this.name = builder.name;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (other == null) return false;
    if (!(other instanceof PersonBean)) return false;
    PersonBean that = (PersonBean) other;
    // Matches when both fields are the same reference, including both null, or when this side is
    // non-null and equal to the other.
    return (this.id == that.id || (this.id != null && this.id.equals(that.id)))
         && (this.name == that.name || (this.name != null && this.name.equals(that.name)));
  }

  @Override
  public int hashCode() {
    // Starts from a fixed seed and, for each field, XORs in its hash (0 for null) and then
    // multiplies. The fixed order, id then name, keeps the result consistent with equals.
    int code = 16777619;
    code ^= (this.id == null) ? 0 : this.id.hashCode();
    code *= 0x811c9dc5;
    code ^= (this.name == null) ? 0 : this.name.hashCode();
    code *= 0x811c9dc5;
    return code;
  }

  @Override
  public String toString() {
    return "PersonBean{"
         + "id=" + this.id + ", "
         + "name=" + this.name
         + "}";
  }

  public void write(Protocol protocol) throws IOException {
    ADAPTER.write(protocol, this);
  }

  /**
   * Reusable builder; build() validates nothing.
   */
  public static final class Builder implements StructBuilder<PersonBean> {
    private Integer id;

    private String name;

    public Builder() {
    }

    /**
     * Copy constructor for deriving a changed record from an existing one; null input throws on
     * the first field access.
     */
    public Builder(PersonBean struct) {
      this.id = struct.id;
      this.name = struct.name;
    }

    public Builder id(Integer id) {
      this.id = id;
      return this;
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    @Override
    public PersonBean build() {
      return new PersonBean(this);
    }

    @Override
    public void reset() {
      this.id = null;
      this.name = null;
    }
  }

  private static final class PersonBeanAdapter implements Adapter<PersonBean, Builder> {
    @Override
    public void write(Protocol protocol, PersonBean struct) throws IOException {
      protocol.writeStructBegin("PersonBean");
      // Null fields are skipped, so a reader sees them as absent and leaves them null.
      if (struct.id != null) {
        protocol.writeFieldBegin("id", 1, TType.I32);
        protocol.writeI32(struct.id);
        protocol.writeFieldEnd();
      }
      if (struct.name != null) {
        protocol.writeFieldBegin("name", 2, TType.STRING);
        protocol.writeString(struct.name);
        protocol.writeFieldEnd();
      }
      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    @Override
    public PersonBean read(Protocol protocol, Builder builder) throws IOException {
      // Reads fields in any order until the stop marker; a later duplicate id overwrites the
      // earlier value in the builder.
      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        if (field.typeId == TType.STOP) {
          break;
        }
        switch (field.fieldId) {
          case 1:
            // A known id that arrives with an unexpected wire type is skipped rather than treated
            // as an error.
            if (field.typeId == TType.I32) {
              int value = protocol.readI32();
              builder.id(value);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 2:
            if (field.typeId == TType.STRING) {
              String value = protocol.readString();
              builder.name(value);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          default:
            // Unknown ids are skipped, so data carrying extra fields still decodes.
            ProtocolUtil.skip(protocol, field.typeId);
            break;
        }
        protocol.readFieldEnd();
      }
      protocol.readStructEnd();
      return builder.build();
    }

    @Override
    public PersonBean read(Protocol protocol) throws IOException {
      // Uses a new builder, so fields absent from the input come out null.
      return read(protocol, new Builder());
    }
  }
}
