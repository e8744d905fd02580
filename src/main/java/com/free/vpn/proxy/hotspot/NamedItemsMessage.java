/*
 * Protocol buffer message holding an optional name (field 1), a repeated list of items (field 2)
 * and an optional details message (field 3). Presence of the two optional fields is tracked by
 * bits in bitField0, and the name may be held as a String or as undecoded bytes until getName
 * decodes it. isInitialized, getSerializedSize and hashCode each cache their result the first time
 * they run, so later calls skip the work. writeTo and getSerializedSize visit the fields in the
 * same order, and equals and hashCode compare the same set of fields.
 */
package com.free.vpn.proxy.hotspot;

import com.google.protobuf.CodedOutputStream$OutOfSpaceException;

import java.util.Collections;
import java.util.List;

public final class NamedItemsMessage extends ReflectiveMessage implements ProtoOrBuilder {
    // Field 1 (string or byte string); bit 0 of bitField0 marks it as set
    public volatile Object name;
    // Field 2 (repeated message)
    public List items;
    // Field 3 (message); bit 1 of bitField0 marks it as set
    public DetailMessage details;
    /**
     * Bit 0 set means name is present, bit 1 means details is present; items has no bit and counts
     * as present when non-empty.
     */
    public int bitField0;
    /**
     * Tri-state cache: -1 not yet checked, 0 known invalid, 1 known valid.
     */
    public byte memoizedIsInitialized;
    /**
     * Shared empty message returned by getDefaultInstanceForType and used as the starting point
     * for newBuilderForType.
     */
    public static final NamedItemsMessage DEFAULT_INSTANCE = new NamedItemsMessage();
    public static final MessageParser PARSER = new MessageParser(18);

    public NamedItemsMessage() {
        super();
        this.memoizedIsInitialized = (byte) -1;
        this.name = "";
        this.items = Collections.emptyList();
    }

    /**
     * Unlike the no-argument constructor, this one sets no field defaults of its own, leaving them
     * to the builder passed to the superclass.
     */
    public NamedItemsMessage(DynamicMessageBase builder) {
        super(builder);
        this.memoizedIsInitialized = (byte) -1;
    }

    public final boolean hasDetails() {
        return (this.bitField0 & 2) != 0;
    }

    public final String getName() {
        Object value = this.name;
        if (value instanceof String) {
            return (String) value;
        } else {
            ByteStringValue bytes = (ByteStringValue) value;
            String text = bytes.toStringUtf8();
            // Cache the decoded string only when the bytes are valid UTF-8
            if (bytes.isValidUtf8()) {
                this.name = text;
            }

            return text;
        }
    }

    /**
     * Never returns null; an unset details field reads as the shared default instance.
     */
    public final DetailMessage getDetails() {
        DetailMessage value = this.details;
        if (value == null) {
            value = DetailMessage.DEFAULT_INSTANCE;
        }

        return value;
    }

    @Override
    public final boolean isInitialized() {
        // The cached answer is never recomputed, so the message must not change after the first
        // check.
        byte state = this.memoizedIsInitialized;
        if (state == 1) {
            return true;
        } else if (state == 0) {
            return false;
        } else {
            int index;
            // Stops at the first invalid item and records 0, so later calls return false at once.
            for (index = 0; index < this.items.size(); ++index) {
                if (!((RRect) this.items.get(index)).isInitialized()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                }
            }

            // Details are checked only when the presence bit is set, so a missing details message
            // never fails validation.
            if (this.hasDetails() && !this.getDetails().isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }
    }

    @Override
    public final void writeTo(ProtoWriter output) throws CodedOutputStream$OutOfSpaceException {
        // Fields go out in ascending field number (1, 2, 3) followed by unknown fields, matching
        // the order getSerializedSize adds them up.
        if ((this.bitField0 & 1) != 0) {
            ReflectiveMessage.writeField(output, 1, this.name);
        }

        int index;
        for (index = 0; index < this.items.size(); ++index) {
            output.writeMessage(2, (Element) this.items.get(index));
        }

        if ((this.bitField0 & 2) != 0) {
            output.writeMessage(3, this.getDetails());
        }

        this.unknownFields.writeTo(output);
    }

    @Override
    public final int getSerializedSize() {
        // A value of -1 means not yet computed; as with the other caches, fields must not change
        // once a size is stored.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        } else {
            size = 0;
            if ((this.bitField0 & 1) != 0) {
                size = 0 + ReflectiveMessage.computeFieldSize(1, this.name);
            }

            for (int index = 0; index < this.items.size(); ++index) {
                size += ProtoWriter.computeMessageSize(2, (Element) this.items.get(index));
            }

            int total = size;
            if ((this.bitField0 & 2) != 0) {
                // Uses getDetails, so a set bit with a null field is sized as the default
                // instance.
                total = size + ProtoWriter.computeMessageSize(3, this.getDetails());
            }

            size = total + this.unknownFields.getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
        }
    }

