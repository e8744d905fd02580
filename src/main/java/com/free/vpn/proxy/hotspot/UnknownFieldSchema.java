/*
 * Serialization schema for the unknownFields list of a GeneratedLiteMessage. Equality and hashing
 * delegate to that list, merging goes through SchemaHelpers.mergeUnknownFields, and the serialized
 * size is computed once and memoized on the list. newInstance builds a message through the
 * prototype's NEW_BUILDER dynamic method. The constructor requires a non-null extension schema.
 */
package com.free.vpn.proxy.hotspot;

public final class UnknownFieldSchema implements SerializationSchema {
    public final UnknownFieldsHandler fieldsFactory;
    public final ExtensionHandler extensionSchema;
    public final LiteMessage messageInfo;

    public UnknownFieldSchema(UnknownFieldsHandler fieldsFactory,
                              ExtensionHandler extensionSchema,
                              LiteMessage messageInfo) {
        this.fieldsFactory = fieldsFactory;
        // A null extension schema makes throw null raise NullPointerException, so no instance
        // exists without one.
        if (extensionSchema == null) {
            throw null;
        }
        this.extensionSchema = extensionSchema;
        this.messageInfo = messageInfo;
    }

    @Override
    public final void mergeFromReader(Object obj, FieldReader reader, ExtensionProvider extensions) {
        UnknownFieldsHandler handler = this.fieldsFactory;
        handler.getClass();
        GeneratedLiteMessage message = (GeneratedLiteMessage) obj;
        // The shared DEFAULT_INSTANCE is swapped for a fresh list, so later writes go to a list
        // owned by this message rather than the shared default.
        if (message.unknownFields == UnknownFieldList.DEFAULT_INSTANCE) {
            message.unknownFields = UnknownFieldList.newInstance();
        }
        this.extensionSchema.getClass();
        CastHelper.check(obj);
        throw null;
    }

    @Override
    public final void writeTo(Object obj, FieldWriter writer) {
        this.extensionSchema.getClass();
        CastHelper.check(obj);
        throw null;
    }

    @Override
    public final void mergeFromBytes(Object obj, byte[] bytes, int offset, int limit, DecodeState state) {
        GeneratedLiteMessage message = (GeneratedLiteMessage) obj;
        if (message.unknownFields == UnknownFieldList.DEFAULT_INSTANCE) {
            message.unknownFields = UnknownFieldList.newInstance();
        }
        CastHelper.check(obj);
        throw null;
    }

    @Override
    public final boolean equals(Object obj, Object obj2) {
        UnknownFieldsHandler handler = this.fieldsFactory;
        handler.getClass();
        return ((GeneratedLiteMessage) obj).unknownFields.equals(((GeneratedLiteMessage) obj2).unknownFields);
    }

    @Override
    public final int getSerializedSize(Object obj) {
        this.fieldsFactory.getClass();
        UnknownFieldList unknownFields = ((GeneratedLiteMessage) obj).unknownFields;
        // -1 means not yet computed; any other value is returned as it is.
        int size = unknownFields.memoizedSerializedSize;
        // Size of the unknown fields written as message-set items, computed once
        if (size == -1) {
            size = 0;
            for (int index = 0; index < unknownFields.count; index++) {
                // Shifting right by 3 drops the wire-type bits and leaves the field number, e.g.
                // tag 26 gives 3.
                int fieldNumber = unknownFields.tags[index] >>> 3;
                ByteData bytes = (ByteData) unknownFields.objects[index];
                // Each entry is sized as two tags of field number 1, the field number as a uint32
                // in field 2, and its bytes as field 3.
                int tagsSize = OutputSizes.computeTagSize(1) * 2;
                int typeIdSize = OutputSizes.computeUInt32Size(2, fieldNumber) + tagsSize;
                size += OutputSizes.computeBytesSize(3, bytes) + typeIdSize;
            }
            unknownFields.memoizedSerializedSize = size;
        }
        return size;
    }

    @Override
    public final int hashCode(Object obj) {
        this.fieldsFactory.getClass();
        return ((GeneratedLiteMessage) obj).unknownFields.hashCode();
    }

    @Override
    public final boolean isInitialized(Object message) {
        this.extensionSchema.getClass();
        CastHelper.check(message);
        throw null;
    }

    @Override
    public final void makeImmutable(Object message) {
        this.fieldsFactory.getClass();
        UnknownFieldList unknownFields = ((GeneratedLiteMessage) message).unknownFields;
        // Marks the unknown-field list as no longer mutable.
        unknownFields.isMutable = false;
        this.extensionSchema.getClass();
        CastHelper.check(message);
        throw null;
    }

    @Override
    public final void mergeFrom(Object first, Object second) {
        UnknownFieldsHandler handler = this.fieldsFactory;
        SchemaHelpers.mergeUnknownFields(handler, first, second);
    }

    @Override
    public final Object newInstance() {
        // The prototype's NEW_BUILDER result is built partially, so no initialization check is
        // made.
        return ((LiteBuilder) ((GeneratedLiteMessage) this.messageInfo).dynamicMethod(MethodToInvoke.NEW_BUILDER)).buildPartial();
    }
}
