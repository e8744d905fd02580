/*
 * A protobuf lite message with one repeated message field of ListItemMessage (field 1) plus
 * unknown fields kept as raw bytes. The parsing constructor reads tags until end of input or until
 * skipField reports a stop. It collects items and copies every other field into unknownFields.
 * Serialized size and initialization state are memoized, with -1 meaning not yet computed. writeTo
 * therefore calls getSerializedSize first, so the sizes are cached before writing.
 */
package com.free.vpn.proxy.hotspot;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;

public final class ItemListMessage2 extends MessageLite implements ItemListMessageOrBuilder {
    /**
     * Holds an immutable empty list until parsing adds an item. After that, the parsing
     * constructor wraps the filled list as unmodifiable.
     */
    public List<ListItemMessage> items;
    public final UnknownFieldSet2 unknownFields;
    /**
     * The meaning is -1 for not yet checked, 0 for false and 1 for true.
     */
    public byte memoizedIsInitialized;
    public int memoizedSerializedSize;
    public static final MessageParser2 PARSER;
    public static final ItemListMessage2 DEFAULT_INSTANCE;

    static {
        PARSER = new MessageParser2(5);
        DEFAULT_INSTANCE = new ItemListMessage2();
        // The no-argument constructor leaves items unset, so the default instance gets its empty
        // list here.
        DEFAULT_INSTANCE.items = Collections.emptyList();
    }

    @Override
    public void writeTo(CodedOutputStream out) {
        getSerializedSize();
        int i = 0;
        for (i = 0; i < this.items.size(); ++i)
            out.writeMessage(1, ((MutableMessageLite) this.items.get(i)));
        // Unknown fields are written back verbatim after the items, so they survive a round trip.
        out.writeRawBytes(this.unknownFields);
    }

    @Override
    public int getSerializedSize() {
        final int memoizedSerializedSize = this.memoizedSerializedSize;
        // The size is cached after the first call. For example, two items costing 5 bytes each
        // plus 3 unknown bytes cache 13.
        if (memoizedSerializedSize != -1) {
            return memoizedSerializedSize;
        }
        int size = 0;
        for (int i = 0; i < this.items.size(); ++i) {
            size += CodedOutputStream.computeMessageSize(1, (MutableMessageLite) this.items.get(i));
        }
        size += this.unknownFields.size();
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public boolean isInitialized() {
        final byte memoizedIsInitialized = this.memoizedIsInitialized;
        if (memoizedIsInitialized == 1) {
            return true;
        }
        if (memoizedIsInitialized == 0) {
            return false;
        }
        // Every item must be initialized. The first one that fails caches false.
        for (int i = 0; i < this.items.size(); ++i) {
            if (!this.items.get(i).isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    public ItemListMessage2(final CodedInputStream codedInputStream, final ExtensionRegistry2 extensionRegistry2) throws InvalidProtocolBufferException {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.items = Collections.emptyList();
        final ByteStringOutput unknownFieldsBytes = new ByteStringOutput();
        final CodedOutputStream unknownFieldsOutput = CodedOutputStream.newInstance(unknownFieldsBytes, 1);
        int done = 0;
        int mutableBitField0 = 0;
        try {
            while (done == 0) {
                final int tag = codedInputStream.readTag();
                if (tag != 0) {
                    // Tag 10 is field 1 with wire type 2 (length-delimited), because (1 << 3) | 2
                    // = 10.
                    if (tag == 10) {
                        // The shared empty list is swapped for a mutable ArrayList only on the
                        // first item, and bit 0x1 records that this happened.
                        if ((mutableBitField0 & 0x1) != 0x1) {
                            this.items = new ArrayList<ListItemMessage>();
                            mutableBitField0 |= 0x1;
                        }
                        this.items.add((ListItemMessage) codedInputStream.readMessage(ListItemMessage.PARSER, extensionRegistry2));
                    } else if (!codedInputStream.skipField(tag, unknownFieldsOutput)) {
                        done = 1;
                    }
                } else {
                    // A tag of 0 means the input is exhausted.
                    done = 1;
                }
            }
        }
        catch (final InvalidProtocolBufferException ex) {
            // Parse errors carry the partially built message.
            throw ex.setUnfinishedMessage(this);
        }
        catch (final IOException ex2) {
            throw new InvalidProtocolBufferException(ex2.getMessage()).setUnfinishedMessage(this);
        }
        finally {
            // This runs even after an error, so a partial message also ends up with an
            // unmodifiable list and its unknown fields.
            if ((mutableBitField0 & 0x1) == 0x1) {
                this.items = Collections.unmodifiableList((List<? extends ListItemMessage>)this.items);
            }
            try {
                unknownFieldsOutput.flush();
            }
            catch (final IOException ex3) {}
            finally {
                // A flush error is ignored, and whatever was buffered still becomes unknownFields.
                this.unknownFields = unknownFieldsBytes.toByteString();
            }
        }
    }

    public ItemListMessage2(final AbstractMessageBuilder abstractMessageBuilder) {
        super(0);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        // Only the unknown fields come from the builder here, and this constructor leaves items
        // unset.
        this.unknownFields = abstractMessageBuilder.unknownFields;
    }

    public ItemListMessage2() {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = UnknownFieldSet2.EMPTY;
    }

    @Override
    public AbstractMessageLite newBuilderForType() {
        return new ItemListMessageBuilder(0);
    }

    @Override
    public AbstractMessageLite toBuilder() {
        final ItemListMessageBuilder builder = new ItemListMessageBuilder(0);
        // The new builder receives this message's contents through mergeFrom.
        builder.mergeFrom(this);
        return builder;
    }
}
