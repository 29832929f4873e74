/*
 * Holds an immutable summary of one person, with a required integer id, an expiry string, an
 * extension string and a list of feature ids, and converts it to and from a Thrift protocol
 * stream. Values go into the Builder, which rejects a null id at once and refuses to build while
 * the id is unset. Because build() is the only way to construct the object, personId is never null
 * afterwards, and equals, hashCode and the writer depend on that. The adapter writes optional
 * fields only when they are non-null, always writes the id, and reads fields back through the same
 * Builder checks.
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

@SuppressWarnings("all")
public final class PersonSummary implements Struct {
  /**
   * 过期时间，格式为yyyyMMdd
   */
  public final String expiryDate;

  /**
   * 用户扩展字段
   */
  public final String extjson;

  /**
   * 用户下所有特征的标识
   */
  public final List<String> featureIds;

  /**
   * 用户标识
   */
  public final Integer personId;

  /**
   * featureIds is either null or an unmodifiable view; personId is non-null here because build()
   * checks it before calling this constructor.
   */
  private PersonSummary(Builder builder) {
    this.expiryDate = builder.expiryDate;
    this.extjson = builder.extjson;
    this.featureIds = builder.featureIds == null ? null : Collections.unmodifiableList(builder.featureIds);
    this.personId = builder.personId;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (other == null) return false;
    if (!(other instanceof PersonSummary)) return false;
    PersonSummary that = (PersonSummary) other;
    // personId is compared without a null check because build() rules out null. For Integer, ==
    // compares references, so two equal ids outside the boxed-value cache fall through to
    // equals().
    return (this.expiryDate == that.expiryDate || (this.expiryDate != null && this.expiryDate.equals(that.expiryDate)))
     && (this.extjson == that.extjson || (this.extjson != null && this.extjson.equals(that.extjson)))
     && (this.featureIds == that.featureIds || (this.featureIds != null && this.featureIds.equals(that.featureIds)))
     && (this.personId == that.personId || (this.personId.equals(that.personId)));
  }

  @Override
  public int hashCode() {
    // Same XOR-then-multiply mixing over the four fields in order, with 0 for a null optional
    // field.
    int code = 16777619;
    code ^= (this.expiryDate == null) ? 0 : this.expiryDate.hashCode();
    code *= 0x811c9dc5;
    code ^= (this.extjson == null) ? 0 : this.extjson.hashCode();
    code *= 0x811c9dc5;
    code ^= (this.featureIds == null) ? 0 : this.featureIds.hashCode();
    code *= 0x811c9dc5;
    // Hashed directly with no null branch, relying on the build() guarantee that personId is set.
    code ^= this.personId.hashCode();
    code *= 0x811c9dc5;
    return code;
  }

  @Override
  public String toString() {
    return "PersonSummary{"
     + "expiryDate=" + expiryDate
     + ", extjson=" + extjson
     + ", featureIds=" + featureIds
     + ", personId=" + personId
     + "}";
  }

  @Override
  public void write(Protocol protocol) throws IOException {
    ADAPTER.write(protocol, this);
  }

  public static final Adapter<PersonSummary, Builder> ADAPTER = new PersonSummaryAdapter();

  public static final class Builder implements StructBuilder<PersonSummary> {
    private String expiryDate;

    private String extjson;

    private List<String> featureIds;

    private Integer personId;

    public Builder() {
    }

    /**
     * Copies every value, so a summary can be rebuilt with one field changed; personId arrives
     * here already non-null.
     */
    public Builder(PersonSummary struct) {
      this.expiryDate = struct.expiryDate;
      this.extjson = struct.extjson;
      this.featureIds = struct.featureIds;
      this.personId = struct.personId;
    }

    /**
     * 过期时间，格式为yyyyMMdd
     */
    public Builder expiryDate(String expiryDate) {
      this.expiryDate = expiryDate;
      return this;
    }

    /**
     * 用户扩展字段
     */
    public Builder extjson(String extjson) {
      this.extjson = extjson;
      return this;
    }

    /**
     * 用户下所有特征的标识
     */
    public Builder featureIds(List<String> featureIds) {
      this.featureIds = featureIds;
      return this;
    }

    /**
     * 用户标识
     */
    public Builder personId(Integer personId) {
      // An explicit null fails at once with NullPointerException, while a value that was never set
      // fails later in build() with IllegalStateException.
      if (personId == null) {
        throw new NullPointerException("Required field 'personId' cannot be null");
      }
      this.personId = personId;
      return this;
    }

    @Override
    public PersonSummary build() {
      // This check is what gives every built object a non-null personId.
      if (this.personId == null) {
        throw new IllegalStateException("Required field 'personId' is missing");
      }
      return new PersonSummary(this);
    }

    @Override
    public void reset() {
      this.expiryDate = null;
      this.extjson = null;
      this.featureIds = null;
      // After a reset, build() throws until personId is set again.
      this.personId = null;
    }
  }

  private static final class PersonSummaryAdapter implements Adapter<PersonSummary, Builder> {
    @Override
    public void write(Protocol protocol, PersonSummary struct) throws IOException {
      protocol.writeStructBegin("PersonSummary");
      // Optional strings and the list are written only when non-null, so a null field never
      // reaches the stream.
      if (struct.expiryDate != null) {
        protocol.writeFieldBegin("expiryDate", 1, TType.STRING);
        protocol.writeString(struct.expiryDate);
        protocol.writeFieldEnd();
      }

      if (struct.extjson != null) {
        protocol.writeFieldBegin("extjson", 2, TType.STRING);
        protocol.writeString(struct.extjson);
        protocol.writeFieldEnd();
      }

      if (struct.featureIds != null) {
        protocol.writeFieldBegin("featureIds", 3, TType.LIST);

        // Each element is written as a bare string after a header that gives STRING and the
        // element count.
        protocol.writeListBegin(TType.STRING, struct.featureIds.size());
        for (String featureId : struct.featureIds) {
          protocol.writeString(featureId);
        }
        protocol.writeListEnd();
        protocol.writeFieldEnd();
      }

      // personId is written with no null guard because the field is required and always set on a
      // built object.
      protocol.writeFieldBegin("personId", 4, TType.I32);
      protocol.writeI32(struct.personId);
      protocol.writeFieldEnd();

      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    @Override
    public PersonSummary read(Protocol protocol, Builder builder) throws IOException {
      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        if (field.typeId == TType.STOP) {
          break;
        }
        switch (field.fieldId) {
          /* 过期时间，格式为yyyyMMdd */
          case 1: {
            if (field.typeId == TType.STRING) {
              String _result = protocol.readString();
              builder.expiryDate(_result);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          }
          /* 用户扩展字段 */
          case 2: {
            if (field.typeId == TType.STRING) {
              String _result = protocol.readString();
              builder.extjson(_result);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          }
          /* 用户下所有特征的标识 */
          case 3: {
            if (field.typeId == TType.LIST) {
              ListMetadata listMetadata = protocol.readListBegin();
              List<String> list = new ArrayList<String>(listMetadata.size);
              for (int i = 0; i < listMetadata.size; i++) {
                // The list is filled by reading the count from the header as plain strings.
                String item = protocol.readString();

                list.add(item);
              }
              protocol.readListEnd();
              builder.featureIds(list);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          }
          /* 用户标识 */
          case 4: {
            if (field.typeId == TType.I32) {
              // The int is boxed when passed to the setter, so the setter's null check cannot fail
              // on this path.
              int _result = protocol.readI32();
              builder.personId(_result);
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
      // If field 4 was missing, or arrived with a type other than I32 and was skipped, build()
      // throws IllegalStateException here instead of returning a partial summary.
      return builder.build();
    }

    @Override
    public PersonSummary read(Protocol protocol) throws IOException {
      // Each call gets its own Builder, so a required field from one read never satisfies the
      // check on another.
      return read(protocol, new Builder());
    }
  }
}
