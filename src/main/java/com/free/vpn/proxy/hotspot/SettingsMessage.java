/*
 * Implements a protocol-buffer message with six optional scalar fields tracked by presence bits, a
 * repeated item list on field 999, and extension support. Serialization, size, equality and
 * hashing all consult the same presence bits, so a field is written or compared only when its bit
 * is set. Size, hash and initialization results are cached after first use. toBuilder returns a
 * SettingsMessageBuilder for making changes.
 */
package com.free.vpn.proxy.hotspot;

import com.google.protobuf.CodedOutputStream;

import java.util.Collections;
import java.util.List;

public final class SettingsMessage
        extends AbstractMessage3
{
  public static final SettingsMessage DEFAULT_INSTANCE = new SettingsMessage();
  public static final MessageParser PARSER = new MessageParser(10);

  /**
   * The bits are 0x01 sampleRate, 0x02 debugEnabled, 0x04 timeoutMs, 0x08 verbose, 0x10 secure and
   * 0x20 trace.
   */
  public int presenceBits;

  public int sampleRate;

  public boolean debugEnabled;

  public int timeoutMs;

  public boolean verbose;

  public boolean secure;

  public boolean trace;

  /**
   * Tri-state cache for isInitialized: -1 means not yet checked, 0 false and 1 true.
   */
  public byte initializedState = -1;

  public List items;

  public SettingsMessage(ExtendableMessage builder) {
    super(builder);
    this.items = Collections.emptyList();
  }
  public SettingsMessage() {
    this.sampleRate = 0;
    this.timeoutMs = 0;
    this.items = Collections.emptyList();
  }

  @Override
  public final boolean isInitialized() {
    byte isInitialized = initializedState;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // Each item must itself be initialized. The first failure caches 0, so later calls return at
    // once.
    for (int i = 0; i < items.size(); i++) {
      if (!((SettingsItem) items.get(i)).isInitialized()) {
        initializedState = 0;
        return false;
      }
    }
    if (!extensionsInitialized()) {
      initializedState = 0;
      return false;
    }
    initializedState = 1;
    return true;
  }

  public final boolean hasDebugFlag() {
    return (presenceBits & 0x00000002) != 0;
  }

  @Override
  public final void writeTo(ProtoWriter output)
      throws CodedOutputStream.OutOfSpaceException {
    ExtensionWriter extensionWriter = new ExtensionWriter(this);
    // Fields are written in ascending wire-number order 1, 2, 3, 5, 6, 10 and then 999. That is
    // why the 0x10 and 0x08 checks come before the 0x04 check.
    if ((presenceBits & 0x00000001) != 0) {
      output.writeInt(1, sampleRate);
    }
    if ((presenceBits & 0x00000002) != 0) {
      output.writeBool(2, debugEnabled);
    }
    if ((presenceBits & 0x00000010) != 0) {
      output.writeBool(3, secure);
    }
    if ((presenceBits & 0x00000008) != 0) {
      output.writeBool(5, verbose);
    }
    if ((presenceBits & 0x00000004) != 0) {
      output.writeInt(6, timeoutMs);
    }
    if ((presenceBits & 0x00000020) != 0) {
      output.writeBool(10, trace);
    }
    // Items are written as nested messages on field 999, after the scalars and before extensions
    // and unknown fields.
    for (int i = 0; i < items.size(); i++) {
      output.writeMessage(999, (LiteMessage) items.get(i));
    }
    extensionWriter.writeExtensions(output);
    unknownFields.writeTo(output);
  }

  @Override
  public final int getSerializedSize() {
    // A memoizedSize of -1 means not computed. Once set, it is returned without recomputing, so
    // changing public fields after the first call leaves a stale size.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if ((presenceBits & 0x00000001) != 0) {
      size += ProtoWriter.computeIntSize(1, sampleRate);
    }
    if ((presenceBits & 0x00000002) != 0) {
      // Only the field number is needed because a bool payload is always one byte on the wire.
      size += ProtoWriter.computeBoolSize(2);
    }
    if ((presenceBits & 0x00000010) != 0) {
      size += ProtoWriter.computeBoolSize(3);
    }
    if ((presenceBits & 0x00000008) != 0) {
      size += ProtoWriter.computeBoolSize(5);
    }
    if ((presenceBits & 0x00000004) != 0) {
      size += ProtoWriter.computeIntSize(6, timeoutMs);
    }
    if ((presenceBits & 0x00000020) != 0) {
      size += ProtoWriter.computeBoolSize(10);
    }
    for (int i = 0; i < items.size(); i++) {
      size += ProtoWriter.computeMessageSize(999, (LiteMessage) items.get(i));
    }
    size += getExtensionsSerializedSize();
    memoizedSize = size + unknownFields.getSerializedSize();
    return memoizedSize;
  }

  @Override
  public final FieldAccessorTable getAccessorTable() {
    // The shared accessor table is initialized with this class and its builder on every call
    // before it is returned.
    FieldAccessorTable table = ConfigProto.settingsAccessorTable;
    table.initAccessors(SettingsMessage.class, SettingsMessageBuilder.class);
    return table;
  }

  @Override
  public final boolean equals(final Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof SettingsMessage)) {
      // An object that is not a SettingsMessage goes to the superclass comparison instead of being
      // rejected here.
      return super.equals(obj);
    }
    SettingsMessage other = (SettingsMessage) obj;

    // Each field compares presence first and value only when present. Two messages with the same
    // value but different presence are therefore unequal.
    if (((presenceBits & 0x00000001) != 0) != ((other.presenceBits & 0x00000001) != 0)) return false;
    if ((presenceBits & 0x00000001) != 0) {
      if (sampleRate != other.sampleRate) return false;
    }
    if (hasDebugFlag() != other.hasDebugFlag()) return false;
    if (hasDebugFlag()) {
      if (debugEnabled
          != other.debugEnabled) return false;
    }
    if (((presenceBits & 0x00000004) != 0) != ((other.presenceBits & 0x00000004) != 0)) return false;
    if ((presenceBits & 0x00000004) != 0) {
      if (timeoutMs
          != other.timeoutMs) return false;
    }
    if (((presenceBits & 0x00000008) != 0) != ((other.presenceBits & 0x00000008) != 0)) return false;
    if ((presenceBits & 0x00000008) != 0) {
      if (verbose
          != other.verbose) return false;
    }
    if (((presenceBits & 0x00000010) != 0) != ((other.presenceBits & 0x00000010) != 0)) return false;
    if ((presenceBits & 0x00000010) != 0) {
      if (secure
          != other.secure) return false;
    }
    if (((presenceBits & 0x00000020) != 0) != ((other.presenceBits & 0x00000020) != 0)) return false;
    if ((presenceBits & 0x00000020) != 0) {
      if (trace
          != other.trace) return false;
    }
    // Items, unknown fields and extension fields must also be equal.
    if (!items
        .equals(other.items)) return false;
    if (!unknownFields.equals(other.unknownFields)) return false;
    if (!getExtensionFields().equals(other.getExtensionFields())) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    // A cached hash of 0 counts as not computed, so a message whose hash really is 0 is rehashed
    // on every call.
    int memoized = this.memoizedHashCode;
    if (memoized != 0) return memoized;
    // Each present field mixes in its wire number, such as 6 for timeoutMs and 3 for secure,
    // rather than its presence-bit position.
    int hash = ConfigProto.settingsDescriptor.hashCode() + 779;
    if ((presenceBits & 0x00000001) != 0) {
      hash = HashMixer.mix(hash, 37, 1, 53) + sampleRate;
    }
    if (hasDebugFlag()) {
      hash = HashMixer.mix(hash, 37, 2, 53) + BooleanHasher.hashBoolean(debugEnabled);
    }
    if ((presenceBits & 0x00000004) != 0) {
      hash = HashMixer.mix(hash, 37, 6, 53) + timeoutMs;
    }
    if ((presenceBits & 0x00000008) != 0) {
      hash = HashMixer.mix(hash, 37, 5, 53) + BooleanHasher.hashBoolean(verbose);
    }
    if ((presenceBits & 0x00000010) != 0) {
      hash = HashMixer.mix(hash, 37, 3, 53) + BooleanHasher.hashBoolean(secure);
    }
    if ((presenceBits & 0x00000020) != 0) {
      hash = HashMixer.mix(hash, 37, 10, 53) + BooleanHasher.hashBoolean(trace);
    }
    // An empty item list adds nothing to the hash.
    if (items.size() > 0) {
      hash = HashMixer.mix(hash, 37, 999, 53) + items.hashCode();
    }
    hash = AbstractMessage.hashFields(getExtensionFields(), hash) * 29;
    hash = unknownFields.hashCode() + hash;
    this.memoizedHashCode = hash;
    return hash;
  }

  @Override
  public final UnknownFieldSet getUnknownFields() {
    return unknownFields;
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
  public final MessageBuilder newBuilderForType() {
    return DEFAULT_INSTANCE.toBuilder();
  }

  @Override
  public final SettingsMessageBuilder toBuilder() {
    SettingsMessageBuilder builder;
    // The default instance gives a fresh empty builder with nothing to merge. Any other message is
    // merged into a new builder.
    if (this == DEFAULT_INSTANCE) {
      builder = new SettingsMessageBuilder();
    } else {
      builder = new SettingsMessageBuilder();
      builder.mergeFrom(this);
    }
    return builder;
  }
}
