/*
 * Protocol-buffer message with five optional sub-message fields, numbered 1 to 5: one PrimaryPart
 * and then four SecondaryPart values. Bits 1, 2, 4, 8 and 16 of bitField0 record which fields are
 * present, and writing, sizing and parsing all consult the same bits, so a field is written and
 * counted only when its bit is set. The parsing constructor fills fields and bits from a coded
 * stream and keeps unrecognized fields as raw bytes, which are written back after the known
 * fields. Size and initialization results are cached, with -1 meaning not yet computed.
 */
package com.free.vpn.proxy.hotspot;

import java.io.IOException;

import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;

public final class ProtoMessage2 extends MessageLite implements MessageContract {

    public static final MessageParser2 PARSER;
    public static final ProtoMessage2 DEFAULT_INSTANCE;

    /**
     * Raw bytes of fields this message does not recognize; they are written after the known fields
     * and counted in the size.
     */
    public final UnknownFieldSet2 unknownFields;
    public PrimaryPart firstPart;
    public SecondaryPart secondPart;
    public SecondaryPart thirdPart;
    public SecondaryPart fourthPart;
    public SecondaryPart fifthPart;
    /**
     * -1 means not yet checked, 1 initialized, 0 not initialized; see isInitialized.
     */
    public byte memoizedIsInitialized;
    /**
     * Cached result of getSerializedSize, or -1 until first computed; nothing here resets it, so
     * fields must not change once the size has been taken.
     */
    public int memoizedSerializedSize;
    /**
     * Presence bits: 1 firstPart, 2 secondPart, 4 thirdPart, 8 fourthPart, 16 fifthPart. For
     * example 5 (binary 00101) means only fields 1 and 3 are present.
     */
    public int bitField0;

    static {
        PARSER = new MessageParser2(26);
        // The default instance keeps bitField0 at 0, so no field is present, but each field holds
        // its type's default instead of null.
        DEFAULT_INSTANCE = new ProtoMessage2();
        DEFAULT_INSTANCE.firstPart = PrimaryPart.DEFAULT_INSTANCE;
        SecondaryPart defaultPart = SecondaryPart.DEFAULT_INSTANCE;
        DEFAULT_INSTANCE.secondPart = defaultPart;
        DEFAULT_INSTANCE.thirdPart = defaultPart;
        DEFAULT_INSTANCE.fourthPart = defaultPart;
        DEFAULT_INSTANCE.fifthPart = defaultPart;
    }

    /**
     * Leaves every part field null and no presence bit set; the static block gives
     * DEFAULT_INSTANCE its defaults afterwards.
     */
    public ProtoMessage2() {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = UnknownFieldSet2.EMPTY;
    }

    /**
     * Writes each present field in field-number order, passing its number and value to the stream,
     * and then the unknown-field bytes last. For example, with bitField0 = 5 fields 1 and 3 are
     * written, then the unknowns.
     */
    @Override
    public final void a(CodedOutputStream codedOutputStream) {
        // Computes and caches the size before writing; the returned value is not used here.
        getSerializedSize();
        if ((this.bitField0 & 1) == 1) {
            codedOutputStream.o(1, this.firstPart);
        }

        if ((this.bitField0 & 2) == 2) {
            codedOutputStream.o(2, this.secondPart);
        }

        if ((this.bitField0 & 4) == 4) {
            codedOutputStream.o(3, this.thirdPart);
        }

        if ((this.bitField0 & 8) == 8) {
            codedOutputStream.o(4, this.fourthPart);
        }

        if ((this.bitField0 & 16) == 16) {
            codedOutputStream.o(5, this.fifthPart);
        }

        codedOutputStream.r(this.unknownFields);
    }

