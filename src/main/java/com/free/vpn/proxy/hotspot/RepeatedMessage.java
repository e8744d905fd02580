/*
 * Protobuf message holding a list of sub-messages at field number 999 together with extension and
 * unknown fields. The serialized size, hash code and initialization result are each cached in a
 * field after the first computation. writeTo emits items, then extensions, then unknown fields,
 * the same parts the size totals.
 */
package com.free.vpn.proxy.hotspot;

import com.google.protobuf.CodedOutputStream;

import java.util.Collections;
import java.util.List;

public final class RepeatedMessage extends AbstractMessage3 {
    public static final RepeatedMessage DEFAULT_INSTANCE = new RepeatedMessage();
    public static final MessageParser PARSER = new MessageParser(8);
    public List items;
    /**
     * Cache for isInitialized: -1 means not computed, 0 false, 1 true.
     */
    public byte memoizedIsInitialized;

    public RepeatedMessage() {
        this.memoizedIsInitialized = (byte) -1;
        // A new message starts with an empty immutable item list.
        this.items = Collections.emptyList();
    }

    @Override
    public RepeatedMessageBuilder toBuilder() {
        RepeatedMessageBuilder builder;
        // The default instance has no content, so its builder starts empty instead of merging.
        if (this == DEFAULT_INSTANCE) {
            builder = new RepeatedMessageBuilder();
        } else {
            builder = new RepeatedMessageBuilder();
            builder.mergeFrom(this);
        }
        return builder;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof RepeatedMessage)) {
            // Objects of other types fall back to the superclass comparison.
            return super.equals(obj);
        }
        RepeatedMessage repeatedMessage = (RepeatedMessage) obj;
        // Equal only when items, unknown fields and the extension field map all match.
        return this.items.equals(repeatedMessage.items) && this.unknownFields.equals(repeatedMessage.unknownFields) && getFieldMap().equals(repeatedMessage.getFieldMap());
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    @Override
    public MessageLite2 getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public MessageParserType getParserForType() {
        return PARSER;
    }

    @Override
    public int getSerializedSize() {
        int i = this.memoizedSerializedSize;
        // -1 marks an uncomputed size; once cached, the value is returned unchanged, so it
        // reflects content at the first call.
        if (i != -1) {
            return i;
        }
        int iComputeMessageSize = 0;
        for (int i2 = 0; i2 < this.items.size(); i2++) {
            // Each item is sized as a message field numbered 999.
            iComputeMessageSize += ProtoWriter.computeMessageSize(999, (Element) this.items.get(i2));
        }
        int fieldsSerializedSize = this.unknownFields.getSerializedSize() + getFieldsSerializedSize() + iComputeMessageSize;
        this.memoizedSerializedSize = fieldsSerializedSize;
        return fieldsSerializedSize;
    }

    @Override
    public final void writeTo(ProtoWriter protoWriter) throws CodedOutputStream.OutOfSpaceException {
        // The extension writer is created first but runs after all items, giving the order items,
        // extensions, unknown fields.
        ExtensionWriter extensionWriterNewExtensionWriter = new ExtensionWriter(this);
        for (int i = 0; i < this.items.size(); i++) {
            protoWriter.writeMessage(999, (Element) this.items.get(i));
        }
        extensionWriterNewExtensionWriter.writeTo(protoWriter);
        this.unknownFields.writeTo(protoWriter);
    }

    @Override
    public int hashCode() {
        int i = this.memoizedHashCode;
        // Zero marks an uncomputed hash, so a hash that works out to exactly zero is recomputed on
        // each call.
        if (i != 0) {
            return i;
        }
        // Seeds with 779 plus the descriptor hash; the item list is mixed in through mixHash4 with
        // 37, 999 and 53 only when non-empty, so an empty list leaves the seed as it is.
        int iHashFields = HostNode.descriptor.hashCode() + 779;
        if (this.items.size() > 0) {
            iHashFields = VpnUtils.mixHash4(iHashFields, 37, 999, 53) + this.items.hashCode();
        }
        // The extension field map is folded in, then the result is multiplied by 29 and the
        // unknown-field hash is added.
        int iHashFields2 = (AbstractMessage.hashFields(getFieldMap(), iHashFields) * 29) + this.unknownFields.hashCode();
        this.memoizedHashCode = iHashFields2;
        return iHashFields2;
    }

    @Override
    public final boolean isInitialized() {
        byte b = this.memoizedIsInitialized;
        if (b == 1) {
            return true;
        }
        if (b == 0) {
            return false;
        }
        int i = 0;
        while (i < this.items.size()) {
            // The first uninitialized item caches false at once, and the remaining items are
            // skipped.
            if (!((MessageInitializable) this.items.get(i)).isInitialized()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            }
            i++;
        }
        // With all items initialized, the extension check alone decides the cached result.
        if (areFieldsInitialized()) {
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }
        this.memoizedIsInitialized = (byte) 0;
        return false;
    }

    @Override
    public MessageBuilder4 newBuilderForType() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public FieldAccessorTable getDescriptor() {
        FieldAccessorTable fieldAccessorTable = HostNode.fieldAccessorTable;
        // Registers this class and its builder class with the shared accessor table on every call
        // before returning it.
        fieldAccessorTable.init(RepeatedMessage.class, RepeatedMessageBuilder.class);
        return fieldAccessorTable;
    }

    public RepeatedMessage(ExtendableMessage extendableMessage) {
        super(extendableMessage);
        // This constructor sets only the initialization cache; items is not assigned here.
        this.memoizedIsInitialized = (byte) -1;
    }
}
