/*
 * Builds OptionMessage values that hold a label and an enabled flag, with presence tracked in
 * bitField (0x1 for label, 0x2 for enabled). Data enters by merging another OptionMessage, by
 * parsing an input stream, or through generic setters. buildPartial copies the data into a new
 * message with matching presence bits. The stream merge keeps fields from a partly parsed message
 * before rethrowing the failure unchecked.
 */
package com.free.vpn.proxy.hotspot;

import com.google.protobuf.InvalidProtocolBufferException;

public final class ValueMessageBuilder
        extends DynamicMessageBase implements ProtoOrBuilder {

  public int bitField;
  public boolean enabled;

  /**
   * Typed as Object and passed through unchanged, both when buildPartial copies it and when
   * mergeFrom takes it from another message.
   */
  public Object label = "";

  public ValueMessageBuilder() {
    super(null);
  }

  @Override
  public final OptionMessage buildPartial() {
    OptionMessage result = new OptionMessage(this);
    // Presence bits are carried over one at a time: a bitField of 0x3 gives 0x3 in the result, and
    // 0x2 gives 0x2.
    int from_bitField = bitField;
    int to_bitField;
    if ((from_bitField & 0x00000001) != 0) {
      to_bitField = 0x00000001;
    } else {
      to_bitField = 0;
    }
    // The label is copied whatever its presence bit. An unset label therefore carries the
    // builder's current value while the result still reports it as absent.
    result.label = label;
    // enabled is copied only when its bit is set; otherwise the result keeps its own value.
    if ((from_bitField & 0x00000002) != 0) {
      result.enabled = enabled;
      to_bitField |= 0x00000002;
    }
    result.bitField = to_bitField;
    markDirty();
    return result;
  }

  public final void mergeFrom(OptionMessage other) {
    // Merging the default instance does nothing.
    if (other == OptionMessage.DEFAULT_INSTANCE) {
      return;
    }
    // Presence comes from hasLabel and hasEnabled rather than from zero checks, so an explicit
    // false for enabled still overwrites.
    if (other.hasLabel()) {
      bitField |= 0x00000001;
      label = other.label;
      notifyParentIfDirty();
    }
    if (other.hasEnabled()) {
      boolean otherEnabled = other.enabled;
      bitField |= 0x00000002;
      this.enabled = otherEnabled;
      notifyParentIfDirty();
    }
    ValueMessageBuilder merged = (ValueMessageBuilder) mergeUnknownFields(other.unknownFields);
    notifyParentIfDirty();
  }

  public final void mergeFromStream(ProtoInputReader input, ExtensionRegistry registry) {
    try {
      OptionMessage parsedMessage = null;
      try {
        // On a parse failure the catch recovers the unfinished message, and the finally block
        // merges whatever fields it holds.
        parsedMessage = (OptionMessage) OptionMessage.PARSER.parsePartial(input, registry);
      } catch (InvalidProtocolBufferException e) {
        parsedMessage = (OptionMessage) e.getUnfinishedMessage();
        // The outer handler rethrows this exception unchecked, keeping its original type.
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
    } catch (Throwable throwable) {
      throw rethrowUnchecked(throwable);
    }
  }

  @Override
  public final LiteMessageBuilder mergeFromInput(ProtoInputReader input, ExtensionRegistry registry) {
    // The three stream-merge overloads all delegate to the same method and return this.
    mergeFromStream(input, registry);
    return this;
  }

  @Override
  public final MessageBuilder setUnknownFields(UnknownFieldSet unknownFields) {
    this.unknownFields = unknownFields;
    notifyParentIfDirty();
    return this;
  }

  @Override
  public final MessageBuilder setField(FieldDescriptor3 field, Object value) {
    setFieldValue(field, value);
    return this;
  }

  @Override
  public final MessageLite2 build() {
    // build runs buildPartial and then the initialization check, throwing if the message is not
    // initialized.
    OptionMessage result = buildPartial();
    if (!result.isInitialized()) {
      throw AbstractBuilder.newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public final MessageBuilder addRepeatedField(FieldDescriptor3 field, Object value) {
    addRepeatedFieldValue(field, value);
    return this;
  }

  @Override
  public final MessageBuilder mergeMessage(MessageLite2 message) {
    // Only an OptionMessage takes the field-by-field merge. Other types use the superclass merge.
    if (message instanceof OptionMessage) {
      mergeFrom((OptionMessage) message);
    } else {
      super.mergeFromMessage(message);
    }
    return this;
  }

  @Override
  public final Object clone() {
    return (ValueMessageBuilder) cloneBuilder();
  }

  @Override
  public final MessageDescriptor getDescriptorForType() {
    return ConfigProto.optionDescriptor;
  }

  @Override
  public final MessageLite2 getDefaultInstanceForType() {
    return OptionMessage.DEFAULT_INSTANCE;
  }

  @Override
  public final AbstractBuilder mergeFromReader(ProtoInputReader input, ExtensionRegistry registry) {
    mergeFromStream(input, registry);
    return this;
  }

  @Override
  public final AbstractBuilder mergeFromMessage(MessageLite2 message) {
    if (message instanceof OptionMessage) {
      mergeFrom((OptionMessage) message);
    } else {
      super.mergeFromMessage(message);
    }
    return this;
  }

  @Override
  public final AbstractLiteBuilder mergeFromCodedInput(ProtoInputReader input, ExtensionRegistry registry) {
    mergeFromStream(input, registry);
    return this;
  }

  @Override
  public final AbstractBuilder applyUnknownFields(UnknownFieldSet unknownFields) {
    return (ValueMessageBuilder) mergeUnknownFields(unknownFields);
  }

  @Override
  public final FieldAccessorTable getFieldAccessorTable() {
    // The shared table is initialized with OptionMessage and this builder on every call.
    FieldAccessorTable table = ConfigProto.optionAccessorTable;
    table.initAccessors(OptionMessage.class, ValueMessageBuilder.class);
    return table;
  }

  @Override
  public final DynamicMessageBase withUnknownFields(UnknownFieldSet unknownFields) {
    this.unknownFields = unknownFields;
    notifyParentIfDirty();
    return this;
  }

  // Rethrows a checked exception without declaring it.
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
    throw (T) throwable;
  }
}
