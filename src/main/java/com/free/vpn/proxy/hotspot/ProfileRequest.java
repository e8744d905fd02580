/*
 * Protocol-buffer message with an optional name (field 1), repeated entries (2), an optional
 * sub-message (3), repeated extras (4), repeated strings (5) and unknown fields. Bits 1 and 2 of
 * bitField0 record whether the two optional fields are present. equals, hashCode,
 * getSerializedSize and writeTo all consult those bits, so absent fields are neither compared nor
 * written. Serialized size, hash code and initialization status are cached after they are first
 * computed, and toBuilder hands out a ProfileRequestBuilder for making changes.
 */
package com.free.vpn.proxy.hotspot;

import com.google.protobuf.CodedOutputStream;

import java.util.Collections;
import java.util.List;

public final class ProfileRequest extends ReflectiveMessage implements ProtoOrBuilder {
    /**
     * Shared empty instance returned by getDefaultInstanceForType; toBuilder treats it specially,
     * and newBuilderForType starts from it.
     */
    public static final ProfileRequest DEFAULT_INSTANCE = new ProfileRequest();
    public static final DescriptorParser PARSER = new DescriptorParser(3);
    /**
     * Bit 1 marks name as set and bit 2 marks subMessage as set; no other bits are read here.
     */
    public int bitField0;
    public List entries;
    /**
     * Holds either a String or a ByteStringValue; getName swaps in the decoded String.
     */
    public volatile Object name;
    public List extras;
    /**
     * Cached result of isInitialized: -1 means not yet computed, 0 means false and 1 means true.
     */
    public byte memoizedInitialized = -1;
    public BooleanFlagsMessage subMessage;
    /**
     * Strings serialized as field 5, one tagged entry each.
     */
    public FieldList unknownFields2;

    /**
     * Defaults are an empty name and empty immutable lists, so the size checks and loops work on a
     * new instance.
     */
    public ProfileRequest() {
        this.name = "";
        this.entries = Collections.emptyList();
        this.extras = Collections.emptyList();
        this.unknownFields2 = StringListDefaults.EMPTY;
    }

    public ProfileRequest(MessageBuilderBase builder) {
        super(builder);
    }

    public final int getEntriesCount() {
        return this.entries.size();
    }

    public final boolean hasSubMessage() {
        return (this.bitField0 & 2) != 0;
    }