    @Override
    public final FieldAccessorTable getFieldAccessorTable() {
        FieldAccessorTable table = ConfigProto.namedItemsAccessorTable;
        // Makes sure the accessors for this message and its builder class are set up before the
        // table is returned.
        table.ensureFieldAccessorsInitialized(NamedItemsMessage.class, NamedItemsBuilder.class);
        return table;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    @Override
    public final MessageLite2 getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final MessageBuilder newBuilderForType() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public final NamedItemsBuilder toBuilder() {
        NamedItemsBuilder builder;
        // The default instance has nothing to copy, so it gets a fresh builder without a merge.
        if (this == DEFAULT_INSTANCE) {
            builder = new NamedItemsBuilder();
        } else {
            builder = new NamedItemsBuilder();
            builder.mergeFrom(this);
        }
        return builder;
    }

    @Override
    public final MessageParserType getParserForType() {
        return PARSER;
    }

    @Override
    public final int hashCode() {
        // Zero means not yet computed, so a hash that really works out to 0 is recomputed on every
        // call.
        int hash = this.memoizedHashCode;
        if (hash != 0) {
            return hash;
        } else {
            // Seeds the hash from the descriptor, so messages of different types with equal fields
            // hash differently.
            hash = 779 + ConfigProto.namedItemsDescriptor.hashCode();
            int withName = hash;
            if ((this.bitField0 & 1) != 0) {
                // Each present field is mixed in with its own field number (1, 2, 3), so identical
                // values in different fields change the hash differently.
                withName = VpnUtils.mixHash4(hash, 37, 1, 53) + this.getName().hashCode();
            }

            hash = withName;
            // Skipping an empty list matches equals, which treats two empty item lists as equal.
            if (this.items.size() > 0) {
                hash = VpnUtils.mixHash4(withName, 37, 2, 53) + this.items.hashCode();
            }

            int withDetails = hash;
            if (this.hasDetails()) {
                withDetails = VpnUtils.mixHash4(hash, 37, 3, 53) + this.getDetails().hashCode();
            }

            // Unknown fields go in last, so two messages differing only in unknown fields still
            // hash differently.
            hash = withDetails * 29 + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof NamedItemsMessage)) {
            // Objects of another class are compared by the superclass rather than rejected here.
            return super.equals(other);
        } else {
            NamedItemsMessage that = (NamedItemsMessage) other;
            boolean hasName = (this.bitField0 & 1) != 0;
            // Presence must match first, so an unset name and a set empty name are not equal.
            if (hasName != ((that.bitField0 & 1) != 0)) {
                return false;
            } else if (hasName && !this.getName().equals(that.getName())) {
                return false;
            } else if (!this.items.equals(that.items)) {
                return false;
            } else if (this.hasDetails() != that.hasDetails()) {
                return false;
            } else if (this.hasDetails() && !this.getDetails().equals(that.getDetails())) {
                return false;
            } else {
                return this.unknownFields.equals(that.unknownFields);
            }
        }
    }
}
