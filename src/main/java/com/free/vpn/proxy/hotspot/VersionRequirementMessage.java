/*
 * Protocol-buffer message with three optional fields, major (field 1), minor (field 2) and kind
 * (field 3, an enum), plus preserved unknown fields. bitField0 records which fields are present:
 * bit 1 for major, 2 for minor and 4 for kind. writeTo and getSerializedSize emit only the present
 * fields. The parsing constructor fills the fields from a CodedInputStream, and the builder
 * constructor takes only the unknown fields. The size and the initialization check are memoized,
 * so an instance must not change after it is first measured.
 */
package com.free.vpn.proxy.hotspot;

import java.io.IOException;

import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;

public final class VersionRequirementMessage extends ProtoMessageBase implements VersionRequirementMessageOrBuilder {
    /**
     * Shared default instance: major -1, minor 0 and kind PACKAGE, with no presence bits set.
     */
    public static final VersionRequirementMessage DEFAULT_INSTANCE;
    public static final MessageParser2 PARSER = new MessageParser2(14);
    public int bitField0;
    public NameKind kind;
    public int major;
    /**
     * Cache for isInitialized: -1 means not yet checked, 0 false and 1 true.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * -1 until getSerializedSize first runs; after that, the stored total is returned.
     */
    public int memoizedSerializedSize = -1;
    public int minor;
    public final UnknownFieldSet2 unknownFields;

    static {
        DEFAULT_INSTANCE = new VersionRequirementMessage();
        DEFAULT_INSTANCE.major = -1;
        DEFAULT_INSTANCE.minor = 0;
        DEFAULT_INSTANCE.kind = NameKind.PACKAGE;
    }

    public VersionRequirementMessage() {
        this.unknownFields = UnknownFieldSet2.a;
    }

    @Override
    public final void writeTo(CodedOutputStream codedOutputStream) {
        // Called only so that the size is computed and cached; the returned value is not used
        // here.
        getSerializedSize();
        if ((this.bitField0 & 1) == 1) {
            codedOutputStream.m(1, this.major);
        }
        if ((this.bitField0 & 2) == 2) {
            codedOutputStream.m(2, this.minor);
        }
        if ((this.bitField0 & 4) == 4) {
            // kind is written as its numeric value a.
            codedOutputStream.l(3, this.kind.a);
        }
        codedOutputStream.r(this.unknownFields);
    }

    @Override
    public final int getSerializedSize() {
        int i2 = this.memoizedSerializedSize;
        if (i2 != -1) {
            return i2;
        }
        // With only major and minor present, the size is CodedOutputStream.b(1, major) +
        // CodedOutputStream.b(2, minor) plus the unknown-field bytes.
        int b2 = (this.bitField0 & 1) == 1 ? CodedOutputStream.b(1, this.major) + 0 : 0;
        if ((this.bitField0 & 2) == 2) {
            b2 += CodedOutputStream.b(2, this.minor);
        }
        if ((this.bitField0 & 4) == 4) {
            b2 += CodedOutputStream.a(3, this.kind.a);
        }
        int size = b2 + this.unknownFields.size();
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final boolean isInitialized() {
        byte b2 = this.memoizedIsInitialized;
        if (b2 == 1) {
            return true;
        }
        if (b2 == 0) {
            return false;
        }
        // The message counts as initialized only when minor is present; major and kind are not
        // required.
        boolean z = (this.bitField0 & 2) == 2;
        if (!z) {
            this.memoizedIsInitialized = (byte) 0;
            return false;
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    @Override
    public final ProtoMessageBuilder newBuilderForType() {
        return new VersionRequirementMessageBuilder();
    }

    @Override
    public final ProtoMessageBuilder toBuilder() {
        VersionRequirementMessageBuilder versionRequirementMessageBuilder = new VersionRequirementMessageBuilder();
        versionRequirementMessageBuilder.i(this);
        return versionRequirementMessageBuilder;
    }

    /**
     * Parses until tag 0, which marks the end of input, or until the unknown-field skipper
     * declines a tag. Fields start at the same values as the default instance whether or not they
     * appear in the input.
     */
    public VersionRequirementMessage(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
        this.major = -1;
        boolean done = false;
        this.minor = 0;
        NameKind defaultKind = this.kind = NameKind.PACKAGE;
        ByteStringOutput byteStringOutput = new ByteStringOutput();
        // Unknown fields and unrecognized enum values are copied into this buffer, and writeTo
        // emits them again.
        CodedOutputStream unknownFieldsOutput = CodedOutputStream.j(byteStringOutput, 1);
        while (!done) {
            try {
                try {
                    int tag = codedInputStream.m();
                    if (tag != 0) {
                        // A tag is field number * 8 + wire type, so 8, 16 and 24 are fields 1, 2
                        // and 3 encoded as varints.
                        if (tag == 8) {
                            this.bitField0 |= 1;
                            this.major = codedInputStream.j();
                            continue;
                        }
                        if (tag == 16) {
                            this.bitField0 |= 2;
                            this.minor = codedInputStream.j();
                            continue;
                        }
                        if (tag == 24) {
                            int kindValue = codedInputStream.j();
                            // Wire value 0 maps to CLASS, 1 to PACKAGE and 2 to LOCAL; any other
                            // value, such as 7, is kept as an unknown field and leaves kind and
                            // its presence bit unchanged.
                            NameKind nameKind = kindValue != 0 ? kindValue != 1 ? kindValue != 2 ? null : NameKind.LOCAL : defaultKind : NameKind.CLASS;
                            if (nameKind == null) {
                                unknownFieldsOutput.v(tag);
                                unknownFieldsOutput.v(kindValue);
                                continue;
                            }
                            this.bitField0 |= 4;
                            this.kind = nameKind;
                            continue;
                        }
                        // Any other tag is copied into the unknown-field buffer, and a false
                        // result ends parsing.
                        if (codedInputStream.p(tag, unknownFieldsOutput)) {
                            continue;
                        }
                    }
                    done = true;
                } catch (InvalidProtocolBufferException e2) {
                    // A parse error carries the partly filled message, and any other I/O error is
                    // wrapped into InvalidProtocolBufferException the same way.
                    throw e2.setUnfinishedMessage(this);
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
                }
            } catch (Throwable th) {
                // On any failure, the unknown fields read so far are still flushed and stored
                // before the rethrow, so the partial message attached to the exception includes
                // them.
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    unknownFieldsOutput.i();
                } catch (IOException unused) {
                } finally {
                    this.unknownFields = byteStringOutput.e();
                }
                throw th;
            }
        }
        // Normal completion flushes the buffer the same way; a flush IOException is ignored, and
        // the bytes collected so far become unknownFields.
        try {
            if (false) {
                throw (IOException) null;
            }
            unknownFieldsOutput.i();
        } catch (IOException unused) {
        } finally {
            this.unknownFields = byteStringOutput.e();
        }
    }

    /**
     * Builder path: only the unknown fields are taken from the builder's a, and this constructor
     * itself sets no field values or presence bits.
     */
    public VersionRequirementMessage(AbstractMessageBuilder abstractMessageBuilder) {
        super(0);
        this.unknownFields = abstractMessageBuilder.a;
    }
}
