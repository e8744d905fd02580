/*
 * Mutable builder for ProtoMessage with two int lists, two strings and a string list. A list taken
 * from another message is shared until this builder first appends to it. At that point an ensure
 * helper copies it and sets an ownership bit. buildPartial freezes owned lists, hands them to the
 * message and clears those bits, so later changes copy again. Each mutation calls onChanged, and
 * each parse method runs through parseFromStream.
 */
package com.free.vpn.proxy.hotspot;

import com.google.protobuf.InvalidProtocolBufferException;

public final class ProtoMessageBuilder
        extends DynamicMessageBase
        implements ProtoOrBuilder {
    /**
     * Bits 1, 2 and 16 mean items, aliases and labels are private mutable copies; bits 4 and 8
     * mean title and summary were set. The built message uses only bit 1 for title and bit 2 for
     * summary.
     */
    public int bitField0;
    public IntValueList items;
    public IntValueList aliases;
    public Object title;
    public Object summary;
    public FieldList labels;

    /**
     * Starts with the shared empty lists, which are not owned, so the first append copies them.
     */
    public ProtoMessageBuilder() {
        super(null);
        this.items = IntValueArrayList.EMPTY;
        this.aliases = IntValueArrayList.EMPTY;
        this.title = "";
        this.summary = "";
        this.labels = MutableStringList.EMPTY;
    }

    public final void parseFromStream(
            ProtoInputReader input,
            ExtensionTable registry) {
        try {
            ProtoMessage parsedMessage = null;
            try {
                parsedMessage =
                        (ProtoMessage) ProtoMessage.PARSER.parsePartialFrom(input, registry);
            } catch (InvalidProtocolBufferException e) {
                // On malformed input the partly parsed message is kept. The finally block merges
                // it before the unwrapped exception propagates, so fields read before the error
                // still reach this builder.
                parsedMessage = (ProtoMessage) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public final void mergeFrom(ProtoMessage other) {
        // Merging the default instance does nothing, not even onChanged.
        if (other == ProtoMessage.DEFAULT_INSTANCE) {
            return;
        }
        if (!other.items.isEmpty()) {
            // An empty list adopts the other list as it is and gives up ownership; otherwise the
            // list is copied if needed and appended to. Example: empty items and other [3,4] gives
            // a shared [3,4], and items [1] gives [1,3,4].
            if (this.items.isEmpty()) {
                this.items = other.items;
                this.bitField0 &= ~0x00000001;
            } else {
                ensureMintItemIsMutable();
                ((IntValueArrayList) this.items).addAll(other.items);
            }
            onChanged();
        }
        if (!other.aliases.isEmpty()) {
            if (this.aliases.isEmpty()) {
                this.aliases = other.aliases;
                this.bitField0 &= ~0x00000002;
            } else {
                ensureMintAliasIsMutable();
                ((IntValueArrayList) this.aliases).addAll(other.aliases);
            }
            onChanged();
        }
        // A string is overwritten only when it is set in other, and this builder's own presence
        // bit is then raised.
        if (((other.bitField0 & 0x00000001) != 0)) {
            bitField0 |= 0x00000004;
            title = other.title;
            onChanged();
        }
        if (((other.bitField0 & 0x00000002) != 0)) {
            bitField0 |= 0x00000008;
            summary = other.summary;
            onChanged();
        }
        if (!other.labels.isEmpty()) {
            if (labels.isEmpty()) {
                labels = other.labels;
                bitField0 &= ~0x00000010;
            } else {
                ensureMintLabelIsMutable();
                labels.addAll(other.labels);
            }
            onChanged();
        }
        // Unknown fields are merged every time, whatever else changed.
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
    }

    @Override
    public final MessageLite3 mergeFrom(
            ProtoInputReader input,
            ExtensionTable extensionRegistry) {
        parseFromStream(input, extensionRegistry);
        return this;
    }

    @Override
    public final MessageBuilder4 addRepeatedField(ObjectFieldDescriptor field, Object value) {
        addRepeatedFieldInternal(field, value);
        return this;
    }

    @Override
    public final MessageBuilder4 setField(ObjectFieldDescriptor field, Object value) {
        setFieldInternal(field, value);
        return this;
    }

    @Override
    public final MessageBuilder4 setUnknownFields(
            UnknownFields unknownFields) {
        this.unknownFields = unknownFields;
        onChanged();
        return this;
    }

    private void ensureMintItemIsMutable() {
        // Copies only once; the bit records that items is already a private mutable copy.
        if ((bitField0 & 0x00000001) == 0) {
            items = ReflectiveMessage.mutableCopy(items);
            bitField0 |= 0x00000001;
        }
    }

    private void ensureMintAliasIsMutable() {
        if ((bitField0 & 0x00000002) == 0) {
            aliases = ReflectiveMessage.mutableCopy(aliases);
            bitField0 |= 0x00000002;
        }
    }

    private void ensureMintLabelIsMutable() {
        if ((bitField0 & 0x00000010) == 0) {
            labels =
                    new MutableStringList(labels);
            bitField0 |= 0x00000010;
        }
    }

    @Override
    public final AbstractBuilder mergeUnknownFields(
            UnknownFields other) {
        return (ProtoMessageBuilder) mergeUnknownFieldsInternal(other);
    }

    @Override
    public final MessageLite2 build() {
        ProtoMessage result = this.buildPartial();

        // Throws when the result reports itself uninitialized; buildPartial alone never checks.
        if (!result.isInitialized()) {
            throw AbstractBuilder.newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public final ProtoMessage buildPartial() {
        ProtoMessage result =
                new ProtoMessage(this);
        // Bits 4 and 8 are read from this snapshot and become message bits 1 and 2; e.g. builder
        // 0xC gives message 0x3.
        int from_bitField0_ = bitField0;
        int to_bitField0_ = 0;

        // An owned list is frozen and shared with the result. Clearing the bit makes the next
        // append through this builder copy the list first, so the built message keeps its
        // contents.
        if ((bitField0 & 0x00000001) != 0) {
            ((ProtoListBase) items).mutable = false;
            bitField0 = (bitField0 & ~0x00000001);
        }
        result.items = items;
        if ((bitField0 & 0x00000002) != 0) {
            ((ProtoListBase) aliases).mutable = false;
            bitField0 = (bitField0 & ~0x00000002);
        }
        result.aliases = aliases;
        if (((from_bitField0_ & 0x00000004) != 0)) {
            to_bitField0_ |= 0x00000001;
        }
        result.title = title;
        if (((from_bitField0_ & 0x00000008) != 0)) {
            to_bitField0_ |= 0x00000002;
        }
        result.summary = summary;
        if ((bitField0 & 0x00000010) != 0) {
            // labels is replaced by an unmodifiable view, and that view is what the result gets.
            labels = labels.getUnmodifiableView();
            bitField0 = (bitField0 & ~0x00000010);
        }
        result.labels = labels;
        result.bitField0 = to_bitField0_;
        onBuilt();
        return result;
    }

    @Override
    public final MessageLite2
    getDefaultInstanceForType() {
        return ProtoMessage.DEFAULT_INSTANCE;
    }

    @Override
    public final AbstractBuilder parseFrom(
            ProtoInputReader input,
            ExtensionTable extensionRegistry
    ) {
        parseFromStream(input, extensionRegistry);
        return this;
    }

    @Override
    public final AbstractBuilder mergeFrom(MessageLite2 other) {
        // A ProtoMessage is merged field by field; any other message goes to the generic
        // superclass merge.
        if (other instanceof ProtoMessage) {
            mergeFrom((ProtoMessage) other);
        } else {
            super.mergeFrom(other);
        }
        return this;
    }

    @Override
    public final MessageBuilder4 mergeFromAny(MessageLite2 other) {
        if (other instanceof ProtoMessage) {
            mergeFrom((ProtoMessage) other);
        } else {
            super.mergeFrom(other);
        }
        return this;
    }

    @Override
    public final Object clone() {
        return (ProtoMessageBuilder)
                cloneBuilder();
    }

    @Override
    public final MessageDescriptor getDescriptor() {
        return ConfigProto.protoMessageDescriptor;
    }

    @Override
    public final MessageBuilder parseFromStream2(ProtoInputReader input, ExtensionTable extensionRegistry) {
        parseFromStream(input, extensionRegistry);
        return this;
    }

    @Override
    public final FieldAccessTable internalGetFieldAccessorTable() {
        FieldAccessTable internalTable = ConfigProto.protoMessageAccessorTable;
        internalTable.ensureFieldAccessorsInitialized(ProtoMessage.class, ProtoMessageBuilder.class);
        return internalTable;
    }

    @Override
    public final DynamicMessageBase mergeUnknownFieldSet(UnknownFields other) {
        // Stores the given set as this builder's unknown fields outright, as setUnknownFields
        // does, instead of merging.
        this.unknownFields = other;
        onChanged();
        return this;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
