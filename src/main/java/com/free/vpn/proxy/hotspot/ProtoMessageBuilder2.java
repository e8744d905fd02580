/*
 * Builds ProtoMessage instances that hold two repeated string lists and one string field. Merging,
 * from another message or from parsed input, appends list entries and replaces the string only
 * when the incoming one is non-empty, then merges unknown fields. buildPartial hands the lists to
 * the message after freezing any copy the builder owns. bitField records ownership: bit 0x1 for
 * firstList and 0x2 for secondList. A clear bit means the list may be shared with another message
 * or the empty singleton, so it must be copied before any append.
 */
package com.free.vpn.proxy.hotspot;

import com.google.protobuf.InvalidProtocolBufferException;

public final class ProtoMessageBuilder2 extends DynamicMessageBase implements ProtoOrBuilder {

    public LazyStringList firstList;

    public LazyStringList secondList;

    public int bitField;

    public Object text = "";

    @Override
    public final AbstractBuilder mergeFromMessage(MessageLite2 other) {
        if (other instanceof ProtoMessage) {
            mergeFrom((ProtoMessage) other);
        } else {
            super.mergeFromMessage(other);
        }
        return this;
    }

    @Override
    public final DynamicMessageBase setUnknownFieldSet(UnknownFieldSet unknownFields) {
        this.unknownFields = unknownFields;
        onChanged();
        return this;
    }

    public ProtoMessageBuilder2() {
        super(null);
        // Both lists start on the shared empty list with their bits clear. The first mergeFrom
        // either adopts the other message's list or copies before adding.
        firstList = LazyStringArrayList.EMPTY;
        secondList = LazyStringArrayList.EMPTY;
        // Touches the default instance so the message class is initialised.
        ProtoMessage defaultInstance = ProtoMessage.DEFAULT_INSTANCE;
    }

    @Override
    public final MessageLite2 build() {
        // build throws the uninitialized-message exception when isInitialized fails. buildPartial
        // alone skips that check.
        ProtoMessage result = buildPartial();
        if (!result.isInitialized()) {
            throw AbstractBuilder.newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public final ProtoMessage buildPartial() {
        ProtoMessage result = new ProtoMessage(this);
        // An owned mutable list is swapped for an unmodifiable view and its bit is cleared. A
        // later append then copies again instead of altering the built message. For example,
        // bitField 0x3 becomes 0x2 after this step.
        if (((bitField & 0x00000001) != 0)) {
            firstList = firstList.getUnmodifiableView();
            bitField = (bitField & ~0x00000001);
        }
        result.firstList = firstList;
        if (((bitField & 0x00000002) != 0)) {
            secondList = secondList.getUnmodifiableView();
            bitField = (bitField & ~0x00000002);
        }
        result.secondList = secondList;
        result.text = text;
        onBuilt();
        return result;
    }

    @Override
    public final Object clone() {
        return (ProtoMessageBuilder2) cloneBuilder();
    }

    @Override
    public final MessageBuilder4 setField(FieldDescriptor3 field, Object value) {
        internalSetField(field, value);
        return this;
    }

    @Override
    public final MessageBuilder4 addRepeatedField(FieldDescriptor3 field, Object value) {
        internalAddRepeatedField(field, value);
        return this;
    }

    @Override
    public final MessageLiteBuilder mergeFromRegistry(ProtoInputReader input, ExtensionRegistry extensionRegistry) {
        ProtoMessageBuilder2.this.parseAndMerge(input, extensionRegistry);
        return this;
    }

    @Override
    public final AbstractBuilder mergeFromInput(ProtoInputReader input, ExtensionRegistry extensionRegistry) {
        parseAndMerge(input, extensionRegistry);
        return this;
    }

    @Override
    public final AbstractMessageLiteBuilder mergeFromCodedInput(ProtoInputReader input, ExtensionRegistry extensionRegistry) {
        parseAndMerge(input, extensionRegistry);
        return this;
    }

    public final void mergeFrom(ProtoMessage other) {
        // Merging the default instance returns at once, so unknown fields are not merged and
        // onChanged is not called.
        if (other == ProtoMessage.DEFAULT_INSTANCE) return;
        if (!other.firstList.isEmpty()) {
            // An empty builder list adopts the other message's list directly, and the cleared bit
            // marks it as shared.
            if (firstList.isEmpty()) {
                firstList = other.firstList;
                bitField = (bitField & ~0x00000001);
            } else {
                // A shared list is copied only once, before its first append. For example, two
                // successive merges copy on the first and append in place on the second.
                if ((bitField & 0x00000001) == 0) {
                    firstList = new LazyStringArrayList(firstList);
                    bitField |= 0x00000001;
                }
                firstList.addAll(other.firstList);
            }
            onChanged();
        }
        if (!other.secondList.isEmpty()) {
            if (secondList.isEmpty()) {
                secondList = other.secondList;
                bitField = (bitField & ~0x00000002);
            } else {
                if ((bitField & 0x00000002) == 0) {
                    secondList = new LazyStringArrayList(secondList);
                    bitField |= 0x00000002;
                }
                secondList.addAll(other.secondList);
            }
            onChanged();
        }
        // An empty incoming string never overwrites text already set in the builder.
        if (!other.getText().isEmpty()) {
            text = other.text;
            onChanged();
        }
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
    }

    public final void parseAndMerge(ProtoInputReader input, ExtensionRegistry extensionRegistry) {
        try {
            ProtoMessage parsedMessage = null;
            try {
                // If parsing fails, the partly read message is still merged in the finally block
                // before the IOException is rethrown. Fields read before the failure therefore
                // stay in the builder.
                parsedMessage = (ProtoMessage) ProtoMessage.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (ProtoMessage) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
        } catch (Throwable thrown) {
            // Every failure, runtime ones included, leaves unchanged through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final MessageBuilder4 mergeFromAny(MessageLite2 other) {
        // Only a ProtoMessage gets the typed merge. Any other message goes through the
        // superclass's generic merge.
        if (other instanceof ProtoMessage) {
            mergeFrom((ProtoMessage) other);
        } else {
            super.mergeFromMessage(other);
        }
        return this;
    }

    @Override
    public final MessageDescriptor getDescriptor() {
        return ProtoDescriptors.descriptor;
    }

    @Override
    public final FieldAccessorTable internalGetFieldAccessTable() {
        FieldAccessorTable accessorTable = ProtoDescriptors.accessorTable;
        // Binds the accessors to the message and builder classes before the table is returned for
        // reflective field access.
        accessorTable.ensureFieldAccessorsInitialized(ProtoMessage.class, ProtoMessageBuilder2.class);
        return accessorTable;
    }

    @Override
    public final AbstractBuilder mergeUnknownFieldSet(UnknownFieldSet unknownFields) {
        return (ProtoMessageBuilder2) mergeUnknownFields(unknownFields);
    }

    @Override
    public final MessageBuilder4 setUnknown(UnknownFieldSet unknownFields) {
        this.unknownFields = unknownFields;
        onChanged();
        return this;
    }

    @Override
    public final MessageLite2 getDefaultInstanceForType() {
        return ProtoMessage.DEFAULT_INSTANCE;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
