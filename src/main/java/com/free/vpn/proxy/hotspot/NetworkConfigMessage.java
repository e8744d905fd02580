/*
 * Immutable protobuf message for a network configuration entry with string, integer, enum and
 * boolean fields and a nested SettingsMessage. A bit in bitField0 records whether each field is
 * present. Size, serialization, equals and hashCode count a field only when its bit is set. String
 * fields hold a String or a ByteStringValue that is decoded on demand. Serialized size, hash code
 * and initialization state are cached after the first computation. Builders come from toBuilder
 * and newBuilderForType, and parsing goes through PARSER.
 */
package com.free.vpn.proxy.hotspot;

import com.google.protobuf.CodedOutputStream;

public final class NetworkConfigMessage extends ReflectiveMessage implements ProtoOrBuilder {

    public static final NetworkConfigMessage DEFAULT_INSTANCE = new NetworkConfigMessage();
    public final static MessageParser PARSER = new MessageParser(9);
    public boolean enabled;
    public SettingsMessage option;
    /**
     * Presence bits: 1 name, 2 priority, 4 level, 8 version, 16 description, 32 label, 64 host,
     * 128 weight, 256 path, 512 option, 1024 enabled. This order is not the wire field-number
     * order.
     */
    public int bitField0;
    /**
     * Volatile, so a String that a getter stores in place of a ByteStringValue is seen by other
     * threads reading the same message.
     */
    public volatile Object name;
    public volatile Object label;
    public int priority;
    public int level;
    public int version;
    public volatile Object description;
    public volatile Object host;
    public int weight;
    public volatile Object path;
    /**
     * -1 means not yet checked, 0 means not initialized and 1 means initialized.
     */
    public byte memoizedIsInitialized;

    /**
     * Defaults are empty strings, with level and version at 1. bitField0 starts at 0, so none of
     * these defaults is serialized or compared.
     */
    public NetworkConfigMessage() {
        this.memoizedIsInitialized = (byte) -1;
        this.name = "";
        this.level = 1;
        this.version = 1;
        this.description = "";
        this.label = "";
        this.host = "";
        this.path = "";
    }

    /**
     * Hands the builder to the superclass and resets the initialization cache to unknown.
     */
    public NetworkConfigMessage(DynamicMessageBase builder) {
        super(builder);
        this.memoizedIsInitialized = (byte) -1;
    }

    public final String getLabel() {
        // A ByteStringValue is decoded as UTF-8. The String is cached only when the bytes are
        // valid, so invalid bytes are decoded again on each call.
        Object ref = this.label;
        if (ref instanceof String)
            return (String) ref;

        ByteStringValue bs = (ByteStringValue) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8())
            this.label = s;

