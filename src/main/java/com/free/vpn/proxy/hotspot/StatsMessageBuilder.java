/*
 * Builds ClientDetails messages from six long fields: start and end time, bytes in and out, packet
 * count and duration. Values arrive by merging another ClientDetails, by parsing an input stream,
 * or through generic field setters, and buildPartial copies them into a new message.
 * mergeFromStream merges even a partly parsed message before rethrowing the parse failure. The
 * many merge and unknown-field overrides all route into these few methods and return this for
 * chaining.
 */
package com.free.vpn.proxy.hotspot;

import com.google.protobuf.InvalidProtocolBufferException;

public final class StatsMessageBuilder
        extends DynamicMessageBase implements ProtoOrBuilder {

  public long startTime;
  public long endTime;
  public long bytesIn;
  public long bytesOut;
  public long packetCount;
  public long durationMs;

  public StatsMessageBuilder() {
    super(null);
    ClientDetails defaultInstance = ClientDetails.DEFAULT_INSTANCE;
  }

  @Override
  public final ClientDetails buildPartial() {
    ClientDetails result = new ClientDetails(this);
    result.startTime = startTime;
    result.endTime = endTime;
    result.bytesIn = bytesIn;
    result.bytesOut = bytesOut;
    result.packetCount = packetCount;
    result.durationMs = durationMs;
    markDirty();
    return result;
  }

  public final void mergeFrom(ClientDetails other) {
    // Merging the default instance does nothing, not even merging unknown fields.
    if (other == ClientDetails.DEFAULT_INSTANCE) {
      return;
    }
    long otherStartTime = other.startTime;
    // A zero in the other message counts as unset and never overwrites a value here. Merging
    // endTime 0 keeps the current endTime, while endTime 500 replaces it.
    if (otherStartTime != 0L) {
      this.startTime = otherStartTime;
      notifyParentIfDirty();
    }
    long otherEndTime = other.endTime;
    if (otherEndTime != 0L) {
      this.endTime = otherEndTime;
      notifyParentIfDirty();
    }
    long otherBytesIn = other.bytesIn;
    if (otherBytesIn != 0L) {
      this.bytesIn = otherBytesIn;
      notifyParentIfDirty();
    }
    long otherBytesOut = other.bytesOut;
    if (otherBytesOut != 0L) {
      this.bytesOut = otherBytesOut;
      notifyParentIfDirty();
    }
    long otherPacketCount = other.packetCount;
    if (otherPacketCount != 0L) {
      this.packetCount = otherPacketCount;
      notifyParentIfDirty();
    }
    long otherDurationMs = other.durationMs;
    if (otherDurationMs != 0L) {
      this.durationMs = otherDurationMs;
      notifyParentIfDirty();
    }
    // Unknown fields from the other message are merged after the six longs.
    StatsMessageBuilder merged = (StatsMessageBuilder) mergeUnknownFields(other.unknownFields);
    notifyParentIfDirty();
  }

  public final void mergeFromStream(ProtoInputReader input, ExtensionRegistry registry) {
    try {
      ClientDetails parsedMessage = null;
      try {
        // Parsing may fail partway through. The catch recovers the unfinished message so that the
        // finally block still merges whatever fields were read.
        parsedMessage = (ClientDetails) ClientDetails.PARSER.parsePartial(input, registry);
      } catch (InvalidProtocolBufferException e) {
        parsedMessage = (ClientDetails) e.getUnfinishedMessage();
        // The unwrapped exception is caught by the outer handler and rethrown unchecked, so
        // callers receive it without a throws clause.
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
    // mergeFromInput, mergeFromReader and mergeFromCodedInput all delegate to the same stream
    // merge and return this.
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
    // build adds the initialization check to buildPartial and throws the uninitialized-message
    // exception when it fails.
    ClientDetails result = buildPartial();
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
    // Only a ClientDetails gets the field-by-field merge. Other message types go to the generic
    // superclass merge.
    if (message instanceof ClientDetails) {
      mergeFrom((ClientDetails) message);
    } else {
      super.mergeFromMessage(message);
    }
    return this;
  }

  @Override
  public final Object clone() {
    return (StatsMessageBuilder) cloneBuilder();
  }

  @Override
  public final MessageDescriptor getDescriptorForType() {
    return DescriptorsHolder.clientDetailsDescriptor;
  }

  @Override
  public final MessageLite2 getDefaultInstanceForType() {
    return ClientDetails.DEFAULT_INSTANCE;
  }

  @Override
  public final AbstractBuilder mergeFromReader(ProtoInputReader input, ExtensionRegistry registry) {
    mergeFromStream(input, registry);
    return this;
  }

  @Override
  public final AbstractBuilder mergeFromMessage(MessageLite2 message) {
    if (message instanceof ClientDetails) {
      mergeFrom((ClientDetails) message);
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
    return (StatsMessageBuilder) mergeUnknownFields(unknownFields);
  }

  @Override
  public final FieldAccessorTable getFieldAccessorTable() {
    // The shared table is initialized with ClientDetails and this builder on every call.
    FieldAccessorTable table = DescriptorsHolder.clientDetailsAccessorTable;
    table.initAccessors(ClientDetails.class, StatsMessageBuilder.class);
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
