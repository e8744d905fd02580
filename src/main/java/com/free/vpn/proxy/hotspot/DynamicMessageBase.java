/*
 * Base for message builders that read and write fields reflectively: each per-field operation
 * looks up the accessor for a descriptor in the table from getFieldAccessorTable and delegates to
 * it. getAllFieldsMutable walks the message descriptor's field list and collects only the fields
 * that are set, resolving each oneof to its active member. A builder with a parent records changes
 * through markDirty and reports them through notifyParentIfDirty. Unknown fields are replaced as a
 * whole through withUnknownFields, not edited in place.
 */
package com.free.vpn.proxy.hotspot;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public abstract class DynamicMessageBase extends AbstractBuilder {
    /**
     * Receives change notifications; it is null for a standalone builder, and then dirty tracking
     * stays off.
     */
    public final BuilderParent builderParent;
    /**
     * Set by markDirty and cleared only after notifyParentIfDirty has notified the parent.
     */
    public boolean dirty;
    public UnknownFieldSet unknownFields;

    /**
     * Standalone builder with no parent to notify, so it never becomes dirty.
     */
    public DynamicMessageBase() {
        this(null);
    }

    /**
     * Subclasses supply the table that maps each field and oneof descriptor to its accessor; every
     * reflective method here depends on it.
     */
    public abstract FieldAccessorTable getFieldAccessorTable();

    @Override
    public boolean hasField2(FieldDescriptor3 field) {
        return FieldAccessorTable.b(getFieldAccessorTable(), field).g(this);
    }

    @Override
    public Map getAllFields() {
        return Collections.unmodifiableMap(getAllFieldsMutable());
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    @Override
    public Object getField(FieldDescriptor3 field) {
        Object h2 = FieldAccessorTable.b(getFieldAccessorTable(), field).h(this);
        // Repeated values are wrapped read-only so callers cannot change the builder's list
        // through the result; singular values are returned as they are.
        if (field.isRepeated()) {
            return Collections.unmodifiableList((List) h2);
        }
        return h2;
    }

    /**
     * Returns this so that calls can be chained.
     */
    public final DynamicMessageBase setField(FieldDescriptor3 fieldDescriptor3, Object obj) {
        FieldAccessorTable.b(getFieldAccessorTable(), fieldDescriptor3).a(this, obj);
        return this;
    }

    public final DynamicMessageBase cloneBuilder() {
        // Starts from an empty builder of the same message type and merges in a message built from
        // this builder's current state.
        DynamicMessageBase builder = (DynamicMessageBase) getDefaultInstanceForType().newBuilderForType();
        builder.k(buildPartial());
        return builder;
    }

    /**
     * Entries are ordered by the descriptors' natural ordering because the result is a TreeMap.
     */
    public final TreeMap getAllFieldsMutable() {
        TreeMap treeMap = new TreeMap();
        List fields = getFieldAccessorTable().a.i();
        for (int i = 0; i < fields.size(); i++) {
            FieldDescriptor3 fieldDescriptor3 = (FieldDescriptor3) fields.get(i);
            OneofDescriptor oneofDescriptor = fieldDescriptor3.u;
            Object value;
            // Members of a oneof sit next to each other in the field list, and this branch adds at
            // most one entry for the whole group.
            if (oneofDescriptor != null) {
                // Skip the remaining fields of this oneof; only the set one is reported
                i += oneofDescriptor.fieldCount - 1;
                LazyResolveContext oneofAccessor = FieldAccessorTable.a(getFieldAccessorTable(), oneofDescriptor);
                FieldDescriptor3 fieldDescriptor32 = (FieldDescriptor3) oneofAccessor.caseField;
                // The group counts as unset when its case field is not set, or, where there is no
                // case field, when the case enum returned by the case method reports number 0; a
                // case value of 0 skips the entire group.
                if (fieldDescriptor32 != null ? !hasField2(fieldDescriptor32) : ((ServiceBase) ReflectiveMessage.invokeOrThrow(this, (Method) oneofAccessor.caseMethod, new Object[0])).a() == 0) {
                    continue;
                }
                LazyResolveContext oneofAccessor2 = FieldAccessorTable.a(getFieldAccessorTable(), oneofDescriptor);
                FieldDescriptor3 fieldDescriptor33 = (FieldDescriptor3) oneofAccessor2.caseField;
                if (fieldDescriptor33 != null) {
                    if (hasField2(fieldDescriptor33)) {
                        fieldDescriptor3 = (FieldDescriptor3) oneofAccessor2.caseField;
                    } else {
                        fieldDescriptor3 = null;
                    }
                } else {
                    // A positive case number names the active member, which is looked up by number
                    // in the message descriptor; for example, case 5 yields the field whose number
                    // is 5.
                    int caseNumber = ((ServiceBase) ReflectiveMessage.invokeOrThrow(this, (Method) oneofAccessor2.caseMethod, new Object[0])).a();
                    if (caseNumber > 0) {
                        fieldDescriptor3 = ((MessageDescriptor) oneofAccessor2.descriptor).h(caseNumber);
                    } else {
                        fieldDescriptor3 = null;
                    }
                }
                value = getField(fieldDescriptor3);
            } else if (fieldDescriptor3.isRepeated()) {
                List list = (List) getField(fieldDescriptor3);
                value = list;
                if (list.isEmpty()) {
                    continue;
                }
            } else {
                // A singular field is reported only when hasField2 says it is set.
                if (!hasField2(fieldDescriptor3)) {
                    continue;
                }
                value = getField(fieldDescriptor3);
            }
            treeMap.put(fieldDescriptor3, value);
        }
        return treeMap;
    }

    /**
     * Builds a new set with the current unknown fields first and the given ones merged after them,
     * then installs it through withUnknownFields.
     */
    public final DynamicMessageBase mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
        UnknownFieldSet unknownFieldSet2 = this.unknownFields;
        UnknownFieldSet unknownFieldSet3 = UnknownFieldSet.b;
        UnknownFieldSetBuilder unknownFieldSetBuilder = new UnknownFieldSetBuilder();
        unknownFieldSetBuilder.m(unknownFieldSet2);
        unknownFieldSetBuilder.m(unknownFieldSet);
        return withUnknownFields(unknownFieldSetBuilder.build());
    }

    /**
     * Does nothing without a parent, so a standalone builder never holds a pending notification.
     */
    public final void markDirty() {
        if (this.builderParent != null) {
            this.dirty = true;
        }
    }

    @Override
    public MessageBuilder2 clearField(FieldDescriptor3 field) {
        return FieldAccessorTable.b(getFieldAccessorTable(), field).e();
    }

    /**
     * Notifies the parent at most once per batch of changes: the flag is cleared after the call,
     * so a repeat call with no markDirty in between does nothing.
     */
    public final void notifyParentIfDirty() {
        if (this.dirty) {
            ValueSource valueSource = this.builderParent;
            if (valueSource != null) {
                valueSource.b();
                this.dirty = false;
            }
        }
    }

    public final void setFieldValue(FieldDescriptor3 fieldDescriptor3, Object obj) {
        FieldAccessorTable.b(getFieldAccessorTable(), fieldDescriptor3).f(this, obj);
    }

    public abstract DynamicMessageBase withUnknownFields(UnknownFieldSet unknownFieldSet);

    public DynamicMessageBase(BuilderParent builderParent) {
        // Unknown fields start as the shared UnknownFieldSet.b instance.
        this.unknownFields = UnknownFieldSet.b;
        this.builderParent = builderParent;
    }
}
