/*
 * Named, numbered item under an EnumTypeInfo parent, backed by a ProtoMessage3 that stores its
 * name and number. The full name is the parent's full name, a dot, then the item name: parent A.B
 * and name RED give A.B.RED. The first constructor registers the item in the file's symbol pool.
 * The second builds a placeholder for a number with no declared entry and registers nothing.
 */
package com.free.vpn.proxy.hotspot;

import com.google.protobuf.Descriptors;

public final class FieldDescriptorImpl extends AbstractResultItem implements ServiceBase {
    public static final ByPriorityComparator ENUM_FORMAT = new ByPriorityComparator();

    public ProtoMessage3 proto;
    public final EnumTypeInfo parent;
    public final String fullName;

    static {
        new Priority(8);
    }

    /**
     * Fields are set before addSymbol, so the pool receives a complete object. The declared
     * DescriptorValidationException comes from that registration.
     */
    public FieldDescriptorImpl(ProtoMessage3 proto,
                               DescriptorFile file,
                               EnumTypeInfo parent) throws Descriptors.DescriptorValidationException {
        this.proto = proto;
        this.parent = parent;
        this.fullName = parent.fullName + "." + proto.getName();
        file.pool.addSymbol(this);
    }

    @Override
    public final int getNumber() {
        return this.proto.number;
    }

    @Override
    public final DescriptorFile getSource() {
        return this.parent.file;
    }

    @Override
    public final String getTitle() {
        return this.fullName;
    }

    @Override
    public final String getDescription() {
        return this.proto.getName();
    }

    @Override
    public final MessageLite2 getPayload() {
        return this.proto;
    }

    @Override
    public final String toString() {
        return this.proto.getName();
    }

    /**
     * The name is built as UNKNOWN_ENUM_VALUE_, parent description, underscore, number: a parent
     * described as Color and number 7 give UNKNOWN_ENUM_VALUE_Color_7. number is unboxed, so it
     * must not be null.
     */
    public FieldDescriptorImpl(EnumTypeInfo parent, Integer number) {
        String name = "UNKNOWN_ENUM_VALUE_" + parent.getDescription() + "_" + number;
        EventMessageBuilder builder = ProtoMessage3.DEFAULT_INSTANCE.toBuilder();
        builder.bitField |= 1;
        builder.label = name;
        builder.notifyParentIfDirty();
        int value = number;
        builder.bitField |= 2;
        builder.severity = value;
        builder.notifyParentIfDirty();
        ProtoMessage3 built = builder.buildPartial();
        if (!built.isInitialized()) {
            throw AbstractBuilder.newUninitializedMessageException(built);
        }
        this.proto = built;
        this.parent = parent;
        this.fullName = parent.fullName + "." + built.getName();
    }
}
