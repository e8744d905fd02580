/*
 * Protocol-buffer builder for ProtoMessage3, described by ConfigProto.eventDescriptor, holding a
 * label, an integer severity and a nested SubMessage. Data enters through mergeFrom, either field
 * by field from another message or by parsing a wire stream. It leaves through buildPartial, or
 * through build, which also checks required fields. Each copies the values and presence bits into
 * a new message. The other overrides forward to these paths or to the superclass and return this
 * for chaining.
 */
package com.free.vpn.proxy.hotspot;

import com.google.protobuf.InvalidProtocolBufferException;

public final class EventMessageBuilder extends DynamicMessageBase implements ProtoOrBuilder {
    /**
     * Presence bits: 1 = label, 2 = severity, 4 = detailsBuilder. mergeFrom sets them and
     * buildPartial copies them to the result.
     */
    public int bitField;
    public int severity;
    public SubMessage detailsBuilder;
    /**
     * Held as Object and passed as is into the built message's name.
     */
    public Object label = "";

    public EventMessageBuilder() {
        super(null);
    }

    /**
     * The label is always copied, even with bit 1 clear, so an unset label carries its initial
     * value. Severity and details are copied only when their bit is set. Example: bitField 5 gives
     * result.bitField 5, with number left at the message default. markDirty runs after the copy.
     */
    @Override
    public final ProtoMessage3 buildPartial() {
        ProtoMessage3 result = new ProtoMessage3(this);
        int from_bitField = this.bitField;
        int to_bitField;
        if ((from_bitField & 1) != 0) {
            to_bitField = 1;
        } else {
            to_bitField = 0;
        }

        result.name = this.label;
        if ((from_bitField & 2) != 0) {
            result.number = this.severity;
            to_bitField |= 2;
        }

        if ((from_bitField & 4) != 0) {
            result.subMessage = this.detailsBuilder;
            to_bitField |= 4;
        }

        result.bitField = to_bitField;
        this.markDirty();
        return result;
    }

    /**
     * Copies only the fields the other message marks present and leaves the rest as they are. The
     * default instance has none, so it returns at once.
     */
    public final void mergeFrom(ProtoMessage3 other) {
        if (other == ProtoMessage3.DEFAULT_INSTANCE) {
            return;
        }
        if ((other.bitField & 1) != 0) {
            this.bitField |= 1;
            this.label = other.name;
            this.notifyParentIfDirty();
        }

        if ((other.bitField & 2) != 0) {
            int number = other.number;
            this.bitField |= 2;
            this.severity = number;
            this.notifyParentIfDirty();
        }

        // If a non-default sub-message is already held, both go through a fresh builder, existing
        // first, so fields set in the incoming one win. Otherwise the incoming message replaces
        // the held one.
        if (other.hasSubMessage()) {
            SubMessage paramSubMessage3 = other.getSubMessage();
            if ((this.bitField & 4) != 0 && this.detailsBuilder != null && this.detailsBuilder != SubMessage.DEFAULT_INSTANCE) {
                SubMessageBuilder builder = SubMessage.DEFAULT_INSTANCE.toBuilder();
                builder.mergeFrom(this.detailsBuilder);
                builder.mergeFrom(paramSubMessage3);
                this.detailsBuilder = builder.buildPartial();
            } else {
                this.detailsBuilder = paramSubMessage3;
            }

            this.notifyParentIfDirty();
            this.bitField |= 4;
        }

        // Unknown fields of the other message are merged after all known fields.
        EventMessageBuilder merged = (EventMessageBuilder) this.mergeUnknownFieldSet(other.unknownFields);
        this.notifyParentIfDirty();
    }

