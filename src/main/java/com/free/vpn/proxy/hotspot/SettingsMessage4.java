/*
 * Protobuf message with seven fields numbered 1 to 7: a flag, three int64 times, two strings and a
 * nested ClientDetails. Each string is held as a String or as a byte sequence that is decoded on
 * first read. writeTo and getSerializedSize both skip fields at their default (false, 0, empty
 * string, absent message), which keeps the written bytes and the computed size in agreement. Size
 * and hash code are computed once and then memoized. toBuilder and newBuilderForType create a
 * SettingsMessage4Builder, copying this message unless it is the default instance.
 */
package com.free.vpn.proxy.hotspot;

import com.google.protobuf.CodedOutputStream$OutOfSpaceException;

public final class SettingsMessage4 extends ReflectiveMessage implements ProtoOrBuilder {

  /**
   * Shared instance whose strings are empty and whose other fields are zero, false or null.
   * getDefaultInstanceForType returns it, and newBuilderForType builds from it.
   */
  public static final SettingsMessage4 DEFAULT_INSTANCE
      = new SettingsMessage4();

  public static final MessageParser
      PARSER = new MessageParser(26);

  public boolean enabled_;
  public long timestamp_;
  /**
   * Holds either a String or a ByteSequence. The getter replaces a ByteSequence with its decoded
   * String on first access, and volatile makes that replacement visible to other threads.
   */
  public volatile Object name_;
  public volatile Object title_;
  public long startTime_;
  public long endTime_;
  public ClientDetails extra_;
  /**
   * -1 means unknown; the first isInitialized call stores 1 without checking any field.
   */
  public byte memoizedIsInitialized = -1;

  public SettingsMessage4(DynamicMessageBase builder) {
    super(builder);
  }

  public SettingsMessage4() {
    name_ = "";
    title_ = "";
  }

  @Override
  public final UnknownFieldSet getUnknownFields() {
    return this.unknownFields;
  }

