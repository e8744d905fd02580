/*
 * Builds and merges ProtoMessage instances in protobuf-lite style. Setters and merges record each
 * present field as a bit in bitField, and buildPartial copies the values and translates those bits
 * into the message's own presence mask. A merge overwrites present scalars, merges the extension
 * message and appends items. The items list is copied before its first append, so a built message
 * never sees later changes.
 */
package com.free.vpn.proxy.hotspot;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;
import kotlin.reflect.jvm.internal.impl.protobuf.UninitializedMessageException;

public final class MessageBuilder7 extends AbstractMessageBuilder {
    /**
     * Bits 1 to 128 mark type, duration, ratio, weight, minValue, maxValue, step and
     * unknownFields. 256 means items is this builder's own mutable ArrayList. 512 and 1024 mark
     * limit and capacity.
     */
    public int bitField;
    public int capacity;
    public long duration;
    /**
     * Starts as the shared immutable empty list; it is appended to only after being copied, when
     * bit 256 is set.
     */
    public List items = Collections.emptyList();
    public int limit;
    public int maxValue;
    public int minValue;
    public float ratio;
    public int step;
    public double weight;
    public ProtoType type = ProtoType.BYTE;
    /**
     * Starts at the default instance, which merging treats as nothing to combine with.
     */
    public ExtensionMessage unknownFields = ExtensionMessage.DEFAULT_INSTANCE;

    /**
     * Same as buildPartial, but throws UninitializedMessageException when the result is not
     * initialized.
     */
    @Override
    public final MutableMessageLite build() {
        ProtoMessage buildPartial = buildPartial();
        if (buildPartial.isInitialized()) {
            return buildPartial;
        }
        throw new UninitializedMessageException(buildPartial);
    }

    /**
     * Copies through buildPartial, which freezes items, so both builders share the unmodifiable
     * list until either appends.
     */
    @Override
    public final Object clone() {
        MessageBuilder7 messageBuilder7 = new MessageBuilder7();
        messageBuilder7.mergeFromMessage(buildPartial());
        return messageBuilder7;
    }

    /**
     * Parses one whole message and merges it into this builder. On a parse error, the partly read
     * message from getUnfinishedMessage is merged before the exception propagates, so fields read
     * before the error are kept.
     */
    @Override // com.free.vpn.proxy.hotspot.AbstractMessageBuilder
    public final AbstractMessageLite mergeFrom(CodedInputStream codedInputStream, ExtensionRegistry2 extensionRegistry2) throws InvalidProtocolBufferException {
        ProtoMessage protoMessage = null;
        try {
            try {
                ProtoMessage protoMessage2 = (ProtoMessage) ProtoMessage.PARSER.parse(codedInputStream, extensionRegistry2);
                mergeFromMessage(protoMessage2);
                return this;
            } catch (InvalidProtocolBufferException e) {
                protoMessage = (ProtoMessage) e.getUnfinishedMessage();
                throw e;
            }
        } catch (Throwable th) {
            // protoMessage is non-null only for InvalidProtocolBufferException; any other
            // Throwable is rethrown without merging.
            if (protoMessage != null) {
                mergeFromMessage(protoMessage);
            }
            throw th;
        }
    }

    /**
     * The cast throws ClassCastException for any MessageLite that is not a ProtoMessage.
     */
    @Override // com.free.vpn.proxy.hotspot.AbstractMessageBuilder
    public final AbstractMessageBuilder mergeFrom(MessageLite messageLite) {
        mergeFromMessage((ProtoMessage) messageLite);
        return this;
    }

