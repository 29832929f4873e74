/*
 * Immutable access credential exchanged over Thrift, made of an id, four integer parts t1 to t4
 * and an optional TokenType. The first five are required: the Builder's setters reject null with
 * NullPointerException, and build() refuses to finish while any of them is unset, so a built Token
 * never holds null there. The shared ADAPTER always writes those five and writes type, as its
 * numeric value, only when present. On reading, it maps that number back through
 * TokenType.findByValue.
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

/**
 * 访问凭证
 */
public final class Token implements Struct {
  /**
   * Shared, stateless adapter through which every read and write passes.
   */
  public static final Adapter<Token, Builder> ADAPTER = new TokenAdapter();

  public final Integer id;

  public final Integer t1;

  public final Integer t2;

  public final Integer t3;

  public final Integer t4;

  /**
   * 凭证类型
   */
  public final TokenType type;

  /**
   * Only build() calls this, after its checks, so the required fields copied here are non-null;
   * type is the only field that may be null.
   */
  private Token(Builder builder) {
    this.id = builder.id;
    this.t1 = builder.t1;
    this.t2 = builder.t2;
    this.t3 = builder.t3;
    this.t4 = builder.t4;
    this.type = builder.type;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (other == null) return false;
    if (!(other instanceof Token)) return false;
    Token that = (Token) other;
    // The required fields are never null once built, so they need no null guard.
    return (this.id == that.id || this.id.equals(that.id))
         && (this.t1 == that.t1 || this.t1.equals(that.t1))
         && (this.t2 == that.t2 || this.t2.equals(that.t2))
         && (this.t3 == that.t3 || this.t3.equals(that.t3))
         && (this.t4 == that.t4 || this.t4.equals(that.t4))
         && (this.type == that.type || (this.type != null && this.type.equals(that.type)));
  }

  @Override
  public int hashCode() {
    // Folds each field's hash in declaration order with an XOR followed by a multiply. The
    // required fields are dereferenced directly, and only type falls back to 0 when null.
    int code = 16777619;
    code ^= this.id.hashCode();
    code *= 0x811c9dc5;
    code ^= this.t1.hashCode();
    code *= 0x811c9dc5;
    code ^= this.t2.hashCode();
    code *= 0x811c9dc5;
    code ^= this.t3.hashCode();
    code *= 0x811c9dc5;
    code ^= this.t4.hashCode();
    code *= 0x811c9dc5;
    code ^= (this.type == null) ? 0 : this.type.hashCode();
    code *= 0x811c9dc5;
    return code;
  }

  @Override
  public String toString() {
    return "Token{"
         + "id=" + this.id + ", "
         + "t1=" + this.t1 + ", "
         + "t2=" + this.t2 + ", "
         + "t3=" + this.t3 + ", "
         + "t4=" + this.t4 + ", "
         + "type=" + this.type
         + "}";
  }

  public void write(Protocol protocol) throws IOException {
    ADAPTER.write(protocol, this);
  }

  /**
   * Collects values for a Token; the required fields start null and must all be set before
   * build().
   */
  public static final class Builder implements StructBuilder<Token> {
    private Integer id;

    private Integer t1;

    private Integer t2;

    private Integer t3;

    private Integer t4;

    private TokenType type;

    public Builder() {
    }

    /**
     * Copies a built Token, whose required fields are non-null, so the copy can be built straight
     * away or changed first.
     */
    public Builder(Token struct) {
      this.id = struct.id;
      this.t1 = struct.t1;
      this.t2 = struct.t2;
      this.t3 = struct.t3;
      this.t4 = struct.t4;
      this.type = struct.type;
    }

    public Builder id(Integer id) {
      // Null is refused at once, so id can be null only when it was never set or was cleared by
      // reset(); build() then catches it.
      if (id == null) {
        throw new NullPointerException("Required field 'id' cannot be null");
      }
      this.id = id;
      return this;
    }

    public Builder t1(Integer t1) {
      if (t1 == null) {
        throw new NullPointerException("Required field 't1' cannot be null");
      }
      this.t1 = t1;
      return this;
    }

    public Builder t2(Integer t2) {
      if (t2 == null) {
        throw new NullPointerException("Required field 't2' cannot be null");
      }
      this.t2 = t2;
      return this;
    }

    public Builder t3(Integer t3) {
      if (t3 == null) {
        throw new NullPointerException("Required field 't3' cannot be null");
      }
      this.t3 = t3;
      return this;
    }

