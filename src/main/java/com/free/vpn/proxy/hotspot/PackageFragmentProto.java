/*
 * A protocol buffer message with extensions. It holds three repeated sub-message lists as fields
 * 3, 4 and 5, an optional type table as field 30, an optional version requirement table as field
 * 32, and unrecognized fields kept as raw bytes. The parsing constructor reads tags until the
 * input ends and then freezes the lists. getSerializedSize computes and caches the encoded length,
 * writeTo emits fields in field-number order, and isInitialized checks nested messages and caches
 * its answer. bitField0 marks which optional fields are present, and it guards writing, sizing and
 * validation alike.
 */
package com.free.vpn.proxy.hotspot;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;

public final class PackageFragmentProto
        extends ProtoExtendableMessage {

    public static final MessageParser2 PARSER =
            new MessageParser2(10);

    /**
     * Shared default instance. The no-arg constructor sets only unknownFields, so the static block
     * gives it empty lists and default sub-messages.
     */
    public static final PackageFragmentProto defaultInstance = new PackageFragmentProto();

    /**
     * Cached isInitialized result: -1 means not yet computed, 0 means false and 1 means true.
     */
    public byte memoizedIsInitialized = -1;

    /**
     * Cached serialized size, -1 until getSerializedSize first runs. Nothing here resets it, so
     * fields must not change after the message has been sized.
     */
    public int memoizedSize = -1;

    /**
     * Raw bytes of fields the parser did not match; writeTo appends them after all known fields.
     */
    public final UnknownFieldSet2 unknownFields;

    /**
     * Repeated field 3. The parser reads its elements as FunctionMessage, and the list is
     * unmodifiable once parsing ends.
     */
    public List members;

    /**
     * Repeated field 4, read as PropertyMessage elements.
     */
    public List constructors;

    /**
     * Repeated field 5, read as SettingsMessage2 elements.
     */
    public List nestedClasses;

    /**
     * Optional field 30, meaningful only while bit 0x1 of bitField0 is set.
     */
    public TypeTable typeTable;

    /**
     * Optional field 32, meaningful only while bit 0x2 of bitField0 is set.
     */
    public ItemListMessage versionRequirementTable;

    /**
     * Presence bits for the two optional fields. The repeated lists need no bit, because an empty
     * list writes and sizes to nothing.
     */
    public int bitField0;

    static {
        // With every reference set here and bitField0 left at 0, sizing or writing the default
        // instance emits no regular fields.
        defaultInstance.members =
                Collections.emptyList();
        defaultInstance.constructors =
                Collections.emptyList();
        defaultInstance.nestedClasses =
                Collections.emptyList();
        defaultInstance.typeTable = TypeTable.DEFAULT_INSTANCE;
        defaultInstance.versionRequirementTable =
                ItemListMessage.DEFAULT_INSTANCE;
    }

    public PackageFragmentProto() {
        // The lists and sub-messages stay null after this constructor, which is why the static
        // block fills them for defaultInstance.
        this.unknownFields = UnknownFieldSet2.EMPTY;
    }

    /* Serialization */

    @Override
    public void writeTo(CodedOutput output) {
        // Called only so the size is computed and cached before anything is written; its return
        // value is unused here.
        this.getSerializedSize();
        // Created before the regular fields are written and used after them, so extensions up to
        // field 200 follow fields 3 to 32 and precede the unknown bytes.
        ExtensionWriter extensionWriter = new ExtensionWriter(this);
        // Each element is written under its own tag, so a list of n elements produces n separate
        // field-3 entries.
        for (int i = 0; i < members.size(); i++) {
            output.writeMessage(3, (MutableMessageLite) members.get(i));
        }
        for (int i = 0; i < constructors.size(); i++) {
            output.writeMessage(4, (MutableMessageLite) constructors.get(i));
        }
        for (int i = 0; i < nestedClasses.size(); i++) {
            output.writeMessage(5, (MutableMessageLite) nestedClasses.get(i));
        }
        // A type table that was never set is skipped even though the field holds the default
        // instance.
        if ((bitField0 & 0x1) == 0x1) {
            output.writeMessage(30, typeTable);
        }
        if ((bitField0 & 0x2) == 0x2) {
            output.writeMessage(32, versionRequirementTable);
        }
        extensionWriter.writeUntil(200, output);
        output.writeRawBytes(unknownFields);
    }

    @Override
    public MutableMessageLite getDefaultInstanceForType() {
        return defaultInstance;
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        // Adds, for each element, what computeMessageSize returns for that field number and
        // message. The sums mirror writeTo field for field, so the cached size matches the bytes
        // written.
        for (int i = 0; i < members.size(); i++) {
            size += CodedOutput.computeMessageSize(
                    3, (MutableMessageLite) members.get(i));
        }
        for (int i = 0; i < constructors.size(); i++) {
            size += CodedOutput.computeMessageSize(
                    4, (MutableMessageLite) constructors.get(i));
        }
        for (int i = 0; i < nestedClasses.size(); i++) {
            size += CodedOutput.computeMessageSize(
                    5, (MutableMessageLite) nestedClasses.get(i));
        }
        if ((bitField0 & 0x1) == 0x1) {
            size += CodedOutput.computeMessageSize(
                    30, typeTable);
        }
        if ((bitField0 & 0x2) == 0x2) {
            size += CodedOutput.computeMessageSize(
                    32, versionRequirementTable);
        }
        // Extensions and unknown bytes are counted as well, matching their place at the end of
        // writeTo.
        size += getExtensionsSerializedSize();
        size = size + unknownFields.size();
        memoizedSize = size;
        return size;
    }

    /* Validation */

    @Override
    public boolean isInitialized() {
        // A cached 0 or 1 returns at once. Any failing nested message caches 0, so later calls
        // skip the scan.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }
        for (int i = 0; i < members.size(); i++) {
            if (!((FunctionMessage) members.get(i)).isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }
        for (int i = 0; i < constructors.size(); i++) {
            if (!((PropertyMessage) constructors.get(i)).isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }
        for (int i = 0; i < nestedClasses.size(); i++) {
            if (!((SettingsMessage2) nestedClasses.get(i)).isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }
        // typeTable is checked only when present, and versionRequirementTable is not checked here.
        if ((bitField0 & 0x1) == 0x1) {
            if (!typeTable.isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }
        if (!this.isExtensionsInitialized()) {
            memoizedIsInitialized = 0;
            return false;
        }
        // Cached as true only after every check has passed.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public MessageBuilderBase newBuilderForType() {
        return new PackageFragmentBuilder();
    }

    @Override
    public MessageBuilderBase toBuilder() {
        // The new builder starts as a copy of this message through mergeFrom.
        PackageFragmentBuilder builder = new PackageFragmentBuilder();
        builder.mergeFrom(this);
        return builder;
    }

    public PackageFragmentProto(CodedInput input, ExtensionRegistry2 extensionRegistry)
            throws InvalidProtocolBufferException {

        // Starts from empty lists and default sub-messages, so fields absent from the input read
        // back as defaults.
        this.members = Collections.emptyList();
        this.constructors = Collections.emptyList();
        this.nestedClasses = Collections.emptyList();
        this.typeTable = TypeTable.DEFAULT_INSTANCE;
        this.versionRequirementTable = ItemListMessage.DEFAULT_INSTANCE;
        // Records which lists were swapped for a fresh ArrayList, separate from bitField0. The
        // finally block uses these bits to wrap only those lists as unmodifiable.
        int mutable_bitField0_ = 0;
        // Unmatched fields are written into this buffer through unknownFieldsCodedOutput and
        // become unknownFields in the finally block.
        ByteStringOutput unknownFields = new ByteStringOutput();
        CodedOutput unknownFieldsCodedOutput =
                CodedOutput.newInstance(unknownFields, 1);
        try {
            boolean done = false;
            while (!done) {
                ItemListBuilder subBuilder = null;
                // A tag is the field number shifted left by 3, ORed with the wire type; 0 marks
                // the end of input.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // 26 = (3 << 3) | 2: field 3, length-delimited. The first element replaces the
                    // shared empty list with an ArrayList, because elements cannot be added to the
                    // empty list.
                    case 26:
                        if ((mutable_bitField0_ & 0x1) != 0x1) {
                            members = new ArrayList<>();
                            mutable_bitField0_ |= 0x1;
                        }
                        members.add(
                                input.readMessage(
                                        FunctionMessage.PARSER,
                                        extensionRegistry));
                        break;
                    // 34 = (4 << 3) | 2: field 4, length-delimited.
                    case 34:
                        if ((mutable_bitField0_ & 0x2) != 0x2) {
                            constructors =
                                    new ArrayList<>();
                            mutable_bitField0_ |= 0x2;
                        }
                        constructors.add(
                                input.readMessage(
                                        PropertyMessage.PARSER,
                                        extensionRegistry));
                        break;
                    // 42 = (5 << 3) | 2: field 5, length-delimited.
                    case 42:
                        if ((mutable_bitField0_ & 0x4) != 0x4) {
                            nestedClasses =
                                    new ArrayList<>();
                            mutable_bitField0_ |= 0x4;
                        }
                        this.nestedClasses.add(
                                input.readMessage(
                                        SettingsMessage2.PARSER,
                                        extensionRegistry));
                        break;
                    // 242 = (30 << 3) | 2: field 30. If a type table was already read, the new one
                    // is merged onto the earlier value instead of replacing it.
                    case 242:
                        MessageBuilder builder = null;
                        if ((bitField0 & 0x1) == 0x1) {
                            builder = TypeTable.newBuilder(typeTable);
                        }
                        this.typeTable = (TypeTable) input.readMessage(
                                TypeTable.PARSER,
                                extensionRegistry);
                        if (builder != null) {
                            builder.mergeType1(typeTable);
                            typeTable = builder.buildType1();
                        }
                        this.bitField0 |= 1;
                        break;
                    // 258 = (32 << 3) | 2: field 32, merged with any earlier occurrence in the
                    // same way as field 30.
                    case 258:
                        if ((bitField0 & 0x2) == 0x2) {
                            subBuilder = new ItemListBuilder(0x02);
                            subBuilder.mergeFrom(versionRequirementTable);
                        }
                        this.versionRequirementTable = (ItemListMessage) input.readMessage(
                                ItemListMessage.PARSER,
                                extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(versionRequirementTable);
                            versionRequirementTable = subBuilder.build();
                        }
                        bitField0 |= 2;
                        break;
                    default:
                        // Any other tag goes to parseExtension together with the unknown-field
                        // output; a false result stops the loop.
                        if (!parseExtension(input, unknownFieldsCodedOutput, extensionRegistry, tag)) {
                            done = true;
                        }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly built message, so callers can see what was read before the
            // failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Other I/O errors become InvalidProtocolBufferException with the partial message
            // attached.
            throw new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure alike, so the lists are frozen and the unknown bytes
            // captured even for a partial message.
            if ((mutable_bitField0_ & 0x1) == 0x1) {
                members =
                        Collections.unmodifiableList(members);
            }
            if ((mutable_bitField0_ & 0x2) == 0x2) {
                constructors =
                        Collections.unmodifiableList(constructors);
            }
            if ((mutable_bitField0_ & 0x4) == 0x4) {
                nestedClasses =
                        Collections.unmodifiableList(nestedClasses);
            }
            try {
                // Flushing pushes any bytes still buffered into the byte buffer before it is read.
                // A flush error is ignored, and whatever was written is kept.
                unknownFieldsCodedOutput.flush();
            } catch (IOException e) {
                // Do nothing
            } finally {
                this.unknownFields = unknownFields.toByteString();
            }
            makeExtensionsImmutable();

        }
    }

    /**
     * Beyond what the superclass constructor does with the builder, only unknownFields is set
     * here.
     */
    public PackageFragmentProto(ProtoExtendableBuilder builder) {
        super(builder);
        this.unknownFields = builder.unknownFields;
    }
}
