/*
 * Message for one hotspot rule with three strings (name, address, host), a nested
 * IntOptionsMessage of settings and two booleans. Each field's presence is one bit of bitField0_.
 * writeTo, getSerializedSize, equals and hashCode check those bits in field-number order, so an
 * absent field is never written, sized, compared or hashed. Size, hash and initialization results
 * are memoized on the instance, and the string getters decode stored bytes lazily. Builders come
 * from toBuilder, which starts empty for DEFAULT_INSTANCE.
 */
package com.free.vpn.proxy.hotspot;

import com.google.protobuf.CodedOutputStream$OutOfSpaceException;

public final class HotspotRule extends ReflectiveMessage
        implements ProtoOrBuilder {
    /**
     * Shared empty instance created in the static block; toBuilder compares against it by
     * identity.
     */
    public static final HotspotRule DEFAULT_INSTANCE;
    public static final MessageParser2 PARSER =
            new MessageParser2(14);
    /**
     * Each string field holds either a String or a ByteStringValue; its getter replaces the bytes
     * with the decoded String once the bytes prove to be valid UTF-8.
     */
    public volatile Object name_;
    public volatile Object address_;
    public volatile Object host_;
    /**
     * May be null; presence is decided by bit 8 of bitField0_, not by a null check, and
     * getSettings substitutes the default instance.
     */
    public IntOptionsMessage settings_;
    public boolean enabled_;
    public boolean persistent_;
    /**
     * Presence bits: 1 name, 2 address, 4 host, 8 settings, 16 enabled, 32 persistent, matching
     * field numbers 1 to 6.
     */
    public int bitField0_;
    /**
     * Tri-state cache: -1 not yet checked, 0 known uninitialized, 1 known initialized.
     */
    public byte memoizedIsInitialized = -1;

    public HotspotRule(DynamicMessageBase builder) {
        super(builder);
    }

    public HotspotRule() {
        this.name_ = "";
        this.address_ = "";
        this.host_ = "";
    }

    @Override
    public final HotspotRuleBuilder toBuilder() {
        HotspotRuleBuilder builder;
        // The default instance has nothing to copy, so it skips mergeFrom; any other instance is
        // merged into the new builder.
        if (this == DEFAULT_INSTANCE) {
            builder = new HotspotRuleBuilder();
        } else {
            builder = new HotspotRuleBuilder();
            builder.mergeFrom(this);
        }
        return builder;
    }

    @Override
    public final void writeTo(ProtoWriter protoWriter) throws CodedOutputStream$OutOfSpaceException {
        // Fields are written in ascending field number, each only when its presence bit is set;
        // unknown fields are appended last.
        if ((bitField0_ & 1) != 0) {
            writeField(protoWriter, 1, name_);
        }
        if ((bitField0_ & 2) != 0) {
            writeField(protoWriter, 2, address_);
        }
        if ((bitField0_ & 4) != 0) {
            writeField(protoWriter, 3, host_);
        }
        if ((bitField0_ & 8) != 0) {
            protoWriter.writeMessage(4, getSettings());
        }
        if ((bitField0_ & 16) != 0) {
            protoWriter.writeBool(5, enabled_);
        }
        if ((bitField0_ & 32) != 0) {
            protoWriter.writeBool(6, persistent_);
        }
        unknownFields.writeTo(protoWriter);
    }

    @Override
    public final int getSerializedSize() {
        // -1 means not yet computed; the first call stores the total, unknown fields included, and
        // later calls return it.
        int cachedSize = memoizedSerializedSize;
        if (cachedSize != -1) {
            return cachedSize;
        }
        int size = 0;
        if ((bitField0_ & 1) != 0) {
            size += computeStringSize(1, name_);
        }
        if ((bitField0_ & 2) != 0) {
            size += computeStringSize(2, address_);
        }
        if ((bitField0_ & 4) != 0) {
            size += computeStringSize(3, host_);
        }
        if ((bitField0_ & 8) != 0) {
            size += ProtoWriter.computeMessageSize(4, getSettings());
        }
        if ((bitField0_ & 16) != 0) {
            // A bool's encoded size does not depend on its value, so only the field number is
            // passed.
            size += ProtoWriter.computeBoolSize(5);
        }
        if ((bitField0_ & 32) != 0) {
            size += ProtoWriter.computeBoolSize(6);
        }
        return memoizedSerializedSize = size + unknownFields.getSerializedSize();
    }

    @Override
    public final MessageParserType getParserForType() {
        return PARSER;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return unknownFields;
    }

    @Override
    public final MessageLite2 getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final FieldAccessorTable getFieldAccessorTable() {
        FieldAccessorTable table = ConfigProto.hotspotRuleFieldAccessorTable;
        // Called on every request so the table is ready before any reflective field access uses
        // it.
        table.ensureFieldAccessorsInitialized(HotspotRule.class, HotspotRuleBuilder.class);
        return table;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof HotspotRule)) {
            // Objects of other types are left to the superclass comparison.
            return super.equals(obj);
        }
        HotspotRule other = (HotspotRule) obj;

        // Presence must match before values are compared, so a set field holding its default value
        // differs from an unset one.
        if (((bitField0_ & 1) != 0) != ((other.bitField0_ & 1) != 0)) {
            return false;
        }
        if ((bitField0_ & 1) != 0) {
            if (!getName()
                    .equals(other.getName())) {
                return false;
            }
        }
        if (((bitField0_ & 2) != 0) != ((other.bitField0_ & 2) != 0)) {
            return false;
        }
        if ((bitField0_ & 2) != 0) {
            if (!getAddress()
                    .equals(other.getAddress())) {
                return false;
            }
        }
        if (((bitField0_ & 4) != 0) != ((other.bitField0_ & 4) != 0)) {
            return false;
        }
        if ((bitField0_ & 4) != 0) {
            if (!getHost()
                    .equals(other.getHost())) {
                return false;
            }
        }
        // hasSettings reads bit 8, the same presence rule as the other fields.
        if (hasSettings() != other.hasSettings()) {
            return false;
        }
        if (hasSettings()) {
            if (!getSettings()
                    .equals(other.getSettings())) {
                return false;
            }
        }
        if (((bitField0_ & 16) != 0) != ((other.bitField0_ & 16) != 0)) {
            return false;
        }
        if ((bitField0_ & 16) != 0) {
            if (enabled_ !=
                    other.enabled_) {
                return false;
            }
        }
        if (((bitField0_ & 32) != 0) != ((other.bitField0_ & 32) != 0)) {
            return false;
        }
        if ((bitField0_ & 32) != 0) {
            if (persistent_ !=
                    other.persistent_) {
                return false;
            }
        }
        if (!unknownFields.equals(
                other.unknownFields)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 0 marks an uncomputed hash, so a result that happens to be 0 is recomputed on every
        // call.
        int hash = memoizedHashCode;
        if (hash != 0) {
            return hash;
        }
        // Seeded from the descriptor's hash plus 779; each present field then mixes its field
        // number into the running value with 37 and 53 before adding its value's hash.
        int result = ConfigProto.hotspotRuleDescriptor.hashCode() + 779;
        if ((bitField0_ & 1) != 0) {
            result = VpnUtils.mixHash4(result, 37, 1, 53) + getName()
                    .hashCode();
        }
        if ((bitField0_ & 2) != 0) {
            result = VpnUtils.mixHash4(result, 37, 2, 53) + getAddress()
                    .hashCode();
        }
        if ((bitField0_ & 4) != 0) {
            result = VpnUtils.mixHash4(result, 37, 3, 53) + getHost()
                    .hashCode();
        }
        if (hasSettings()) {
            result = VpnUtils.mixHash4(result, 37, 4, 53) + getSettings()
                    .hashCode();
        }
        if ((bitField0_ & 16) != 0) {
            result = VpnUtils.mixHash4(result, 37, 5, 53) + BooleanHasher.hashBoolean(enabled_);
        }
        if ((bitField0_ & 32) != 0) {
            result = VpnUtils.mixHash4(result, 37, 6, 53) + BooleanHasher.hashBoolean(persistent_);
        }
        // Unknown fields are folded in last, so two messages differing only there hash
        // differently.
        result = result * 29 + unknownFields.hashCode();
        return memoizedHashCode = result;
    }

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }

        // Only the nested settings message can be uninitialized; an absent settings counts as
        // initialized, and either answer is cached.
        if (hasSettings()) {
            if (!getSettings()
                    .isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final MessageBuilder4 newBuilderForType() {
        // Yields an empty builder, because toBuilder on the default instance skips merging.
        return DEFAULT_INSTANCE.toBuilder();
    }


    /**
     * A stored ByteStringValue is decoded on each call until it proves valid UTF-8; only then is
     * the String cached back into name_, so invalid bytes keep being decoded on every call.
     */
    public final String getName() {
        Object value = name_;
        if (value instanceof String) {
            return (String) value;
        } else {
            ByteStringValue bytes = (ByteStringValue) value;
            String string = bytes.toStringUtf8();
            if (bytes.isValidUtf8()) {
                name_ = string;
            }

            return string;
        }
    }

    /**
     * Same lazy decode and conditional cache as getName, applied to address_.
     */
    public final String getAddress() {
        Object value = address_;
        if (value instanceof String) {
            return (String) value;
        } else {
            ByteStringValue bytes = (ByteStringValue) value;
            String string = bytes.toStringUtf8();
            if (bytes.isValidUtf8()) {
                address_ = string;
            }

            return string;
        }
    }

    /**
     * Same lazy decode and conditional cache as getName, applied to host_.
     */
    public final String getHost() {
        Object value = host_;
        if (value instanceof String) {
            return (String) value;
        } else {
            ByteStringValue bytes = (ByteStringValue) value;
            String string = bytes.toStringUtf8();
            if (bytes.isValidUtf8()) {
                host_ = string;
            }

            return string;
        }
    }

    public final boolean hasSettings() {
        return (bitField0_ & 8) != 0;
    }

    /**
     * Never returns null: an unset settings_ yields IntOptionsMessage.DEFAULT_INSTANCE.
     */
    public final IntOptionsMessage getSettings() {
        return settings_ == null ? IntOptionsMessage.DEFAULT_INSTANCE : settings_;
    }


    static {
        DEFAULT_INSTANCE = new HotspotRule();
    }
}
