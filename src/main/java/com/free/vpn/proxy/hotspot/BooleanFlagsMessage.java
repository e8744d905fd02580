/*
 * Protocol-buffer message with two optional booleans, enabled as field 2 and verbose as field 3, a
 * repeated message list items as field 999, and extension support. bitField0 records which
 * booleans are present, and writeTo, getSerializedSize, equals and hashCode all consult it, so a
 * boolean counts only when its bit is set, whatever its value. isInitialized, getSerializedSize
 * and hashCode cache their results in memo fields and return the cached value on later calls.
 * toBuilder copies this message into a new MessageBuilder5, except for the shared default
 * instance, which gets an empty builder.
 */
package com.free.vpn.proxy.hotspot;

import com.google.protobuf.CodedOutputStream$OutOfSpaceException;

import java.util.Collections;
import java.util.List;

public final class BooleanFlagsMessage extends AbstractMessage3 {
    /**
     * Shared empty message; toBuilder compares against it by identity to decide whether to merge.
     */
    public static final BooleanFlagsMessage DEFAULT_INSTANCE = new BooleanFlagsMessage();
    public static final MessageParser PARSER = new MessageParser(5);
    /**
     * Meaningful only when bit 1 of bitField0 is set; otherwise serialization, equality and
     * hashing ignore it.
     */
    public boolean enabled;
    public List items;
    /**
     * -1 means not yet checked, 0 is a cached false and 1 is a cached true.
     */
    public byte memoizedIsInitialized = (byte) -1;
    public boolean verbose;
    /**
     * Presence mask where 1 marks enabled and 2 marks verbose; for example 3 means both are
     * written and 2 means only verbose is.
     */
    public int bitField0;

    public BooleanFlagsMessage() {
        // Only this constructor sets items, to an immutable empty list, so the default instance
        // has no elements.
        this.items = Collections.emptyList();
    }

    public BooleanFlagsMessage(ExtendableMessage builder) {
        super(builder);
    }

    @Override
    public final FieldAccessorTable internalGetFieldAccessorTable() {
        FieldAccessorTable table = DescriptorTables.BOOLEAN_FLAGS_ACCESSOR_TABLE;
        // Binds the shared table to this message class and MessageBuilder5 on every call before
        // returning it.
        table.init(BooleanFlagsMessage.class, MessageBuilder5.class);
        return table;
    }

