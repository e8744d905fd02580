/*
 * Protocol-buffer message with extensions: six singular fields, three repeated fields, and
 * extensions emitted by writeUntil(200). The stream constructor parses tags into the fields,
 * records presence in bitField0 and list creation in a local mask, then freezes the lists.
 * getSerializedSize caches its total, and writeTo calls it first and then emits fields in
 * field-number order. isInitialized caches whether the required code field and all present nested
 * messages are complete.
 */
package com.free.vpn.proxy.hotspot;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;

public final class SettingsMessage2 extends ProtoExtendableMessage {
    /**
     * Shared default instance, built in the static block below with initFields applied.
     */
    public static final SettingsMessage2 DEFAULT_INSTANCE;

    public static final MessageParser2 PARSER = new MessageParser2(18);

    /**
     * Presence bits: 0x1 id, 0x2 code, 0x4 nested, 0x8 count, 0x10 detail, 0x20 mode.
     */
    public int bitField0;
    public int id;
    public int code;
    public List<ChildMessage> children;
    public SourceElement2 nested;
    public int count;
    public SourceElement2 detail;
    public int mode;
    public List<ExtensionMessage> secondaryItems;
    /**
     * Field 31, read in packed or unpacked form but always written unpacked.
     */
    public List<Integer> packedValues;
    /**
     * Cache for isInitialized: -1 not yet computed, 0 false, 1 true.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * Cache for getSerializedSize, where -1 means not yet computed.
     */
    public int memoizedSerializedSize = -1;
    public final UnknownFieldSet2 unknownFields;

    /**
     * Takes the unknown fields collected by the builder.
     */
    public SettingsMessage2(ProtoBuilderBase protoBuilderBase) {
        super(protoBuilderBase);
        this.unknownFields = protoBuilderBase.unknownFields;
    }
    /**
     * Used for DEFAULT_INSTANCE, whose fields keep Java defaults until initFields runs.
     */
    public SettingsMessage2() {
        this.unknownFields = UnknownFieldSet2.EMPTY;
    }

