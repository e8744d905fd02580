/*
 * Protocol-buffer builder for a message with three repeated string lists, three string fields and
 * one boolean. Values reach the builder's fields by direct setting, by merging another message, or
 * by parsing from an input reader, and buildPartial copies them into a new ProtobufMessage. Lists
 * are shared until one must change; bits in bitFields record which lists the builder owns as
 * private mutable copies. Merging appends non-empty lists and overwrites only non-default scalars.
 */
package com.free.vpn.proxy.hotspot;

import com.google.protobuf.InvalidProtocolBufferException;

public final class SettingsBuilder extends DynamicMessageBase implements ProtoOrBuilder {
    public LazyStringList primaryItemsInternal;
    public LazyStringList secondaryItemsInternal;
    public LazyStringList _tertiaryItemsInternal;
    /**
     * Bits 1, 2 and 4 mark the primary, secondary and tertiary list as a private copy owned by
     * this builder; a clear bit means the list may be shared and must be copied before anything is
     * added.
     */
    public int bitFields;
    /**
     * Typed Object so a merged message's value is stored as is; each starts as the empty string,
     * which merging treats as unset.
     */
    public Object itemTitle;
    public Object itemValue;
    public Object itemDescription;
    public boolean itemFlag;

    public SettingsBuilder() {
        super(null);
        // All three lists start as the shared empty list with no ownership bits set, so the first
        // merge can adopt another message's list without copying it.
        LazyStringListImpl empty = LazyStringListImpl.EMPTY;
        this.primaryItemsInternal = empty;
        this.secondaryItemsInternal = empty;
        this._tertiaryItemsInternal = empty;
        this.itemTitle = "";
        this.itemValue = "";
        this.itemDescription = "";
        ProtobufMessage defaultInstance = ProtobufMessage.DEFAULT_INSTANCE;
    }

    @Override
    public final ProtobufMessage buildPartial() {
        ProtobufMessage protoMessage = new ProtobufMessage(this);
        int i = this.bitFields;
        // The message keeps this same list object, so it is frozen first; clearing bit 1 makes the
        // next merge copy it rather than change what the message holds.
        if ((i & 1) == 1) {
            this.primaryItemsInternal = this.primaryItemsInternal.getUnmodifiableView();
            this.bitFields &= -2;
        }
        protoMessage.primaryItemsInternal = this.primaryItemsInternal;
        if ((this.bitFields & 2) == 2) {
            this.secondaryItemsInternal = this.secondaryItemsInternal.getUnmodifiableView();
            this.bitFields &= -3;
        }
        protoMessage.secondaryItemsInternal = this.secondaryItemsInternal;
        int i2 = this.bitFields;
        if ((i2 & 4) == 4) {
            this._tertiaryItemsInternal = this._tertiaryItemsInternal.getUnmodifiableView();
            this.bitFields &= -5;
        }
        protoMessage._tertiaryItemsInternal = this._tertiaryItemsInternal;
        protoMessage.itemTitle_ = this.itemTitle;
        protoMessage.itemFlag_ = this.itemFlag;
        protoMessage.itemValue_ = this.itemValue;
        protoMessage.itemDescription_ = this.itemDescription;
        markDirty();
        return protoMessage;
    }

    public final void mergeFrom(ProtobufMessage protoMessage) {
        // Merging the default instance would change nothing, so it returns before any parent
        // notification.
        if (protoMessage == ProtobufMessage.DEFAULT_INSTANCE) {
            return;
        }
        if (!protoMessage.primaryItemsInternal.isEmpty()) {
            // Local [] and incoming [a,b] leaves the builder sharing [a,b] with bit 1 clear; a
            // later merge of [c] then copies it into a new LazyStringListImpl, sets bit 1, and
            // appends to give [a,b,c].
            if (this.primaryItemsInternal.isEmpty()) {
                this.primaryItemsInternal = protoMessage.primaryItemsInternal;
                this.bitFields &= -2;
            } else {
                if ((this.bitFields & 1) != 1) {
                    this.primaryItemsInternal = new LazyStringListImpl(this.primaryItemsInternal);
                    this.bitFields |= 1;
                }
                this.primaryItemsInternal.addAll(protoMessage.primaryItemsInternal);
            }
            notifyParentIfDirty();
        }
        if (!protoMessage.secondaryItemsInternal.isEmpty()) {
            if (this.secondaryItemsInternal.isEmpty()) {
                this.secondaryItemsInternal = protoMessage.secondaryItemsInternal;
                this.bitFields &= -3;
            } else {
                if ((this.bitFields & 2) != 2) {
                    this.secondaryItemsInternal = new LazyStringListImpl(this.secondaryItemsInternal);
                    this.bitFields |= 2;
                }
                this.secondaryItemsInternal.addAll(protoMessage.secondaryItemsInternal);
            }
            notifyParentIfDirty();
        }
        if (!protoMessage._tertiaryItemsInternal.isEmpty()) {
            if (this._tertiaryItemsInternal.isEmpty()) {
                this._tertiaryItemsInternal = protoMessage._tertiaryItemsInternal;
                this.bitFields &= -5;
            } else {
                if ((this.bitFields & 4) != 4) {
                    this._tertiaryItemsInternal = new LazyStringListImpl(this._tertiaryItemsInternal);
                    this.bitFields |= 4;
                }
                this._tertiaryItemsInternal.addAll(protoMessage._tertiaryItemsInternal);
            }
            notifyParentIfDirty();
        }
        if (!protoMessage.getItemTitle().isEmpty()) {
            this.itemTitle = protoMessage.itemTitle_;
            notifyParentIfDirty();
        }
        // A false flag cannot be told apart from unset, so merging never turns a true flag back to
        // false.
        boolean flag = protoMessage.itemFlag_;
        if (flag) {
            this.itemFlag = flag;
            notifyParentIfDirty();
        }
        if (!protoMessage.getItemValue().isEmpty()) {
            this.itemValue = protoMessage.itemValue_;
            notifyParentIfDirty();
        }
        if (!protoMessage.getItemDescription().isEmpty()) {
            this.itemDescription = protoMessage.itemDescription_;
            notifyParentIfDirty();
        }
        // Unknown fields from the other message are merged even when no known field changed.
        mergeUnknownFieldSet(protoMessage.unknownFields);
        notifyParentIfDirty();
    }

