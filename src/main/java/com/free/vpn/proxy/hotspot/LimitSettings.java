/*
 * Protobuf message holding two optional int32 values, fields 1 and 2, whose presence is tracked by
 * bits 0 and 1 of bitField. Writing, size calculation, equality and hashing all test the same
 * bits, so a field explicitly set to 0 differs from an unset one. Size and hash are computed once
 * and cached in inherited memo fields. Builders start empty for DEFAULT_INSTANCE and otherwise
 * copy this message through mergeFrom.
 */
package com.free.vpn.proxy.hotspot;

import com.google.protobuf.CodedOutputStream;

public final class LimitSettings extends ReflectiveMessage implements ProtoOrBuilder {
    public static final LimitSettings DEFAULT_INSTANCE = new LimitSettings();

    public static final MessageParserType PARSER = new MessageParserType(4);
    public int bitField;

    public int firstValue;

    public int secondValue;
    /**
     * -1 means not yet checked, 1 initialized, 0 not initialized.
     */
    public byte memoizedIsInitialized;

    public LimitSettings() {
        this.memoizedIsInitialized = (byte) 0xff;
    }

    public LimitSettings(ReflectiveBuilder builder) {
        super(builder);
        this.memoizedIsInitialized = (byte) 0xff;
    }

    @Override
    public final FieldAccessorTable getFieldAccessorTable() {
        FieldAccessorTable table = SettingsProto.limitSettingsAccessors;
        table.c(LimitSettings.class, LimitSettingsBuilder.class);
        return table;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    @Override
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }
        // No field is required, so the first check stores 1 and every later call returns true.
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final void h(ProtoOutput output) throws CodedOutputStream.OutOfSpaceException {
        if ((this.bitField & 1) != 0) {
            output.writeInt32(1, this.firstValue);
        }
        if ((this.bitField & 2) != 0) {
            output.writeInt32(2, this.secondValue);
        }
        this.unknownFields.h(output);
    }

    @Override
    public final int getSerializedSize() {
        // -1 marks a size not yet computed; once stored, later changes to the public fields are
        // not reflected in it.
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((this.bitField & 1) != 0) {
            size = 0 + ProtoOutput.int32FieldSize(1, this.firstValue);
        }
        if ((this.bitField & 2) != 0) {
            size += ProtoOutput.int32FieldSize(2, this.secondValue);
        }
        size += this.unknownFields.getSerializedSize();
        this.memoizedSize = size;
        return size;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LimitSettings)) {
            // Objects of other types fall back to the superclass comparison.
            return super.equals(obj);
        }
        LimitSettings other = (LimitSettings) obj;
        // Presence must match before values are compared, so absent fields are equal whatever
        // value they store.
        if (((this.bitField & 1) != 0) != ((other.bitField & 1) != 0)) {
            return false;
        }
        if ((this.bitField & 1) != 0 && this.firstValue != other.firstValue) {
            return false;
        }
        if (((this.bitField & 2) != 0) != ((other.bitField & 2) != 0)) {
            return false;
        }
        if ((this.bitField & 2) != 0 && this.secondValue != other.secondValue) {
            return false;
        }
        if (!this.unknownFields.equals(other.unknownFields)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 0 marks an uncomputed hash, so a message whose hash is truly 0 recomputes it on each
        // call.
        int result = this.memoizedHashCode;
        if (result != 0) {
            return result;
        }
        // Each present field passes its field number to mixHash before its value is added, so the
        // same value in field 1 or field 2 hashes differently.
        result = 779 + SettingsProto.limitSettingsDescriptor.hashCode();
        if ((this.bitField & 1) != 0) {
            result = VpnUtils.mixHash(result, 37, 1, 53) + this.firstValue;
        }
        if ((this.bitField & 2) != 0) {
            result = VpnUtils.mixHash(result, 37, 2, 53) + this.secondValue;
        }
        result = (result * 29) + this.unknownFields.hashCode();
        this.memoizedHashCode = result;
        return result;
    }

    @Override
    public final MessageBuilder4 newBuilderForType() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public final LimitSettingsBuilder toBuilder() {
        // The default instance has nothing to copy, so it yields a fresh builder without
        // mergeFrom.
        if (this == DEFAULT_INSTANCE) {
            return new LimitSettingsBuilder();
        }
        LimitSettingsBuilder builder = new LimitSettingsBuilder();
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final MessageParser getParserForType() {
        return PARSER;
    }

    @Override
    public final ProtoMessage getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }
}
