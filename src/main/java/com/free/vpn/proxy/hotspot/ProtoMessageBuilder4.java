/*
 * Builds ProtoMessage4 messages, which have one optional boolean (hasFlag) and one repeated field.
 * In bitField, bit value 1 records that hasFlag is set and bit value 2 records that repeatedField
 * is a mutable copy owned by this builder. Repeated values live either in that list or, when
 * repeatedFieldBuilder is non-null, in that nested builder. buildPartial copies the state into a
 * new message, mergeFrom(ProtoMessage4) folds another message in, and every stream-based merge
 * goes through parseAndMerge. build adds an initialization check on top of buildPartial.
 */
package com.free.vpn.proxy.hotspot;

import com.google.protobuf.InvalidProtocolBufferException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ProtoMessageBuilder4 extends MessageBuilder4 {
    public int bitField;
    public boolean hasFlag;
    public RepeatedFieldBuilder8 repeatedFieldBuilder;
    public List repeatedField = Collections.emptyList();

    @Override
    public final ProtoMessage4 buildPartial() {
        ProtoMessage4 protoMessage4 = new ProtoMessage4(this);
        int i = this.bitField;
        // Only the hasFlag bit passes to the message, so the message's bitField is 0 or 1; bit
        // value 2 belongs to the builder alone.
        int i2 = (i & 1) != 0 ? 1 : 0;
        if (i2 != 0) {
            protoMessage4.hasFlag = this.hasFlag;
        }
        RepeatedFieldBuilder8 repeatedFieldBuilder8 = this.repeatedFieldBuilder;
        if (repeatedFieldBuilder8 == null) {
            if ((i & 2) != 0) {
                this.repeatedField = Collections.unmodifiableList(this.repeatedField);
                this.bitField &= -3;
            }
            protoMessage4.repeatedField = this.repeatedField;
        } else {
            protoMessage4.repeatedField = repeatedFieldBuilder8.buildList();
        }
        protoMessage4.bitField = i2;
        onBuilt();
        return protoMessage4;
    }

    public final void mergeFrom(ProtoMessage4 protoMessage4) {
        List list;
        List list2;
        // Merging the default instance, compared by identity, changes nothing.
        if (protoMessage4 == ProtoMessage4.DEFAULT_INSTANCE) {
            return;
        }
        // hasFlag is copied only when the source has it set, so an unset flag never overwrites
        // this builder's value.
        if ((protoMessage4.bitField & 1) != 0) {
            boolean flag = protoMessage4.hasFlag;
            this.bitField |= 1;
            this.hasFlag = flag;
            onChanged();
        }
        RepeatedFieldBuilder8 repeatedFieldBuilder8 = this.repeatedFieldBuilder;
        if (repeatedFieldBuilder8 == null) {
            if (!protoMessage4.repeatedField.isEmpty()) {
                // An empty local list simply takes the source's list by reference, and bit value 2
                // is cleared to mark it as shared rather than owned.
                if (this.repeatedField.isEmpty()) {
                    list2 = protoMessage4.repeatedField;
                    this.repeatedField = list2;
                    this.bitField &= -3;
                } else {
                    // Copy-on-write: a shared list is copied into a new ArrayList and marked as
                    // owned before anything is appended.
                    if ((this.bitField & 2) == 0) {
                        this.repeatedField = new ArrayList(this.repeatedField);
                        this.bitField |= 2;
                    }
                    list2 = this.repeatedField;
                    list2.addAll(protoMessage4.repeatedField);
                }
                onChanged();
            }
        } else if (!protoMessage4.repeatedField.isEmpty()) {
            // When the nested builder is empty, it is dropped and the builder switches to holding
            // the source's list directly, marked as shared.
            if (repeatedFieldBuilder8.isEmpty()) {
                this.repeatedFieldBuilder.messages = null;
                list = protoMessage4.repeatedField;
                this.repeatedField = list;
                this.bitField &= -3;
                this.repeatedFieldBuilder = null;
            } else {
                this.repeatedFieldBuilder.addAllMessages(protoMessage4.repeatedField);
            }
        }
        mergeFields(protoMessage4);
        mergeUnknownFields(protoMessage4.unknownFields);
        onChanged();
    }

    public final void parseAndMerge(CodedInput codedInput, ExtensionLookup extensionLookup) {
        ProtoMessage4 parsed = null;
        try {
            // On success the complete message is merged in the finally block. On
            // InvalidProtocolBufferException, the unfinished message (possibly null) is merged
            // before the unwrapped IOException propagates, so fields read before the failure are
            // kept.
            parsed = (ProtoMessage4) ProtoMessage4.PARSER.parsePartialFrom(codedInput, extensionLookup);
        } catch (InvalidProtocolBufferException e) {
            // keep whatever was read before the failure
            parsed = (ProtoMessage4) e.getUnfinishedMessage();
            throw sneakyThrow(e.unwrapIOException());
        } finally {
            if (parsed != null) {
                mergeFrom(parsed);
            }
        }
    }

    @Override
    public final LiteMessageBuilder mergeFrom(CodedInput codedInput, ExtensionLookup extensionLookup) {
        parseAndMerge(codedInput, extensionLookup);
        return this;
    }

    @Override
    public final FullMessageBuilder setUnknownFields(UnknownFieldData unknownFieldData) {
        this.unknownFields = unknownFieldData;
        onChanged();
        return this;
    }

    @Override
    public final FullMessageBuilder setField(FieldDescriptor3 fieldDescriptor, Object obj) {
        setFieldValue(fieldDescriptor, obj);
        return this;
    }

    @Override
    public final Message2 build() {
        ProtoMessage4 buildPartial = buildPartial();
        // Unlike buildPartial, build throws when required content is missing.
        if (buildPartial.isInitialized()) {
            return buildPartial;
        }
        throw AbstractBuilder.newUninitializedMessageException(buildPartial);
    }

    @Override
    public final FullMessageBuilder addField(FieldDescriptor3 fieldDescriptor, Object obj) {
        return (ProtoMessageBuilder4) addFieldValue(fieldDescriptor, obj);
    }

    @Override
    public final FullMessageBuilder mergeFrom(Message2 message) {
        if (message instanceof ProtoMessage4) {
            mergeFrom((ProtoMessage4) message);
        } else {
            super.mergeFromMessage(message);
        }
        return this;
    }

    @Override
    public final Object clone() {
        return (ProtoMessageBuilder4) cloneBuilder();
    }

    @Override
    public final MessageDescriptor getDescriptorForType() {
        return ConfigProto.DESCRIPTOR;
    }

    @Override
    public final Message2 getDefaultInstanceForType() {
        return ProtoMessage4.DEFAULT_INSTANCE;
    }

    @Override
    public final AbstractBuilder mergeFromInput(CodedInput codedInput, ExtensionLookup extensionLookup) {
        parseAndMerge(codedInput, extensionLookup);
        return this;
    }

    @Override
    public final AbstractBuilder mergeFromMessage(Message2 message) {
        if (message instanceof ProtoMessage4) {
            mergeFrom((ProtoMessage4) message);
        } else {
            super.mergeFromMessage(message);
        }
        return this;
    }

    @Override
    public final AbstractLiteBuilder mergeFromReader(CodedInput codedInput, ExtensionLookup extensionLookup) {
        parseAndMerge(codedInput, extensionLookup);
        return this;
    }

    @Override
    public final AbstractBuilder mergeUnknownFieldSet(UnknownFieldData unknownFieldData) {
        return (ProtoMessageBuilder4) mergeUnknownFields(unknownFieldData);
    }

    @Override
    public final AccessorTable getFieldAccessorTable() {
        AccessorTable accessorTable = ConfigProto.FIELD_ACCESSOR_TABLE;
        // The shared table is made ready for this message/builder pair before it is returned.
        accessorTable.ensureAccessorsInitialized(ProtoMessage4.class, ProtoMessageBuilder4.class);
        return accessorTable;
    }

    @Override
    public final BaseMessageBuilder replaceUnknownFields(UnknownFieldData unknownFieldData) {
        this.unknownFields = unknownFieldData;
        onChanged();
        return this;
    }

    /**
     * The unchecked cast lets a checked exception leave methods that do not declare it. The method
     * never returns; its return type only allows callers to write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
