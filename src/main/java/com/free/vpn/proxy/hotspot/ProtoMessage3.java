/*
 * Holds a protobuf message with three optional fields: name as field 1, number as field 2 and a
 * nested SubMessage as field 3. Bits 1, 2 and 4 of bitField0 mark which fields are present.
 * Serialization, size, equality and hashing each consult those bits so absent fields are skipped,
 * and each handles unknown fields last. Size, hash code and the initialized check are cached after
 * their first computation, so those caches assume the fields no longer change.
 */
package com.free.vpn.proxy.hotspot;

import com.google.protobuf.CodedOutputStream;

public final class ProtoMessage3 extends ReflectiveMessage implements ProtoOrBuilder {
    public static final ProtoMessage3 DEFAULT_INSTANCE = new ProtoMessage3();
    public static final MessageParser PARSER = new MessageParser(6);

    /**
     * Presence bits are 1 for name, 2 for number and 4 for subMessage. A field whose bit is clear
     * counts as unset even if its slot holds a value.
     */
    public int bitField0;
    /**
     * Holds either a decoded String or the raw ByteStringValue. It is volatile so that a String
     * cached by getName is visible to other threads.
     */
    public volatile Object name;
    public SubMessage subMessage;
    public int number;
    /**
     * Tri-state cache for isInitialized: -1 means not yet checked, 1 means initialized and 0 means
     * not initialized.
     */
    public byte memoizedIsInitialized = -1;

    public ProtoMessage3() {
        // Starts name as a String so getName returns it without decoding, and all presence bits
        // start clear.
        this.name = "";
    }

    public ProtoMessage3(DynamicMessageBase dynamicMessageBase) {
        super(dynamicMessageBase);
    }

    public final boolean hasSubMessage() {
        return (this.bitField0 & 4) != 0;
    }

    @Override
    public final ProtoMessage3Builder toBuilder() {
        ProtoMessage3Builder builder;
        // The default instance has no fields set, so a fresh builder is equivalent and the merge
        // is skipped.
        if (this == DEFAULT_INSTANCE) {
            builder = new ProtoMessage3Builder();
        } else {
            builder = new ProtoMessage3Builder();
            builder.mergeFrom(this);
        }
        return builder;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ProtoMessage3)) {
            return super.equals(obj);
        }
        ProtoMessage3 protoMessage3 = (ProtoMessage3) obj;
        // Each field must match on presence before its values are compared, so an unset field
        // differs from one explicitly set to its default.
        if (((this.bitField0 & 1) != 0) != ((protoMessage3.bitField0 & 1) != 0)) {
            return false;
        }
        if (((this.bitField0 & 1) != 0) && !getName().equals(protoMessage3.getName())) {
            return false;
        }
        if (((this.bitField0 & 2) != 0) != ((protoMessage3.bitField0 & 2) != 0)) {
            return false;
        }
        if (((this.bitField0 & 2) != 0) && this.number != protoMessage3.number) {
            return false;
        }
        if (hasSubMessage() != protoMessage3.hasSubMessage()) {
            return false;
        }
        return (!hasSubMessage() || getSubMessage().equals(protoMessage3.getSubMessage())) && this.unknownFields.equals(protoMessage3.unknownFields);
    }

    @Override
    public final UnknownFields getUnknownFields() {
        return this.unknownFields;
    }

    @Override
    public final ProtoMessage getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    public final String getName() {
        Object obj = this.name;
        if (obj instanceof String) {
            return (String) obj;
        }
        ByteStringValue byteStringValue = (ByteStringValue) obj;
        // Decodes on every call until a decode is cached. Bytes that are not valid UTF-8 stay in
        // name unchanged.
        String value = byteStringValue.toUtf8String();
        // Cache the decoded string only when the bytes are valid UTF-8
        if (byteStringValue.isValidUtf8()) {
            this.name = value;
        }
        return value;
    }

    @Override
    public final ProtoParser getParserForType() {
        return PARSER;
    }

    @Override
    public final int getSerializedSize() {
        // A memoizedSize of -1 means not yet computed. Otherwise the size is the sum of each
        // present field's encoded size plus the size of the unknown fields.
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        int i = 0;
        if ((this.bitField0 & 1) != 0) {
            i = ReflectiveMessage.computeFieldSize(1, this.name) + 0;
        }
        if ((this.bitField0 & 2) != 0) {
            i += ProtoWriter.computeIntSize(2, this.number);
        }
        if ((this.bitField0 & 4) != 0) {
            i += ProtoWriter.computeMessageSize(3, getSubMessage());
        }
        int serializedSize = this.unknownFields.getSerializedSize() + i;
        this.memoizedSize = serializedSize;
        return serializedSize;
    }

    @Override
    public final void writeTo(ProtoWriter protoWriter) throws CodedOutputStream.OutOfSpaceException {
        // Writes the fields in ascending field-number order and then the unknown fields, the same
        // parts counted by getSerializedSize.
        if ((this.bitField0 & 1) != 0) {
            ReflectiveMessage.writeField(protoWriter, 1, this.name);
        }
        if ((this.bitField0 & 2) != 0) {
            protoWriter.writeInt(2, this.number);
        }
        if ((this.bitField0 & 4) != 0) {
            protoWriter.writeMessage(3, getSubMessage());
        }
        this.unknownFields.writeTo(protoWriter);
    }

    @Override
    public final int hashCode() {
        // A cached value of 0 counts as not computed, so a message whose hash is exactly 0 is
        // rehashed on every call.
        int i = this.memoizedHashCode;
        if (i != 0) {
            return i;
        }
        // Seeds the hash with the descriptor hash plus 779, then mixes in each present field
        // together with its field number.
        int hashCode = ConfigProto.descriptor.hashCode() + 779;
        if ((this.bitField0 & 1) != 0) {
            hashCode = VpnUtils.mixHash4(hashCode, 37, 1, 53) + getName().hashCode();
        }
        if ((this.bitField0 & 2) != 0) {
            hashCode = VpnUtils.mixHash4(hashCode, 37, 2, 53) + this.number;
        }
        if (hasSubMessage()) {
            hashCode = VpnUtils.mixHash4(hashCode, 37, 3, 53) + getSubMessage().hashCode();
        }
        // Adds the unknown fields' hash after multiplying the running hash by 29.
        int hashCode2 = this.unknownFields.hashCode() + (hashCode * 29);
        this.memoizedHashCode = hashCode2;
        return hashCode2;
    }

    @Override
    public final boolean isInitialized() {
        byte initialized = this.memoizedIsInitialized;
        if (initialized == 1) {
            return true;
        }
        if (initialized == 0) {
            return false;
        }
        // Only a present sub-message can make this message uninitialized, and with none set the
        // answer is true.
        if (!hasSubMessage() || getSubMessage().isInitialized()) {
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }
        this.memoizedIsInitialized = (byte) 0;
        return false;
    }

    @Override
    public final ProtoMessageBuilder newBuilderForType() {
        // Goes through the default instance, so the returned builder starts empty.
        return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public final AccessorTable getAccessorTable() {
        AccessorTable table = ConfigProto.accessorTable;
        // Binds the shared accessor table to this class and its builder before returning it.
        table.ensureInitialized(ProtoMessage3.class, ProtoMessage3Builder.class);
        return table;
    }

    public final SubMessage getSubMessage() {
        SubMessage subMessage = this.subMessage;
        // An unset sub-message reads as SubMessage.DEFAULT_INSTANCE rather than null.
        return subMessage == null ? SubMessage.DEFAULT_INSTANCE : subMessage;
    }
}