        return s;
    }

    public final String getPath() {
        Object ref = this.path;
        if (ref instanceof String)
            return (String) ref;

        ByteStringValue bs = (ByteStringValue) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8())
            this.path = s;

        return s;
    }

    public final SettingsMessage getOption() {
        SettingsMessage option = this.option;
        // An unset option gives the shared SettingsMessage default, never null.
        return (option == null) ? SettingsMessage.DEFAULT_INSTANCE : option;
    }

    public final String getDescription() {
        Object ref = this.description;
        if (ref instanceof String)
            return (String) ref;

        ByteStringValue bs = (ByteStringValue) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8())
            this.description = s;

        return s;
    }

    public final boolean hasHost() {
        return (this.bitField0 & 64) != 0;
    }

    public final boolean hasLabel() {
        return (this.bitField0 & 32) != 0;
    }

    public final boolean hasWeight() {
        return (this.bitField0 & 128) != 0;
    }

    public final boolean hasOption() {
        return (this.bitField0 & 512) != 0;
    }

    public final boolean hasVersion() {
        return (this.bitField0 & 8) != 0;
    }

    public final boolean hasDescription() {
        return (this.bitField0 & 16) != 0;
    }

    @Override
    public final FieldDescriptorProtoBuilder toBuilder() {
        FieldDescriptorProtoBuilder builder = new FieldDescriptorProtoBuilder();
        // The default instance has nothing to merge, so its builder is returned empty.
        if (this != DEFAULT_INSTANCE) {
            builder.mergeFrom(this);
        }
        return builder;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof NetworkConfigMessage)) {
            // Objects of any other type go to the superclass comparison.
            return super.equals(obj);
        } else {
            NetworkConfigMessage other = (NetworkConfigMessage) obj;

            // Each field checks presence first and compares values only when both sides have it.
            // For example, two messages with priority 5, where only one has bit 2 set, are
            // unequal.
            if ((this.bitField0 & 1) != 0 != ((other.bitField0 & 1) != 0))
                return false;

            if ((this.bitField0 & 1) != 0 && !this.getName().equals(other.getName()))
                return false;

            if ((this.bitField0 & 2) != 0 != ((other.bitField0 & 2) != 0))
                return false;

            if ((this.bitField0 & 2) != 0 && this.priority != other.priority)
                return false;

            if ((this.bitField0 & 4) != 0 != ((other.bitField0 & 4) != 0))
                return false;

            if ((this.bitField0 & 4) != 0 && this.level != other.level)
                return false;

            if (this.hasVersion() != other.hasVersion())
                return false;

            if (this.hasVersion() && this.version != other.version)
                return false;

            if (this.hasDescription() != other.hasDescription())
                return false;

            if (this.hasDescription() && !this.getDescription().equals(other.getDescription()))
                return false;

            if (this.hasLabel() != other.hasLabel())
                return false;

            if (this.hasLabel() && !this.getLabel().equals(other.getLabel()))
                return false;

            if (this.hasHost() != other.hasHost())
                return false;

            if (this.hasHost() && !this.getHost().equals(other.getHost()))
                return false;

            if (this.hasWeight() != other.hasWeight())
                return false;

            if (this.hasWeight() && this.weight != other.weight)
                return false;

            if ((this.bitField0 & 256) != 0 != ((other.bitField0 & 256) != 0))
                return false;

            if ((this.bitField0 & 256) != 0 && !this.getPath().equals(other.getPath()))
                return false;

            if (this.hasOption() != other.hasOption())
                return false;

            if (this.hasOption() && !this.getOption().equals(other.getOption()))
                return false;

            if ((this.bitField0 & 1024) != 0 != ((other.bitField0 & 1024) != 0))
                return false;

            if ((this.bitField0 & 1024) != 0 && this.enabled != other.enabled)
                return false;

            // Unknown fields must also match.
            return this.unknownFields.equals(other.unknownFields);
        }
    }

    @Override
    public final UnknownFields getUnknownFields() {
        return this.unknownFields;
    }

    @Override
    public final MessageLite2 getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    public final String getName() {
        Object ref = this.name;
        if (ref instanceof String)
            return (String) ref;

        // name, path, description and host use the same decode-and-cache step as label.
        ByteStringValue bs = (ByteStringValue) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8())
            this.name = s;

        return s;
    }

    @Override
    public final MessageParserType getParserForType() {
        return PARSER;
    }

    @Override
    public final int getSerializedSize() {
        int cachedSize = this.memoizedSerializedSize;
        // -1 marks a size not yet computed; later calls return the stored total.
        if (cachedSize != -1)
            return cachedSize;

        int size = 0;
        if ((this.bitField0 & 1) != 0)
            size += ReflectiveMessage.computeFieldSize(1, this.name);

        if ((this.bitField0 & 32) != 0)
            size += ReflectiveMessage.computeFieldSize(2, this.label);

        if ((this.bitField0 & 2) != 0)
            size += ProtoWriter.computeInt32Size(3, this.priority);

        if ((this.bitField0 & 4) != 0)
            size += ProtoWriter.computeEnumSize(4, this.level);

        if ((this.bitField0 & 8) != 0)
            size += ProtoWriter.computeEnumSize(5, this.version);

        if ((this.bitField0 & 16) != 0)
            size += ReflectiveMessage.computeFieldSize(6, this.description);

        if ((this.bitField0 & 64) != 0)
            size += ReflectiveMessage.computeFieldSize(7, this.host);

        if ((this.bitField0 & 512) != 0)
            size += ProtoWriter.computeMessageSize(8, this.getOption());

        if ((this.bitField0 & 128) != 0)
            size += ProtoWriter.computeInt32Size(9, this.weight);

        if ((this.bitField0 & 256) != 0)
            size += ReflectiveMessage.computeFieldSize(10, this.path);

        // A bool always encodes as one byte, so only its field number is needed to size it.
        if ((this.bitField0 & 1024) != 0)
            size += ProtoWriter.computeBoolSize(17);

        size += this.unknownFields.getSerializedSize();
        return this.memoizedSerializedSize = size;
    }

    @Override
    public final void writeTo(ProtoWriter output) throws CodedOutputStream.OutOfSpaceException {
        // Fields are written in ascending field-number order, 1 to 10 and then 17, followed by the
        // unknown fields.
        if ((this.bitField0 & 1) != 0)
            ReflectiveMessage.writeField(output, 1, this.name);

        if ((this.bitField0 & 32) != 0)
            ReflectiveMessage.writeField(output, 2, this.label);

        if ((this.bitField0 & 2) != 0)
            output.writeInt32(3, this.priority);

        if ((this.bitField0 & 4) != 0)
            output.writeInt32(4, this.level);

        if ((this.bitField0 & 8) != 0)
            output.writeInt32(5, this.version);

        if ((this.bitField0 & 16) != 0)
            ReflectiveMessage.writeField(output, 6, this.description);

        if ((this.bitField0 & 64) != 0)
            ReflectiveMessage.writeField(output, 7, this.host);

        if ((this.bitField0 & 512) != 0)
            output.writeMessage(8, this.getOption());

        if ((this.bitField0 & 128) != 0)
            output.writeInt32(9, this.weight);

        if ((this.bitField0 & 256) != 0)
            ReflectiveMessage.writeField(output, 10, this.path);

        if ((this.bitField0 & 1024) != 0)
            output.writeBool(17, this.enabled);

        this.unknownFields.writeTo(output);
    }

    @Override
    public final int hashCode() {
        int hash = this.memoizedHashCode;
        // 0 marks a hash not yet computed, so a message whose hash really comes out as 0 is
        // recomputed on every call.
        if (hash != 0)
            return hash;

        // Starts from the descriptor's hash, then uses mixHash4 to fold in each present field's
        // number and value. Unknown fields come last with multiplier 29.
        int hash1 = (779 + ConfigProto.networkConfigDescriptor.hashCode());
        if ((this.bitField0 & 1) != 0)
            hash1 = VpnUtils.mixHash4(hash1, 37, 1, 53) + this.getName().hashCode();

        if ((this.bitField0 & 2) != 0)
            hash1 = VpnUtils.mixHash4(hash1, 37, 3, 53) + this.priority;

        if ((this.bitField0 & 4) != 0)
            hash1 = VpnUtils.mixHash4(hash1, 37, 4, 53) + this.level;

        if (this.hasVersion())
            hash1 = VpnUtils.mixHash4(hash1, 37, 5, 53) + this.version;

        if (this.hasDescription())
            hash1 = VpnUtils.mixHash4(hash1, 37, 6, 53) + this.getDescription().hashCode();

        if (this.hasLabel())
            hash1 = VpnUtils.mixHash4(hash1, 37, 2, 53) + this.getLabel().hashCode();

        if (this.hasHost())
            hash1 = VpnUtils.mixHash4(hash1, 37, 7, 53) + this.getHost().hashCode();

        if (this.hasWeight())
            hash1 = VpnUtils.mixHash4(hash1, 37, 9, 53) + this.weight;

        if ((this.bitField0 & 256) != 0)
            hash1 = VpnUtils.mixHash4(hash1, 37, 10, 53) + this.getPath().hashCode();

        if (this.hasOption())
            hash1 = VpnUtils.mixHash4(hash1, 37, 8, 53) + this.getOption().hashCode();

        if ((this.bitField0 & 1024) != 0)
            hash1 = VpnUtils.mixHash4(hash1, 37, 17, 53) + BooleanHasher.hashBoolean(this.enabled);

        hash1 = hash1 * 29 + this.unknownFields.hashCode();

        return this.memoizedHashCode = hash1;
    }

    @Override
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1)
            return true;
        else if (isInitialized == 0)
            return false;

        // Only a present nested option can make this message uninitialized.
        if (this.hasOption() && !this.getOption().isInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
        }

        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final MessageBuilder4 newBuilderForType() {
        // Each new builder starts from the empty default instance.
        return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public final FieldAccessTable getFieldAccessorTable() {
        FieldAccessTable internalTable = ConfigProto.networkConfigAccessorTable;
        // Field accessors for this message and builder pair are set up on first use, before the
        // table is returned.
        internalTable.ensureFieldAccessorsInitialized(
                NetworkConfigMessage.class, FieldDescriptorProtoBuilder.class);
        return internalTable;
    }

    public final String getHost() {
        Object ref = this.host;
        if (ref instanceof String)
            return (String) ref;

        ByteStringValue bs = (ByteStringValue) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8())
            this.host = s;

        return s;
    }
}
