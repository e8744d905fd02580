/*
 * Keeps a reflective message's extension fields in a separate MessageFieldSet, while regular
 * fields go to DynamicMessageBase. Each accessor asks the descriptor whether it is an extension;
 * if not, it defers to the superclass, and if so, the descriptor must belong to this message type.
 * Writes create the extension set on first use, make its map mutable once, update it and then call
 * notifyParentIfDirty. Reads treat an absent set as empty.
 */
package com.free.vpn.proxy.hotspot;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public abstract class ExtendableMessage extends DynamicMessageBase implements ProtoOrBuilder {
    /**
     * Null until the first extension write or merge; every reader here treats null as holding no
     * extensions.
     */
    public MessageFieldSet fieldSet;

    @Override
    public final Object getField(FieldOrBuilder fd) {
        if (!fd.isExtension()) {
            return super.getField(fd);
        }
        checkFieldDescriptor(fd);
        MessageFieldSet extensions = this.fieldSet;
        Object val = extensions == null ? null : extensions.getField(fd);
        // An unset extension reads as its default: a message-typed extension yields the default
        // instance of its message type, and any other yields the descriptor's default value.
        if (val == null) {
            if (fd.type.javaType == FieldJavaType.MESSAGE) {
                return DefaultInstances.getDefaultInstance(fd.getMessageType());
            }
            return fd.getDefaultValue();
        }
        return val;
    }

    /**
     * Rejects an extension descriptor whose containing type is a different descriptor object; the
     * comparison is by reference, not by name.
     */
    private void checkFieldDescriptor(FieldOrBuilder fd) {
        if (fd.containingType != getDescriptor()) {
            throw new IllegalArgumentException("FieldDescriptor does not match message type.");
        }
    }

    @Override
    public final MessageBuilder4 newBuilderForField(FieldOrBuilder field) {
        if (field.isExtension()) {
            return new MessageBuilderImpl(field.getMessageType());
        }
        return super.newBuilderForField(field);
    }

    public final void mergeFields(FieldSetMessage other) {
        // There is nothing to merge when the other message holds no extensions, and in that case
        // this set stays null if it was null.
        if (other.fieldSet == null) {
            return;
        }
        if (this.fieldSet == null) {
            // loads the shared empty set before a mutable one is created
            ExtensionFieldSet emptySet = ExtensionFieldSet.DEFAULT_INSTANCE;
            this.fieldSet = new MessageFieldSet();
        }
        MessageFieldSet copyOnWrite = this.fieldSet;
        ExtensionFieldSet otherFields = other.fieldSet;
        // A set not yet marked mutable has its map replaced by copyMap(fields, true) before any
        // write; once the flag is set, later writes skip this step.
        if (!copyOnWrite.isMutable) {
            copyOnWrite.fields = ExtensionFieldSet.copyMap(copyOnWrite.fields, true);
            copyOnWrite.isMutable = true;
        }
        int i = 0;
        // Entries are merged in two passes: first those in the map's array part, by index, then
        // the overflow entries.
        while (i < otherFields.fields.getArrayEntryCount()) {
            copyOnWrite.mergeField(otherFields.fields.getArrayEntryAt(i));
            i++;
        }
        for (Map.Entry entry : (Iterable<Map.Entry>) otherFields.fields.getOverflowEntries()) {
            copyOnWrite.mergeField(entry);
        }
        notifyParentIfDirty();
    }

    @Override
    public final boolean hasField(FieldOrBuilder fd) {
        if (!fd.isExtension()) {
            return super.hasField(fd);
        }
        checkFieldDescriptor(fd);
        final MessageFieldSet extensions = this.fieldSet;
        // When no extension set exists, the method returns false before the repeated check, so a
        // repeated extension only throws once some extension has been stored.
        if (extensions != null && fd.isRepeated()) {
            throw new IllegalArgumentException("hasField() can only be called on non-repeated fields.");
        }
        return (extensions == null || extensions.fields.findField(fd) == null) ? false : true;
    }

    @Override
    public final Map getAllFields() {
        // Regular fields are gathered first and extension entries are added on top with putAll, so
        // a key present in both ends up with the extension value.
        TreeMap result = getAllFieldsMutable();
        MessageFieldSet copyOnWrite = this.fieldSet;
        if (copyOnWrite != null) {
            Map result2;
            // When lazy values are present, the extension map is copied rather than wrapped, then
            // either frozen to match the source map or passed to normalizeMap.
            if (copyOnWrite.hasLazyValues) {
                SortedFieldMap copy = ExtensionFieldSet.copyMap(copyOnWrite.fields, false);
                result2 = copy;
                if (copyOnWrite.fields.isImmutable) {
                    copy.makeImmutable();
                } else {
                    MessageFieldSet.normalizeMap(copy);
                }
            } else {
                SortedFieldMap fields = copyOnWrite.fields;
                result2 = !fields.isImmutable ? Collections.unmodifiableMap(fields) : fields;
            }
            result.putAll(result2);
        }
        return Collections.unmodifiableMap(result);
    }

    public final ExtendableMessage setField(FieldOrBuilder fd, Object value) {
        if (fd.isExtension()) {
            checkFieldDescriptor(fd);
            if (this.fieldSet == null) {
                // loads the shared empty set before a mutable one is created
                ExtensionFieldSet emptySet = ExtensionFieldSet.DEFAULT_INSTANCE;
                this.fieldSet = new MessageFieldSet();
            }
            MessageFieldSet copyOnWrite = this.fieldSet;
            if (!copyOnWrite.isMutable) {
                copyOnWrite.fields = ExtensionFieldSet.copyMap(copyOnWrite.fields, true);
                copyOnWrite.isMutable = true;
            }
            if (fd.isRepeated()) {
                // A repeated extension must be set from a List. Its elements are copied into a new
                // ArrayList, so later changes to the caller's list do not reach this message, and
                // each element is type-checked.
                if (!(value instanceof List)) {
                    throw new IllegalArgumentException("Wrong object type used with protocol message reflection.");
                }
                List newList = new ArrayList((List) value);
                for (Object element : newList) {
                    MessageFieldSet.checkFieldType(fd, element);
                    copyOnWrite.isLazy = copyOnWrite.isLazy || (element instanceof MessageLite3);
                }
                value = newList;
            } else {
                MessageFieldSet.checkFieldType(fd, value);
            }
            if (value instanceof LazyFieldValue) {
                copyOnWrite.hasLazyValues = true;
            }
            copyOnWrite.isLazy = copyOnWrite.isLazy || (value instanceof MessageLite3);
            copyOnWrite.fields.putField(fd, value);
            notifyParentIfDirty();
        } else {
            setFieldValue(fd, value);
        }
        return this;
    }

    public final ExtendableMessage addRepeatedField2(FieldOrBuilder fd, Object value) {
        if (fd.isExtension()) {
            checkFieldDescriptor(fd);
            if (this.fieldSet == null) {
                // loads the shared empty set before a mutable one is created
                ExtensionFieldSet emptySet = ExtensionFieldSet.DEFAULT_INSTANCE;
                this.fieldSet = new MessageFieldSet();
            }
            MessageFieldSet copyOnWrite = this.fieldSet;
            if (!copyOnWrite.isMutable) {
                copyOnWrite.fields = ExtensionFieldSet.copyMap(copyOnWrite.fields, true);
                copyOnWrite.isMutable = true;
            }
            // The mutable switch above runs before this check, so calling this on a non-repeated
            // extension still leaves a mutable set behind before it throws.
            if (!fd.isRepeated()) {
                throw new IllegalArgumentException("addRepeatedField() can only be called on repeated fields.");
            }
            copyOnWrite.isLazy = copyOnWrite.isLazy || (value instanceof MessageLite3);
            MessageFieldSet.checkFieldType(fd, value);
            Object existingValue = copyOnWrite.getField(fd);
            List list;
            // The first added value creates and stores the list; later values are appended to that
            // stored list in place.
            if (existingValue == null) {
                list = new ArrayList<>();
                copyOnWrite.fields.putField(fd, list);
            } else {
                list = (List) existingValue;
            }
            list.add(value);
            notifyParentIfDirty();
        } else {
            addRepeatedFieldValue(fd, value);
        }
        return this;
    }
}
