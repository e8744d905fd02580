/*
 * Mutable builder for a protobuf field-descriptor message. It keeps each field value plus a
 * presence mask, copies them into a new message in buildPartial, and merges other messages or
 * parsed input into itself. Bits 1 to 1024 of bitField0 mark, in order: name, number, label, type,
 * type name, extendee, default value, oneof index, JSON name, options and proto3-optional. Every
 * stream merge entry point goes through mergeFromStream, and every merge of this message type goes
 * through mergeFromMessage, so the merge rules are kept in one place. build is buildPartial plus
 * an initialization check.
 */
package com.free.vpn.proxy.hotspot;

import com.google.protobuf.InvalidProtocolBufferException;

public final class FieldDescriptorProtoBuilder extends GeneratedBuilderBase implements FieldDescriptorView {
    /**
     * Presence mask: a set bit means the matching field was set or merged in. buildPartial copies
     * these bits into the message's own mask.
     */
    public int bitField0;
    public int number;
    public int oneofIndex;
    public FieldOptionsMessage options;
    public boolean proto3Optional;
    public Object name = "";
    /**
     * Label and type both start at 1, the numbers of LABEL_OPTIONAL and TYPE_DOUBLE, which are
     * also the fallbacks used when merging.
     */
    public int label = 1;
    public int type = 1;
    public Object typeName = "";
    public Object extendee = "";
    public Object defaultValue = "";
    public Object jsonName = "";

    public FieldDescriptorProtoBuilder() {
        super(null);
    }

    @Override
    public final FieldDescriptorMessage buildPartial() {
        FieldDescriptorMessage message = new FieldDescriptorMessage(this);
        int bits = this.bitField0;
        // Name, label, type, type name, extendee, default value and JSON name are copied whatever
        // their bit, so unset fields carry their defaults. Number, oneof index, options and
        // proto3Optional are copied only when their bit is set. For example, with bitField0 = 3
        // the message mask is 3 and its label and type are still 1.
        int result = (bits & 1) != 0 ? 1 : 0;
        message.name = this.name;
        if ((bits & 2) != 0) {
            message.number = this.number;
            result |= 2;
        }
        if ((bits & 4) != 0) {
            result |= 4;
        }
        message.label = this.label;
        if ((bits & 8) != 0) {
            result |= 8;
        }
        message.type = this.type;
        if ((bits & 16) != 0) {
            result |= 16;
        }
        message.typeName = this.typeName;
        if ((bits & 32) != 0) {
            result |= 32;
        }
        message.extendee = this.extendee;
        if ((bits & 64) != 0) {
            result |= 64;
        }
        message.defaultValue = this.defaultValue;
        if ((bits & 128) != 0) {
            message.oneofIndex = this.oneofIndex;
            result |= 128;
        }
        if ((bits & 256) != 0) {
            result |= 256;
        }
        message.jsonName = this.jsonName;
        if ((bits & 512) != 0) {
            message.options = this.options;
            result |= 512;
        }
        if ((bits & 1024) != 0) {
            message.proto3Optional = this.proto3Optional;
            result |= 1024;
        }
        message.bitField0 = result;
        // Tells the base builder that a message has been built from it.
        onBuilt();
        return message;
    }

    public final void mergeFromMessage(FieldDescriptorMessage other) {
        // Merging the shared default instance returns at once and changes nothing.
        if (other == FieldDescriptorMessage.DEFAULT_INSTANCE) {
            return;
        }
        int otherBits = other.bitField0;
        // Only fields whose presence bit is set in other overwrite this builder; every other field
        // keeps its current value.
        if ((otherBits & 1) != 0) {
            this.bitField0 |= 1;
            this.name = other.name;
            onChanged();
        }
        if ((other.bitField0 & 2) != 0) {
            int number = other.number;
            this.bitField0 |= 2;
            this.number = number;
            onChanged();
        }
        if ((other.bitField0 & 4) != 0) {
            int labelNumber = other.label;
            // Label numbers 1, 2 and 3 map to optional, required and repeated; any other number,
            // such as 7, falls back to LABEL_OPTIONAL, so the stored label is always one of the
            // three.
            FieldLabel fieldLabel = labelNumber != 1 ? labelNumber != 2 ? labelNumber != 3 ? null : FieldLabel.LABEL_REPEATED : FieldLabel.LABEL_REQUIRED : FieldLabel.LABEL_OPTIONAL;
            if (fieldLabel == null) {
                fieldLabel = FieldLabel.LABEL_OPTIONAL;
            }
            this.bitField0 |= 4;
            this.label = fieldLabel.number;
            onChanged();
        }
        if (other.hasType()) {
            // A type number that forNumber does not recognise falls back to TYPE_DOUBLE before it
            // is stored.
            FieldType fieldType = FieldType.forNumber(other.type);
            if (fieldType == null) {
                fieldType = FieldType.TYPE_DOUBLE;
            }
            this.bitField0 |= 8;
            this.type = fieldType.number;
            onChanged();
        }
        if (other.hasTypeName()) {
            this.bitField0 |= 16;
            this.typeName = other.typeName;
            onChanged();
        }
        if (other.hasExtendee()) {
            this.bitField0 |= 32;
            this.extendee = other.extendee;
            onChanged();
        }
        if (other.hasDefaultValue()) {
            this.bitField0 |= 64;
            this.defaultValue = other.defaultValue;
            onChanged();
        }
        if (other.hasOneofIndex()) {
            int oneofIndex = other.oneofIndex;
            this.bitField0 |= 128;
            this.oneofIndex = oneofIndex;
            onChanged();
        }
        if ((other.bitField0 & 256) != 0) {
            this.bitField0 |= 256;
            this.jsonName = other.jsonName;
            onChanged();
        }
        if (other.hasOptions()) {
            FieldOptionsMessage options = other.getOptions();
            // If this builder already holds options that are neither null nor the default, the
            // current options are merged first and other's options on top. Otherwise other's
            // options are taken as they are.
            if ((this.bitField0 & 512) != 0) {
                FieldOptionsMessage current = this.options;
                if (current != null) {
                    FieldOptionsMessage defaultOptions = FieldOptionsMessage.DEFAULT_INSTANCE;
                    if (current != defaultOptions) {
                        FieldOptionsBuilder optionsBuilder = defaultOptions.toBuilder();
                        optionsBuilder.mergeFrom(current);
                        optionsBuilder.mergeFrom(options);
                        options = optionsBuilder.buildPartial();
                    }
                }
            }
            this.options = options;
            onChanged();
            // The bit is set only after the options are stored, whichever path produced them.
            this.bitField0 |= 512;
        }
        if ((other.bitField0 & 1024) != 0) {
            boolean proto3Optional = other.proto3Optional;
            this.bitField0 |= 1024;
            this.proto3Optional = proto3Optional;
            onChanged();
        }
        // Unknown fields are merged after the known ones, and one final onChanged fires even if
        // nothing else changed.
        mergeUnknownFields(other.unknownFields);
        onChanged();
    }

