/*
 * Protocol-buffer builder for SettingsMessage, described by ConfigProto.settingsDescriptor, with a
 * name and one nested RepeatedMessage2. Data enters through mergeFrom, from another
 * SettingsMessage or by parsing a stream. It leaves through buildPartial or the checked build. The
 * remaining overrides forward to these paths or to the superclass and return this for chaining.
 */
package com.free.vpn.proxy.hotspot;

import com.google.protobuf.InvalidProtocolBufferException;

public final class SettingsBuilder2 extends DynamicMessageBase implements ProtoOrBuilder {
    /**
     * Presence bits: 1 = name, 2 = nestedBuilder.
     */
    public int bitField;
    public RepeatedMessage2 nestedBuilder;
    public Object name = "";

    public SettingsBuilder2() {
        super(null);
    }

    /**
     * name is always copied, and the nested message only when bit 2 is set. Example: bitField 2
     * gives result.bitField 2, while name is still copied from its initial value. markDirty
     * follows the copy.
     */
    @Override
    public final SettingsMessage buildPartial() {
        SettingsMessage result = new SettingsMessage(this);
        int from_bitField = this.bitField;
        int to_bitField;
        if ((from_bitField & 1) != 0) {
            to_bitField = 1;
        } else {
            to_bitField = 0;
        }

        result.name = this.name;
        if ((from_bitField & 2) != 0) {
            result.subMessage = this.nestedBuilder;
            to_bitField |= 2;
        }

        result.bitField = to_bitField;
        this.markDirty();
        return result;
    }

    /**
     * The default instance has no fields set, so merging it changes nothing. Only present fields
     * are copied, and a present name overwrites the current one.
     */
    public final void mergeFrom(SettingsMessage other) {
        if (other == SettingsMessage.DEFAULT_INSTANCE) {
            return;
        }
        if ((other.bitField & 1) != 0) {
            this.bitField |= 1;
            this.name = other.name;
            this.notifyParentIfDirty();
        }

        // A held non-default nested message is combined with the incoming one in a fresh
        // ListMessageBuilder, existing first and incoming second. If nothing is held, or only the
        // default, the incoming instance is taken as is.
        if (other.hasSubMessage()) {
            RepeatedMessage2 from_Values = other.getSubMessage();
            if ((this.bitField & 2) != 0 && this.nestedBuilder != null && this.nestedBuilder != RepeatedMessage2.DEFAULT_INSTANCE) {
                ListMessageBuilder builder = RepeatedMessage2.DEFAULT_INSTANCE.toBuilder();
                builder.mergeMessage(this.nestedBuilder);
                builder.mergeMessage(from_Values);
                this.nestedBuilder = builder.buildPartial();
            } else {
                this.nestedBuilder = from_Values;
            }

            this.notifyParentIfDirty();
            this.bitField |= 2;
        }

        // Unknown fields from other are merged after all known fields.
        SettingsBuilder2 merged = (SettingsBuilder2) this.mergeUnknownFieldSet(other.unknownFields);
        this.notifyParentIfDirty();
    }

    /**
     * Parses with parsePartialFrom, which skips the required-field check, then merges the result.
     * An InvalidProtocolBufferException yields the partly parsed message and is replaced by its
     * underlying IOException. Any other error merges nothing. sneakyThrow lets the checked
     * exception out of a method with no throws clause.
     */
    public final void mergeFrom(ProtoInputReader input, ExtensionLookup extensionRegistry) {
        try {
            SettingsMessage parsedMessage = null;
            SettingsMessage paramTest2;
            try {
                try {
                    paramTest2 = (SettingsMessage) SettingsMessage.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (SettingsMessage) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                }
            } catch (Throwable e) {
                // keep whatever was read before the failure
                if (parsedMessage != null) {
                    this.mergeFrom(parsedMessage);
                }
                throw e;
            }

            if (paramTest2 != null) {
                this.mergeFrom(paramTest2);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final MessageBuilderBase mergeFrom3(ProtoInputReader input, ExtensionLookup extensionRegistry) {
        this.mergeFrom(input, extensionRegistry);
        return this;
    }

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
        SettingsMessage result = this.buildPartial();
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
     * Only a SettingsMessage gets the field-wise merge; other types go to the superclass.
     */
    @Override
    public final MessageBuilder4 mergeFrom(MessageLite2 other) {
        if (other instanceof SettingsMessage) {
            this.mergeFrom((SettingsMessage) other);
        } else {
            super.mergeFrom2(other);
        }
        return this;
    }

    /**
     * Copies through cloneBuilder; the cast restores the builder type.
     */
    @Override
    public final Object clone() {
        return (SettingsBuilder2) this.cloneBuilder();
    }

    @Override
    public final MessageDescriptor getDescriptor() {
        return ConfigProto.settingsDescriptor;
    }

    @Override
    public final MessageLite2 getDefaultInstanceForType() {
        return SettingsMessage.DEFAULT_INSTANCE;
    }

    @Override
    public final AbstractBuilder mergeFrom2(ProtoInputReader input, ExtensionLookup extensionRegistry) {
        this.mergeFrom(input, extensionRegistry);
        return this;
    }

    @Override
    public final AbstractBuilder mergeFrom2(MessageLite2 other) {
        if (other instanceof SettingsMessage) {
            this.mergeFrom((SettingsMessage) other);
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
        return (SettingsBuilder2) this.mergeUnknownFieldSet(unknownFields);
    }

    /**
     * ensureInitialized ties the shared table to SettingsMessage and this builder class before it
     * is handed out.
     */
    @Override
    public final AccessorTable getFieldAccessorTable() {
        AccessorTable table = ConfigProto.settingsAccessorTable;
        table.ensureInitialized(SettingsMessage.class, SettingsBuilder2.class);
        return table;
    }

    /**
     * Replaces rather than merges the unknown fields, as setUnknownFields does.
     */
    @Override
    public final DynamicMessageBase setUnknownFields2(UnknownFieldsData unknownFields) {
        this.unknownFields = unknownFields;
        this.notifyParentIfDirty();
        return this;
    }

    /**
     * Rethrows any Throwable, checked or not, without declaring it; it never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