    @Override
    public final MessageParserType getParserForType() {
        return PARSER;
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
        // Any uninitialized element makes the whole message uninitialized, and that false result
        // is cached.
        for (int i = 0; i < this.items.size(); i++) {
            if (!((MessageInitializable) this.items.get(i)).isInitialized()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            }
        }
        // Even with every item initialized, newInstance() must also return true before true is
        // cached.
        if (!newInstance()) {
            this.memoizedIsInitialized = (byte) 0;
            return false;
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    @Override
    public final void writeTo(ProtoWriter output) throws CodedOutputStream$OutOfSpaceException {
        // Created before any field is written; its output goes after the items and before the
        // unknown fields.
        ExtensionWriter extensionWriter = new ExtensionWriter(this);
        // Fields go out in ascending field-number order: 2, then 3, then each item as 999.
        if ((this.bitField0 & 1) != 0) {
            output.writeBool(2, this.enabled);
        }
        if ((this.bitField0 & 2) != 0) {
            output.writeBool(3, this.verbose);
        }
        for (int i = 0; i < this.items.size(); i++) {
            output.writeMessage(999, (Element) this.items.get(i));
        }
        extensionWriter.writeUntil(output);
        this.unknownFields.writeTo(output);
    }

    @Override
    public final int getSerializedSize() {
        int serializedSize;
        int i = this.memoizedSerializedSize;
        // -1 marks the size as not yet computed; once stored below, later calls return it
        // directly.
        if (i != -1) {
            return i;
        }
        // These conditions mirror writeTo so the computed size matches the bytes written;
        // computeBoolSize takes only the field number, so the value is not passed.
        if ((this.bitField0 & 1) != 0) {
            serializedSize = ProtoWriter.computeBoolSize(2) + 0;
        } else {
            serializedSize = 0;
        }
        if ((this.bitField0 & 2) != 0) {
            serializedSize += ProtoWriter.computeBoolSize(3);
        }
        for (int i2 = 0; i2 < this.items.size(); i2++) {
            serializedSize += ProtoWriter.computeMessageSize(999, (Element) this.items.get(i2));
        }
        // Extension and unknown-field sizes are added last, in the same order writeTo emits them.
        i = getExtensionsSerializedSize() + serializedSize;
        serializedSize = i + this.unknownFields.getSerializedSize();
        this.memoizedSerializedSize = serializedSize;
        return serializedSize;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BooleanFlagsMessage)) {
            // Objects of another type fall back to the superclass comparison rather than returning
            // false directly.
            return super.equals(obj);
        }
        BooleanFlagsMessage booleanFlagsMessage = (BooleanFlagsMessage) obj;
        // Presence must match first; one side with enabled set and the other without is unequal
        // even if both values are false.
        if (((this.bitField0 & 1) != 0 ? 1 : 0) != ((booleanFlagsMessage.bitField0 & 1) != 0 ? 1 : 0)) {
            return false;
        }
        int i;
        if ((this.bitField0 & 1) != 0) {
            i = 1;
        } else {
            i = 0;
        }
        if (i != 0 && this.enabled != booleanFlagsMessage.enabled) {
            return false;
        }
        if (((this.bitField0 & 2) != 0 ? 1 : 0) != ((booleanFlagsMessage.bitField0 & 2) != 0 ? 1 : 0)) {
            return false;
        }
        if ((this.bitField0 & 2) == 0) {
            z = false;
        }
        // verbose is compared only when present, and items, unknown fields and extension fields
        // must all be equal as well.
        return (!z || this.verbose == booleanFlagsMessage.verbose) && this.items.equals(booleanFlagsMessage.items) && this.unknownFields.equals(booleanFlagsMessage.unknownFields) && getExtensionFields().equals(booleanFlagsMessage.getExtensionFields());
    }

    @Override
    public final int hashCode() {
        int hashBoolean;
        int i = this.memoizedHashCode;
        // 0 means not yet computed, so a hash that really comes out as 0 is recomputed on each
        // call.
        if (i != 0) {
            return i;
        }
        // Seeds from the descriptor's hash, then mixes in each present field, passing its field
        // number to HashCodes.mix so the field's identity takes part.
        i = 779 + DescriptorTables.BOOLEAN_FLAGS_DESCRIPTOR.hashCode();
        if ((this.bitField0 & 1) != 0) {
            i = HashCodes.mix(i, 37, 2, 53) + BooleanHasher.hash(this.enabled);
        }
        if ((this.bitField0 & 2) != 0) {
            hashBoolean = HashCodes.mix(i, 37, 3, 53) + BooleanHasher.hash(this.verbose);
        } else {
            hashBoolean = i;
        }
        // An empty items list leaves the hash unchanged.
        if (this.items.size() > 0) {
            hashBoolean = HashCodes.mix(hashBoolean, 37, 999, 53) + this.items.hashCode();
        }
        hashBoolean = AbstractMessage.hashFields(getExtensionFields(), hashBoolean) * 29;
        hashBoolean = this.unknownFields.hashCode() + hashBoolean;
        this.memoizedHashCode = hashBoolean;
        return hashBoolean;
    }

    @Override
    public final MessageLite2 getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final MessageBuilder4 newBuilderForType() {
        // Always yields an empty builder, because toBuilder skips the merge for the default
        // instance.
        return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public final MessageBuilder5 toBuilder() {
        MessageBuilder5 builder;
        // The default instance has nothing to copy, so the merge is skipped.
        if (this == DEFAULT_INSTANCE) {
            builder = new MessageBuilder5();
        } else {
            builder = new MessageBuilder5();
            builder.mergeFrom(this);
        }
        return builder;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }
}
