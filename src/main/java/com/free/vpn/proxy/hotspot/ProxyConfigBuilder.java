/*
 * Builds and merges MessageInitializable protocol messages: a repeated item list plus a label, two
 * millisecond times, a ratio, a byte payload and a token. Setters and merges record which fields
 * are present in bitField. buildPartial copies the builder into a new message and remaps those
 * bits, and build adds an initialization check. Every stream and message entry point funnels into
 * mergeFromStream or mergeProxyConfig, so the merge rules live in one place. The repeated list is
 * shared with built messages and is copied only when the builder must append to it.
 */
package com.free.vpn.proxy.hotspot;

import com.google.protobuf.InvalidProtocolBufferException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ProxyConfigBuilder extends DynamicMessageBase implements ProtoOrBuilder {

    /**
     * Presence bits: 0x1 means items is a private mutable copy; 0x2 through 0x40 mark label,
     * timeoutMillis, expiryMillis, ratio, payload and token, in that order.
     */
    public int bitField;
    public List items = Collections.emptyList();

    public double ratio;

    public ByteStringValue payload = ByteStringValue.EMPTY;

    public Object token = "";

    public long timeoutMillis;

    public Object label = "";

    public long expiryMillis;

    /**
     * When non-null, the repeated items live here instead of in items, and buildPartial reads them
     * from it.
     */
    public RepeatedFieldBuilder singleFieldBuilder;

    public ProxyConfigBuilder() {
        super(null);
    }

    @Override
    public final MessageInitializable buildPartial() {
        final MessageInitializable result = new MessageInitializable(this);
        final int from_bitField = bitField;
        List tmp;
        // An owned list is frozen and its ownership bit cleared, because the message now shares
        // it; the next append copies it again.
        if (singleFieldBuilder == null) {
            if ((bitField & 0x00000001) != 0) {
                items = Collections.unmodifiableList(items);
                bitField = bitField & ~0x00000001;
            }
            tmp = items;
        } else {
            tmp = singleFieldBuilder.build();
        }
        result.items = tmp;
        // Builder bits sit one place above message bits, so builder 0x0C (timeout and expiry set)
        // becomes message 0x06. Label, payload and token are copied whatever their bits; timeout,
        // expiry and ratio keep the message's defaults when unset.
        int to_bitField = 0;
        if (((from_bitField & 0x00000002) != 0)) {
            to_bitField |= 0x00000001;
        }
        result.label = label;
        if (((from_bitField & 0x00000004) != 0)) {
            result.timeoutMillis = timeoutMillis;
            to_bitField |= 0x00000002;
        }
        if (((from_bitField & 0x00000008) != 0)) {
            result.expiryMillis = expiryMillis;
            to_bitField |= 0x00000004;
        }
        if (((from_bitField & 0x00000010) != 0)) {
            result.ratio = ratio;
            to_bitField |= 0x00000008;
        }
        if (((from_bitField & 0x00000020) != 0)) {
            to_bitField |= 0x00000010;
        }
        result.payload = payload;
        if (((from_bitField & 0x00000040) != 0)) {
            to_bitField |= 0x00000020;
        }
        result.token = token;
        result.bitField = to_bitField;
        markDirty();
        return result;
    }

    public final void mergeProxyConfig(final MessageInitializable other) {
        // Merging the default instance would change nothing, so it returns early.
        if (other == MessageInitializable.DEFAULT_INSTANCE) return;
        if (this.singleFieldBuilder == null) {
            if (!other.items.isEmpty()) {
                // An empty builder list adopts the other message's list without copying. Otherwise
                // the list is copied into an ArrayList once, marked owned, and appended to.
                if (items.isEmpty()) {
                    items = other.items;
                    bitField = bitField & ~0x00000001;
                } else {
                    if ((bitField & 0x00000001) == 0) {
                        items = new ArrayList(items);
                        bitField |= 0x00000001;
                    }
                    this.items.addAll(other.items);
                }
                notifyParentIfDirty();
            }
        } else {
            if (!other.items.isEmpty()) {
                // An empty field builder is dropped in favour of the plain list, which returns the
                // builder to the list path above.
                if (singleFieldBuilder.isEmpty()) {
                    singleFieldBuilder.messages = null;
                    items = other.items;
                    bitField = bitField & ~0x00000001;
                    singleFieldBuilder = null;
                } else {
                    singleFieldBuilder.addAllMessages(other.items);
                }
            }
        }
        // Each field present in other overwrites the builder's value and sets the builder bit one
        // place higher; for example, other's label bit 0x01 sets builder bit 0x02.
        if ((other.bitField & 0x00000001) != 0) {
            bitField |= 0x00000002;
            label = other.label;
            notifyParentIfDirty();
        }
        if ((other.bitField & 0x00000002) != 0) {
            bitField |= 0x00000004;
            timeoutMillis = other.timeoutMillis;
            notifyParentIfDirty();
        }
        if ((other.bitField & 0x00000004) != 0) {
            bitField |= 0x00000008;
            expiryMillis = other.expiryMillis;
            notifyParentIfDirty();
        }
        if ((other.bitField & 0x00000008) != 0) {
            bitField |= 0x00000010;
            ratio = other.ratio;
            notifyParentIfDirty();
        }
        if ((other.bitField & 0x00000010) != 0) {
            ByteStringValue value = other.payload;
            // A null payload with its presence bit set throws NullPointerException before the
            // payload bit or value changes.
            if (value == null) {
                throw new NullPointerException();
            }
            bitField |= 0x00000020;
            payload = value;
            notifyParentIfDirty();
        }
        if ((other.bitField & 0x00000020) != 0) {
            bitField |= 0x00000040;
            token = other.token;
            notifyParentIfDirty();
        }
        mergeUnknownFieldSet(other.unknownFields);
        notifyParentIfDirty();
    }

    public final void mergeFromStream(final ProtoInputReader input, final ExtensionRegistry extensionRegistry) {
        try {
            MessageInitializable parsedMessage = null;
            try {
                parsedMessage = (MessageInitializable) MessageInitializable.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (final InvalidProtocolBufferException e) {
                // On a parse error the partly parsed message is kept, and the finally block merges
                // it before the unwrapped IO exception propagates. Fields read before the error
                // therefore still reach the builder.
                parsedMessage = (MessageInitializable) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeProxyConfig(parsedMessage);
                }
            }
        } catch (Throwable t) {
            // rethrow lets checked exceptions escape without being wrapped.
            throw rethrow(t);
        }
    }

    @Override
    public final LiteBuilder mergeFromReader(final ProtoInputReader input, final ExtensionRegistry extensionRegistry) {
        mergeFromStream(input, extensionRegistry);
        return this;
    }

    @Override
    public final FieldAccessorTable internalGetFieldAccessorTable() {
        FieldAccessorTable table = ConfigProto.FIELD_ACCESSOR_TABLE;
        // The shared accessor table is initialized with the message and builder classes on every
        // call.
        table.init(MessageInitializable.class, ProxyConfigBuilder.class);
        return table;
    }

    @Override
    public final MessageBuilder4 setUnknownFields(final UnknownFieldSet unknownFields) {
        // Replaces the unknown fields outright, unlike mergeUnknownFields, which combines them.
        this.unknownFields = unknownFields;
        notifyParentIfDirty();
        return this;
    }

    @Override
    public final MessageBuilder4 setField(final FieldDescriptor3 field, final Object value) {
        setFieldValue(field, value);
        return this;
    }

    @Override
    public final MessageLite2 build() {
        final MessageInitializable result = buildPartial();
        // build differs from buildPartial only by throwing when the result reports it is not
        // initialized.
        if (!result.isInitialized()) {
            throw AbstractBuilder.newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public final MessageBuilder4 addRepeatedField(final FieldDescriptor3 field, final Object value) {
        addRepeatedFieldValue(field, value);
        return this;
    }

    @Override
    public final MessageBuilder4 mergeFromMessage(final MessageLite2 other) {
        // Messages of the same type take the field-by-field merge; anything else falls back to the
        // generic merge.
        if (other instanceof MessageInitializable) {
            mergeProxyConfig((MessageInitializable) other);
        } else {
            super.mergeFromBuilder(other);
        }
        return this;
    }

    @Override
    public final Object clone() {
        return (ProxyConfigBuilder) cloneBuilder();
    }

    @Override
    public final MessageDescriptor getDescriptor() {
        return ConfigProto.DESCRIPTOR;
    }

    @Override
    public final MessageLite2 getDefaultInstanceForType() {
        return MessageInitializable.DEFAULT_INSTANCE;
    }

    @Override
    public final AbstractBuilder parseFromStream(final ProtoInputReader input, final ExtensionRegistry extensionRegistry) {
        mergeFromStream(input, extensionRegistry);
        return this;
    }

    @Override
    public final AbstractBuilder mergeFromBuilder(final MessageLite2 other) {
        if (other instanceof MessageInitializable) {
            mergeProxyConfig((MessageInitializable) other);
        } else {
            super.mergeFromBuilder(other);
        }
        return this;
    }

    @Override
    public final MessageBuilderBase mergeFromCodedStream(final ProtoInputReader input, final ExtensionRegistry extensionRegistry) {
        mergeFromStream(input, extensionRegistry);
        return this;
    }

    @Override
    public final AbstractBuilder mergeUnknownFields(final UnknownFieldSet unknownFields) {
        return (ProxyConfigBuilder) mergeUnknownFieldSet(unknownFields);
    }

    @Override
    public final DynamicMessageBase setUnknownFieldsBuilder(final UnknownFieldSet unknownFields) {
        this.unknownFields = unknownFields;
        notifyParentIfDirty();
        return this;
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
