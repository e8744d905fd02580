/*
 * Protocol buffer builder for a message with two boolean fields and a repeated items field. Values
 * build up in this builder, and bitField records which ones have been set. buildPartial copies
 * them into a new BooleanFlagsMessage, and build also requires that result to be initialized. The
 * message and stream merge entry points all funnel into mergeFrom(BooleanFlagsMessage), which
 * copies the scalars that are present and appends items. The items list is shared with messages
 * until a write needs a private copy, tracked by the bit with value 4.
 */
package com.free.vpn.proxy.hotspot;

import com.google.protobuf.InvalidProtocolBufferException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MessageBuilder5 extends ExtendableMessage {
    /**
     * Presence bits: 1 for enabled, 2 for visible, and 4 meaning items is a mutable list this
     * builder owns.
     */
    public int bitField;
    public boolean enabled;
    public RepeatedFieldBuilder fieldBuilder;
    /**
     * Starts as the shared immutable empty list and is replaced by a mutable copy only when items
     * must be appended.
     */
    public List items = Collections.emptyList();
    /**
     * Copied into the built message's verbose field.
     */
    public boolean visible;

    @Override
    public final BooleanFlagsMessage buildPartial() {
        List d;
        BooleanFlagsMessage booleanFlagsMessage = new BooleanFlagsMessage(this);
        int i = this.bitField;
        // i2 collects the built message's presence bits; it starts at 1 and is cleared when
        // enabled was never set.
        int i2 = 1;
        if ((i & 1) == 0) {
            i2 = 0;
        } else {
            booleanFlagsMessage.enabled = this.enabled;
        }
        if ((i & 2) != 0) {
            booleanFlagsMessage.verbose = this.visible;
            i2 |= 2;
        }
        RepeatedFieldBuilder repeatedFieldBuilder = this.fieldBuilder;
        if (repeatedFieldBuilder == null) {
            // Freezing the owned list and clearing bit 4 hands it to the message, so a later
            // append here copies it again instead of changing the built message.
            if ((i & 4) != 0) {
                this.items = Collections.unmodifiableList(this.items);
                this.bitField &= -5;
            }
            d = this.items;
        } else {
            // With a nested repeated builder active, items come from it instead of the plain list.
            d = repeatedFieldBuilder.buildList();
        }
        booleanFlagsMessage.items = d;
        // Only bits 1 and 2 carry over; for example, bitField 7 yields 3.
        booleanFlagsMessage.bitField0 = i2;
        markDirty();
        return booleanFlagsMessage;
    }

    public final void mergeFrom(BooleanFlagsMessage booleanFlagsMessage) {
        // Identity check against the default instance skips all work, including unknown fields.
        if (booleanFlagsMessage == BooleanFlagsMessage.DEFAULT_INSTANCE) {
            return;
        }
        // Scalars are copied only when set in the source, so unset source fields never overwrite
        // values here.
        if ((booleanFlagsMessage.bitField0 & 1) != 0) {
            boolean z = booleanFlagsMessage.enabled;
            this.bitField |= 1;
            this.enabled = z;
            notifyParentIfDirty();
        }
        if ((booleanFlagsMessage.bitField0 & 2) != 0) {
            boolean z2 = booleanFlagsMessage.verbose;
            this.bitField |= 2;
            this.visible = z2;
            notifyParentIfDirty();
        }
        if (this.fieldBuilder == null) {
            if (!booleanFlagsMessage.items.isEmpty()) {
                // An empty target adopts the source's list without copying and clears bit 4, since
                // that list is not this builder's to change.
                if (this.items.isEmpty()) {
                    this.items = booleanFlagsMessage.items;
                    this.bitField &= -5;
                } else {
                    // Copy-on-write: the first append after sharing makes a private ArrayList and
                    // sets bit 4. For example, merging [a] into a shared [b] gives a private [b,
                    // a].
                    if ((this.bitField & 4) == 0) {
                        this.items = new ArrayList(this.items);
                        this.bitField |= 4;
                    }
                    this.items.addAll(booleanFlagsMessage.items);
                }
                notifyParentIfDirty();
            }
        } else if (!booleanFlagsMessage.items.isEmpty()) {
            // An empty nested builder is dropped: it is detached from its parent and the source's
            // list is adopted directly.
            if (this.fieldBuilder.isEmpty()) {
                this.fieldBuilder.parent = null;
                this.items = booleanFlagsMessage.items;
                this.bitField &= -5;
                this.fieldBuilder = null;
            } else {
                // Otherwise the source items are appended to the nested builder.
                this.fieldBuilder.addAllMessages(booleanFlagsMessage.items);
            }
        }
        mergeFields(booleanFlagsMessage);
        mergeUnknownFields(booleanFlagsMessage.unknownFields);
        notifyParentIfDirty();
    }

    public final void mergeFromStream(ProtoInputReader protoInputReader, ExtensionRegistry extensionRegistry) {
        try {
            BooleanFlagsMessage unfinished = null;
            BooleanFlagsMessage parsePartialFrom;
            try {
                try {
                    // Parses a whole message from the stream, then merges it below.
                    parsePartialFrom = (BooleanFlagsMessage) BooleanFlagsMessage.PARSER.parsePartialFrom(protoInputReader, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // On a parse error the partly read message is kept, and the underlying
                    // IOException is rethrown when the error wraps one.
                    unfinished = (BooleanFlagsMessage) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                }
            } catch (Throwable th) {
                // Data read before the failure is still merged before the exception propagates, so
                // the builder keeps the partial content.
                if (unfinished != null) {
                    mergeFrom(unfinished);
                }
                throw th;
            }
            if (parsePartialFrom != null) {
                mergeFrom(parsePartialFrom);
            }
        } catch (Throwable th) {
            // Checked exceptions pass through unchanged, without a throws clause.
            throw sneakyThrow(th);
        }
    }

    @Override
    public final MessageLite3 mergeFromReader(ProtoInputReader protoInputReader, ExtensionRegistry extensionRegistry) {
        // Every stream-based overload delegates to mergeFromStream and returns this builder.
        mergeFromStream(protoInputReader, extensionRegistry);
        return this;
    }

    @Override
    public final MessageBuilder4 setUnknownFields(UnknownFieldSet unknownFieldSet) {
        // Replaces the unknown fields rather than merging them; applyUnknownFields is the merging
        // path.
        this.unknownFields = unknownFieldSet;
        notifyParentIfDirty();
        return this;
    }

    @Override
    public final MessageBuilder4 setField(FieldDescriptor3 fieldDescriptor3, Object obj) {
        setFieldValue(fieldDescriptor3, obj);
        return this;
    }

    @Override
    public final MessageLite2 build() {
        BooleanFlagsMessage buildPartial = buildPartial();
        // build rejects a message with missing required fields, which buildPartial does not check.
        if (buildPartial.isInitialized()) {
            return buildPartial;
        }
        throw AbstractBuilder.newUninitializedMessageException(buildPartial);
    }

    @Override
    public final MessageBuilder4 addRepeatedField2(FieldDescriptor3 fieldDescriptor3, Object obj) {
        return (MessageBuilder5) addRepeatedFieldValue(fieldDescriptor3, obj);
    }

    @Override
    public final MessageBuilder4 mergeFromMessage(MessageLite2 messageLite) {
        // Messages of the same type take the field-by-field path; any other message falls back to
        // the generic merge.
        if (messageLite instanceof BooleanFlagsMessage) {
            mergeFrom((BooleanFlagsMessage) messageLite);
        } else {
            super.mergeFromOther(messageLite);
        }
        return this;
    }

    @Override
    public final Object clone() {
        return (MessageBuilder5) cloneBuilder();
    }

    @Override
    public final MessageDescriptor getDescriptor() {
        return ConfigProto.BOOLEAN_FLAGS_DESCRIPTOR;
    }

    @Override
    public final MessageLite2 getDefaultInstanceForType() {
        return BooleanFlagsMessage.DEFAULT_INSTANCE;
    }

    @Override
    public final AbstractBuilder mergeFromCoded(ProtoInputReader protoInputReader, ExtensionRegistry extensionRegistry) {
        mergeFromStream(protoInputReader, extensionRegistry);
        return this;
    }

    @Override
    public final AbstractBuilder mergeFromOther(MessageLite2 messageLite) {
        // Same dispatch as mergeFromMessage, for the AbstractBuilder return type.
        if (messageLite instanceof BooleanFlagsMessage) {
            mergeFrom((BooleanFlagsMessage) messageLite);
        } else {
            super.mergeFromOther(messageLite);
        }
        return this;
    }

    @Override
    public final AbstractLiteBuilder mergeFromLite(ProtoInputReader protoInputReader, ExtensionRegistry extensionRegistry) {
        mergeFromStream(protoInputReader, extensionRegistry);
        return this;
    }

    @Override
    public final AbstractBuilder applyUnknownFields(UnknownFieldSet unknownFieldSet) {
        // Merges into the existing unknown fields, unlike setUnknownFields and withUnknownFields.
        return (MessageBuilder5) mergeUnknownFields(unknownFieldSet);
    }

    @Override
    public final FieldAccessorTable getFieldAccessorTable() {
        FieldAccessorTable fieldAccessorTable = ConfigProto.BOOLEAN_FLAGS_FIELD_ACCESSOR_TABLE;
        // Makes sure the shared table's accessors are set up for this message and builder pair
        // before it is returned.
        fieldAccessorTable.ensureFieldAccessorsInitialized(BooleanFlagsMessage.class, MessageBuilder5.class);
        return fieldAccessorTable;
    }

    @Override
    public final GeneratedBuilder withUnknownFields(UnknownFieldSet unknownFieldSet) {
        this.unknownFields = unknownFieldSet;
        notifyParentIfDirty();
        return this;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
