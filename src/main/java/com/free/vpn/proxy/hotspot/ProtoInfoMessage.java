/*
 * Protocol-buffer message with two optional int fields, seconds (field 1) and count (field 2).
 * Bits 1 and 2 of bitField0 track whether each is present. Equality, hashing, size and
 * serialization all check those bits, so an unset field is ignored whatever its int holds, and
 * unknown fields are included in each. Serialized size and hash code are computed on first use and
 * memoized. Builders start empty for DEFAULT_INSTANCE and otherwise copy this message.
 */
package com.free.vpn.proxy.hotspot;

import com.google.protobuf.CodedOutputStream$OutOfSpaceException;

public final class ProtoInfoMessage extends ReflectiveMessage implements ProtoOrBuilder {
    public static final ProtoInfoMessage DEFAULT_INSTANCE = new ProtoInfoMessage();
    public static final MessageParser PARSER = new MessageParser(2);
    public int bitField0;
    public int seconds;
    public int count;
    public byte memoizedIsInitialized;

    @Override
    public final boolean equals(Object obj) {
        boolean z;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ProtoInfoMessage)) {
            return super.equals(obj);
        }
        ProtoInfoMessage protoInfoMessage = (ProtoInfoMessage) obj;
        boolean z2 = false;
        if ((this.bitField0 & 1) != 0) {
            z = true;
        } else {
            z = false;
        }
        // A field must be present in both messages or in neither, and values are compared only
        // when present. So seconds set to 0 does not equal seconds unset.
        if (z != ((protoInfoMessage.bitField0 & 1) != 0) || (((this.bitField0 & 1) != 0) && this.seconds != protoInfoMessage.seconds)) {
            return false;
        }
        // z2 becomes true on any mismatch in count presence, count value or unknown fields, and
        // the method returns its negation.
        if (((this.bitField0 & 2) != 0) != ((protoInfoMessage.bitField0 & 2) != 0) || ((((this.bitField0 & 2) != 0) && this.count != protoInfoMessage.count) || !this.unknownFields.equals(protoInfoMessage.unknownFields))) {
            z2 = true;
        }
        return !z2;
    }

    @Override
    public final IoUtilsUnknownFieldSetPlaceholder getUnknownFields() {
        return this.unknownFields;
    }

    @Override
    public final MessageLite getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final ProtoParser getParserForType() {
        return PARSER;
    }

    @Override
    public final int getSerializedSize() {
        // -1 means the size has not been computed yet; after the first call the stored value is
        // returned.
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        int i2 = this.bitField0;
        // Each present field adds its tagged size, and unset fields add nothing. A message with
        // neither field set costs only its unknown fields.
        int size = (i2 & 1) != 0 ? 0 + ProtoWriter.computeIntFieldSize(1, this.seconds) : 0;
        if ((i2 & 2) != 0) {
            size += ProtoWriter.computeIntFieldSize(2, this.count);
        }
        int serializedSize = size + this.unknownFields.getSerializedSize();
        this.memoizedSerializedSize = serializedSize;
        return serializedSize;
    }

    @Override
    public final void writeTo(ProtoWriter protoWriter) throws CodedOutputStream$OutOfSpaceException {
        // Fields are written in field-number order, then the unknown fields, which are the same
        // parts that getSerializedSize counts.
        if ((this.bitField0 & 1) != 0) {
            protoWriter.writeIntField(1, this.seconds);
        }
        if ((this.bitField0 & 2) != 0) {
            protoWriter.writeIntField(2, this.count);
        }
        this.unknownFields.writeTo(protoWriter);
    }

    @Override
    public final int hashCode() {
        int i2 = this.memoizedHashCode;
        // Zero counts as not computed, so a hash that really comes out as 0 is recomputed on every
        // call.
        if (i2 != 0) {
            return i2;
        }
        // The descriptor hash seeds the result. Each present field passes its own field number to
        // mixHash4 before its value is added, so the same value in seconds or in count gives
        // different hashes.
        int hashCode = ConfigProto.descriptor.hashCode() + 779;
        if ((this.bitField0 & 1) != 0) {
            hashCode = this.seconds + VpnUtils.mixHash4(hashCode, 37, 1, 53);
        }
        if ((this.bitField0 & 2) != 0) {
            hashCode = VpnUtils.mixHash4(hashCode, 37, 2, 53) + this.count;
        }
        int hashCode2 = this.unknownFields.hashCode() + (hashCode * 29);
        this.memoizedHashCode = hashCode2;
        return hashCode2;
    }

    @Override
    public final boolean isInitialized() {
        // Both constructors set -1, meaning unknown. With nothing required to check, the first
        // call stores 1 and returns true.
        byte b = this.memoizedIsInitialized;
        if (b == 1) {
            return true;
        }
        if (b == 0) {
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final MessageBuilder newBuilderForType() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public final ProtoInfoMessageBuilder toBuilder() {
        ProtoInfoMessageBuilder builder;
        // The default instance has nothing to copy; any other message is merged into the new
        // builder.
        if (this == DEFAULT_INSTANCE) {
            builder = new ProtoInfoMessageBuilder();
        } else {
            builder = new ProtoInfoMessageBuilder();
            builder.mergeFromMessage(this);
        }
        return builder;
    }

    @Override
    public final FieldAccessorTable getFieldAccessorTable() {
        FieldAccessorTable fieldAccessorTable = ConfigProto.fieldAccessorTable;
        // Registers this class and its builder with the shared accessor table on every call,
        // before returning the table.
        fieldAccessorTable.register(ProtoInfoMessage.class, ProtoInfoMessageBuilder.class);
        return fieldAccessorTable;
    }

    public ProtoInfoMessage() {
        this.memoizedIsInitialized = -1;
    }

    public ProtoInfoMessage(DynamicMessageBase dynamicMessageBase) {
        super(dynamicMessageBase);
        this.memoizedIsInitialized = -1;
    }
}
