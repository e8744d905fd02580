/*
 * Builder for SettingsMessage4 that keeps seven fields and copies them into a new message in
 * buildPartial. Merging from another SettingsMessage4, directly or through mergeFromMessage and
 * mergeFromAny, copies only fields with non-default values, merges nested ClientDetails and adds
 * unknown fields. The stream-reading overrides all parse through mergeFromStream and merge the
 * result. Each mutation is followed by notifyParentIfDirty.
 */
package com.free.vpn.proxy.hotspot;

import com.google.protobuf.InvalidProtocolBufferException;

public final class MessageBuilder6 extends DynamicMessageBase implements ProtoOrBuilder {

    public boolean enabled;
    public long updatedAt;
    public long sequence;
    public long expiresAt;
    public ClientDetails details;
    /**
     * name and description are typed Object and start as empty strings; mergeFrom stores the
     * message's name and title objects in them as they are.
     */
    public Object name;
    public Object description;

    public MessageBuilder6() {
        super(null);
        this.name = "";
        this.description = "";
        SettingsMessage4 defaultInstance = SettingsMessage4.DEFAULT_INSTANCE;
    }

    @Override
    public final SettingsMessage4 buildPartial() {
        // Builder fields map to message fields as updatedAt to timestamp, description to title,
        // sequence to startTime and expiresAt to endTime. Unlike build, no isInitialized check is
        // made here.
        SettingsMessage4 g = new SettingsMessage4(this);
        g.enabled = this.enabled;
        g.timestamp = this.updatedAt;
        g.name = this.name;
        g.title = this.description;
        g.startTime = this.sequence;
        g.endTime = this.expiresAt;
        g.extra = this.details;
        markDirty();
        return g;
    }

    @Override
    public final MessageBuilder4 mergeFromMessage(MessageLite2 message) {
        // Any other message type goes to the superclass's generic merge.
        if (message instanceof SettingsMessage4)
            mergeFrom((SettingsMessage4) message);
        else
            super.mergeFromAny(message);
        return this;
    }

    public final void mergeDetails(ClientDetails details) {
        ClientDetails details2;
        ClientDetails current = this.details;
        // With existing details, both are combined through a builder started from ClientDetails'
        // default, with the incoming values applied after the current ones; without existing
        // details, the incoming value is taken as is.
        if (current != null) {
            StatsMessageBuilder builder = ClientDetails.DEFAULT_INSTANCE.toBuilder();
            builder.mergeFrom(current);
            builder.mergeFrom(details);
            details2 = builder.buildPartial();
        } else {
            details2 = details;
        }
        this.details = details2;
        notifyParentIfDirty();
    }

    public final void mergeFromStream(ProtoInputReader input, ExtensionRegistry registry) {
        try {
            SettingsMessage4 m;
            SettingsMessage4 m2;
            SettingsMessage4 parsed = null;
            // The finally block merges only when parsing failed; on success, parsed stays null and
            // the result is merged below instead.
            try {
                m = (SettingsMessage4) SettingsMessage4.PARSER.parsePartialFrom(input, registry);
            } catch (InvalidProtocolBufferException ex) {
                // keep whatever was read before the failure
                parsed = (SettingsMessage4) ex.getUnfinishedMessage();
                // unwrapIOException gives the underlying IOException when the parse error wraps
                // one, otherwise the exception itself.
                throw ex.unwrapIOException();
            } finally {
                if (parsed != null)
                    mergeFrom(parsed);

            }
            m2 = m;
            // A null parse result leaves the builder unchanged.
            if (m2 != null)
                mergeFrom(m2);
            else
                return;
        } catch (Throwable e) {
            // The method declares no checked exceptions, so IOException escapes through
            // rethrowUnchecked.
            throw rethrowUnchecked(e);
        }
    }