    /**
     * Copies every value, present or not, but sets message presence bits only for fields marked
     * here. Builder bits 512 and 1024 become message bits 256 and 512. For example, builder 514
     * (512 plus 2) gives message 258.
     */
    public final ProtoMessage buildPartial() {
        ProtoMessage protoMessage = new ProtoMessage(this);
        int i = this.bitField;
        int i2 = 1;
        if ((i & 1) != 1) {
            i2 = 0;
        }
        protoMessage.type = this.type;
        if ((i & 2) == 2) {
            i2 |= 2;
        }
        protoMessage.duration = this.duration;
        if ((i & 4) == 4) {
            i2 |= 4;
        }
        protoMessage.ratio = this.ratio;
        if ((i & 8) == 8) {
            i2 |= 8;
        }
        protoMessage.weight = this.weight;
        if ((i & 16) == 16) {
            i2 |= 16;
        }
        protoMessage.minValue = this.minValue;
        if ((i & 32) == 32) {
            i2 |= 32;
        }
        protoMessage.maxValue = this.maxValue;
        if ((i & 64) == 64) {
            i2 |= 64;
        }
        protoMessage.step = this.step;
        if ((i & 128) == 128) {
            i2 |= 128;
        }
        protoMessage.unknownFields = this.unknownFields;
        // Wraps an owned list as unmodifiable and clears bit 256, so the next append copies it
        // instead of changing the built message. For example, builder 257 yields message bits 1
        // and leaves the builder at 1.
        if ((i & 256) == 256) {
            this.items = Collections.unmodifiableList(this.items);
            this.bitField &= -257;
        }
        protoMessage.items = this.items;
        if ((i & 512) == 512) {
            i2 |= 256;
        }
        protoMessage.limit = this.limit;
        if ((i & 1024) == 1024) {
            i2 |= 512;
        }
        protoMessage.capacity = this.capacity;
        protoMessage.bitField = i2;
        return protoMessage;
    }

    /**
     * Merges one message into this builder; merging DEFAULT_INSTANCE, checked by identity, changes
     * nothing.
     */
    public final void mergeFromMessage(ProtoMessage protoMessage) {
        ExtensionMessage extensionMessage;
        if (protoMessage != ProtoMessage.DEFAULT_INSTANCE) {
            if ((protoMessage.bitField & 1) == 1) {
                ProtoType protoType2 = protoMessage.type;
                // getClass() throws NullPointerException when a message marks type present but
                // holds null.
                protoType2.getClass();
                this.bitField |= 1;
                this.type = protoType2;
            }
            int i = protoMessage.bitField;
            if ((i & 2) == 2) {
                long j = protoMessage.duration;
                this.bitField |= 2;
                this.duration = j;
            }
            if ((i & 4) == 4) {
                float f = protoMessage.ratio;
                this.bitField |= 4;
                this.ratio = f;
            }
            if ((i & 8) == 8) {
                double d = protoMessage.weight;
                this.bitField |= 8;
                this.weight = d;
            }
            if ((i & 16) == 16) {
                int i2 = protoMessage.minValue;
                this.bitField |= 16;
                this.minValue = i2;
            }
            if ((i & 32) == 32) {
                int i3 = protoMessage.maxValue;
                this.bitField |= 32;
                this.maxValue = i3;
            }
            if ((i & 64) == 64) {
                int i4 = protoMessage.step;
                this.bitField |= 64;
                this.step = i4;
            }
            if ((i & 128) == 128) {
                ExtensionMessage extensionMessage2 = protoMessage.unknownFields;
                // With no current value, or only the default one, the incoming extension message
                // is taken as is. Otherwise the current one is merged first and the incoming one
                // second.
                if ((this.bitField & 128) != 128 || (extensionMessage = this.unknownFields) == ExtensionMessage.DEFAULT_INSTANCE) {
                    extensionMessage = extensionMessage2;
                } else {
                    MessageBuilder messageBuilder = new MessageBuilder(0);
                    messageBuilder.mergeType0(extensionMessage);
                    messageBuilder.mergeType0(extensionMessage2);
                    extensionMessage = messageBuilder.buildType0();
                }
                this.unknownFields = extensionMessage;
                this.bitField |= 128;
            }
            if (!protoMessage.items.isEmpty()) {
                // An empty builder list just shares the message's list, and the ownership bit is
                // cleared so a later append copies it first.
                if (this.items.isEmpty()) {
                    this.items = protoMessage.items;
                    this.bitField &= -257;
                } else {
                    // Copies once into an owned ArrayList, so neither the shared list nor an
                    // earlier built message is changed by addAll.
                    if ((this.bitField & 256) != 256) {
                        this.items = new ArrayList(this.items);
                        this.bitField |= 256;
                    }
                    this.items.addAll(protoMessage.items);
                }
            }
            // The message's presence bits 256 and 512 map back to builder bits 512 and 1024.
            int i5 = protoMessage.bitField;
            if ((i5 & 256) == 256) {
                int i6 = protoMessage.limit;
                this.bitField |= 512;
                this.limit = i6;
            }
            if ((i5 & 512) == 512) {
                int i7 = protoMessage.capacity;
                this.bitField |= 1024;
                this.capacity = i7;
            }
            // Unknown-field data inherited from the base builder is merged on every non-default
            // merge.
            this.unknownFieldSet = this.unknownFieldSet.merge(protoMessage.unknownFieldSet);
        }
    }
}
