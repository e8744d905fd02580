/*
 * Builder for DetailMessage, holding an optional boolean flag and a repeated list. bitField0 value
 * 1 records that enabled was set, and value 2 records that items is a mutable copy owned by this
 * builder. Merges from a message or a parsed stream copy the flag's presence and append list
 * contents. buildPartial hands the list to the new message after freezing it, and build also
 * rejects uninitialized results. While fieldBuilder is non-null, list changes go through it
 * instead of items.
 */
package com.free.vpn.proxy.hotspot;

import com.google.protobuf.InvalidProtocolBufferException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DataMessageBuilder extends ExtendableMessage {
    public int bitField0;
    public boolean enabled;
    public ListFieldBuilder fieldBuilder;
    /**
     * Starts as the shared immutable empty list, so it must be replaced by an owned copy before
     * any add.
     */
    public List items = Collections.emptyList();

    public final void mergeFromMessage(DetailMessage detailMessage) {
        // Merging the default instance is a no-op and does not call onChanged.
        if (detailMessage == DetailMessage.DEFAULT_INSTANCE) {
            return;
        }
        if ((detailMessage.bitField0 & 1) != 0) {
            boolean value = detailMessage.enabled;
            this.bitField0 |= 1;
            this.enabled = value;
            onChanged();
        }
        if (this.fieldBuilder == null) {
            List other = detailMessage.items;
            if (!other.isEmpty()) {
                List list = this.items;
                if (list.isEmpty()) {
                    // Adopts the other message's list by reference; clearing bit 2 (-3 is ~2)
                    // marks it as not owned, so the next merge copies it before adding.
                    this.items = other;
                    this.bitField0 &= -3;
                } else {
                    if ((this.bitField0 & 2) == 0) {
                        // Copy-on-write, because the current list may be shared with a built or
                        // merged message.
                        this.items = new ArrayList(this.items);
                        this.bitField0 |= 2;
                    }
                    this.items.addAll(other);
                }
                onChanged();
            }
        } else {
            boolean hasItems = !detailMessage.items.isEmpty();
            ListFieldBuilder builder = this.fieldBuilder;
            if (hasItems) {
                if (builder.isEmpty()) {
                    // An empty nested builder is discarded, detached from this parent, and
                    // replaced by the incoming list, which returns the builder to plain-list mode.
                    builder.parent = null;
                    this.items = detailMessage.items;
                    this.bitField0 &= -3;
                    this.fieldBuilder = null;
                } else {
                    builder.addAll(detailMessage.items);
                }
            }
        }
        mergeExtensionFields(detailMessage);
        mergeUnknownFieldsInternal(detailMessage.unknownFields);
        onChanged();
    }

    public final void mergeFromStream(CodedReader input, ExtensionLookup extensionRegistry) {
        try {
            DetailMessage detailMessage = null;
            DetailMessage parsed;
            try {
                try {
                    // A partial parse does not enforce required fields; build checks them later.
                    parsed = (DetailMessage) DetailMessage.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    detailMessage = (DetailMessage) e.getUnfinishedMessage();
                    // The partly read message is kept so that the catch below can merge what was
                    // read before rethrowing; a failed parse still changes the builder.
                    throw e.unwrapIOException();
                }
            } catch (Throwable e) {
                if (detailMessage != null) {
                    mergeFromMessage(detailMessage);
                }
                throw e;
            }
            if (parsed != null) {
                mergeFromMessage(parsed);
            }
        } catch (Throwable thrown) {
            // sneakyThrow lets the IOException from unwrapIOException escape without a throws
            // clause.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final LiteBuilder mergeFromLite(CodedReader input, ExtensionLookup extensionRegistry) {
        mergeFromStream(input, extensionRegistry);
        return this;
    }

    @Override
    public final MessageBuilder setUnknownFields(UnknownFields unknownFields) {
        this.unknownFields = unknownFields;
        onChanged();
        return this;
    }

    @Override
    public final MessageBuilder setField(FieldInfo field, Object value) {
        doSetField(field, value);
        return this;
    }

    @Override
    public final MessageLite2 build() {
        DetailMessage buildPartial = buildPartial();
        // Returns only an initialized message; otherwise it throws the uninitialized-message
        // exception and discards the partial result.
        if (buildPartial.isInitialized()) {
            return buildPartial;
        }
        throw AbstractMessageBuilder.newUninitializedMessageException(buildPartial);
    }

    @Override
    public final MessageBuilder addField(FieldInfo field, Object value) {
        return (DataMessageBuilder) doAddField(field, value);
    }

    @Override
    public final MessageBuilder mergeFrom(MessageLite2 other) {
        if (other instanceof DetailMessage) {
            mergeFromMessage((DetailMessage) other);
            return this;
        }
        super.mergeFromOther(other);
        return this;
    }

    @Override
    public final Object clone() {
        return cloneBuilder();
    }

    @Override
    public final MessageDescriptor getDescriptorForType() {
        return ConfigProto.DETAIL_MESSAGE_DESCRIPTOR;
    }

    @Override
    public final MessageLite2 getDefaultInstanceForType() {
        return DetailMessage.DEFAULT_INSTANCE;
    }

    @Override
    public final AbstractMessageBuilder mergeFromAbstract(CodedReader input, ExtensionLookup extensionRegistry) {
        mergeFromStream(input, extensionRegistry);
        return this;
    }

    @Override
    public final AbstractMessageBuilder mergeFromOther(MessageLite2 other) {
        if (other instanceof DetailMessage) {
            mergeFromMessage((DetailMessage) other);
            return this;
        }
        super.mergeFromOther(other);
        return this;
    }

    @Override
    public final AbstractLiteBuilder mergeFromCodedInput(CodedReader input, ExtensionLookup extensionRegistry) {
        mergeFromStream(input, extensionRegistry);
        return this;
    }

    @Override
    public final AbstractMessageBuilder mergeUnknownFields(UnknownFields unknownFields) {
        return (DataMessageBuilder) mergeUnknownFieldsInternal(unknownFields);
    }

    @Override
    public final AccessorTable internalGetFieldAccessorTable() {
        AccessorTable table = ConfigProto.DETAIL_MESSAGE_FIELD_ACCESSOR_TABLE;
        // The accessor table is initialized for this message and builder pair before it is
        // returned.
        table.ensureFieldAccessorsInitialized(DetailMessage.class, DataMessageBuilder.class);
        return table;
    }

    @Override
    public final DynamicMessageBase withUnknownFields(UnknownFields unknownFields) {
        this.unknownFields = unknownFields;
        onChanged();
        return this;
    }

    @Override
    public final DetailMessage buildPartial() {
        DetailMessage result = new DetailMessage(this);
        int i = this.bitField0;
        int fromBits = 0;
        // Presence is copied only when set; otherwise result.bitField0 stays 0 and enabled keeps
        // its default.
        if ((i & 1) != 0) {
            result.enabled = this.enabled;
            fromBits = 1;
        }
        ListFieldBuilder builder = this.fieldBuilder;
        if (builder == null) {
            if ((i & 2) != 0) {
                // Freezing the list and clearing bit 2 means a later merge into this builder
                // copies the list instead of mutating the one now shared with result.
                this.items = Collections.unmodifiableList(this.items);
                this.bitField0 &= -3;
            }
            result.items = this.items;
        } else {
            // In builder mode, the nested builder produces the list.
            result.items = builder.build();
        }
        result.bitField0 = fromBits;
        onBuilt();
        return result;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the erased type T is unchecked, so the throwable is rethrown as itself; the
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