    public final void mergeFrom(SettingsMessage4 other) {

        // Merging the shared default instance returns at once, skipping every field check.
        if (other == SettingsMessage4.DEFAULT_INSTANCE) {
            return;
        } else {
            // Only non-default values overwrite: false, 0 and empty strings keep the builder's
            // current values. Merging a timestamp of 0 keeps an existing updatedAt of 500, and a
            // merge can never set enabled back to false.
            if (other.enabled) {
                this.enabled = other.enabled;
                notifyParentIfDirty();
            }
            if (other.timestamp != 0L) {
                this.updatedAt = other.timestamp;
                notifyParentIfDirty();
            }
            // Emptiness is tested through getName3 and getTitle, but the raw name and title fields
            // are what get copied.
            if (!other.getName3().isEmpty()) {
                this.name = other.name;
                notifyParentIfDirty();
            }
            if (!other.getTitle().isEmpty()) {
                this.description = other.title;
                notifyParentIfDirty();
            }
            if (other.startTime != 0L) {
                this.sequence = other.startTime;
                notifyParentIfDirty();
            }
            if (other.endTime != 0L) {
                this.expiresAt = other.endTime;
                notifyParentIfDirty();
            }
            // A present nested message is merged into existing details rather than replacing them.
            if (other.extra != null) {
                ClientDetails newValue = other.getExtra();
                mergeDetails(newValue);

            }
            // Unknown fields are merged, not replaced; setUnknownFields is the replacing path.
            mergeUnknownFieldsFrom(other.unknownFields);
            notifyParentIfDirty();
            return;
        }

    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        // Generic casts are erased at runtime, so the original Throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw.
        throw (T) th;
    }

    @Override
    public final MessageBuilder4 setUnknownFields(UnknownFieldSet unknownFields) {
        this.unknownFields = unknownFields;
        notifyParentIfDirty();
        return this;
    }

    @Override
    public final MessageBuilder4 setField(FieldDescriptor3 o, Object obj) {
        setFieldValue(o, obj);
        return this;
    }

    @Override
    public final MessageLite2 build() {
        // Returns the very object buildPartial made, or throws the uninitialized-message exception
        // when isInitialized fails.
        SettingsMessage4 r = buildPartial();
        if (r.isInitialized())
            return r;
        throw AbstractBuilder.newUninitializedMessageException(r);
    }

    @Override
    public final MessageBuilder4 addField(FieldDescriptor3 fieldDescriptor3, Object obj) {
        addFieldValue(fieldDescriptor3, obj);
        return this;
    }

    @Override
    public final MessageLite2 getDefaultInstanceForType() {
        return SettingsMessage4.DEFAULT_INSTANCE;
    }

    @Override
    public final FieldAccessorTable getFieldAccessorTable() {
        FieldAccessorTable table = DescriptorsHolder.fieldAccessorTable;
        // Accessors for this message and builder pair are initialized before the shared table is
        // returned.
        table.ensureFieldAccessorsInitialized(SettingsMessage4.class, MessageBuilder6.class);
        return table;
    }

    @Override
    public final Object clone() {
        return (MessageBuilder6) cloneBuilder();
    }

    /**
     * parseFromStream, readFromStream and parseFromInput differ only in return type, and each
     * merges through mergeFromStream.
     */
    @Override
    public final AbstractBuilder parseFromStream(ProtoInputReader input, ExtensionRegistry registry) {
        mergeFromStream(input, registry);
        return this;
    }

    @Override
    public final DynamicMessageBase setUnknownFieldsBase(UnknownFieldSet unknownFields) {
        // Same effect as setUnknownFields, returned as the base type.
        this.unknownFields = unknownFields;
        notifyParentIfDirty();
        return this;
    }

    @Override
    public final AbstractBuilder mergeFromAny(MessageLite2 message) {
        if (message instanceof SettingsMessage4)
            mergeFrom((SettingsMessage4) message);
        else
            super.mergeFromAny(message);
        return this;
    }

    @Override
    public final ZoneLite2 readFromStream(ProtoInputReader input, ExtensionRegistry registry) {
        mergeFromStream(input, registry);
        return this;
    }

    @Override
    public final MessageBuilderBase parseFromInput(ProtoInputReader input, ExtensionRegistry registry) {
        mergeFromStream(input, registry);
        return this;
    }

    @Override
    public final MessageDescriptor getDescriptor() {
        return DescriptorsHolder.descriptor;
    }

    @Override
    public final AbstractBuilder mergeUnknownFields(UnknownFieldSet unknownFields) {
        return (MessageBuilder6) mergeUnknownFieldsFrom(unknownFields);
    }
}