    @Override
    public final ProfileRequestBuilder toBuilder() {
        ProfileRequestBuilder builder;
        // The default instance has nothing to copy, so the merge step is skipped.
        if (this == DEFAULT_INSTANCE) {
            builder = new ProfileRequestBuilder();
        } else {
            builder = new ProfileRequestBuilder();
            builder.mergeFrom(this);
        }
        return builder;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ProfileRequest)) {
            // Objects that are not a ProfileRequest are handed to the superclass comparison.
            return super.equals(obj);
        }
        ProfileRequest other = (ProfileRequest) obj;
        // Presence must match first, and the name is compared only when the bit is set, so a name
        // whose bit is clear does not affect equality.
        if (((this.bitField0 & 1) != 0) != ((other.bitField0 & 1) != 0)) {
            return false;
        }
        if (((this.bitField0 & 1) != 0) && !getName().equals(other.getName())) {
            return false;
        }
        if (!this.entries.equals(other.entries)) {
            return false;
        }
        if (hasSubMessage() != other.hasSubMessage()) {
            return false;
        }
        if (hasSubMessage() && !getSubMessage().equals(other.getSubMessage())) {
            return false;
        }
        if (!this.extras.equals(other.extras)) {
            return false;
        }
        if (!this.unknownFields2.equals(other.unknownFields2)) {
            return false;
        }
        return this.unknownFields.equals(other.unknownFields);
    }

    @Override
    public final UnknownFieldStore getUnknownFields() {
        return unknownFields;
    }

    @Override
    public final ProtoMessage getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Caches the decoded String only when the bytes are valid UTF-8; otherwise every call decodes
     * the bytes again.
     */
    public final String getName() {
        Object obj = this.name;
        if (obj instanceof String) {
            return (String) obj;
        }
        ByteStringValue byteString = (ByteStringValue) obj;
        String str = byteString.toStringUtf8();
        if (byteString.isValidUtf8()) {
            this.name = str;
        }
        return str;
    }

    @Override
    public final MessageParserType getParserForType() {
        return PARSER;
    }

    @Override
    public final int getSerializedSize() {
        // -1 means not yet computed; the first result is cached in memoizedSize.
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        int result;
        if ((this.bitField0 & 1) != 0) {
            result = ReflectiveMessage.computeStringSize(1, this.name) + 0;
        } else {
            result = 0;
        }
        for (int i = 0; i < this.entries.size(); i++) {
            result += ProtoWriter.computeMessageSize(2, (Element) this.entries.get(i));
        }
        if ((this.bitField0 & 2) != 0) {
            result += ProtoWriter.computeMessageSize(3, getSubMessage());
        }
        for (int i = 0; i < this.extras.size(); i++) {
            result += ProtoWriter.computeMessageSize(4, (Element) this.extras.get(i));
        }
        int namesSize = 0;
        for (int i = 0; i < this.unknownFields2.size(); i++) {
            namesSize += ReflectiveMessage.computeStringSizeNoTag(this.unknownFields2.getRaw(i));
        }
        // Each field-5 string costs its length-prefixed size plus one tag byte, since the tag (5
        // << 3) | 2 = 42 fits in a single varint byte.
        int i2 = result + namesSize + (this.unknownFields2.size() * 1) + this.unknownFields.getSerializedSize();
        this.memoizedSize = i2;
        return i2;
    }

    @Override
    public final void writeTo(ProtoWriter writer) throws CodedOutputStream.OutOfSpaceException {
        // Writes fields in number order and under the same conditions as getSerializedSize, so the
        // written bytes match the computed size.
        if ((this.bitField0 & 1) != 0) {
            ReflectiveMessage.writeString(writer, 1, this.name);
        }
        for (int i = 0; i < this.entries.size(); i++) {
            writer.writeMessage(2, (Element) this.entries.get(i));
        }
        if ((this.bitField0 & 2) != 0) {
            writer.writeMessage(3, getSubMessage());
        }
        for (int i2 = 0; i2 < this.extras.size(); i2++) {
            writer.writeMessage(4, (Element) this.extras.get(i2));
        }
        for (int i3 = 0; i3 < this.unknownFields2.size(); i3++) {
            ReflectiveMessage.writeString(writer, 5, this.unknownFields2.getRaw(i3));
        }
        this.unknownFields.writeTo(writer);
    }

    @Override
    public final int hashCode() {
        int result0 = this.memoizedHashCode;
        // 0 means not yet computed, so a hash that really comes out as 0 is recomputed on every
        // call.
        if (result0 != 0) {
            return result0;
        }
        int hashCode = ConfigProto.descriptor.hashCode() + 779;
        // Only set or non-empty fields are mixed in, each with its field number, so an absent
        // field and an empty list hash the same.
        if (((this.bitField0 & 1) != 0 ? 1 : 0) != 0) {
            hashCode = getName().hashCode() + VpnUtils.mixHash4(hashCode, 37, 1, 53);
        }
        if (getEntriesCount() > 0) {
            hashCode = this.entries.hashCode() + VpnUtils.mixHash4(hashCode, 37, 2, 53);
        }
        if (hasSubMessage()) {
            hashCode = getSubMessage().hashCode() + VpnUtils.mixHash4(hashCode, 37, 3, 53);
        }
        if (this.extras.size() > 0) {
            hashCode = this.extras.hashCode() + VpnUtils.mixHash4(hashCode, 37, 4, 53);
        }
        if (this.unknownFields2.size() > 0) {
            hashCode = VpnUtils.mixHash4(hashCode, 37, 5, 53) + this.unknownFields2.hashCode();
        }
        int hashCode2 = (hashCode * 29) + this.unknownFields.hashCode();
        this.memoizedHashCode = hashCode2;
        return hashCode2;
    }

    @Override
    public final boolean isInitialized() {
        // Only entries, cast to EntryMessage, and a present sub-message are checked. The first
        // failure caches 0, and full success caches 1.
        byte memoizedIsInitialized = this.memoizedInitialized;
        if (memoizedIsInitialized == (byte) 1) {
            return true;
        }
        if (memoizedIsInitialized == (byte) 0) {
            return false;
        }
        for (int i = 0; i < getEntriesCount(); i++) {
            if (!((EntryMessage) this.entries.get(i)).isInitialized()) {
                this.memoizedInitialized = (byte) 0;
                return false;
            }
        }
        if (hasSubMessage() && !getSubMessage().isInitialized()) {
            this.memoizedInitialized = (byte) 0;
            return false;
        }
        this.memoizedInitialized = (byte) 1;
        return true;
    }

    @Override
    public final MessageBuilder newBuilderForType() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public final AccessorTable getFieldAccessorTable() {
        // The table's accessors are set up for this class and its builder before the table is
        // returned.
        AccessorTable table = ConfigProto.accessorTable;
        table.ensureFieldAccessorsInitialized(ProfileRequest.class, ProfileRequestBuilder.class);
        return table;
    }

    /**
     * Never returns null: an unset sub-message reads as BooleanFlagsMessage.DEFAULT_INSTANCE.
     */
    public final BooleanFlagsMessage getSubMessage() {
        BooleanFlagsMessage message = this.subMessage;
        return message == null ? BooleanFlagsMessage.DEFAULT_INSTANCE : message;
    }
}
