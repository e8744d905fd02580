/*
 * Protobuf-lite style builder for ProtoMessage2 that holds one TypeMessage and four PartMessage
 * fields. Each field has a presence bit in bitField: 1 for type, then 2, 4, 8 and 16 for the four
 * parts. Stream parsing goes through ProtoMessage2.PARSER and merges the result into this builder.
 * build copies the fields into a new message via buildPartial and rejects it if it is not
 * initialized. Merging takes only the source fields whose presence bit is set. An already-set
 * non-default value is combined through a PartBuilder rather than replaced, and unknown fields are
 * appended.
 */
package com.free.vpn.proxy.hotspot;

import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;
import kotlin.reflect.jvm.internal.impl.protobuf.UninitializedMessageException;

public final class MessageBuilder2 extends AbstractMessageBuilder {
    public int bitField;
    public PartMessage field1;
    public PartMessage field2;
    public PartMessage field3;
    public PartMessage field4;
    public TypeMessage type;

    /**
     * Every field starts at its DEFAULT instance with no presence bits set.
     */
    public MessageBuilder2() {
        TypeMessage defaultType = TypeMessage.DEFAULT;
        this.type = defaultType;
        PartMessage defaultPart = PartMessage.DEFAULT;
        this.field1 = defaultPart;
        this.field2 = defaultPart;
        this.field3 = defaultPart;
        this.field4 = defaultPart;
    }

    @Override
    public final Object clone() {
        // Copies by building a partial message and merging it into a fresh builder, so the copy
        // carries the same values and presence bits.
        MessageBuilder2 copy = new MessageBuilder2();
        copy.mergeFrom(this.buildPartial());
        return copy;
    }

    @Override
    public final LiteMessage build() {
        ProtoMessage2 result = this.buildPartial();
        if (result.isInitialized()) {
            return result;
        } else {
            // Unlike buildPartial, build throws for a message that fails isInitialized.
            throw new UninitializedMessageException(result);
        }
    }

    @Override
    public final AbstractMessageBuilder mergeFrom(BaseProtoMessage message) {
        this.mergeFrom((ProtoMessage2) message);
        return this;
    }

    @Override
    public final BaseMessageBuilder mergeFrom(ProtoInputReader input, ExtensionRegistry2 registry) throws InvalidProtocolBufferException {
        ProtoMessage2 unfinished = null;
        ProtoMessage2 parsed;

        try {
            try {
                parsed = (ProtoMessage2) ProtoMessage2.PARSER.parseFrom(input, registry);
            } catch (InvalidProtocolBufferException e) {
                // On a parse error, the partially read message is captured before rethrowing.
                unfinished = (ProtoMessage2) e.getUnfinishedMessage();
                throw e;
            }
        } catch (Throwable e) {
            // Keep whatever was read before the failure
            if (unfinished != null) {
                // The builder ends up partly updated even though the call still throws.
                this.mergeFrom(unfinished);
            }
            throw e;
        }

        this.mergeFrom(parsed);
        return this;
    }

    public final ProtoMessage2 buildPartial() {
        ProtoMessage2 result = new ProtoMessage2(this);
        int toBits = 0;
        int fromBits = this.bitField;
        // Presence bits are copied one by one while all five values are copied regardless. For
        // example, bitField 5 (type and second part) gives bitField0 5, even though every field is
        // set on the message.
        if ((fromBits & 1) == 1) {
            toBits = 0 | 1;
        }

        result.firstPart = this.type;
        int nextBits = toBits;
        if ((fromBits & 2) == 2) {
            nextBits = toBits | 2;
        }

        result.secondPart = this.field1;
        toBits = nextBits;
        if ((fromBits & 4) == 4) {
            toBits = nextBits | 4;
        }

        result.thirdPart = this.field2;
        nextBits = toBits;
        if ((fromBits & 8) == 8) {
            nextBits = toBits | 8;
        }

        result.fourthPart = this.field3;
        toBits = nextBits;
        if ((fromBits & 16) == 16) {
            toBits = nextBits | 16;
        }

        result.fifthPart = this.field4;
        // Presence bits are stored once, after all five fields are assigned.
        result.bitField0 = toBits;
        return result;
    }

    public final void mergeFrom(ProtoMessage2 other) {
        // Merging the shared default instance changes nothing, not even the unknown fields.
        if (other != ProtoMessage2.DEFAULT_INSTANCE) {
            if ((other.bitField0 & 1) == 1) {
                TypeMessage otherType = other.firstPart;
                // The two types are combined only when this builder already has a non-default type
                // set; otherwise the incoming value replaces it.
                if ((this.bitField & 1) == 1) {
                    TypeMessage currentType = this.type;
                    if (currentType != TypeMessage.DEFAULT) {
                        // The current type is merged into a fresh PartBuilder(0) first, then the
                        // incoming type.
                        PartBuilder builder = new PartBuilder(0);
                        builder.mergeType(currentType);
                        builder.mergeType(otherType);
                        otherType = builder.buildType();
                    }
                }

                this.type = otherType;
                this.bitField |= 1;
            }

            if ((other.bitField0 & 2) == 2) {
                PartMessage part = other.secondPart;
                if ((this.bitField & 2) == 2) {
                    PartMessage current = this.field1;
                    if (current != PartMessage.DEFAULT) {
                        // Same combine-or-replace rule as for type, but the builder is seeded with
                        // newBuilder(current) rather than empty. The three parts below repeat this
                        // with bits 4, 8 and 16.
                        PartBuilder builder = PartMessage.newBuilder(current);
                        builder.mergePart(part);
                        part = builder.buildPart();
                    }
                }

                this.field1 = part;
                this.bitField |= 2;
            }

            if ((other.bitField0 & 4) == 4) {
                PartMessage part = other.thirdPart;
                if ((this.bitField & 4) == 4) {
                    PartMessage current = this.field2;
                    if (current != PartMessage.DEFAULT) {
                        PartBuilder builder = PartMessage.newBuilder(current);
                        builder.mergePart(part);
                        part = builder.buildPart();
                    }
                }

                this.field2 = part;
                this.bitField |= 4;
            }

            if ((other.bitField0 & 8) == 8) {
                PartMessage part = other.fourthPart;
                if ((this.bitField & 8) == 8) {
                    PartMessage current = this.field3;
                    if (current != PartMessage.DEFAULT) {
                        PartBuilder builder = PartMessage.newBuilder(current);
                        builder.mergePart(part);
                        part = builder.buildPart();
                    }
                }

                this.field3 = part;
                this.bitField |= 8;
            }

            if ((other.bitField0 & 16) == 16) {
                PartMessage part = other.fifthPart;
                if ((this.bitField & 16) == 16) {
                    PartMessage current = this.field4;
                    if (current != PartMessage.DEFAULT) {
                        PartBuilder builder = PartMessage.newBuilder(current);
                        builder.mergePart(part);
                        part = builder.buildPart();
                    }
                }

                this.field4 = part;
                this.bitField |= 16;
            }

            // Unknown fields from the other message are appended after this builder's own.
            this.unknownFields = this.unknownFields.concat(other.unknownFields);
        }
    }
}