    @Override
    public final MutableMessageLite getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    public SettingsMessage2(CodedInputStream input,
                               ExtensionRegistry2 extensionRegistry)
            throws InvalidProtocolBufferException {
        // Defaults are set first, so absent fields keep them and the repeated fields start as
        // immutable empty lists.
        initFields();
        // This mask is separate from bitField0: bit 0x4 means children got a mutable list, 0x80
        // secondaryItems and 0x100 packedValues, so each list is replaced only on its first
        // element.
        int mutable_bitField0_ = 0;
        // Unrecognized fields are copied into this buffer and become unknownFields at the end.
        ByteStringOutput unknownFieldsCodedOutput = new ByteStringOutput();
        CodedOutputStream unknownFieldsCodedOutput2 = CodedOutputStream.newInstance(unknownFieldsCodedOutput, 1);
        try {
            boolean done = false;
            while (!done) {
                // A tag is the field number shifted left three bits, or'd with the wire type: 26
                // is field 3 length-delimited, and 248 is field 31 as a varint.
                int tag = input.readTag();
                switch (tag) {
                    // Tag 0 signals end of input.
                    case 0:
                        done = true;
                        break;
                    default: {
                    // Extensions and unknown fields land here, and a false return stops parsing.
                    if (!parseExtension(input, unknownFieldsCodedOutput2,
                            extensionRegistry, tag)) {
                        done = true;
                    }
                    break;
                }
                    case 8: {
                        bitField0 |= 0x00000001;
                        id = input.readInt32();
                        break;
                    }
                    case 16: {
                        bitField0 |= 0x00000002;
                        code = input.readInt32();
                        break;
                    }
                    case 26: {
                        if ((mutable_bitField0_ & 0x00000004) != 0x00000004) {
                            children = new ArrayList<ChildMessage>();
                            mutable_bitField0_ |= 0x00000004;
                        }
                        children.add((ChildMessage) input.readMessage(ChildMessage.PARSER, extensionRegistry));
                        break;
                    }
                    case 34: {
                        NestedBuilder subBuilder = null;
                        // A repeated occurrence of field 4 is merged into the value already read
                        // rather than replacing it.
                        if (((bitField0 & 0x00000004) == 0x00000004)) {
                            subBuilder = SourceElement2.newBuilder(nested);
                        }
                        nested = (SourceElement2) input.readMessage(SourceElement2.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(nested);
                            nested = subBuilder.buildPartial();
                        }
                        bitField0 |= 0x00000004;
                        break;
                    }
                    case 40: {
                        bitField0 |= 0x00000008;
                        count = input.readInt32();
                        break;
                    }
                    case 50: {
                        NestedBuilder subBuilder = null;
                        // Field 6 merges the same way as field 4.
                        if (((bitField0 & 0x00000010) == 0x00000010)) {
                            subBuilder = SourceElement2.newBuilder(detail);
                        }
                        detail = (SourceElement2) input.readMessage(SourceElement2.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(detail);
                            detail = subBuilder.buildPartial();
                        }
                        bitField0 |= 0x00000010;
                        break;
                    }
                    case 56: {
                        bitField0 |= 0x00000020;
                        mode = input.readInt32();
                        break;
                    }
                    case 66: {
                        if ((mutable_bitField0_ & 0x00000080) != 0x00000080) {
                            secondaryItems = new ArrayList<ExtensionMessage>();
                            mutable_bitField0_ |= 0x00000080;
                        }
                        secondaryItems.add((ExtensionMessage) input.readMessage(ExtensionMessage.PARSER, extensionRegistry));
                        break;
                    }
                    case 248: {
                        if ((mutable_bitField0_ & 0x00000100) != 0x00000100) {
                            packedValues = new ArrayList<Integer>();
                            mutable_bitField0_ |= 0x00000100;
                        }
                        packedValues.add(input.readInt32());
                        break;
                    }
                    case 250: {
                        // packed form of field 31
                        int length = input.readInt32();
                        // The length prefix bounds the read, so the loop stops at the end of the
                        // packed run, and popLimit restores the outer bound.
                        int limit = input.pushLimit(length);
                        // With a zero length no list is created and the loop below never runs, so
                        // nothing is added to the immutable empty list.
                        if (!((mutable_bitField0_ & 0x00000100) == 0x00000100) && input.getBytesUntilLimit() > 0) {
                            packedValues = new ArrayList<Integer>();
                            mutable_bitField0_ |= 0x00000100;
                        }
                        while (input.getBytesUntilLimit() > 0) {
                            packedValues.add(input.readInt32());
                        }
                        input.popLimit(limit);
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // The partly filled message travels with the exception so callers can merge what was
            // read.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Other I/O failures are rewrapped as InvalidProtocolBufferException with the same
            // message.
            throw new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Only lists created during this parse are wrapped unmodifiable, and untouched ones
            // are already the immutable empty defaults.
            if (((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
                children = Collections.unmodifiableList(children);
            }
            if (((mutable_bitField0_ & 0x00000080) == 0x00000080)) {
                secondaryItems = Collections.unmodifiableList(secondaryItems);
            }
            if (((mutable_bitField0_ & 0x00000100) == 0x00000100)) {
                packedValues = Collections.unmodifiableList(packedValues);
            }
            try {
                // Flush errors are ignored, and whatever the buffer holds still becomes
                // unknownFields.
                unknownFieldsCodedOutput2.flush();
            } catch (IOException e) {
            } finally {
                this.unknownFields = unknownFieldsCodedOutput.toByteString();
            }
            makeExtensionsImmutable();
        }
    }

    @Override
    public final void writeTo(CodedOutputStream output) {
        // Computes and caches the serialized size before anything is written.
        getSerializedSize();
        // Extension writer over this message, and its writeUntil(200, ...) call emits extensions
        // after the regular fields.
        SessionSlot extensionWriter = new SessionSlot(this);
        // Singular fields are written only when their presence bit is set, in field-number order.
        if (((bitField0 & 0x00000001) == 0x00000001)) {
            output.writeInt32(1, id);
        }
        if (((bitField0 & 0x00000002) == 0x00000002)) {
            output.writeInt32(2, code);
        }
        for (int i = 0; i < children.size(); i++) {
            output.writeMessage(3, children.get(i));
        }
        if (((bitField0 & 0x00000004) == 0x00000004)) {
            output.writeMessage(4, nested);
        }
        if (((bitField0 & 0x00000008) == 0x00000008)) {
            output.writeInt32(5, count);
        }
        if (((bitField0 & 0x00000010) == 0x00000010)) {
            output.writeMessage(6, detail);
        }
        if (((bitField0 & 0x00000020) == 0x00000020)) {
            output.writeInt32(7, mode);
        }
        for (int i = 0; i < secondaryItems.size(); i++) {
            output.writeMessage(8, secondaryItems.get(i));
        }
        // Field 31 goes out unpacked, one tag per element, even when it was read packed.
        for (int i = 0; i < packedValues.size(); i++) {
            output.writeInt32(31, packedValues.get(i));
        }
        extensionWriter.writeUntil(200, output);
        // Unknown fields captured while parsing are appended verbatim at the end.
        output.writeRawBytes(unknownFields);
    }

    @Override
    public final int getSerializedSize() {
        // Returns the cached total once computed, so later field changes are not reflected.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0 & 0x00000001) == 0x00000001)) {
            size += CodedOutputStream.computeInt32Size(1, id);
        }
        if (((bitField0 & 0x00000002) == 0x00000002)) {
            size += CodedOutputStream.computeInt32Size(2, code);
        }
        for (int i = 0; i < children.size(); i++) {
            size += CodedOutputStream.computeMessageSize(3, children.get(i));
        }
        if (((bitField0 & 0x00000004) == 0x00000004)) {
            size += CodedOutputStream.computeMessageSize(4, nested);
        }
        if (((bitField0 & 0x00000008) == 0x00000008)) {
            size += CodedOutputStream.computeInt32Size(5, count);
        }
        if (((bitField0 & 0x00000010) == 0x00000010)) {
            size += CodedOutputStream.computeMessageSize(6, detail);
        }
        if (((bitField0 & 0x00000020) == 0x00000020)) {
            size += CodedOutputStream.computeInt32Size(7, mode);
        }
        for (int i = 0; i < secondaryItems.size(); i++) {
            size += CodedOutputStream.computeMessageSize(8, secondaryItems.get(i));
        }
        {
            // Each element of field 31 costs its varint size plus 2 bytes for tag 248, which needs
            // two varint bytes, so values 1 and 300 give 1 + 2 + 2 * 2 = 7.
            int dataSize = 0;
            for (int i = 0; i < packedValues.size(); i++) {
                dataSize += CodedOutputStream.computeInt32SizeNoTag(packedValues.get(i));
            }
            size += dataSize;
            size += 2 * packedValues.size();
        }
        size += getExtensionsSerializedSize();
        size += unknownFields.size();
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final BaseMessageBuilder newBuilderForType() {
        return new SettingsMessage2Builder();
    }

    @Override
    public final BaseMessageBuilder toBuilder() {
        // Copies this message's fields into a new builder through mergeFrom.
        SettingsMessage2Builder builder = new SettingsMessage2Builder();
        builder.mergeFrom(this);
        return builder;
    }

    static {
        DEFAULT_INSTANCE = new SettingsMessage2();
        DEFAULT_INSTANCE.initFields();
    }
    public final void initFields() {
        // id defaults to 6 while its presence bit stays clear, so writeTo omits it until it is
        // set.
        id = 6;
        code = 0;
        children = Collections.emptyList();
        nested = SourceElement2.DEFAULT_INSTANCE;
        count = 0;
        detail = SourceElement2.DEFAULT_INSTANCE;
        mode = 0;
        secondaryItems = Collections.emptyList();
        packedValues = Collections.emptyList();
    }
    @Override
    public final boolean isInitialized() {
        // Answers from the cache when it holds 0 or 1.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // code (bit 0x2) must be present, and a missing code fails initialization.
        if (!((bitField0 & 0x00000002) == 0x00000002)) {
            memoizedIsInitialized = 0;
            return false;
        }
        // Every child and secondary item must be initialized, but nested and detail are checked
        // only when present.
        for (int i = 0; i < children.size(); i++) {
            if (!children.get(i).isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }
        if (((bitField0 & 0x00000004) == 0x00000004)) {
            if (!nested.isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }
        if (((bitField0 & 0x00000010) == 0x00000010)) {
            if (!detail.isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }
        for (int i = 0; i < secondaryItems.size(); i++) {
            if (!secondaryItems.get(i).isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }
        // Extension fields must be initialized too.
        if (!isExtensionsInitialized()) {
            memoizedIsInitialized = 0;
            return false;
        }
        // Both outcomes are cached, so the full check runs once per instance.
        memoizedIsInitialized = 1;
        return true;
    }
}