    // Merges a parsed message; a partly parsed one is merged before the error is rethrown
    public final void mergeFromStream(CodedReader input, ExtensionLookup extensions) {
        try {
            FieldDescriptorMessage unfinished = null;
            FieldDescriptorMessage parsed;
            try {
                try {
                    // parsePartial does not require required fields to be present, so missing ones
                    // are not an error at this point.
                    parsed = (FieldDescriptorMessage) FieldDescriptorMessage.PARSER.parsePartial(input, extensions);
                } catch (InvalidProtocolBufferException e) {
                    unfinished = (FieldDescriptorMessage) e.getUnfinishedMessage();
                    // The unfinished message is captured before the underlying IOException is
                    // rethrown, so the outer catch can still merge it.
                    throw e.unwrapIOException();
                }
            } catch (Throwable e) {
                if (unfinished != null) {
                    mergeFromMessage(unfinished);
                }
                throw e;
            }
            if (parsed != null) {
                mergeFromMessage(parsed);
            }
        } catch (Throwable undeclared) {
            // Checked exceptions such as IOException leave through sneakyThrow, because this
            // method declares none.
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public final LiteBuilder mergeFromReader(CodedReader input, ExtensionLookup extensions) {
        mergeFromStream(input, extensions);
        return this;
    }

    @Override
    public final MessageBuilder withUnknownFields(UnknownFields fields) {
        // Replaces any existing unknown fields instead of merging them; mergeUnknown is the
        // merging path.
        this.unknownFields = fields;
        onChanged();
        return this;
    }

    @Override
    public final MessageBuilder setFieldValue(FieldDescriptorRef field, Object value) {
        setFieldInternal(field, value);
        return this;
    }

    @Override
    public final ProtoMessage build() {
        FieldDescriptorMessage message = buildPartial();
        // Throws when the built message reports itself as not initialized; buildPartial does no
        // such check.
        if (!message.isInitialized()) {
            throw BuilderSupport.newUninitializedException(message);
        }
        return message;
    }

    @Override
    public final MessageBuilder addRepeatedValue(FieldDescriptorRef field, Object value) {
        addRepeatedInternal(field, value);
        return this;
    }

    @Override
    public final MessageBuilder mergeFromAny(ProtoMessage message) {
        if (message instanceof FieldDescriptorMessage) {
            mergeFromMessage((FieldDescriptorMessage) message);
        } else {
            super.mergeFromOther(message);
        }
        return this;
    }

    @Override
    public final Object clone() {
        return (FieldDescriptorProtoBuilder) cloneBuilder();
    }

    @Override
    public final MessageDescriptor descriptorForType() {
        return DescriptorIndex.FIELD_DESCRIPTOR;
    }

    @Override
    public final ProtoMessage getDefaultInstanceForType() {
        return FieldDescriptorMessage.DEFAULT_INSTANCE;
    }

    @Override
    public final BuilderSupport mergeFromCoded(CodedReader input, ExtensionLookup extensions) {
        mergeFromStream(input, extensions);
        return this;
    }

    @Override
    public final BuilderSupport mergeFromOther(ProtoMessage message) {
        if (message instanceof FieldDescriptorMessage) {
            mergeFromMessage((FieldDescriptorMessage) message);
        } else {
            super.mergeFromOther(message);
        }
        return this;
    }

    @Override
    public final LiteBuilderBase mergeFromInput(CodedReader input, ExtensionLookup extensions) {
        mergeFromStream(input, extensions);
        return this;
    }

    @Override
    public final BuilderSupport mergeUnknown(UnknownFields fields) {
        return (FieldDescriptorProtoBuilder) mergeUnknownFields(fields);
    }

    @Override
    public final AccessorTable fieldAccessorTable() {
        AccessorTable table = DescriptorIndex.FIELD_ACCESSOR_TABLE;
        // ensureInitialized runs on every access, binding the shared table to the message and
        // builder classes before it is returned.
        table.ensureInitialized(FieldDescriptorMessage.class, FieldDescriptorProtoBuilder.class);
        return table;
    }

    @Override
    public final GeneratedBuilderBase replaceUnknownFields(UnknownFields fields) {
        this.unknownFields = fields;
        onChanged();
        return this;
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable is rethrown as it is, with no
        // checked-exception declaration needed. The return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
