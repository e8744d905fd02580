/*
 * Mutable builder for SourceInfo messages. It holds scalar fields, string and int lists, four
 * message lists and two nested messages until buildPartial or build copies them into a result. A
 * single bitField marks which singular fields were set. It also marks which lists this builder
 * owns as private mutable copies, so lists are shared with messages copy-on-write. mergeFrom
 * combines another SourceInfo field by field, and mergeFromStream parses bytes and merges even a
 * partial result. Every reader-based overload funnels into mergeFromStream, and every message
 * overload into mergeFrom.
 */
package com.free.vpn.proxy.hotspot;

import com.google.protobuf.InvalidProtocolBufferException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ConfigMessageBuilder extends DynamicMessageBase
        implements ProtoOrBuilder {

    /**
     * Starts with empty strings, shared empty lists and no parent, and no ownership bit is set, so
     * merging replaces these empties rather than appending into them in place.
     */
    public ConfigMessageBuilder() {
        super(null);
        this.name = "";
        this.title = "";
        this.list = LazyStringList.EMPTY;
        this.packedOneofIds = this.packedFieldIds = ArrayIntList.EMPTY;
        this.nestedTypes = Collections.emptyList();
        this.enumTypes = Collections.emptyList();
        this.extensions = Collections.emptyList();
        this.extraList = Collections.emptyList();
        this.extra = "";
    }

    /**
     * When non-null, this builder stands in for the extensions list, and buildPartial and
     * mergeFrom read and write through it instead.
     */
    public RepeatedFieldBuilder extensionsBuilder;
    /**
     * Name and title are copied to and from the message as they are, without conversion.
     */
    public Object name;
    public Object title;
    public FieldList list;
    public IntList packedFieldIds;
    public IntList packedOneofIds;
    public List nestedTypes;
    public OptionsMessage optionsField;
    public ProtoListMessage detailsField;
    /**
     * Bits 1 and 2 mark name and title set. Bits 4, 8, 16, 32, 64, 128 and 256 mark list,
     * packedFieldIds, packedOneofIds, nestedTypes, enumTypes, extensions and extraList as private
     * mutable copies. Bits 512, 1024 and 2048 mark options, details and extra set.
     */
    public int bitField;
    public RepeatedFieldBuilder nestedTypesBuilder;
    public RepeatedFieldBuilder enumTypesBuilder;
    public List enumTypes;
    public List extensions;
    public List extraList;
    public RepeatedFieldBuilder extraBuilder;
    public Object extra;

    @Override
    public final FieldAccessorTable getFieldAccessorTable() {
        // Initializes the shared accessor table for this message and builder pair before handing
        // it out.
        FieldAccessorTable ref = ConfigProto.SOURCE_INFO_FIELD_ACCESSOR_TABLE;
        ref.ensureInitialized(SourceInfo.class, ConfigMessageBuilder.class);
        return ref;
    }

    @Override
    public final MessageDescriptor getDescriptorForType() {
        return ConfigProto.SOURCE_INFO_DESCRIPTOR;
    }

    @Override
    public final MessageLite2 getDefaultInstanceForType() {
        return SourceInfo.DEFAULT_INSTANCE;
    }

    @Override
    public final SourceInfo buildPartial() {
        // The result's bitField0 uses a compact layout: builder bits 1 and 2 stay 1 and 2, while
        // 512, 1024 and 2048 become 4, 8 and 16.
        SourceInfo result = new SourceInfo(this);
        // Presence is read from this snapshot because the list steps below clear ownership bits;
        // those bits (4 to 256) have no counterpart in the result.
        int from_bitField = this.bitField;
        int to_bitField = 0;
        if ((from_bitField & 1) != 0) {
            to_bitField |= 1;
        }
        // Name, title and extra are copied whether or not their bits are set, so an unset field
        // carries the builder's current value.
        result.name = this.name;
        if ((from_bitField & 2) != 0) {
            to_bitField |= 2;
        }
        result.path = this.title;
        // An owned list is frozen and its bit cleared, so the message and builder now share it and
        // the next merge must copy again; for example bitField 12 & -5 gives 8, clearing bit 4
        // only.
        if ((this.bitField & 4) != 0) {
            this.list = this.list.getUnmodifiableView();
            this.bitField = this.bitField & -5;
        }
        result.dependencies = this.list;
        // Int lists are frozen by switching off their mutable flag rather than by wrapping them.
        if ((this.bitField & 8) != 0) {
            ((ProtobufListBase) this.packedFieldIds).mutable = false;
            this.bitField = this.bitField & -9;
        }
        result.packedFieldIds = this.packedFieldIds;
        if ((this.bitField & 16) != 0) {
            ((ProtobufListBase) this.packedOneofIds).mutable = false;
            this.bitField = this.bitField & -17;
        }
        result.packedOneofIds = this.packedOneofIds;
        // With a child builder present, its build output is used and the plain list is ignored;
        // the same pattern repeats for the other three message lists.
        if (this.nestedTypesBuilder == null) {
            if ((this.bitField & 32) != 0) {
                this.nestedTypes = Collections.unmodifiableList(this.nestedTypes);
                this.bitField = this.bitField & -33;
            }
            result.nestedTypes = this.nestedTypes;
        } else {
            result.nestedTypes = this.nestedTypesBuilder.build();
        }
        if (this.enumTypesBuilder == null) {
            if ((this.bitField & 64) != 0) {
                this.enumTypes = Collections.unmodifiableList(this.enumTypes);
                this.bitField = this.bitField & -65;
            }
            result.enumTypes = this.enumTypes;
        } else {
            result.enumTypes = this.enumTypesBuilder.build();
        }
        if (this.extensionsBuilder == null) {
            if ((this.bitField & 128) != 0) {
                this.extensions = Collections.unmodifiableList(this.extensions);
                this.bitField = this.bitField & -129;
            }
            result.extensions = this.extensions;
        } else {
            result.extensions = this.extensionsBuilder.build();
        }
        if (this.extraBuilder == null) {
            if ((this.bitField & 256) != 0) {
                this.extraList = Collections.unmodifiableList(this.extraList);
                this.bitField = this.bitField & -257;
            }
            result.options2 = this.extraList;
        } else {
            result.options2 = this.extraBuilder.build();
        }
        // Options and details are attached only when set; otherwise the result keeps its own
        // defaults.
        if ((from_bitField & 512) != 0) {
            result.options = this.optionsField;
            to_bitField |= 4;
        }
        if ((from_bitField & 1024) != 0) {
            result.sourceContext = this.detailsField;
            to_bitField |= 8;
        }
        if ((from_bitField & 2048) != 0) {
            to_bitField |= 16;
        }
        result.description = this.extra;
        result.bitField0 = to_bitField;
        this.markDirty();
        return result;
    }

    public final void mergeFrom(SourceInfo other) {
        // Merging the shared default instance would add nothing, so it is skipped by identity.
        if (other == SourceInfo.DEFAULT_INSTANCE) {
            return;
        }
        // Singular scalars overwrite this builder's values only when they are set on the other
        // message.
        if ((other.bitField0 & 1) != 0) {
            this.bitField = this.bitField | 1;
            this.name = other.name;
            this.onChanged();
        }
        if ((other.bitField0 & 2) != 0) {
            this.bitField = this.bitField | 2;
            this.title = other.path;
            this.onChanged();
        }
        // Lists append. An empty own list simply adopts the other's list unowned, avoiding a copy.
        // Otherwise the own list is copied once into a mutable list, setting its bit, and the
        // other's items are added. For example, merging [a] into [] shares [a], and a later merge
        // of [b] copies to [a, b].
        if (!other.dependencies.isEmpty()) {
            if (this.list.isEmpty()) {
                this.list = other.dependencies;
                this.bitField = this.bitField & -5;
            } else {
                if ((this.bitField & 4) == 0) {
                    this.list = new LazyStringList(this.list);
                    this.bitField = this.bitField | 4;
                }
                this.list.addAll(other.dependencies);
            }
            this.onChanged();
        }
        if (!other.packedFieldIds.isEmpty()) {
            if (this.packedFieldIds.isEmpty()) {
                this.packedFieldIds = other.packedFieldIds;
                this.bitField = this.bitField & -9;
            } else {
                if ((this.bitField & 8) == 0) {
                    // The value from growIntList is treated as owned from here on and appended to
                    // as an ArrayIntList.
                    this.packedFieldIds = ReflectiveMessage.growIntList(this.packedFieldIds);
                    this.bitField = this.bitField | 8;
                }
                ((ArrayIntList) this.packedFieldIds).addAll(other.packedFieldIds);
            }
            this.onChanged();
        }
        if (!other.packedOneofIds.isEmpty()) {
            if (this.packedOneofIds.isEmpty()) {
                this.packedOneofIds = other.packedOneofIds;
                this.bitField = this.bitField & -17;
            } else {
                if ((this.bitField & 16) == 0) {
                    this.packedOneofIds = ReflectiveMessage.growIntList(this.packedOneofIds);
                    this.bitField = this.bitField | 16;
                }
                ((ArrayIntList) this.packedOneofIds).addAll(other.packedOneofIds);
            }
            this.onChanged();
        }
        // Message lists follow the same adopt-or-copy rule when no child builder exists.
        if (this.nestedTypesBuilder == null) {
            if (!other.nestedTypes.isEmpty()) {
                if (this.nestedTypes.isEmpty()) {
                    this.nestedTypes = other.nestedTypes;
                    this.bitField = this.bitField & -33;
                } else {
                    if ((this.bitField & 32) == 0) {
                        this.nestedTypes =
                                new ArrayList(this.nestedTypes);
                        this.bitField = this.bitField | 32;
                    }
                    this.nestedTypes.addAll(other.nestedTypes);
                }
                this.onChanged();
            }
        } else {
            if (!other.nestedTypes.isEmpty()) {
                // An empty child builder is detached from its parent and dropped, and the other's
                // list is adopted directly; a non-empty one receives the messages instead.
                if (this.nestedTypesBuilder.isEmpty()) {
                    this.nestedTypesBuilder.parent = null;
                    this.nestedTypesBuilder = null;
                    this.nestedTypes = other.nestedTypes;
                    this.bitField = this.bitField & -33;
                } else {
                    this.nestedTypesBuilder.addAllMessages(other.nestedTypes);
                }
            }
        }
        if (this.enumTypesBuilder == null) {
            if (!other.enumTypes.isEmpty()) {
                if (this.enumTypes.isEmpty()) {
                    this.enumTypes = other.enumTypes;
                    this.bitField = this.bitField & -65;
                } else {
                    if ((this.bitField & 64) == 0) {
                        this.enumTypes =
                                new ArrayList(this.enumTypes);
                        this.bitField = this.bitField | 64;
                    }
                    this.enumTypes.addAll(other.enumTypes);
                }
                this.onChanged();
            }
        } else {
            if (!other.enumTypes.isEmpty()) {
                if (this.enumTypesBuilder.isEmpty()) {
                    this.enumTypesBuilder.parent = null;
                    this.enumTypesBuilder = null;
                    this.enumTypes = other.enumTypes;
                    this.bitField = this.bitField & -65;
                } else {
                    this.enumTypesBuilder.addAllMessages(other.enumTypes);
                }
            }
        }
        if (this.extensionsBuilder == null) {
            if (!other.extensions.isEmpty()) {
                if (this.extensions.isEmpty()) {
                    this.extensions = other.extensions;
                    this.bitField = this.bitField & -129;
                } else {
                    if ((this.bitField & 128) == 0) {
                        this.extensions =
                                new ArrayList(this.extensions);
                        this.bitField = this.bitField | 128;
                    }
                    this.extensions.addAll(other.extensions);
                }
                this.onChanged();
            }
        } else {
            if (!other.extensions.isEmpty()) {
                if (this.extensionsBuilder.isEmpty()) {
                    this.extensionsBuilder.parent = null;
                    this.extensionsBuilder = null;
                    this.extensions = other.extensions;
                    this.bitField = this.bitField & -129;
                } else {
                    this.extensionsBuilder.addAllMessages(other.extensions);
                }
            }
        }
        if (this.extraBuilder == null) {
            if (!other.options2.isEmpty()) {
                if (this.extraList.isEmpty()) {
                    this.extraList = other.options2;
                    this.bitField = this.bitField & -257;
                } else {
                    if ((this.bitField & 256) == 0) {
                        this.extraList =
                                new ArrayList(this.extraList);
                        this.bitField = this.bitField | 256;
                    }
                    this.extraList.addAll(other.options2);
                }
                this.onChanged();
            }
        } else {
            if (!other.options2.isEmpty()) {
                if (this.extraBuilder.isEmpty()) {
                    this.extraBuilder.parent = null;
                    this.extraBuilder = null;
                    this.extraList = other.options2;
                    this.bitField = this.bitField & -257;
                } else {
                    this.extraBuilder.addAllMessages(other.options2);
                }
            }
        }
        // A nested message replaces an unset or default value outright; a set value is combined
        // old-then-new through a fresh builder and stored as that builder's partial build.
        if (other.hasOptions()) {
            OptionsMessage value = other.getOptions();
            // Merge into the existing options unless they are unset or still the default instance.
            if ((this.bitField & 512) != 0 && this.optionsField != null && this.optionsField != OptionsMessage.DEFAULT_INSTANCE) {
                OptionsMessageBuilder optionsBuilder = OptionsMessage.DEFAULT_INSTANCE.toBuilder();
                optionsBuilder.mergeFrom(this.optionsField);
                optionsBuilder.mergeFrom(value);
                value = optionsBuilder.buildPartial();
            }
            this.optionsField = value;
            this.onChanged();
            this.bitField |= 512;
        }
        if ((other.bitField0 & 8) != 0) {
            ProtoListMessage value = other.getSourceContext();
            // Details follow the same merge-or-replace rule as options, keyed on bit 8 of the
            // other message.
            if ((this.bitField & 1024) != 0 && this.detailsField != null && this.detailsField != ProtoListMessage.DEFAULT_INSTANCE) {
                ProtoListMessageBuilder detailsBuilder = ProtoListMessage.DEFAULT_INSTANCE.toBuilder();
                detailsBuilder.mergeFrom(this.detailsField);
                detailsBuilder.mergeFrom(value);
                value = detailsBuilder.buildPartial();
            }
            this.detailsField = value;
            this.onChanged();
            this.bitField |= 1024;
        }
        if ((other.bitField0 & 16) != 0) {
            this.bitField = this.bitField | 2048;
            this.extra = other.description;
            this.onChanged();
        }
        // Unknown fields are merged, not replaced, and onChanged runs once more at the end even if
        // nothing else changed.
        this.mergeUnknownFields(other.unknownFields);
        this.onChanged();
    }

    /**
     * Parses a SourceInfo from the reader and merges it. On a parse error the unfinished message
     * is still merged by the finally block before the exception from unwrapIOException propagates,
     * so fields read before the failure are kept.
     */
    public final void mergeFromStream(ProtoInputReader reader, ExtensionRegistry extensionRegistry) {
        try {
            SourceInfo parsedMessage = null;
            try {
                parsedMessage = (SourceInfo) SourceInfo.PARSER.parsePartialFrom(reader, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (SourceInfo) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    this.mergeFrom(parsedMessage);
                }
            }
        } catch (Throwable undeclared$) {
            // Any Throwable, checked or not, is rethrown unchanged through rethrow$, so callers
            // see the original exception even though none is declared.
            throw rethrow$(undeclared$);
        }

    }

    /**
     * Like the other reader-based overloads, this returns this after delegating to
     * mergeFromStream.
     */
    @Override
    public final MessageLiteBuilder mergeFrom(ProtoInputReader reader, ExtensionRegistry extensionRegistry) {
        mergeFromStream(reader, extensionRegistry);
        return this;
    }

    @Override
    public final MessageBuilder4 setUnknownFields(UnknownFieldSet unknownFields) {
        this.unknownFields = unknownFields;
        this.onChanged();
        return this;
    }

    @Override
    public final MessageBuilder4 addField(FieldDescriptor3 field, Object value) {
        addFieldValue(field, value);
        return this;
    }

    @Override
    public final MessageLite2 build() {
        SourceInfo result = buildPartial();
        if (!result.isInitialized()) {
            throw AbstractBuilder.newUninitializedException(result);
        }
        return result;
    }

    @Override
    public final MessageBuilder4 setField(FieldDescriptor3 field, Object value) {
        setFieldValue(field, value);
        return this;
    }

    /**
     * Only a SourceInfo gets the typed field merge; any other message goes through the
     * superclass's generic path.
     */
    @Override
    public final MessageBuilder4 mergeFrom(MessageLite2 message) {
        if (message instanceof SourceInfo) {
            mergeFrom((SourceInfo) message);
        } else {
            super.mergeFromMessage(message);
        }
        return this;
    }

    /**
     * Returns the copy made by cloneBuilder, cast to this builder type.
     */
    @Override
    public final Object clone() {
        return (ConfigMessageBuilder) this.cloneBuilder();
    }

    @Override
    public final AbstractBuilder mergeFromInput(ProtoInputReader reader, ExtensionRegistry extensionRegistry) {
        mergeFromStream(reader, extensionRegistry);
        return this;
    }

    @Override
    public final AbstractBuilder mergeFromMessage(MessageLite2 message) {
        if (message instanceof SourceInfo) {
            mergeFrom((SourceInfo) message);
        } else {
            super.mergeFromMessage(message);
        }
        return this;
    }

    @Override
    public final AbstractLiteBuilder mergeFromReader(ProtoInputReader reader, ExtensionRegistry extensionRegistry) {
        mergeFromStream(reader, extensionRegistry);
        return this;
    }

    @Override
    public final AbstractBuilder mergeFrom(UnknownFieldSet unknownFields) {
        return (ConfigMessageBuilder) mergeUnknownFields(unknownFields);
    }

    @Override
    public final DynamicMessageBase withUnknownFields(UnknownFieldSet unknownFields) {
        this.unknownFields = unknownFields;
        this.onChanged();
        return this;
    }

    /**
     * Erasure turns the cast to T into a cast to Throwable, so a checked exception escapes without
     * a throws clause; the return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
