/*
 * An immutable Thrift struct pairing an optional string key with a required integer pk. Builder
 * enforces the requirement twice: pk() rejects null with NullPointerException, and build() throws
 * IllegalStateException if pk was never set. Because of that, equals, hashCode and the adapter's
 * write() use pk without null checks. The adapter's read() fails through build() when a stream
 * carries no usable pk field.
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
 * 相似匹配记录
 */
public final class MatchEntry implements Struct {
  public static final Adapter<MatchEntry, Builder> ADAPTER = new MatchEntryAdapter();

  public final String key;

  /**
   * Never null in a built instance. It is boxed so the builder can tell "unset" apart from 0.
   */
  public final Integer pk;

  private MatchEntry(Builder builder) {
    this.key = builder.key;
    this.pk = builder.pk;
  }

  /**
   * key uses the null-safe comparison. For pk, == on Integer compares references, so the equals()
   * call decides whenever the two boxes are distinct objects with the same value.
   */
  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (other == null) return false;
    if (!(other instanceof MatchEntry)) return false;
    MatchEntry that = (MatchEntry) other;
    return (this.key == that.key || (this.key != null && this.key.equals(that.key)))
         && (this.pk == that.pk || this.pk.equals(that.pk));
  }

  /**
   * pk.hashCode() is the int value itself. Example with key null and pk 5: start at 16777619, XOR
   * with 0 leaves it unchanged, multiply by 0x811c9dc5 with wrapping, then XOR in 5 and multiply
   * once more.
   */
  @Override
  public int hashCode() {
    int code = 16777619;
    code ^= (this.key == null) ? 0 : this.key.hashCode();
    code *= 0x811c9dc5;
    code ^= this.pk.hashCode();
    code *= 0x811c9dc5;
    return code;
  }

  @Override
  public String toString() {
    return "MatchEntry{"
         + "key=" + this.key + ", "
         + "pk=" + this.pk
         + "}";
  }

  public void write(Protocol protocol) throws IOException {
    ADAPTER.write(protocol, this);
  }

  public static final class Builder implements StructBuilder<MatchEntry> {
    private String key;

    private Integer pk;

    public Builder() {
    }

    /**
     * Copying from a built instance carries pk over, so build() on the copy passes unless reset()
     * is called first.
     */
    public Builder(MatchEntry struct) {
      this.key = struct.key;
      this.pk = struct.pk;
    }

    public Builder key(String key) {
      this.key = key;
      return this;
    }

    /**
     * Rejects null at once, so pk can be unset only if this setter was never called or reset()
     * cleared it.
     */
    public Builder pk(Integer pk) {
      if (pk == null) {
        throw new NullPointerException("Required field 'pk' cannot be null");
      }
      this.pk = pk;
      return this;
    }

    /**
     * This check is what lets equals, hashCode and write() dereference pk without a null test. A
     * builder just cleared by reset() fails here until pk() is called again.
     */
    @Override
    public MatchEntry build() {
      if (pk == null) {
        throw new IllegalStateException("Required field 'pk' is missing");
      }
      return new MatchEntry(this);
    }

    @Override
    public void reset() {
      this.key = null;
      this.pk = null;
    }
  }

  private static final class MatchEntryAdapter implements Adapter<MatchEntry, Builder> {
    @Override
    public void write(Protocol protocol, MatchEntry struct) throws IOException {
      protocol.writeStructBegin("MatchEntry");
      if (struct.key != null) {
        protocol.writeFieldBegin("key", 1, TType.STRING);
        protocol.writeString(struct.key);
        protocol.writeFieldEnd();
      }
      // pk is always written as type TType.I32, with no null check, because build() ensures it is
      // set.
      protocol.writeFieldBegin("pk", 2, TType.I32);
      protocol.writeI32(struct.pk);
      protocol.writeFieldEnd();
      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    @Override
    public MatchEntry read(Protocol protocol, Builder builder) throws IOException {
      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        if (field.typeId == TType.STOP) {
          break;
        }
        switch (field.fieldId) {
          case 1:
            if (field.typeId == TType.STRING) {
              String value = protocol.readString();
              builder.key(value);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 2:
            // readI32 returns a primitive int that is auto-boxed into pk(), so an I32 field with
            // id 2 always sets pk.
            if (field.typeId == TType.I32) {
              int value = protocol.readI32();
              builder.pk(value);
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
      // If no I32 field 2 arrived, because it was absent or came with another type and was
      // skipped, build() throws IllegalStateException instead of an IOException.
      return builder.build();
    }

    @Override
    public MatchEntry read(Protocol protocol) throws IOException {
      return read(protocol, new Builder());
    }
  }
}