    /**
     * On InvalidProtocolBufferException, the unfinished message is captured and its underlying
     * IOException is thrown. The outer catch merges the captured part before rethrowing. Any other
     * failure leaves parsedMessage null, so nothing is merged.
     */
    public final void mergeFrom(ProtoInputReader input, ExtensionLookup extensionRegistry) {
        try {
            ProtoMessage3 parsedMessage = null;
            ProtoMessage3 paramProtoMessage32;
            try {
                try {
                    paramProtoMessage32 = (ProtoMessage3) ProtoMessage3.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (ProtoMessage3) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                }
            } catch (Throwable e) {
                // keep whatever was read before the failure
                if (parsedMessage != null) {
                    this.mergeFrom(parsedMessage);
                }
                throw e;
            }

            // parsePartialFrom does not check required fields, so the merged message may be
            // incomplete until build checks it.
            if (paramProtoMessage32 != null) {
                this.mergeFrom(paramProtoMessage32);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * mergeFrom3, both stream mergeFrom2 overloads and mergeFromStream all forward to the stream
     * merge above.
     */
    @Override
    public final MessageBuilderBase mergeFrom3(ProtoInputReader input, ExtensionLookup extensionRegistry) {
        this.mergeFrom(input, extensionRegistry);
        return this;
    }

    /**
     * setUnknownFields and setUnknownFields2 replace the unknown fields rather than merge them,
     * then notify the parent.
     */
    @Override
    public final MessageBuilder4 setUnknownFields(UnknownFieldsData unknownFields) {
        this.unknownFields = unknownFields;
        this.notifyParentIfDirty();
        return this;
    }

    @Override
    public final MessageBuilder4 setField(FieldDescriptor3 field, Object value) {
        this.setFieldValue(field, value);
        return this;
    }

    /**
     * Same copy as buildPartial, but throws when isInitialized reports missing required fields.
     */
    @Override
    public final MessageLite2 build() {
        ProtoMessage3 result = this.buildPartial();
        if (!result.isInitialized()) {
            throw AbstractBuilder.newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public final MessageBuilder4 addField(FieldDescriptor3 field, Object value) {
        this.addRepeatedFieldValue(field, value);
        return this;
    }

    /**
     * A ProtoMessage3 gets the field-wise merge above; any other message type goes to the
     * superclass merge.
     */
    @Override
    public final MessageBuilder4 mergeFrom(MessageLite2 other) {
        if (other instanceof ProtoMessage3) {
            this.mergeFrom((ProtoMessage3) other);
        } else {
            super.mergeFrom2(other);
        }
        return this;
    }

    @Override
    public final Object clone() {
        return (EventMessageBuilder) this.cloneBuilder();
    }

    @Override
    public final MessageDescriptor getDescriptor() {
        return ConfigProto.eventDescriptor;
    }

    @Override
    public final MessageLite2 getDefaultInstanceForType() {
        return ProtoMessage3.DEFAULT_INSTANCE;
    }

    @Override
    public final AbstractBuilder mergeFrom2(ProtoInputReader input, ExtensionLookup extensionRegistry) {
        this.mergeFrom(input, extensionRegistry);
        return this;
    }

    @Override
    public final AbstractBuilder mergeFrom2(MessageLite2 other) {
        if (other instanceof ProtoMessage3) {
            this.mergeFrom((ProtoMessage3) other);
        } else {
            super.mergeFrom2(other);
        }
        return this;
    }

    @Override
    public final LiteMessageBuilder mergeFromStream(ProtoInputReader input, ExtensionLookup extensionRegistry) {
        this.mergeFrom(input, extensionRegistry);
        return this;
    }

    @Override
    public final AbstractBuilder mergeUnknownFields(UnknownFieldsData unknownFields) {
        return (EventMessageBuilder) this.mergeUnknownFieldSet(unknownFields);
    }

    /**
     * ensureInitialized ties the shared table to the message and builder classes before the table
     * is handed out.
     */
    @Override
    public final AccessorTable getFieldAccessorTable() {
        AccessorTable table = ConfigProto.eventAccessorTable;
        table.ensureInitialized(ProtoMessage3.class, EventMessageBuilder.class);
        return table;
    }

    @Override
    public final DynamicMessageBase setUnknownFields2(UnknownFieldsData unknownFields) {
        this.unknownFields = unknownFields;
        this.notifyParentIfDirty();
        return this;
    }

    /**
     * T is inferred as an unchecked exception at the call site, so checked exceptions pass without
     * a throws clause. The method never returns; its return type only lets callers write throw
     * sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