    public Builder t4(Integer t4) {
      if (t4 == null) {
        throw new NullPointerException("Required field 't4' cannot be null");
      }
      this.t4 = t4;
      return this;
    }

    /**
     * 凭证类型
     */
    public Builder type(TokenType type) {
      // type is optional, so null is accepted and simply means no type.
      this.type = type;
      return this;
    }

    @Override
    public Token build() {
      // Checks run in field order, so a builder with only id set fails with the message for t1.
      if (id == null) throw new IllegalStateException("Required field 'id' is missing");
      if (t1 == null) throw new IllegalStateException("Required field 't1' is missing");
      if (t2 == null) throw new IllegalStateException("Required field 't2' is missing");
      if (t3 == null) throw new IllegalStateException("Required field 't3' is missing");
      if (t4 == null) throw new IllegalStateException("Required field 't4' is missing");
      return new Token(this);
    }

    @Override
    public void reset() {
      // Clears all six fields, so the builder must be filled again before build() succeeds.
      this.id = null;
      this.t1 = null;
      this.t2 = null;
      this.t3 = null;
      this.t4 = null;
      this.type = null;
    }
  }

  private static final class TokenAdapter implements Adapter<Token, Builder> {
    @Override
    public void write(Protocol protocol, Token struct) throws IOException {
      protocol.writeStructBegin("Token");
      // Required fields are written unconditionally; unboxing would throw on null, and the Builder
      // prevents that case.
      protocol.writeFieldBegin("id", 1, TType.I32);
      protocol.writeI32(struct.id);
      protocol.writeFieldEnd();
      protocol.writeFieldBegin("t1", 2, TType.I32);
      protocol.writeI32(struct.t1);
      protocol.writeFieldEnd();
      protocol.writeFieldBegin("t2", 3, TType.I32);
      protocol.writeI32(struct.t2);
      protocol.writeFieldEnd();
      protocol.writeFieldBegin("t3", 4, TType.I32);
      protocol.writeI32(struct.t3);
      protocol.writeFieldEnd();
      protocol.writeFieldBegin("t4", 5, TType.I32);
      protocol.writeI32(struct.t4);
      protocol.writeFieldEnd();
      // type is written as the enum's numeric value, not its name, and is left out entirely when
      // null.
      if (struct.type != null) {
        protocol.writeFieldBegin("type", 6, TType.I32);
        protocol.writeI32(struct.type.value);
        protocol.writeFieldEnd();
      }
      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    @Override
    public Token read(Protocol protocol, Builder builder) throws IOException {
      // Fields may arrive in any order and are gathered in the builder until the stop marker. The
      // five required ones are checked only after the whole struct has been consumed.
      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        if (field.typeId == TType.STOP) {
          break;
        }
        switch (field.fieldId) {
          case 1:
            // Field ids 1 to 5 map to id and t1 to t4. A value with the wrong wire type is
            // skipped, so it counts as missing at build time.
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
              builder.t1(value);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 3:
            if (field.typeId == TType.I32) {
              int value = protocol.readI32();
              builder.t2(value);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 4:
            if (field.typeId == TType.I32) {
              int value = protocol.readI32();
              builder.t3(value);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 5:
            if (field.typeId == TType.I32) {
              int value = protocol.readI32();
              builder.t4(value);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 6:
            if (field.typeId == TType.I32) {
              int value = protocol.readI32();
              // A number with no TokenType constant is rejected as a protocol error at once,
              // before the rest of the struct is read; for example 2, since only DEVICE=0 and
              // PERSON=1 exist.
              TokenType enumValue = TokenType.findByValue(value);
              if (enumValue == null) {
                throw new ThriftException(ThriftException.Kind.PROTOCOL_ERROR, "Unexpected value for enum-type TokenType: " + value);
              }
              builder.type(enumValue);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          default:
            // Unknown ids are skipped, so extra fields do not break decoding.
            ProtocolUtil.skip(protocol, field.typeId);
            break;
        }
        protocol.readFieldEnd();
      }
      protocol.readStructEnd();
      // Fails with IllegalStateException if any of the five required fields never arrived.
      return builder.build();
    }

    @Override
    public Token read(Protocol protocol) throws IOException {
      // Starts empty, so a Token comes back only if the input carried all five required fields.
      return read(protocol, new Builder());
    }
  }
}
