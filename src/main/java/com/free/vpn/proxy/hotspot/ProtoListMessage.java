/*
 * Protobuf message with one repeated message field, number 1, held in items, plus unknown fields.
 * Serialized size and hash are computed once and kept in inherited memo fields, and writeTo emits
 * the items in list order and then the unknown fields, the same parts getSerializedSize counts. A
 * shared DEFAULT_INSTANCE with an empty list backs getDefaultInstanceForType and
 * newBuilderForType.
 */
package com.free.vpn.proxy.hotspot;

import com.google.protobuf.CodedOutputStream$OutOfSpaceException;

import java.util.Collections;
import java.util.List;

public final class ProtoListMessage extends ReflectiveMessage implements ProtoOrBuilder {
    public static final ProtoListMessage DEFAULT_INSTANCE = new ProtoListMessage();

    public static final MessageParser PARSER = new MessageParser(20);
    /**
     * -1 means not yet computed; 1 and 0 cache a true or false result of isInitialized.
     */
    public byte memoizedIsInitialized = -1;
    public List items;

    public ProtoListMessage() {
        // Starts as an immutable empty list, so size and iteration work before any items are set.
        items = Collections.emptyList();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ProtoListMessage)) {
            // Objects of other types fall back to the superclass comparison instead of returning
            // false here.
            return super.equals(obj);
        }
        ProtoListMessage protoListMessage = (ProtoListMessage) obj;
        // Equal only when the item lists match element by element in order and the unknown fields
        // match.
        return items.equals(protoListMessage.items) && unknownFields.equals(protoListMessage.unknownFields);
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
    public final MessageParserType getParserForType() {
        return PARSER;
    }

    @Override
    public final int getSerializedSize() {
        int i = memoizedSerializedSize;
        // -1 means not yet computed; once stored the size is returned without rescanning, so items
        // must not change after the first call.
        if (i != -1) {
            return i;
        }
        int i2 = 0;
        for (int i3 = 0; i3 < items.size(); i3++) {
            // Each item adds the size of its field-1 tag, its length prefix and its own bytes, as
            // computeMessageSize counts them.
            i2 += ProtoWriter.computeMessageSize(1, (Element) items.get(i3));
        }
        int serializedSize = unknownFields.getSerializedSize() + i2;
        memoizedSerializedSize = serializedSize;
        return serializedSize;
    }

    @Override
    public final void writeTo(ProtoWriter protoWriter) throws CodedOutputStream$OutOfSpaceException {
        for (int i = 0; i < items.size(); i++) {
            protoWriter.writeMessage(1, (Element) items.get(i));
        }
        // Unknown fields go last, after every item.
        unknownFields.writeTo(protoWriter);
    }

    @Override
    public final int hashCode() {
        int i = memoizedHashCode;
        // 0 means not yet computed, so a hash that really comes out 0 is recomputed on each call.
        if (i != 0) {
            return i;
        }
        // The seed comes from the message descriptor's hash plus 779, so the message type enters
        // the hash before any items.
        int hashCode = ConfigProto.LIST_MESSAGE_DESCRIPTOR.hashCode() + 779;
        if (items.size() > 0) {
            // Only a non-empty list contributes: the running hash passes through VpnUtils.mixHash4
            // and the list's hash is added.
            hashCode = VpnUtils.mixHash4(hashCode, 37, 1, 53) + items.hashCode();
        }
        // Unknown fields always contribute, after the running hash is multiplied by 29, and the
        // result is memoized.
        int hashCode2 = (hashCode * 29) + unknownFields.hashCode();
        memoizedHashCode = hashCode2;
        return hashCode2;
    }

    @Override
    public final boolean isInitialized() {
        byte b = memoizedIsInitialized;
        if (b == 1) {
            return true;
        }
        if (b == 0) {
            return false;
        }
        // No required fields are checked, so the first call records and returns true.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final MessageBuilder4 newBuilderForType() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public final FieldAccessorTable getFieldAccessorTable() {
        FieldAccessorTable fieldAccessorTable = ConfigProto.LIST_MESSAGE_ACCESSOR_TABLE;
        // Binds the shared accessor table to this class and its builder before it is returned.
        fieldAccessorTable.ensureFieldAccessorsInitialized(ProtoListMessage.class, ProtoListMessageBuilder.class);
        return fieldAccessorTable;
    }

    @Override
    public final ProtoListMessageBuilder toBuilder() {
        // The default instance has nothing to copy, so a fresh builder suffices; any other
        // instance is merged into its new builder.
        if (this == DEFAULT_INSTANCE) {
            return new ProtoListMessageBuilder();
        }
        ProtoListMessageBuilder builder = new ProtoListMessageBuilder();
        builder.mergeFrom(this);
        return builder;
    }

    public ProtoListMessage(DynamicMessageBase dynamicMessageBase) {
        // Unlike the no-argument constructor, this one does not set items to the empty list.
        super(dynamicMessageBase);
    }
}
