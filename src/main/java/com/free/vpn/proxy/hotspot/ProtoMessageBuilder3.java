/*
 * Builder for ScopeEntry messages holding one optional int, value, whose presence is bit 0x1 of
 * flags. build and clone copy the value and its presence bit into a new ScopeEntry. The mergeFrom
 * overloads fold parsed or given messages back into this builder.
 */
package com.free.vpn.proxy.hotspot;

import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;
import kotlin.reflect.jvm.internal.impl.protobuf.UninitializedMessageException;

public final class ProtoMessageBuilder3 extends ProtoBuilderBase {

  public int flags;
  public int value;

  @Override
  public final Object clone() {
    // The copy is made by snapshotting into a ScopeEntry and merging it into a fresh builder, so
    // an unset value stays unset.
    ProtoMessageBuilder3 builder = new ProtoMessageBuilder3();
    ScopeEntry result = new ScopeEntry(this);
    int from_bitField0_ = flags;
    int to_bitField0_ = 0;
    if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
      to_bitField0_ |= 0x00000001;
    }
    result.value = value;
    result.bitField0 = to_bitField0_;
    builder.mergeFrom(result);
    return builder;
  }

  @Override
  public final MutableMessageLite build() {
    ScopeEntry result = new ScopeEntry(this);
    int from_bitField0_ = flags;
    int to_bitField0_ = 0;
    if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
      to_bitField0_ |= 0x00000001;
    }
    result.value = value;
    result.bitField0 = to_bitField0_;
    // Throws UninitializedMessageException when the built entry reports it is not initialized.
    if (!result.isInitialized()) {
      throw new UninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public final BaseMessageBuilder mergeFrom(
      CodedInputStream input,
      ExtensionRegistry2 extensionRegistry)
      throws InvalidProtocolBufferException {
    ScopeEntry parsedMessage = null;
    try {
      parsedMessage = (ScopeEntry) ScopeEntry.PARSER.parsePartialFrom(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      parsedMessage = (ScopeEntry) e.getUnfinishedMessage();
      throw e;
    } finally {
      if (parsedMessage != null) {
        mergeFrom(parsedMessage);
      }
    }
    return this;
  }

  @Override
  public final MessageBuilder mergeFromMessage(ProtoMessage message) {
    mergeFrom((ScopeEntry) message);
    return this;
  }

  public final void mergeFrom(ScopeEntry other) {
    // Merging the default instance changes nothing, and value is copied only when the other
    // message has it set.
    if (other == ScopeEntry.DEFAULT_INSTANCE) return;
    if ((other.bitField0 & 0x00000001) == 0x00000001) {
      int otherValue = other.value;
      flags |= 0x00000001;
      value = otherValue;
    }
    mergeExtensionFields(other);
    unknownFields = unknownFields.concat(other.unknownFields);
  }
}
