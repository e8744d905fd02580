/*
 * Builds a message that holds one repeated list of items, kept either as a plain list or in an
 * attached repeated-items builder. Items arrive by merging another message or by parsing input,
 * and buildPartial gives the current list to a new message. Bit 1 of bitField records whether
 * messages is this builder's own mutable copy. Whenever the list may be shared with a built or
 * merged message, the bit is cleared, so the next append copies the list first.
 */
package com.free.vpn.proxy.hotspot;

import com.google.protobuf.InvalidProtocolBufferException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ListMessageBuilder extends GeneratedBuilder {
    /**
     * Starts as the shared empty list and may later be a list owned by another message, so it is
     * changed in place only while bit 1 is set.
     */
    public List messages = Collections.emptyList();
    /**
     * Bit 1 set means messages is this builder's own ArrayList. ANDing with -2, which has every
     * bit but the lowest set, clears the bit.
     */
    public int bitField;

    /**
     * When non-null, items live here rather than in messages, and merges and builds go through it.
     */
    public RepeatedItemsBuilder repeatedFieldBuilder;

    /**
     * When bit 1 is set, the list is wrapped as unmodifiable and the bit is cleared before the
     * message gets it. A later merge then copies the list instead of changing items the built
     * message already holds.
     */
    @Override
    public final RepeatedMessage2 buildPartial() {
        RepeatedMessage2 message = new RepeatedMessage2(this);
        int i = this.bitField;
        List messages;
        RepeatedItemsBuilder repeatedFieldBuilder = this.repeatedFieldBuilder;
        if (repeatedFieldBuilder == null) {
            if ((i & 1) != 0) {
                this.messages = Collections.unmodifiableList(this.messages);
                this.bitField &= -2;
            }
            messages = this.messages;
        } else {
            messages = repeatedFieldBuilder.buildList();
        }
        message.items = messages;
        onBuilt();
        return message;
    }

    /**
     * The default instance and empty item lists add no items. An empty builder adopts the source's
     * list as it is and marks it shared. Otherwise the first append copies the list: with bitField
     * 0, two held items and three incoming, the items go into a new ArrayList, bit 1 is set and
     * the result holds five items.
     */
    public final void mergeMessage(RepeatedMessage2 message) {
        if (message == RepeatedMessage2.DEFAULT_INSTANCE) {
            return;
        }
        if (this.repeatedFieldBuilder == null) {
            if (!message.items.isEmpty()) {
                if (this.messages.isEmpty()) {
                    this.messages = message.items;
                    this.bitField &= -2;
                } else {
                    if ((this.bitField & 1) == 0) {
                        this.messages = new ArrayList<>(this.messages);
                        this.bitField |= 1;
                    }
                    this.messages.addAll(message.items);
                }
                onChanged();
            }
        } else {
            if (!message.items.isEmpty()) {
                RepeatedItemsBuilder repeatedFieldBuilder = this.repeatedFieldBuilder;
                // An empty nested builder is detached and dropped, so the source's list can be
                // adopted without copying.
                if (repeatedFieldBuilder.isEmpty()) {
                    repeatedFieldBuilder.parent = null;
                    this.messages = message.items;
                    this.bitField &= -2;
                    this.repeatedFieldBuilder = null;
                } else {
                    repeatedFieldBuilder.addAll(message.items);
                }
            }
        }
        // Common fields and unknown fields are merged after the items in both branches.
        mergeCommon(message);
        mergeUnknownFields(message.unknownFields);
        onChanged();
    }

    /**
     * Merges whatever was read even when parsing fails: the partial message taken from the
     * exception is merged in the finally block, then the underlying IOException is rethrown
     * unchecked.
     */
    public final void parseMessage(ProtoInputReader messageReader, ExtensionLookup extensionRegistry) {
        try {
            RepeatedMessage2 parsedMessage = null;
            try {
                try {
                    parsedMessage = (RepeatedMessage2) RepeatedMessage2.PARSER
                            .parsePartial(messageReader, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (RepeatedMessage2) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                }
            } finally {
                if (parsedMessage != null) {
                    mergeMessage(parsedMessage);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Object clone() {
        return (ListMessageBuilder) cloneBuilder();
    }

    @Override
    public final MessageBuilder replaceUnknownFields(UnknownFields unknownFields) {
        this.unknownFields = unknownFields;
        onChanged();
        return this;
    }

    @Override
    public final MessageLite2 getDefaultInstanceForType() {
        return RepeatedMessage2.DEFAULT_INSTANCE;
    }

    /**
     * Registers the message and builder classes on the shared table before returning it, so
     * callers get an initialized table.
     */
    @Override
    public final AccessorTable getFieldAccessorTable() {
        AccessorTable table = ConfigProto.LIST_ACCESSOR_TABLE;
        table.ensureInitialized(RepeatedMessage2.class, ListMessageBuilder.class);
        return table;
    }

    @Override
    public final MessageDescriptor getDescriptor() {
        return ConfigProto.LIST_DESCRIPTOR;
    }

    /**
     * Unlike buildPartial, throws the uninitialized-message exception when isInitialized reports
     * false.
     */
    @Override
    public final MessageLite2 build() {
        RepeatedMessage2 message = buildPartial();
        if (!message.isInitialized()) {
            throw AbstractBuilder.newUninitializedMessageException(message);
        }
        return message;
    }

    @Override
    public final BaseMessageBuilder setUnknownFields(UnknownFields unknownFields) {
        this.unknownFields = unknownFields;
        onChanged();
        return this;
    }

    @Override
    public final MessageBuilder putField(ProtoFieldDescriptor field, Object value) {
        putFieldValue(field, value);
        return this;
    }

    @Override
    public final MessageBuilder appendField(ProtoFieldDescriptor field, Object value) {
        return (ListMessageBuilder) appendFieldValue(field, value);
    }

    /**
     * A message of the same type takes the typed merge, and any other message falls back to the
     * superclass merge.
     */
    @Override
    public final MessageBuilder mergeFromMessage(MessageLite2 message) {
        if (message instanceof RepeatedMessage2) {
            mergeMessage((RepeatedMessage2) message);
            return this;
        } else {
            super.mergeFrom(message);
            return this;
        }
    }

    @Override
    public final AbstractBuilder mergeFrom(MessageLite2 message) {
        if (message instanceof RepeatedMessage2) {
            mergeMessage((RepeatedMessage2) message);
            return this;
        } else {
            super.mergeFrom(message);
            return this;
        }
    }

    /**
     * All three reader entry points funnel into parseMessage.
     */
    @Override
    public final LiteBuilder mergeFromInput(ProtoInputReader input, ExtensionLookup extensionRegistry) {
        parseMessage(input, extensionRegistry);
        return this;
    }

    @Override
    public final AbstractBuilder mergeFromReader(ProtoInputReader input, ExtensionLookup extensionRegistry) {
        parseMessage(input, extensionRegistry);
        return this;
    }

    @Override
    public final LiteBuilderBase mergeFromSource(ProtoInputReader input, ExtensionLookup extensionRegistry) {
        parseMessage(input, extensionRegistry);
        return this;
    }

    @Override
    public final AbstractBuilder mergeUnknownFieldsFrom(UnknownFields unknownFields) {
        return (ListMessageBuilder) mergeUnknownFields(unknownFields);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
