/*
 * Defines an immutable Thrift struct with three required booleans, an optional name and two
 * optional string-to-string maps, along with its codec and builder. Instances come only from
 * Builder.build, which throws when any of the three booleans is unset, so those three are non-null
 * in every instance. The constructor exposes the maps as read-only views over the builder's maps.
 * The nested adapter always writes the booleans and writes the optional fields only when they are
 * non-null, with each map as a typed header followed by key and value strings. On read, unknown
 * ids and mismatched types are skipped and the result goes through the same build check.
 */
package net.obvaria.facelog.client.thrift;

import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.Struct;
import com.microsoft.thrifty.StructBuilder;
import com.microsoft.thrifty.TType;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.protocol.MapMetadata;
import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.util.ProtocolUtil;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class TopGroupInfo implements Struct {
  /**
   * Holds no state and serves every write and read; read(Protocol) uses a fresh Builder each time.
   */
  public static final Adapter<TopGroupInfo, Builder> ADAPTER = new TopGroupInfoAdapter();

  /**
   * 导入设置，是否清除原有的群顶
   */
  public final Boolean cleanExistingTop;

  /**
   * Required like cleanExistingTop; never null in a built instance.
   */
  public final Boolean clearMore;

  public final Boolean deleteElement;

  /**
   * Optional field 4; when null, it is not written.
   */
  public final String name;

  /**
   * Optional field 5; a read-only view, or null when absent.
   */
  public final Map<String, String> nodes;

  public final Map<String, String> permits;

  private TopGroupInfo(Builder builder) {
    this.cleanExistingTop = builder.cleanExistingTop;
    this.clearMore = builder.clearMore;
    this.deleteElement = builder.deleteElement;
    this.name = builder.name;
    // unmodifiableMap wraps the builder's map without copying it, so later changes made by whoever
    // holds that map stay visible through this field; hand the map over and stop changing it.
    this.nodes = builder.nodes == null ? null : Collections.unmodifiableMap(builder.nodes);
    this.permits = builder.permits == null ? null : Collections.unmodifiableMap(builder.permits);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (other == null) return false;
    if (!(other instanceof TopGroupInfo)) return false;
    TopGroupInfo that = (TopGroupInfo) other;
    // The three booleans are compared with equals without a null check, which relies on build
    // having rejected nulls; the remaining fields use the null-safe pattern.
    return (this.cleanExistingTop == that.cleanExistingTop || (this.cleanExistingTop.equals(that.cleanExistingTop)))
            && (this.clearMore == that.clearMore || (this.clearMore.equals(that.clearMore)))
            && (this.deleteElement == that.deleteElement || (this.deleteElement.equals(that.deleteElement)))
            && (this.name == that.name || (this.name != null && this.name.equals(that.name)))
            && (this.nodes == that.nodes || (this.nodes != null && this.nodes.equals(that.nodes)))
            && (this.permits == that.permits || (this.permits != null && this.permits.equals(that.permits)));
  }

  @Override
  public int hashCode() {
    // Mixes the fields in a fixed order, XOR then multiply for each one, with null optionals
    // contributing 0.
    int code = 16777619;
    code ^= cleanExistingTop.hashCode();
    code *= 0x811C9DC5;
    code ^= clearMore.hashCode();
    code *= 0x811C9DC5;
    code ^= deleteElement.hashCode();
    code *= 0x811C9DC5;
    code ^= (name == null) ? 0 : name.hashCode();
    code *= 0x811C9DC5;
    code ^= (nodes == null) ? 0 : nodes.hashCode();
    code *= 0x811C9DC5;
    code ^= (permits == null) ? 0 : permits.hashCode();
    code *= 0x811C9DC5;
    return code;
  }

  @Override
  public String toString() {
    return "TopGroupInfo{"
            + "cleanExistingTop=" + cleanExistingTop
            + ", clearMore=" + clearMore
            + ", deleteElement=" + deleteElement
            + ", name=" + name
            + ", nodes=" + nodes
            + ", permits=" + permits
            + "}";
  }

  public void write(Protocol protocol) throws IOException {
    ADAPTER.write(protocol, this);
  }

  private static final class TopGroupInfoAdapter implements Adapter<TopGroupInfo, Builder> {
    @Override
    public void write(Protocol protocol, TopGroupInfo struct) throws IOException {
      protocol.writeStructBegin("TopGroupInfo");
      // The three required booleans are written unconditionally and unboxed, so they depend on
      // build's non-null guarantee.
      protocol.writeFieldBegin("cleanExistingTop", 1, TType.BOOL);
      protocol.writeBool(struct.cleanExistingTop);
      protocol.writeFieldEnd();
      protocol.writeFieldBegin("clearMore", 2, TType.BOOL);
      protocol.writeBool(struct.clearMore);
      protocol.writeFieldEnd();
      protocol.writeFieldBegin("deleteElement", 3, TType.BOOL);
      protocol.writeBool(struct.deleteElement);
      protocol.writeFieldEnd();
      if (struct.name != null) {
        protocol.writeFieldBegin("name", 4, TType.STRING);
        protocol.writeString(struct.name);
        protocol.writeFieldEnd();
      }
      if (struct.nodes != null) {
        protocol.writeFieldBegin("nodes", 5, TType.MAP);
        // The header declares the key and value types and the entry count, and the entries follow
        // as alternating key and value strings in the map's iteration order.
        protocol.writeMapBegin(TType.STRING, TType.STRING, struct.nodes.size());
        for (Map.Entry<String, String> entry : struct.nodes.entrySet()) {
          String key = entry.getKey();
          String val = entry.getValue();
          protocol.writeString(key);
          protocol.writeString(val);
        }
        protocol.writeMapEnd();
        protocol.writeFieldEnd();
      }
      if (struct.permits != null) {
        protocol.writeFieldBegin("permits", 6, TType.MAP);
        protocol.writeMapBegin(TType.STRING, TType.STRING, struct.permits.size());
        for (Map.Entry<String, String> entry : struct.permits.entrySet()) {
          String key = entry.getKey();
          String val = entry.getValue();
          protocol.writeString(key);
          protocol.writeString(val);
        }
        protocol.writeMapEnd();
        protocol.writeFieldEnd();
      }
      // Ends the field list; the reader stops its loop on this marker.
      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    @Override
    public TopGroupInfo read(Protocol protocol, Builder builder) throws IOException {
      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        if (field.typeId == TType.STOP) {
          break;
        }
        // Field ids 1 to 6 match those used by write; an expected id with the wrong wire type is
        // skipped and leaves that builder field unset.
        switch (field.fieldId) {
          case 1:
            if (field.typeId == TType.BOOL) {
              boolean value = protocol.readBool();
              builder.cleanExistingTop(value);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 2:
            if (field.typeId == TType.BOOL) {
              boolean value = protocol.readBool();
              builder.clearMore(value);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 3:
            if (field.typeId == TType.BOOL) {
              boolean value = protocol.readBool();
              builder.deleteElement(value);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 4:
            if (field.typeId == TType.STRING) {
              String value = protocol.readString();
              builder.name(value);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 5:
            if (field.typeId == TType.MAP) {
              MapMetadata mapMetadata = protocol.readMapBegin();
              // Pre-sized from the declared count; the loop reads exactly that many key/value
              // pairs, whatever the final map size turns out to be.
              Map<String, String> value = new HashMap<String, String>(mapMetadata.size);
              for (int i = 0; i < mapMetadata.size; i++) {
                String key = protocol.readString();
                String val = protocol.readString();
                // A repeated key overwrites the earlier value, so a header declaring 3 entries
                // with key "a" sent twice yields a map of 2.
                value.put(key, val);
              }
              protocol.readMapEnd();
              builder.nodes(value);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 6:
            if (field.typeId == TType.MAP) {
              MapMetadata mapMetadata = protocol.readMapBegin();
              Map<String, String> value = new HashMap<String, String>(mapMetadata.size);
              for (int i = 0; i < mapMetadata.size; i++) {
                String key = protocol.readString();
                String val = protocol.readString();
                value.put(key, val);
              }
              protocol.readMapEnd();
              builder.permits(value);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          // Any unknown field id is skipped whole, keeping the reader in step with the stream.
          default:
            ProtocolUtil.skip(protocol, field.typeId);
            break;
        }
        protocol.readFieldEnd();
      }
      protocol.readStructEnd();
      // Throws IllegalStateException when any boolean field was missing or skipped, so, for
      // example, a stream carrying only fields 1 and 2 fails here.
      return builder.build();
    }

    @Override
    public TopGroupInfo read(Protocol protocol) throws IOException {
      return read(protocol, new Builder());
    }
  }

  public static final class Builder implements StructBuilder<TopGroupInfo> {
    private Boolean cleanExistingTop;

    private Boolean clearMore;

    private Boolean deleteElement;

    private String name;

    private Map<String, String> nodes;

    private Map<String, String> permits;

    public Builder() {
    }

    /**
     * Copies references only: the maps taken from the struct are its read-only views, so putting
     * into builder.nodes throws UnsupportedOperationException; pass a new map through the setter
     * instead.
     */
    public Builder(TopGroupInfo struct) {
      this.cleanExistingTop = struct.cleanExistingTop;
      this.clearMore = struct.clearMore;
      this.deleteElement = struct.deleteElement;
      this.name = struct.name;
      this.nodes = struct.nodes;
      this.permits = struct.permits;
    }

    /**
     * This value  must not be null.
     *
     * @param cleanExistingTop 导入设置，是否清除原有的群顶
     */
    public Builder cleanExistingTop(Boolean cleanExistingTop) {
      // Null is rejected at once; build checks again in case the setter was never called.
      if(cleanExistingTop == null) {
        throw new NullPointerException("Required field 'cleanExistingTop' cannot be null");
      }
      this.cleanExistingTop = cleanExistingTop;
      return this;
    }

    /**
     * This value  must not be null.
     */
    public Builder clearMore(Boolean clearMore) {
      if(clearMore == null) {
        throw new NullPointerException("Required field 'clearMore' cannot be null");
      }
      this.clearMore = clearMore;
      return this;
    }

    /**
     * This value  must not be null.
     */
    public Builder deleteElement(Boolean deleteElement) {
      if(deleteElement == null) {
        throw new NullPointerException("Required field 'deleteElement' cannot be null");
      }
      this.deleteElement = deleteElement;
      return this;
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    /**
     * Stores the caller's map by reference; null means the field is left out of the built struct
     * and off the wire.
     */
    public Builder nodes(Map<String, String> nodes) {
      this.nodes = nodes;
      return this;
    }

    public Builder permits(Map<String, String> permits) {
      this.permits = permits;
      return this;
    }

    @Override
    public TopGroupInfo build() {
      // The three checks run in field order, so the exception names the first missing boolean.
      if (cleanExistingTop == null) throw new IllegalStateException("Required field 'cleanExistingTop' is missing");
      if (clearMore == null) throw new IllegalStateException("Required field 'clearMore' is missing");
      if (deleteElement == null) throw new IllegalStateException("Required field 'deleteElement' is missing");
      return new TopGroupInfo(this);
    }

    @Override
    public void reset() {
      // Returns the builder to its empty state; build fails until all three booleans are set
      // again.
      this.cleanExistingTop = null;
      this.clearMore = null;
      this.deleteElement = null;
      this.name = null;
      this.nodes = null;
      this.permits = null;
    }
  }
}
