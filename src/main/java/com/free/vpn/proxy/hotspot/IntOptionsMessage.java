/*
 * Protocol-buffer message with an optional boolean active as field 33, an optional int32 count as
 * field 34, a repeated message list items as field 999, and extension support. bitField0 records
 * which scalars are present, and writeTo, getSerializedSize, equals and hashCode all consult it,
 * so a scalar counts only when its bit is set, whatever its value. isInitialized,
 * getSerializedSize and hashCode cache their results in memo fields. toBuilder copies this message
 * into a new IntOptionsBuilder, except for the shared default instance, which gets an empty
 * builder.
 */
package com.free.vpn.proxy.hotspot;

import com.google.protobuf.CodedOutputStream$OutOfSpaceException;

import java.util.Collections;
import java.util.List;

public final class IntOptionsMessage extends AbstractMessage3 {
    /**
     * Shared empty message; toBuilder compares against it by identity to decide whether to merge.
     */
    public static final IntOptionsMessage DEFAULT_INSTANCE = new IntOptionsMessage();
    public static final MessageParser PARSER = new MessageParser(15);
    public boolean active;
    /**
     * Presence mask where 1 marks active and 2 marks count; with bitField0 = 2 and count = 0,
     * field 34 is still written, because the bit decides and not the value.
     */
    public int bitField0;
    public int count;
    public List items;
    /**
     * -1 means not yet checked, 0 is a cached false and 1 is a cached true.
     */
    public byte memoizedIsInitialized = (byte) -1;

    public IntOptionsMessage() {
        // Only this constructor sets count to 0 and items to an immutable empty list.
        this.count = 0;
        this.items = Collections.emptyList();
    }

    public IntOptionsMessage(ExtendableMessage builder) {
        super(builder);
    }

    @Override
    public final FieldAccessorTable internalGetFieldAccessorTable() {
        FieldAccessorTable table = DescriptorTables.INT_OPTIONS_ACCESSOR_TABLE;
        // Binds the shared table to this message class and IntOptionsBuilder on every call before
        // returning it.
        table.init(IntOptionsMessage.class, IntOptionsBuilder.class);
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
        // Fields go out in ascending field-number order: 33, then 34, then each item as 999.
        if ((this.bitField0 & 1) != 0) {
            output.writeBool(33, this.active);
        }
        if ((this.bitField0 & 2) != 0) {
            output.writeInt32(34, this.count);
        }
        for (int i = 0; i < this.items.size(); i++) {
            output.writeMessage(999, (Element) this.items.get(i));
        }
        extensionWriter.writeUntil(output);
        this.unknownFields.writeTo(output);
    }

    @Override
    public final int getSerializedSize() {
        int computeBoolSize;
        int i = this.memoizedSerializedSize;
        // -1 marks the size as not yet computed; once stored below, later calls return it
        // directly.
        if (i != -1) {
            return i;
        }
        // These conditions mirror writeTo so the computed size matches the bytes written.
        if ((this.bitField0 & 1) != 0) {
            computeBoolSize = ProtoWriter.computeBoolSize(33) + 0;
        } else {
            computeBoolSize = 0;
        }
        if ((this.bitField0 & 2) != 0) {
            // Unlike the boolean, count itself is passed, because an int32's encoded size depends
            // on its value.
            computeBoolSize += ProtoWriter.computeInt32Size(34, this.count);
        }
        for (int i2 = 0; i2 < this.items.size(); i2++) {
            computeBoolSize += ProtoWriter.computeMessageSize(999, (Element) this.items.get(i2));
        }
        // Extension and unknown-field sizes are added last, in the same order writeTo emits them.
        i = getExtensionsSerializedSize() + computeBoolSize;
        computeBoolSize = i + this.unknownFields.getSerializedSize();
        this.memoizedSerializedSize = computeBoolSize;
        return computeBoolSize;
    }

    @Override
    public final boolean equals(Object obj) {
        int i = 1;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof IntOptionsMessage)) {
            // Objects of another type fall back to the superclass comparison rather than returning
            // false directly.
            return super.equals(obj);
        }
        IntOptionsMessage intOptionsMessage = (IntOptionsMessage) obj;
        // Presence must match first; one side with active set and the other without is unequal
        // even if both values are false.
        if (((this.bitField0 & 1) != 0 ? 1 : 0) != ((intOptionsMessage.bitField0 & 1) != 0 ? 1 : 0)) {
            return false;
        }
        int i2;
        if ((this.bitField0 & 1) != 0) {
            i2 = 1;
        } else {
            i2 = 0;
        }
        if (i2 != 0 && this.active != intOptionsMessage.active) {
            return false;
        }
        if (((this.bitField0 & 2) != 0 ? 1 : 0) != ((intOptionsMessage.bitField0 & 2) != 0 ? 1 : 0)) {
            return false;
        }
        if ((this.bitField0 & 2) == 0) {
            i = 0;
        }
        // count is compared only when present, and items, unknown fields and extension fields must
        // all be equal as well.
        return (i == 0 || this.count == intOptionsMessage.count) && this.items.equals(intOptionsMessage.items) && this.unknownFields.equals(intOptionsMessage.unknownFields) && getExtensionFields().equals(intOptionsMessage.getExtensionFields());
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
        i = 779 + DescriptorTables.INT_OPTIONS_DESCRIPTOR.hashCode();
        if ((this.bitField0 & 1) != 0) {
            i = HashCodes.mix(i, 37, 33, 53) + BooleanHasher.hash(this.active);
        }
        if ((this.bitField0 & 2) != 0) {
            // The int is added directly after mixing; for example count = 7 adds 7 to the mixed
            // value.
            hashBoolean = HashCodes.mix(i, 37, 34, 53) + this.count;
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
    public final IntOptionsBuilder toBuilder() {
        IntOptionsBuilder builder;
        // The default instance has nothing to copy, so the merge is skipped.
        if (this == DEFAULT_INSTANCE) {
            builder = new IntOptionsBuilder();
        } else {
            builder = new IntOptionsBuilder();
            builder.mergeFrom(this);
        }
        return builder;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }
}
