/*
 * Builds one of three message kinds, selected by the constructor argument: 0 builds
 * ExtensionMessage, 1 builds IndexedListMessage and 2 builds NestedMessage. All three share value,
 * index and the bitField mask, but the bits mean different things per kind. For type 0, bit 1
 * marks index set and bit 2 marks value as a builder-owned mutable list. For type 1, bit 1 marks
 * the owned list and bit 2 marks index set. For type 2, bit 1 marks index and bit 2 marks the
 * nested value set. The merge methods fold messages in, the buildType methods snapshot the
 * builder, and parsePartialFrom parses then merges.
 */
package com.free.vpn.proxy.hotspot;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;
import kotlin.reflect.jvm.internal.impl.protobuf.UninitializedMessageException;

public final class MessageBuilder extends AbstractMessageBuilder {
    public int bitField;
    public final int type;
    /**
     * Holds a List for types 0 and 1 and a ProtoMessage for type 2. It starts as the shared
     * immutable empty list, so it must be copied before anything is added.
     */
    public Object value = Collections.emptyList();
    /**
     * Stays -1 until a merged message supplies an index, and is copied into built messages whether
     * or not it is set.
     */
    public int index = -1;

    public MessageBuilder(int i) {
        this.type = i;
        // Type 2 starts from the default nested message so the ProtoMessage cast in buildType2
        // succeeds, while the list types start from the shared empty list.
        if (i == 1) {
            // type 1 keeps the initial empty list
        } else if (i != 2) {
            this.value = Collections.emptyList();
        } else {
            this.value = ProtoMessage.DEFAULT_INSTANCE;
        }
    }

    @Override
    public final BuiltMessage build() {
        switch (this.type) {
            case 0:
                ExtensionMessage built = buildType0();
                if (!built.isInitialized()) {
                    throw new UninitializedMessageException(built);
                }
                return built;
            case 1:
                IndexedListMessage built2 = buildType1();
                if (!built2.isInitialized()) {
                    throw new UninitializedMessageException(built2);
                }
                return built2;
            default:
                NestedMessage built3 = buildType2();
                if (!built3.isInitialized()) {
                    throw new UninitializedMessageException(built3);
                }
                return built3;
        }
    }

    @Override
    public final Object clone() {
        switch (this.type) {
            case 0:
                MessageBuilder messageBuilder = new MessageBuilder(0);
                messageBuilder.mergeType0(buildType0());
                return messageBuilder;
            case 1:
                MessageBuilder messageBuilder2 = new MessageBuilder(1);
                messageBuilder2.mergeType1(buildType1());
                return messageBuilder2;
            default:
                MessageBuilder messageBuilder3 = new MessageBuilder(2);
                messageBuilder3.mergeType2(buildType2());
                return messageBuilder3;
        }
    }

    @Override
    public final AbstractMessageBuilder mergeFrom(LiteMessage message) {
        switch (this.type) {
            case 0:
                mergeType0((ExtensionMessage) message);
                break;
            case 1:
                mergeType1((IndexedListMessage) message);
                break;
            default:
                mergeType2((NestedMessage) message);
                break;
        }
        return this;
    }

    public final NestedMessage buildType2() {
        // Copies index unconditionally and maps the builder's bits straight onto the message. For
        // example, builder bitField 0b10 yields a message with bitField 0b10 that still carries
        // index -1.
        NestedMessage nestedMessage = new NestedMessage(this);
        int i = this.bitField;
        int i2 = 1;
        if ((i & 1) != 1) {
            i2 = 0;
        }
        nestedMessage.index = this.index;
        if ((i & 2) == 2) {
            i2 |= 2;
        }
        nestedMessage.value = (ProtoMessage) this.value;
        nestedMessage.bitField = i2;
        return nestedMessage;
    }

    public final IndexedListMessage buildType1() {
        IndexedListMessage indexedListMessage = new IndexedListMessage(this);
        int i = this.bitField;
        int i2 = 1;
        // When the builder owns a mutable list (bit 1), the list is frozen in place and the bit is
        // cleared, so a later merge copies it again rather than mutating the list that the built
        // message now shares.
        if ((i & 1) == 1) {
            this.value = Collections.unmodifiableList((List) this.value);
            this.bitField &= -2;
        }
        indexedListMessage.value = (List) this.value;
        // The builder's bit 2 (index set) becomes the message's bit 1. For example, builder
        // bitField 3 yields message bitField 1 and leaves the builder at 2.
        if ((i & 2) != 2) {
            i2 = 0;
        }
        indexedListMessage.index = this.index;
        indexedListMessage.bitField = i2;
        return indexedListMessage;
    }

    public final ExtensionMessage buildType0() {
        ExtensionMessage extensionMessage = new ExtensionMessage(this);
        int i = this.bitField;
        int i2 = 1;
        // Bit 1 (index set) passes straight through to the message. For example, builder bitField
        // 3 yields message bitField 1 and leaves the builder at 1 after the owned-list bit is
        // cleared below.
        if ((i & 1) != 1) {
            i2 = 0;
        }
        extensionMessage.index = this.index;
        // The owned list is frozen and bit 2 is cleared so the message and builder can share it; a
        // later merge must copy it before appending.
        if ((i & 2) == 2) {
            this.value = Collections.unmodifiableList((List) this.value);
            this.bitField &= -3;
        }
        extensionMessage.value = (List) this.value;
        extensionMessage.bitField = i2;
        return extensionMessage;
    }