    public final void mergeFrom(ProtoInputReader protoInputReader, ExtensionRegistry extensionRegistry) {
        try {
            ProtobufMessage partialMessage = null;
            ProtobufMessage protoMessage;
            try {
                try {
                    protoMessage = (ProtobufMessage) ProtobufMessage.parser.parse(protoInputReader, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    partialMessage = (ProtobufMessage) e.getUnfinishedMessage();
                    // unwrapIOException surfaces an underlying IOException when there is one, so
                    // callers see the I/O failure rather than the protobuf wrapper.
                    throw e.unwrapIOException();
                }
            } catch (Throwable th) {
                // keep whatever was read before the failure
                if (partialMessage != null) {
                    mergeFrom(partialMessage);
                }
                throw th;
            }
            // Reached only after parse returned normally; failures already left through the throw
            // above.
            if (protoMessage != null) {
                mergeFrom(protoMessage);
            }
        } catch (Throwable th) {
            // Any throwable, including a checked IOException, is rethrown unchanged; the throw
            // keyword only satisfies the compiler, since sneakyThrow never returns.
            throw sneakyThrow(th);
        }
    }

    @Override
    public final LiteMessageBuilder mergeFromInput(ProtoInputReader protoInputReader, ExtensionRegistry extensionRegistry) {
        mergeFrom(protoInputReader, extensionRegistry);
        return this;
    }

    @Override
    public final MessageBuilder setUnknownFields(UnknownFieldSet unknownFieldSet) {
        this.unknownFields = unknownFieldSet;
        notifyParentIfDirty();
        return this;
    }

    @Override
    public final MessageBuilder setField(FieldDescriptor fieldDescriptor, Object obj) {
        setFieldValue(fieldDescriptor, obj);
        return this;
    }

    @Override
    public final MessageInstance build() {
        ProtobufMessage protoMessage = buildPartial();
        // Differs from buildPartial only by rejecting a message whose isInitialized check fails.
        if (protoMessage.isInitialized()) {
            return protoMessage;
        }
        throw AbstractBuilder.uninitializedError(protoMessage);
    }

    @Override
    public final MessageBuilder addField(FieldDescriptor fieldDescriptor, Object obj) {
        addFieldValue(fieldDescriptor, obj);
        return this;
    }

    @Override
    public final MessageBuilder mergeMessage(MessageInstance message) {
        // Messages of this exact type take the field-by-field merge above; any other message goes
        // to the superclass merge.
        if (message instanceof ProtobufMessage) {
            mergeFrom((ProtobufMessage) message);
            return this;
        }
        super.mergeFrom(message);
        return this;
    }

    @Override
    public final Object clone() {
        return (SettingsBuilder) cloneBuilder();
    }

    @Override
    public final MessageDescriptor getDescriptor() {
        return SettingsProtoDescriptors.descriptor;
    }

    @Override
    public final MessageInstance getDefaultInstanceForType() {
        return ProtobufMessage.DEFAULT_INSTANCE;
    }

    @Override
    public final AbstractBuilder mergeFromStream(ProtoInputReader protoInputReader, ExtensionRegistry extensionRegistry) {
        mergeFrom(protoInputReader, extensionRegistry);
        return this;
    }

    @Override
    public final AbstractBuilder mergeFrom(MessageInstance message) {
        // Same dispatch as mergeMessage.
        if (message instanceof ProtobufMessage) {
            mergeFrom((ProtobufMessage) message);
            return this;
        }
        super.mergeFrom(message);
        return this;
    }

    @Override
    public final AbstractLiteBuilder mergeFromReader(ProtoInputReader protoInputReader, ExtensionRegistry extensionRegistry) {
        mergeFrom(protoInputReader, extensionRegistry);
        return this;
    }

    @Override
    public final AbstractBuilder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
        return (SettingsBuilder) mergeUnknownFieldSet(unknownFieldSet);
    }

    @Override
    public final FieldAccessorTable getFieldAccessorTable() {
        FieldAccessorTable d = SettingsProtoDescriptors.fieldAccessorTable;
        // The table is initialized against the message and builder classes before it is returned.
        d.ensureInitialized(ProtobufMessage.class, SettingsBuilder.class);
        return d;
    }

    @Override
    public final DynamicMessageBase withUnknownFields(UnknownFieldSet unknownFieldSet) {
        // Replaces the unknown fields rather than merging them, unlike mergeUnknownFields.
        this.unknownFields = unknownFieldSet;
        notifyParentIfDirty();
        return this;
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
