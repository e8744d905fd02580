/*
 * Immutable message with an optional string name and an optional boolean flag, each present only
 * when its bit in bitField is set. Presence bits drive validation, equality, hashing, size and
 * writing, and validation, hashing and size also cache results in memo fields. Builders are
 * ValueMessageBuilder instances, and the shared default instance has neither field set.
 */
package com.free.vpn.proxy.hotspot;

import com.google.protobuf.CodedOutputStream;

public final class OptionMessage extends ReflectiveMessage
        implements ProtoOrBuilder {

    /**
     * Holds either a String or a ByteStringValue; getName2 swaps in the decoded String when the
     * bytes are valid UTF-8.
     */
    public volatile Object name;

    public static final OptionMessage DEFAULT_INSTANCE;
    public static final MessageParser PARSER;

    public OptionMessage() {
        this.name = "";
    }

    public OptionMessage(
            final DynamicMessageBase builder) {
        super(builder);
    }

    /**
     * Bit 1 marks name present, and bit 2 marks flag present.
     */
    public int bitField;

    public boolean flag;

    /**
     * -1 means not yet checked, 0 means invalid and 1 means valid.
     */
    public byte memoizedIsInitialized = -1;

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    @Override
    public final MessageLite2 getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final MessageParserType getParserForType() {
        return PARSER;
    }

    @Override
    public final boolean isInitialized() {
        final byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        } else if (isInitialized == 0) {
            return false;
        }

        // Both fields are required, so a message missing either is invalid and the default
        // instance never passes.
        if (!this.hasName()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if (!this.hasFlag()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final MessageBuilder4 newBuilderForType() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public final FieldAccessorTable getFieldAccessorTable() {
        FieldAccessorTable se = ConfigProto.OPTION_FIELD_ACCESSOR_TABLE;
        se.ensureInitialized(OptionMessage.class, ValueMessageBuilder.class);
        return se;
    }

    /**
     * <code>optional string name = 1;</code>
     */
    public final boolean hasName() {
        return (this.bitField & 0x00000001) != 0;
    }

    /**
     * <code>optional string name = 1;</code>
     */
    public final String getName2() {
        Object ref = name;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteStringValue bs = (ByteStringValue) ref;
            String s = bs.toStringUtf8();
            // Caching only valid text keeps the original bytes when decoding is lossy, so writeTo
            // still emits them unchanged.
            if (bs.isValidUtf8()) {
                name = s;
            }
            return s;
        }
    }

    /**
     * <code>optional bool flag = 2;</code>
     */
    public final boolean hasFlag() {
        return (this.bitField & 0x00000002) != 0;
    }

    @Override
    public final ValueMessageBuilder toBuilder() {
        ValueMessageBuilder builder;
        // The default instance has nothing to copy, so it gets a fresh builder without a merge.
        if (this == DEFAULT_INSTANCE) {
            builder = new ValueMessageBuilder();
        } else {
            builder = new ValueMessageBuilder();
            builder.mergeFrom(this);
        }

        return builder;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof OptionMessage)) {
            // Presence must match before values are compared, and unknown fields count too, so
            // equal fields with different unknown data are unequal.
            return super.equals(obj);
        } else {
            OptionMessage other = (OptionMessage) obj;
            boolean result = true;
            result = result && this.hasName() == other.hasName();
            if (this.hasName()) {
                result = result && this.getName2().equals(other.getName2());
            }

            result = result && this.hasFlag() == other.hasFlag();
            if (this.hasFlag()) {
                result = result && this.flag == other.flag;
            }

            result = result && this.unknownFields.equals(other.unknownFields);
            return result;
        }
    }

    @Override
    public final int hashCode() {
        int result = this.memoizedHashCode;
        // Zero means not computed, so a hash that works out to zero is recomputed on every call.
        if (result != 0) {
            return result;
        } else {
            // Starts from 779 plus the descriptor hash; with no field set, the result is that sum
            // times 29 plus the unknown-field hash.
            result = 779 + ConfigProto.OPTION_DESCRIPTOR.hashCode();
            if (this.hasName()) {
                result = VpnUtils.mixHash4(result, 37, 1, 53) + this.getName2().hashCode();
            }

            if (this.hasFlag()) {
                result = VpnUtils.mixHash4(result, 37, 2, 53) + BooleanHasher.hash(this.flag);
            }

            result = result * 29 + this.unknownFields.hashCode();
            this.memoizedHashCode = result;
            return result;
        }
    }

    @Override
    public final int getSerializedSize() {
        int size = this.memoizedSize;
        // -1 means the size has not been computed yet.
        if (size != -1) {
            return size;
        } else {
            size = 0;
            if ((this.bitField & 0x00000001) != 0) {
                size += ReflectiveMessage.computeFieldSize(1, this.name);
            }

            if ((this.bitField & 0x00000002) != 0) {
                // Only the field number is passed, since a bool's encoded size does not depend on
                // its value.
                size += ProtoWriter.computeBoolSize(2);
            }

            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }
    }

    @Override
    public final void writeTo(ProtoWriter output) throws CodedOutputStream.OutOfSpaceException {
        // Fields go out in number order, then unknown fields, matching the parts summed in
        // getSerializedSize.
        if ((this.bitField & 0x00000001) != 0) {
            ReflectiveMessage.writeString(output, 1, this.name);
        }

        if ((this.bitField & 0x00000002) != 0) {
            output.writeBool(2, this.flag);
        }

        this.unknownFields.writeTo(output);
    }

    static {
        // Built by the no-argument constructor, so name is empty and no presence bit is set.
        DEFAULT_INSTANCE = new OptionMessage();
        PARSER = new MessageParser(23);
    }

}