    /**
     * Returns the cached size when one is stored. Otherwise it adds the stream's figure for each
     * present field, adds the size of the unknown bytes and caches the total; with no fields
     * present and no unknowns the result is 0.
     */
    @Override
    public final int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        } else {
            size = 0;
            if ((this.bitField0 & 1) == 1) {
                size = 0 + CodedOutputStream.d(1, this.firstPart);
            }

            if ((this.bitField0 & 2) == 2) {
                size += CodedOutputStream.d(2, this.secondPart);
            }

            if ((this.bitField0 & 4) == 4) {
                size += CodedOutputStream.d(3, this.thirdPart);
            }

            if ((this.bitField0 & 8) == 8) {
                size += CodedOutputStream.d(4, this.fourthPart);
            }

            if ((this.bitField0 & 16) == 16) {
                size += CodedOutputStream.d(5, this.fifthPart);
            }

            int total = size + this.unknownFields.size();
            this.memoizedSerializedSize = total;
            return total;
        }
    }

    /**
     * No field is checked, so the first call from the unknown state stores 1 and returns true;
     * only a stored 0 would give false.
     */
    @Override
    public final boolean isInitialized() {
        byte initialized = this.memoizedIsInitialized;
        if (initialized == 1) {
            return true;
        } else if (initialized == 0) {
            return false;
        } else {
            this.memoizedIsInitialized = 1;
            return true;
        }
    }

    /**
     * Starts an empty builder, whereas toBuilder below first merges this message's contents into
     * the new builder.
     */
    @Override
    public final AbstractMessageLite newBuilderForType() {
        return new MessageBuilder2();
    }

    @Override
    public final AbstractMessageLite toBuilder() {
        MessageBuilder2 builder = new MessageBuilder2();
        builder.mergeFrom(this);
        return builder;
    }

    /**
     * Parses a message from the coded stream. Fields start at their defaults; each recognized tag
     * parses one sub-message and sets its presence bit, and any other tag is copied into the
     * unknown-field buffer. A parse failure carries the partly filled message.
     */
    public ProtoMessage2(CodedInputStream codedInputStream, ExtensionRegistry2 extensionRegistry2) throws InvalidProtocolBufferException {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.firstPart = PrimaryPart.DEFAULT_INSTANCE;
        SecondaryPart defaultPart = SecondaryPart.DEFAULT_INSTANCE;
        this.secondPart = defaultPart;
        this.thirdPart = defaultPart;
        this.fourthPart = defaultPart;
        this.fifthPart = defaultPart;
        // Unrecognized fields are copied through the stream built over this buffer and become
        // unknownFields once parsing ends.
        ByteStringOutput unknownFieldsOutput = new ByteStringOutput();
        CodedOutputStream codedOutputStream = CodedOutputStream.j(unknownFieldsOutput, 1);
        boolean done = false;

        try {
            while (!done) {
                try {
                    int tag = codedInputStream.m();
                    // A tag is the field number shifted left three bits, or-ed with wire type 2
                    // for length-delimited data: 10 = 1<<3|2 for field 1, and 18, 26, 34 and 42
                    // for fields 2 to 5.
                    switch (tag) {
                        // Zero is never a valid tag, so it ends the loop as the end of input.
                        case 0:
                            done = true;
                            break;
                        case 10: {
                            // If field 1 was already read, the new value is merged into the
                            // earlier one instead of replacing it, as protobuf does when a message
                            // field appears more than once.
                            PartBuilder builder = null;
                            if ((this.bitField0 & 1) == 1) {
                                PrimaryPart current = this.firstPart;
                                // getClass acts as a null check on the stored value.
                                current.getClass();
                                builder = new PartBuilder(0);
                                builder.mergePrimary(current);
                            }

                            PrimaryPart parsed = (PrimaryPart) codedInputStream.f(PrimaryPart.PARSER, extensionRegistry2);
                            this.firstPart = parsed;
                            if (builder != null) {
                                builder.mergePrimary(parsed);
                                this.firstPart = builder.buildPrimary();
                            }

                            // The bit is set after parsing, so a second occurrence of this field
                            // takes the merge path above.
                            this.bitField0 |= 1;
                            break;
                        }
                        // Fields 2 to 5 follow the same merge pattern, seeding a builder from the
                        // earlier value through SecondaryPart.newBuilder.
                        case 18: {
                            PartBuilder builder = null;
                            if ((this.bitField0 & 2) == 2) {
                                SecondaryPart current = this.secondPart;
                                current.getClass();
                                builder = SecondaryPart.newBuilder(current);
                            }

                            SecondaryPart parsed = (SecondaryPart) codedInputStream.f(SecondaryPart.PARSER, extensionRegistry2);
                            this.secondPart = parsed;
                            if (builder != null) {
                                builder.mergeSecondary(parsed);
                                this.secondPart = builder.buildSecondary();
                            }

                            this.bitField0 |= 2;
                            break;
                        }
                        case 26: {
                            PartBuilder builder = null;
                            if ((this.bitField0 & 4) == 4) {
                                SecondaryPart current = this.thirdPart;
                                current.getClass();
                                builder = SecondaryPart.newBuilder(current);
                            }

                            SecondaryPart parsed = (SecondaryPart) codedInputStream.f(SecondaryPart.PARSER, extensionRegistry2);
                            this.thirdPart = parsed;
                            if (builder != null) {
                                builder.mergeSecondary(parsed);
                                this.thirdPart = builder.buildSecondary();
                            }

                            this.bitField0 |= 4;
                            break;
                        }
                        case 34: {
                            PartBuilder builder = null;
                            if ((this.bitField0 & 8) == 8) {
                                SecondaryPart current = this.fourthPart;
                                current.getClass();
                                builder = SecondaryPart.newBuilder(current);
                            }

                            SecondaryPart parsed = (SecondaryPart) codedInputStream.f(SecondaryPart.PARSER, extensionRegistry2);
                            this.fourthPart = parsed;
                            if (builder != null) {
                                builder.mergeSecondary(parsed);
                                this.fourthPart = builder.buildSecondary();
                            }

                            this.bitField0 |= 8;
                            break;
                        }
                        case 42: {
                            PartBuilder builder = null;
                            if ((this.bitField0 & 16) == 16) {
                                SecondaryPart current = this.fifthPart;
                                current.getClass();
                                builder = SecondaryPart.newBuilder(current);
                            }

                            SecondaryPart parsed = (SecondaryPart) codedInputStream.f(SecondaryPart.PARSER, extensionRegistry2);
                            this.fifthPart = parsed;
                            if (builder != null) {
                                builder.mergeSecondary(parsed);
                                this.fifthPart = builder.buildSecondary();
                            }

                            this.bitField0 |= 16;
                            break;
                        }
                        default:
                            // unknown fields are kept; stop when the input has no more of them
                            if (!codedInputStream.p(tag, codedOutputStream)) {
                                done = true;
                            }
                            break;
                    }
                } catch (InvalidProtocolBufferException e) {
                    // The partly parsed message is attached to the exception; a plain IOException
                    // is wrapped and tagged the same way below.
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
                }
            }
        } finally {
            // Runs even after a failure, so the unknown bytes collected so far are always stored.
            // An IOException here is swallowed so it does not replace an exception already on its
            // way out.
            try {
                codedOutputStream.i();
            } catch (IOException e) {
            } finally {
                this.unknownFields = unknownFieldsOutput.toByteString();
            }
        }
    }

    /**
     * Builder-based constructor: it takes the builder's unknown fields and resets both caches;
     * part fields and presence bits are not set here.
     */
    public ProtoMessage2(AbstractMessageBuilder abstractMessageBuilder) {
        super(0);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = abstractMessageBuilder.unknownFields;
    }
}
