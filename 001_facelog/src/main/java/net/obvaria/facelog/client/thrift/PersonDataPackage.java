/*
 * Holds an immutable bundle of a person record, a list of feature records and two optional
 * strings, and converts it to and from a Thrift protocol stream. Values are set on the mutable
 * Builder and fixed by build(). The nested adapter writes each non-null field under ids 1 to 4 and
 * then a stop marker. Reading loops over incoming fields, fills a new or supplied Builder and
 * builds when the stop marker arrives. No field is required, so a stream holding only the stop
 * marker yields an object whose four fields are all null.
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
public final class PersonDataPackage implements Struct {
  /**
   * Either null or an unmodifiable view over the list given to the builder; the view wraps that
   * list rather than copying it, so later changes made through the original reference still show
   * here.
   */
  public final List<FeatureBean> featureBeans;

  public final String limit;

  public final PersonBean personBean;

  public final String schedule;

  private PersonDataPackage(Builder builder) {
    // Wrapping stops callers from changing the list through this object, while null stays null so
    // the writer can leave field 1 out.
    this.featureBeans = builder.featureBeans == null ? null : Collections.unmodifiableList(builder.featureBeans);
    this.limit = builder.limit;
    this.personBean = builder.personBean;
    this.schedule = builder.schedule;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (other == null) return false;
    if (!(other instanceof PersonDataPackage)) return false;
    PersonDataPackage that = (PersonDataPackage) other;
    // A field matches when both references are the same, which also covers both being null, or
    // when this side is non-null and equals the other; null here against non-null there is
    // unequal.
    return (this.featureBeans == that.featureBeans || (this.featureBeans != null && this.featureBeans.equals(that.featureBeans)))
     && (this.limit == that.limit || (this.limit != null && this.limit.equals(that.limit)))
     && (this.personBean == that.personBean || (this.personBean != null && this.personBean.equals(that.personBean)))
     && (this.schedule == that.schedule || (this.schedule != null && this.schedule.equals(that.schedule)));
  }

  @Override
  public int hashCode() {
    // Starts from a fixed seed and, for each field in declaration order, XORs in its hash (0 for
    // null) and then multiplies, so swapping two field values changes the result; int overflow
    // simply wraps.
    int code = 16777619;
    code ^= (this.featureBeans == null) ? 0 : this.featureBeans.hashCode();
    code *= 0x811c9dc5;
    code ^= (this.limit == null) ? 0 : this.limit.hashCode();
    code *= 0x811c9dc5;
    code ^= (this.personBean == null) ? 0 : this.personBean.hashCode();
    code *= 0x811c9dc5;
    code ^= (this.schedule == null) ? 0 : this.schedule.hashCode();
    code *= 0x811c9dc5;
    return code;
  }

  @Override
  public String toString() {
    return "PersonDataPackage{"
     + "featureBeans=" + featureBeans
     + ", limit=" + limit
     + ", personBean=" + personBean
     + ", schedule=" + schedule
     + "}";
  }

  @Override
  public void write(Protocol protocol) throws IOException {
    // Delegates to the shared adapter so that an instance write and ADAPTER.write produce the same
    // bytes.
    ADAPTER.write(protocol, this);
  }

  /**
   * One adapter instance serves every caller; its read(Protocol) creates a new Builder on each
   * call, so reads share no builder state.
   */
  public static final Adapter<PersonDataPackage, Builder> ADAPTER = new PersonDataPackageAdapter();

  /**
   * Each setter overwrites the earlier value and returns this for chaining; build() can be called
   * more than once, and each call makes a new object from the current values.
   */
  public static final class Builder implements StructBuilder<PersonDataPackage> {
    private List<FeatureBean> featureBeans;

    private String limit;

    private PersonBean personBean;

    private String schedule;

    public Builder() {
    }

    /**
     * Copies the struct's references, so featureBeans here is already the unmodifiable view;
     * build() wraps it again rather than copying it.
     */
    public Builder(PersonDataPackage struct) {
      this.featureBeans = struct.featureBeans;
      this.limit = struct.limit;
      this.personBean = struct.personBean;
      this.schedule = struct.schedule;
    }

    public Builder featureBeans(List<FeatureBean> featureBeans) {
      this.featureBeans = featureBeans;
      return this;
    }

    public Builder limit(String limit) {
      this.limit = limit;
      return this;
    }

    public Builder personBean(PersonBean personBean) {
      this.personBean = personBean;
      return this;
    }

    public Builder schedule(String schedule) {
      this.schedule = schedule;
      return this;
    }

    @Override
    public PersonDataPackage build() {
      return new PersonDataPackage(this);
    }

    @Override
    public void reset() {
      // Clearing all four fields lets one builder be reused for another read without carrying over
      // values from the previous one.
      this.featureBeans = null;
      this.limit = null;
      this.personBean = null;
      this.schedule = null;
    }
  }

  private static final class PersonDataPackageAdapter implements Adapter<PersonDataPackage, Builder> {
    @Override
    public void write(Protocol protocol, PersonDataPackage struct) throws IOException {
      protocol.writeStructBegin("PersonDataPackage");
      // A null field is left out of the stream entirely, so the reader sees no difference between
      // a null field and one that was never set.
      if (struct.featureBeans != null) {
        protocol.writeFieldBegin("featureBeans", 1, TType.LIST);

        // The list header gives the element type and the count ahead of the elements, and the
        // count must match what follows; three beans are written as size 3 followed by three
        // nested structs.
        protocol.writeListBegin(TType.STRUCT, struct.featureBeans.size());
        for (FeatureBean featureBean : struct.featureBeans) {
          FeatureBean.ADAPTER.write(protocol, featureBean);
        }
        protocol.writeListEnd();
        protocol.writeFieldEnd();
      }

      if (struct.limit != null) {
        protocol.writeFieldBegin("limit", 2, TType.STRING);
        protocol.writeString(struct.limit);
        protocol.writeFieldEnd();
      }

      if (struct.personBean != null) {
        protocol.writeFieldBegin("personBean", 3, TType.STRUCT);
        PersonBean.ADAPTER.write(protocol, struct.personBean);
        protocol.writeFieldEnd();
      }

      if (struct.schedule != null) {
        protocol.writeFieldBegin("schedule", 4, TType.STRING);
        protocol.writeString(struct.schedule);
        protocol.writeFieldEnd();
      }

      // The stop marker is what ends the reader's field loop, so it must follow the last field.
      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    @Override
    public PersonDataPackage read(Protocol protocol, Builder builder) throws IOException {
      protocol.readStructBegin();
      // Fields may arrive in any order. If an id repeats, the last value wins, because each case
      // only calls the setter.
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        if (field.typeId == TType.STOP) {
          break;
        }
        switch (field.fieldId) {
          case 1: {
            // A known id carrying an unexpected type is skipped rather than rejected, and the
            // field stays unset.
            if (field.typeId == TType.LIST) {
              ListMetadata listMetadata = protocol.readListBegin();
              // The list is presized to the count from the header; a size of 0 gives an empty
              // list, not null.
              List<FeatureBean> list = new ArrayList<FeatureBean>(listMetadata.size);
              for (int i = 0; i < listMetadata.size; i++) {
                FeatureBean item = FeatureBean.ADAPTER.read(protocol);

                list.add(item);
              }
              protocol.readListEnd();
              builder.featureBeans(list);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          }
          case 2: {
            if (field.typeId == TType.STRING) {
              String _result = protocol.readString();
              builder.limit(_result);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          }
          case 3: {
            if (field.typeId == TType.STRUCT) {
              PersonBean _result = PersonBean.ADAPTER.read(protocol);
              builder.personBean(_result);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          }
          case 4: {
            if (field.typeId == TType.STRING) {
              String _result = protocol.readString();
              builder.schedule(_result);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          }
          default: {
            // An unknown field id is skipped whole, so a struct carrying extra fields can still be
            // read.
            ProtocolUtil.skip(protocol, field.typeId);
            break;
          }
        }
        protocol.readFieldEnd();
      }
      protocol.readStructEnd();
      // This builder has no required fields, so any field list that ends in a stop marker builds
      // without error.
      return builder.build();
    }

    @Override
    public PersonDataPackage read(Protocol protocol) throws IOException {
      return read(protocol, new Builder());
    }
  }
}
