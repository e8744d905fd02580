/*
 * Builds SettingsMessage protocol-buffer values holding four optional boolean flags and a repeated
 * items field. bitField0 records which flags were set in bits 1, 2, 4 and 8, and in bit 0x10
 * whether items_ is a private mutable list. Items may instead live in itemsBuilder_. Values enter
 * through mergeFrom(SettingsMessage), either directly or after parsing in mergeFromStream, and
 * leave through buildPartial, which copies only set flags and freezes the list. Most other
 * overrides delegate to these two.
 */
package com.free.vpn.proxy.hotspot;

import com.google.protobuf.InvalidProtocolBufferException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SettingsMessageBuilder extends ExtendableMessage {
    /**
     * Bits 1, 2, 4 and 8 mark enabledFlag_, secondFlag_, thirdFlag_ and fourthFlag_ as set; bit
     * 0x10 means items_ is a mutable copy owned by this builder.
     */
    public int bitField0;
    public boolean enabledFlag_;
    public boolean fourthFlag_;
    /**
     * When non-null, the items are held here and buildPartial ignores items_.
     */
    public RepeatedFieldBuilder itemsBuilder_;
    public boolean secondFlag_;
    /**
     * Starts as the shared immutable empty list, so it must be copied before anything is added.
     */
    public List items_ = Collections.emptyList();
    public boolean thirdFlag_;

    @Override
	public final Object clone() {
        return (SettingsMessageBuilder) cloneBuilder();
    }

    @Override
    public final Descriptor getDescriptorForType() {
        return ConfigProto.SETTINGS_DESCRIPTOR;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return SettingsMessage.DEFAULT_INSTANCE;
    }

    @Override
    public final AbstractBuilder mergeFrom(ProtoInputReader input, ExtensionRegistry extensionRegistry) {
        mergeFromStream(input, extensionRegistry);
        return this;
    }

    /**
     * SettingsMessage takes the typed fast path; any other Message uses the superclass merge.
     */
    @Override
    public final AbstractBuilder mergeFrom(Message other) {
        if (other instanceof SettingsMessage) {
            mergeFrom((SettingsMessage) other);
        } else {
            super.mergeFrom(other);
        }
        return this;
    }

    @Override
    public final Message build() {
        // Unlike buildPartial, build throws for a result whose isInitialized is false.
        SettingsMessage result = buildPartial();
        if (!result.isInitialized()) {
            throw AbstractBuilder.newUninitializedMessageException(result);
        } else {
            return result;
        }
    }

    @Override
    public final SettingsMessage buildPartial() {
        SettingsMessage result = new SettingsMessage(this);
        // Only flags with a presence bit are copied, and the same bits are set on the result. For
        // example, bitField0 = 5 copies enabledFlag_ and thirdFlag_ and gives the result bits 5.
        int from_bitField0_ = this.bitField0;
        int to_bitField0_ = 0;
        if ((from_bitField0_ & 1) != 0) {
            result.enabledFlag_ = this.enabledFlag_;
            to_bitField0_ |= 1;
        }
        if ((from_bitField0_ & 2) != 0) {
            result.secondFlag_ = this.secondFlag_;
            to_bitField0_ |= 2;
        }
        if ((from_bitField0_ & 4) != 0) {
            result.thirdFlag_ = this.thirdFlag_;
            to_bitField0_ |= 4;
        }
        if ((from_bitField0_ & 8) != 0) {
            result.fourthFlag_ = this.fourthFlag_;
            to_bitField0_ |= 8;
        }

        RepeatedFieldBuilder builder = this.itemsBuilder_;
        if (builder == null) {
            // A mutable copy is wrapped unmodifiable and bit 0x10 cleared (-17 is ~0x10), so the
            // list now shared with the message is never mutated; a later add must copy it again.
            if ((this.bitField0 & 0x10) != 0) {
                this.items_ = Collections.unmodifiableList(this.items_);
                this.bitField0 &= -17;
            }

            result.items_ = this.items_;
        } else {
            result.items_ = builder.build();
        }

        result.bitField0 = to_bitField0_;
        markDirty();
        return result;
    }

    public final void mergeFrom(SettingsMessage other) {
        // Merging the default instance changes nothing.
        if (other == SettingsMessage.DEFAULT_INSTANCE) {
            return;
        }
        // Each flag is taken only if set on other, so unset flags never overwrite values here; the
        // same presence bit is set on this builder.
        if ((other.bitField0 & 1) != 0) {
            boolean value = other.enabledFlag_;
            this.bitField0 |= 1;
            this.enabledFlag_ = value;
            this.notifyParentIfDirty();
        }

        if ((other.bitField0 & 2) != 0) {
            boolean value = other.secondFlag_;
            this.bitField0 |= 2;
            this.secondFlag_ = value;
            this.notifyParentIfDirty();
        }

        if ((other.bitField0 & 4) != 0) {
            boolean value = other.thirdFlag_;
            this.bitField0 |= 4;
            this.thirdFlag_ = value;
            this.notifyParentIfDirty();
        }

        if ((other.bitField0 & 8) != 0) {
            boolean value = other.fourthFlag_;
            this.bitField0 |= 8;
            this.fourthFlag_ = value;
            this.notifyParentIfDirty();
        }

        if (this.itemsBuilder_ == null) {
            if (!other.items_.isEmpty()) {
                // When this list is empty, other's list is shared by reference and bit 0x10
                // cleared, because that shared list must not be mutated.
                if (this.items_.isEmpty()) {
                    this.items_ = other.items_;
                    this.bitField0 &= -17;
                } else {
                    // bit 0x10 marks items_ as a private mutable copy
                    if ((this.bitField0 & 16) == 0) {
                        // The first append after sharing copies the list once, and later merges
                        // append to that copy directly.
                        this.items_ = new ArrayList(this.items_);
                        this.bitField0 |= 16;
                    }
                    // Order is kept, with this list first: [a] merged with [b, c] gives [a, b, c].
                    this.items_.addAll(other.items_);
                }

                this.notifyParentIfDirty();
            }
        } else if (!other.items_.isEmpty()) {
            // An empty nested builder is detached from its parent and dropped, and other's list is
            // shared as in the plain path; otherwise the messages are appended to the builder.
            if (this.itemsBuilder_.isEmpty()) {
                this.itemsBuilder_.parent = null;
                this.items_ = other.items_;
                this.bitField0 &= -17;
                this.itemsBuilder_ = null;
            } else {
                this.itemsBuilder_.addAllMessages(other.items_);
            }
        }

        // Remaining fields go through mergeFields and unknown fields are merged, after the typed
        // fields above.
        this.mergeFields(other);
        this.mergeUnknownFields(other.unknownFields);
        this.notifyParentIfDirty();
    }

    /**
     * Parses one message and merges it. On InvalidProtocolBufferException, finally still merges
     * the partially parsed message before the unwrapped IOException propagates, so fields read
     * before the error are kept.
     */
    public final void mergeFromStream(ProtoInputReader input, ExtensionRegistry extensionRegistry) {
        try {
            SettingsMessage parsedMessage = null;
            try {
                parsedMessage = (SettingsMessage) SettingsMessage.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (SettingsMessage) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    this.mergeFrom(parsedMessage);
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow lets checked exceptions such as IOException leave a method that declares
            // none.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Replaces the unknown fields rather than merging them, then notifies the parent.
     */
    @Override
    public final MessageBuilder setUnknownFields(UnknownFieldSet vpnStatistics) {
        this.unknownFields = vpnStatistics;
        this.notifyParentIfDirty();
        return this;
    }

    @Override
    public final FieldAccessorTable getFieldAccessorTable() {
        // The accessor table is made ready for this message and builder class pair before it is
        // returned.
        FieldAccessorTable table = ConfigProto.SETTINGS_ACCESSOR_TABLE;
        table.ensureFieldAccessorsInitialized(SettingsMessage.class, SettingsMessageBuilder.class);
        return table;
    }

    @Override
    public final MessageLiteBuilder mergeFromInput(ProtoInputReader input, ExtensionRegistry extensionRegistry) {
        mergeFromStream(input, extensionRegistry);
        return this;
    }

    @Override
    public final AbstractLiteBuilder mergeFromReader(ProtoInputReader input, ExtensionRegistry extensionRegistry) {
        mergeFromStream(input, extensionRegistry);
        return this;
    }

    /**
     * Dispatches the same way as mergeFrom(Message).
     */
    @Override
    public final MessageBuilder mergeWith(Message other) {
        if (other instanceof SettingsMessage) {
            mergeFrom((SettingsMessage) other);
        } else {
            super.mergeFrom(other);
        }
        return this;
    }

    @Override
    public final DynamicMessageBase withUnknownFields(UnknownFieldSet unknownFields) {
        this.unknownFields = unknownFields;
        this.notifyParentIfDirty();
        return this;
    }

    @Override
    public final AbstractBuilder mergeUnknownFieldSet(UnknownFieldSet vpnStatistics) {
        return (SettingsMessageBuilder) this.mergeUnknownFields(vpnStatistics);
    }

    @Override
    public final MessageBuilder setField(FieldDescriptor field, Object value) {
        setFieldValue(field, value);
        return this;
    }

    @Override
    public final MessageBuilder addRepeatedField(FieldDescriptor field, Object value) {
        return (SettingsMessageBuilder) addRepeatedFieldValue(field, value);
    }

    /**
     * The unchecked cast to the type parameter lets any Throwable be thrown unchanged, while
     * callers see only a RuntimeException return type.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