    public final void mergeType0(ExtensionMessage extensionMessage) {
        // The default instance carries nothing, so merging it is skipped entirely, including its
        // unknown fields.
        if (extensionMessage == ExtensionMessage.DEFAULT_INSTANCE) {
            return;
        }
        // The index is overwritten only when the incoming message marks it present.
        if (((extensionMessage.bitField & 1) == 1 ? 1 : 0) != 0) {
            int i = extensionMessage.index;
            this.bitField = 1 | this.bitField;
            this.index = i;
        }
        // An empty builder list is replaced by the incoming list without copying, and the owned
        // bit is cleared because that list belongs to the message. Otherwise the current list is
        // copied into an ArrayList once, setting bit 2, and the incoming elements are appended, so
        // [a] merged with [b, c] gives an owned [a, b, c].
        if (!extensionMessage.value.isEmpty()) {
            if (((List) this.value).isEmpty()) {
                this.value = extensionMessage.value;
                this.bitField &= -3;
            } else {
                if ((this.bitField & 2) != 2) {
                    this.value = new ArrayList((List) this.value);
                    this.bitField |= 2;
                }
                ((List) this.value).addAll(extensionMessage.value);
            }
        }
        // Unknown fields accumulate by concatenation in merge order.
        this.unknownFields = this.unknownFields.concat(extensionMessage.unknownFields);
    }

    public final void mergeType2(NestedMessage nestedMessage) {
        // The default instance is skipped as in mergeType0.
        if (nestedMessage == NestedMessage.DEFAULT_INSTANCE) {
            return;
        }
        if (((nestedMessage.bitField & 1) == 1 ? 1 : 0) != 0) {
            int i = nestedMessage.index;
            this.bitField |= 1;
            this.index = i;
        }
        // An incoming nested value replaces the current one outright. The exception is when this
        // builder already has a non-default value: then MessageBuilder7 merges the current value
        // first and the incoming one second, and buildPartial's result is stored.
        if ((nestedMessage.bitField & 2) == 2) {
            ProtoMessage protoMessage = nestedMessage.value;
            if ((this.bitField & 2) == 2) {
                ProtoMessage protoMessage2 = (ProtoMessage) this.value;
                if (protoMessage2 != ProtoMessage.DEFAULT_INSTANCE) {
                    MessageBuilder7 messageBuilder7 = new MessageBuilder7();
                    messageBuilder7.mergeFromMessage(protoMessage2);
                    messageBuilder7.mergeFromMessage(protoMessage);
                    protoMessage = messageBuilder7.buildPartial();
                }
            }
            this.value = protoMessage;
            this.bitField |= 2;
        }
        this.unknownFields = this.unknownFields.concat(nestedMessage.unknownFields);
    }

    @Override
    public final BaseBuilder parsePartialFrom(ProtoInput input, ExtensionRegistry2 extensionRegistry2) throws InvalidProtocolBufferException {
        int type = this.type;
        IndexedListMessage unfinishedIndexed = null;
        ExtensionMessage unfinishedExtension = null;
        NestedMessage unfinishedNested = null;
        switch (type) {
            case 0: {
                ExtensionMessage parsed;
                try {
                    try {
                        parsed = (ExtensionMessage) ExtensionMessage.PARSER.parsePartialFrom(input, extensionRegistry2);
                    } catch (InvalidProtocolBufferException e) {
                        unfinishedExtension = (ExtensionMessage) e.getUnfinishedMessage();
                        throw e;
                    }
                } catch (Throwable th) {
                    if (unfinishedExtension != null) {
                        mergeType0(unfinishedExtension);
                    }
                    throw th;
                }
                mergeType0(parsed);
                return this;
            }
            case 1: {
                IndexedListMessage parsed;
                try {
                    try {
                        parsed = (IndexedListMessage) IndexedListMessage.PARSER.parsePartialFrom(input, extensionRegistry2);
                    } catch (InvalidProtocolBufferException e) {
                        unfinishedIndexed = (IndexedListMessage) e.getUnfinishedMessage();
                        throw e;
                    }
                } catch (Throwable th) {
                    if (unfinishedIndexed != null) {
                        mergeType1(unfinishedIndexed);
                    }
                    throw th;
                }
                mergeType1(parsed);
                return this;
            }
            default: {
                NestedMessage parsed;
                try {
                    try {
                        parsed = (NestedMessage) NestedMessage.PARSER.parsePartialFrom(input, extensionRegistry2);
                    } catch (InvalidProtocolBufferException e) {
                        unfinishedNested = (NestedMessage) e.getUnfinishedMessage();
                        throw e;
                    }
                } catch (Throwable th) {
                    if (unfinishedNested != null) {
                        mergeType2(unfinishedNested);
                    }
                    throw th;
                }
                mergeType2(parsed);
                return this;
            }
        }
    }

    /**
     * Follows the same list rule as mergeType0, but with bit 1 as the owned-list flag.
     */
    public final void mergeType1(IndexedListMessage indexedListMessage) {
        if (indexedListMessage == IndexedListMessage.DEFAULT_INSTANCE) {
            return;
        }
        if (!indexedListMessage.value.isEmpty()) {
            if (((List) this.value).isEmpty()) {
                this.value = indexedListMessage.value;
                this.bitField &= -2;
            } else {
                if ((this.bitField & 1) != 1) {
                    this.value = new ArrayList((List) this.value);
                    this.bitField |= 1;
                }
                ((List) this.value).addAll(indexedListMessage.value);
            }
        }
        // The incoming message's bit 1 (index present) sets this builder's bit 2 and replaces
        // index.
        if (((indexedListMessage.bitField & 1) != 1 ? 0 : 1) != 0) {
            int i = indexedListMessage.index;
            this.bitField |= 2;
            this.index = i;
        }
        this.unknownFields = this.unknownFields.concat(indexedListMessage.unknownFields);
    }
}