  /**
   * Decodes the UTF-8 bytes once and stores the String back in name_, so later calls return it
   * directly; getTitle does the same for title_.
   */
  public final String getName3() {
    Object ref = name_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteSequence bs =
          (ByteSequence) ref;
      String s = bs.toStringUtf8();
      name_ = s;
      return s;
    }
  }

  public final String getTitle() {
    Object ref = title_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteSequence bs =
          (ByteSequence) ref;
      String s = bs.toStringUtf8();
      title_ = s;
      return s;
    }
  }

  /**
   * A missing nested message reads as ClientDetails.DEFAULT_INSTANCE, never null. That is why
   * writeTo, getSerializedSize and equals test extra_ directly to learn whether it was set.
   */
  public final ClientDetails getExtra() {
    return extra_ == null ? ClientDetails.DEFAULT_INSTANCE : extra_;
  }

  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) {
      return true;
    }
    if (isInitialized == 0) {
      return false;
    }

    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public final void writeTo(ProtoWriter output)
      throws CodedOutputStream$OutOfSpaceException {
    // Unknown fields are written after all known ones.
    if (enabled_) {
      output.writeBool(1, enabled_);
    }
    if (timestamp_ != 0L) {
      output.writeInt64(2, timestamp_);
    }
    if (!ReflectiveMessage.isStringEmpty(name_)) {
      ReflectiveMessage.writeString(output, 3, name_);
    }
    if (!ReflectiveMessage.isStringEmpty(title_)) {
      ReflectiveMessage.writeString(output, 4, title_);
    }
    if (startTime_ != 0L) {
      output.writeInt64(5, startTime_);
    }
    if (endTime_ != 0L) {
      output.writeInt64(6, endTime_);
    }
    if (extra_ != null) {
      output.writeMessage(7, getExtra());
    }
    unknownFields.writeTo(output);
  }

  @Override
  public final int getSerializedSize() {
    // -1 marks a size not yet computed. After the first call the sum is cached, so changing a
    // field afterwards leaves the cached size stale.
    int size = memoizedSize;
    if (size != -1) {
      return size;
    }

    size = 0;
    if (enabled_) {
      // Takes only the field number, because the encoded size of a bool does not depend on its
      // value.
      size += ProtoWriter.computeBoolSize(1);
    }
    if (timestamp_ != 0L) {
      size += ProtoWriter.computeInt64Size(2, timestamp_);
    }
    if (!ReflectiveMessage.isStringEmpty(name_)) {
      size += ReflectiveMessage.computeStringSize(3, name_);
    }
    if (!ReflectiveMessage.isStringEmpty(title_)) {
      size += ReflectiveMessage.computeStringSize(4, title_);
    }
    if (startTime_ != 0L) {
      size += ProtoWriter.computeInt64Size(5, startTime_);
    }
    if (endTime_ != 0L) {
      size += ProtoWriter.computeInt64Size(6, endTime_);
    }
    if (extra_ != null) {
      size += ProtoWriter.computeMessageSize(7, getExtra());
    }
    size += unknownFields.getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @Override
  public final boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    // An object of another class falls back to the superclass comparison instead of returning
    // false.
    if (!(obj instanceof SettingsMessage4)) {
      return super.equals(obj);
    }
    SettingsMessage4 other = (SettingsMessage4) obj;

    if (enabled_
        != other.enabled_) return false;
    if (timestamp_
        != other.timestamp_) return false;
    // Comparing through the getters makes a String and a ByteSequence that hold the same text
    // equal.
    if (!getName3()
        .equals(other.getName3())) return false;
    if (!getTitle()
        .equals(other.getTitle())) return false;
    if (startTime_
        != other.startTime_) return false;
    if (endTime_
        != other.endTime_) return false;
    // Presence must match on both sides, so an unset extra_ and one explicitly set to the default
    // are not equal.
    if ((extra_ != null) != (other.extra_ != null)) return false;
    if (extra_ != null) {
      if (!getExtra()
          .equals(other.getExtra())) return false;
    }
    if (!unknownFields.equals(other.unknownFields)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    // 0 marks a hash not yet computed, so a hash that really comes out as 0 is recomputed on every
    // call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    hash = (19 * hash) + DescriptorsHolder.descriptor.hashCode();
    // Fields 1 to 6 each mix in 37 × hash plus the field number and then 53 × hash plus the
    // value's hash, so both the field number and the value change the result.
    hash = (37 * hash) + 1;
    hash = (53 * hash) + BooleanHasher.hashBoolean(
        enabled_);
    hash = (37 * hash) + 2;
    hash = (53 * hash) + BooleanHasher.hashLong(
        timestamp_);
    hash = (37 * hash) + 3;
    hash = (53 * hash) + getName3().hashCode();
    hash = (37 * hash) + 4;
    hash = (53 * hash) + getTitle().hashCode();
    hash = (37 * hash) + 5;
    hash = (53 * hash) + BooleanHasher.hashLong(
        startTime_);
    hash = (37 * hash) + 6;
    hash = (53 * hash) + BooleanHasher.hashLong(
        endTime_);
    if (extra_ != null) {
      hash = HashMath.mixField(hash, 37, 7, 53) + getExtra().hashCode();
    }
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  @Override
  public final MessageLite2 getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final ProtoParser getParserForType() {
    return PARSER;
  }

  @Override
  public final MessageBuilder4 newBuilderForType() {
    return DEFAULT_INSTANCE.toBuilder();
  }

  @Override
  public final SettingsMessage4Builder toBuilder() {
    SettingsMessage4Builder builder;
    // The default instance gets a fresh builder without a merge, since it holds only default
    // values.
    if (this == DEFAULT_INSTANCE) {
      builder = new SettingsMessage4Builder();
    } else {
      builder = new SettingsMessage4Builder();
      builder.mergeFrom(this);
    }
    return builder;
  }

  @Override
  public final FieldAccessorTable internalGetFieldAccessorTable() {
    FieldAccessorTable table = DescriptorsHolder.fieldAccessorTable;
    // The message and builder classes are passed so that the shared table can set up accessors for
    // them before it is returned.
    table.ensureFieldAccessorsInitialized(SettingsMessage4.class, SettingsMessage4Builder.class);
    return table;
  }
}
