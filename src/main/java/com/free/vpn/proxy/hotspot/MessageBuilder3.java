/*
 * Protocol-buffer builder for ProtoInfoMessage, which carries two optional int fields, seconds and
 * count. bitField records which fields were set (bit 1 seconds, bit 2 count). Merges copy only the
 * fields whose presence bit is set in the source, and buildPartial copies only flagged fields,
 * plus their bits, into the new message. The many merge and stream overrides all lead into
 * mergeFromMessage or mergeFromStream and return this for chaining; changes call
 * notifyParentIfDirty.
 */
package com.free.vpn.proxy.hotspot;

import com.google.protobuf.InvalidProtocolBufferException;

public final class MessageBuilder3 extends DynamicMessageBase implements ProtoOrBuilder {
    public int bitField;
    public int count;
    public int seconds;

    public MessageBuilder3() {
        super(null);
    }

    /**
     * Builds without checking initialization, and rebuilds the message's presence bits from
     * scratch: bitField 2 yields a message with only count set and bitField0 2.
     */
    @Override
    public final ProtoInfoMessage buildPartial() {
        ProtoInfoMessage message = new ProtoInfoMessage(this);
        int i = this.bitField;
        int i2 = 0;
        if ((i & 1) != 0) {
            message.seconds = this.seconds;
            i2 = 1;
        }
        if ((i & 2) != 0) {
            message.count = this.count;
            i2 |= 2;
        }
        message.bitField0 = i2;
        markDirty();
        return message;
    }

    @Override
    public final ProtoMessageBuilder mergeFrom(MessageLite2 message) {
        // A message of the same type merges field by field; any other message falls back to the
        // base class's generic merge.
        if (message instanceof ProtoInfoMessage) {
            mergeFromMessage((ProtoInfoMessage) message);
        } else {
            super.mergeFromMessageLite(message);
        }
        return this;
    }

    @Override
    public final AbstractBuilder mergeFromMessageLite(MessageLite2 message) {
        if (message instanceof ProtoInfoMessage) {
            mergeFromMessage((ProtoInfoMessage) message);
        } else {
            super.mergeFromMessageLite(message);
        }
        return this;
    }

    public final void mergeFromMessage(ProtoInfoMessage message) {
        // Merging the default instance returns at once, skipping even the unknown-field merge.
        if (message == ProtoInfoMessage.DEFAULT_INSTANCE) {
            return;
        }
        if ((message.bitField0 & 1) != 0) {
            int seconds = message.seconds;
            this.bitField |= 1;
            this.seconds = seconds;
            notifyParentIfDirty();
        }
        if ((message.bitField0 & 2) != 0) {
            int count = message.count;
            this.bitField |= 2;
            this.count = count;
            notifyParentIfDirty();
        }
        // Unknown fields carried by the source are merged rather than dropped.
        mergeUnknownFieldSet(message.unknownFields);
        notifyParentIfDirty();
    }

    @Override
    public final AccessorTable getFieldAccessorTable() {
        // Initializes the shared accessor table with the message and builder classes on each call
        // before returning it.
        AccessorTable fieldAccessorTable = ConfigProto.FIELD_ACCESSOR_TABLE;
        fieldAccessorTable.init(ProtoInfoMessage.class, MessageBuilder3.class);
        return fieldAccessorTable;
    }

    @Override
    public final Object clone() {
        return (MessageBuilder3) cloneBuilder();
    }

    /**
     * Unlike buildPartial, rejects a message that is not initialized, throwing the exception built
     * by newUninitializedMessageException.
     */
    @Override
    public final MessageLite2 build() {
        ProtoInfoMessage resultMessage = buildPartial();
        if (resultMessage.isInitialized()) {
            return resultMessage;
        }
        throw AbstractBuilder.newUninitializedMessageException(resultMessage);
    }

    @Override
    public final MessageDescriptor getDescriptor() {
        return ConfigProto.DESCRIPTOR;
    }

    @Override
    public final MessageLite2 getDefaultInstanceForType() {
        return ProtoInfoMessage.DEFAULT_INSTANCE;
    }

    @Override
    public final AbstractBuilder mergeUnknownFields(UnknownFieldData unknownFieldSet) {
        return (MessageBuilder3) mergeUnknownFieldSet(unknownFieldSet);
    }

    /**
     * Replaces the unknown fields instead of merging them.
     */
    @Override
    public final ProtoMessageBuilder setUnknownFields(UnknownFieldData unknownFieldSet) {
        this.unknownFields = unknownFieldSet;
        notifyParentIfDirty();
        return this;
    }

    @Override
    public final ProtoMessageBuilder setField(FieldDescriptor3 fieldDescriptor3, Object obj) {
        setFieldValue(fieldDescriptor3, obj);
        return this;
    }

    @Override
    public final ProtoMessageBuilder addField(FieldDescriptor3 fieldDescriptor3, Object obj) {
        addFieldValue(fieldDescriptor3, obj);
        return this;
    }

    @Override
    public final ProtoInputReaderLite mergeFromStreamLite(ProtoInputReader protoInputReader, ExtensionLookup extensionRegistry) {
        mergeFromStream(protoInputReader, extensionRegistry);
        return this;
    }

    @Override
    public final DynamicMessageBase withUnknownFields(UnknownFieldData unknownFieldSet) {
        this.unknownFields = unknownFieldSet;
        notifyParentIfDirty();
        return this;
    }

    @Override
    public final AbstractBuilder mergeFromStreamBuilder(ProtoInputReader protoInputReader, ExtensionLookup extensionRegistry) {
        mergeFromStream(protoInputReader, extensionRegistry);
        return this;
    }

    @Override
    public final AbstractLiteBuilder mergeFromStreamPartial(ProtoInputReader protoInputReader, ExtensionLookup extensionRegistry) {
        mergeFromStream(protoInputReader, extensionRegistry);
        return this;
    }

    /**
     * On a parse failure the partly parsed message is merged first and the underlying IO error is
     * then rethrown, so fields read before the error stay in this builder.
     */
    public final void mergeFromStream(ProtoInputReader protoInputReader, ExtensionLookup extensionRegistry) {
        try {
            ProtoInfoMessage parsedMessage = null;
            ProtoInfoMessage protoInfoMessage;
            try {
                try {
                    protoInfoMessage = (ProtoInfoMessage) ProtoInfoMessage.PARSER.parsePartialFrom(protoInputReader, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (ProtoInfoMessage) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                }
            } catch (Throwable errThrow) {
                // Merge whatever was parsed before the failure
                if (parsedMessage != null) {
                    mergeFromMessage(parsedMessage);
                }
                throw errThrow;
            }
            if (protoInfoMessage != null) {
                mergeFromMessage(protoInfoMessage);
            }
        } catch (Throwable thrown) {
            // rethrow lets checked exceptions such as IOException leave this method without being
            // declared or wrapped.
            throw rethrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
