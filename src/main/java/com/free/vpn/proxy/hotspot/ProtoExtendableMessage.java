/*
 * Base for protobuf lite messages that carry extension fields in an ExtensionSet. Initialization
 * checks and size totals walk both the set's array-backed entries and its overflow entries.
 * Lookups first confirm that the descriptor belongs to this message type, and parseExtension
 * decodes one tagged field from a stream into the set, falling back to skipping it as unknown. A
 * message built from a builder freezes the builder's set and then adopts it.
 */
package com.free.vpn.proxy.hotspot;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;

public abstract class ProtoExtendableMessage extends GeneratedLiteMessage implements ProtoMessageView {
    /**
     * Extension values keyed by FieldDescriptor; the set becomes immutable through
     * makeExtensionsImmutable or when it is adopted from a builder.
     */
    public final ExtensionSet extensions;

    public ProtoExtendableMessage() {
        extensions = new ExtensionSet();
    }

    public final boolean isExtensionsInitialized() {
        boolean z = true;
        // Array-backed entries are checked first; the first uninitialized entry ends the check
        // with false.
        for (int i = 0; i < this.extensions.fields.entries.size(); i++) {
            if (!ExtensionSet.isInitialized((Map.Entry) this.extensions.fields.entries.get(i))) {
                return false;
            }
        }
        // Overflow entries follow with the same rule, so a message with no extensions reports
        // true.
        Iterator it = this.extensions.fields.getOverflowEntries().iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            } else if (!ExtensionSet.isInitialized((Map.Entry) it.next())) {
                z = false;
                break;
            }
        }
        return z;
    }

    public final int getExtensionsSerializedSize() {
        int i = 0;
        // Sums computeFieldSize over array-backed and then overflow entries, giving zero when no
        // extension is set.
        for (int i2 = 0; i2 < this.extensions.fields.entries.size(); i2++) {
            Map.Entry entry = (Map.Entry) this.extensions.fields.entries.get(i2);
            i += ExtensionSet.computeFieldSize((FieldDescriptor) entry.getKey(), entry.getValue());
        }
        Iterator it = this.extensions.fields.getOverflowEntries().iterator();
        while (it.hasNext()) {
            Map.Entry entry2 = (Map.Entry) it.next();
            i += ExtensionSet.computeFieldSize((FieldDescriptor) entry2.getKey(), entry2.getValue());
        }
        return i;
    }

    public final Object getExtension(ExtensionDescriptor extensionDescriptor) {
        // Throws IllegalArgumentException when the descriptor belongs to another message type.
        verifyExtensionContainingType(extensionDescriptor);
        Object field = this.extensions.getField(extensionDescriptor.descriptor);
        // An absent value yields the descriptor's default, for repeated extensions too.
        if (field == null) {
            return extensionDescriptor.defaultValue;
        }
        FieldDescriptor fieldDescriptor = extensionDescriptor.descriptor;
        if (fieldDescriptor.isRepeated) {
            // Enum values are stored as numbers, so each element of a repeated enum extension is
            // converted back through fromFieldType into a new list; other repeated values are
            // returned as getField gave them.
            if (fieldDescriptor.type.javaType == JavaType.ENUM) {
                ArrayList arrayList = new ArrayList();
                for (Object obj2 : (List) field) {
                    arrayList.add(extensionDescriptor.fromFieldType(obj2));
                }
                return arrayList;
            }
            return field;
        }
        return extensionDescriptor.fromFieldType(field);
    }

    public final boolean hasExtension(ExtensionDescriptor extensionDescriptor) {
        verifyExtensionContainingType(extensionDescriptor);
        ExtensionSet extensionSet = this.extensions;
        FieldDescriptor fieldDescriptor = extensionDescriptor.descriptor;
        // Presence means a non-null entry in the fields map, and repeated descriptors are rejected
        // because presence is not defined for them.
        if (!fieldDescriptor.isRepeated) {
            return extensionSet.fields.get(fieldDescriptor) != null;
        }
        throw new IllegalArgumentException("hasField() can only be called on non-repeated fields.");
    }

    public final void makeExtensionsImmutable() {
        this.extensions.makeImmutable();
    }

    public final ExtensionWriter newExtensionWriter() {
        return new ExtensionWriter(this);
    }

    public final boolean parseExtension(CodedInputStream codedInputStream, CodedOutputStream codedOutputStream, ExtensionRegistry2 extensionRegistry2, int i) throws IOException {
        MessageLite defaultInstanceForType = getDefaultInstanceForType();
        // The low three bits of a tag are the wire type and the rest the field number; tag 42
        // gives field 5 with wire type 2.
        int tagWireType = i & 7;
        ObjectIntPair objectIntPair = new ObjectIntPair(defaultInstanceForType, i >>> 3);
        // Extensions are keyed by this type's default instance plus field number; a registry
        // without that pair sends the field down the unknown path.
        ExtensionDescriptor extensionDescriptor = (ExtensionDescriptor) extensionRegistry2.extensionsByKey.get(objectIntPair);
        boolean unknown = false;
        boolean packed = false;
        if (extensionDescriptor != null) {
            FieldDescriptor fieldDescriptor = extensionDescriptor.descriptor;
            // A wire type matching the declared type reads one value, wire type 2 on a repeated
            // packable field means a packed run, and any other mismatch is treated as unknown.
            if (tagWireType == fieldDescriptor.type.wireType) {
                packed = false;
            } else if (fieldDescriptor.isRepeated && fieldDescriptor.type.isPackable() && tagWireType == 2) {
                packed = true;
            } else {
                unknown = true;
            }
        } else {
            unknown = true;
        }
        if (unknown) {
            // Unknown fields go to skipField with the output stream, and its result is returned to
            // the caller.
            return codedInputStream.skipField(i, codedOutputStream);
        }
        ExtensionSet extensionSet = this.extensions;
        if (packed) {
            // A packed run starts with its byte length; pushLimit confines reads to that many
            // bytes and popLimit restores the outer limit afterwards.
            int pushLimit = codedInputStream.pushLimit(codedInputStream.readRawVarint32());
            FieldDescriptor fieldDescriptor2 = extensionDescriptor.descriptor;
            if (fieldDescriptor2.type == FieldType.ENUM) {
                while (codedInputStream.bytesUntilLimit() > 0) {
                    int readEnum = codedInputStream.readRawVarint32();
                    ProtoEnum findValueByNumber = fieldDescriptor2.enumType.findValueByNumber(readEnum);
                    // In packed runs, enum numbers with no matching constant are dropped, unlike
                    // the unpacked path, which writes them to the output stream.
                    if (findValueByNumber == null) {
                        continue;
                    }
                    Object value = findValueByNumber;
                    // Enum-typed values are stored by number, the form getExtension converts back.
                    if (extensionDescriptor.descriptor.type.javaType == JavaType.ENUM) {
                        value = Integer.valueOf(findValueByNumber.getNumber());
                    }
                    extensionSet.addField(fieldDescriptor2, value);
                }
            } else {
                while (codedInputStream.bytesUntilLimit() > 0) {
                    extensionSet.addField(fieldDescriptor2, ExtensionSet.readPrimitiveField(codedInputStream, fieldDescriptor2.type));
                }
            }
            codedInputStream.popLimit(pushLimit);
        } else {
            FieldDescriptor fieldDescriptor3 = extensionDescriptor.descriptor;
            Object obj;
            // Ordinal 7 is read as an enum, ordinal 8 as an embedded message or group, and every
            // other Java type through readPrimitiveField.
            switch (fieldDescriptor3.type.javaType.ordinal()) {
                case 7:
                    int readEnum2 = codedInputStream.readRawVarint32();
                    ProtoEnum findValueByNumber2 = fieldDescriptor3.enumType.findValueByNumber(readEnum2);
                    if (findValueByNumber2 != null) {
                        obj = findValueByNumber2;
                        break;
                    } else {
                        // Unknown enum value is kept as an unknown field
                        codedOutputStream.writeRawVarint32(i);
                        codedOutputStream.writeRawVarint32(readEnum2);
                        // Returning here leaves the extension set untouched while still reporting
                        // the field as consumed.
                        return true;
                    }
                case 8:
                    AbstractMessageLite abstractMessageLite = null;
                    // A singular message extension merges new data into a builder from its
                    // existing value, so repeated occurrences combine; repeated extensions, or a
                    // singular one with no value yet, start from the default instance's builder.
                    if (!fieldDescriptor3.isRepeated) {
                        MessageLite messageLite = (MessageLite) extensionSet.getField(fieldDescriptor3);
                        if (messageLite != null) {
                            abstractMessageLite = messageLite.toBuilder();
                        }
                    }
                    if (abstractMessageLite == null) {
                        abstractMessageLite = extensionDescriptor.messageDefaultInstance.newBuilderForType();
                    }
                    if (fieldDescriptor3.type == FieldType.GROUP) {
                        int recursionDepth = codedInputStream.recursionDepth;
                        // Nesting is capped at 64 levels; the depth is raised before the nested
                        // merge and lowered once it ends correctly.
                        if (recursionDepth >= 64) {
                            throw InvalidProtocolBufferException.recursionLimitExceeded();
                        }
                        codedInputStream.recursionDepth = recursionDepth + 1;
                        abstractMessageLite.mergeFrom(codedInputStream, extensionRegistry2);
                        // A group must close with an end-group tag for its own field number: field
                        // 3 expects (3 << 3) | 4 = 28.
                        int endTag = fieldDescriptor3.number << 3 | 4;
                        if (codedInputStream.lastTag != endTag) {
                            throw InvalidProtocolBufferException.invalidEndTag();
                        }
                        codedInputStream.recursionDepth--;
                    } else {
                        // Other messages are length-prefixed; the merge must stop at the pushed
                        // limit with lastTag 0, or the input is rejected.
                        int readRawVarint32 = codedInputStream.readRawVarint32();
                        if (codedInputStream.recursionDepth >= 64) {
                            throw InvalidProtocolBufferException.recursionLimitExceeded();
                        }
                        int pushLimit2 = codedInputStream.pushLimit(readRawVarint32);
                        codedInputStream.recursionDepth++;
                        abstractMessageLite.mergeFrom(codedInputStream, extensionRegistry2);
                        if (codedInputStream.lastTag != 0) {
                            throw InvalidProtocolBufferException.invalidEndTag();
                        }
                        codedInputStream.recursionDepth--;
                        codedInputStream.popLimit(pushLimit2);
                    }
                    obj = abstractMessageLite.build();
                    break;
                default:
                    obj = ExtensionSet.readPrimitiveField(codedInputStream, fieldDescriptor3.type);
                    break;
            }
            boolean isRepeated = fieldDescriptor3.isRepeated;
            // Enum values found on the unpacked path are likewise stored as their numbers.
            if (fieldDescriptor3.type.javaType == JavaType.ENUM) {
                obj = Integer.valueOf(((ProtoEnum) obj).getNumber());
            }
            // Repeated extensions append each value, while singular ones are overwritten, so for
            // non-message types the last occurrence wins.
            if (isRepeated) {
                extensionSet.addField(fieldDescriptor3, obj);
            } else {
                extensionSet.setField(fieldDescriptor3, obj);
            }
        }
        return true;
    }

    public final void verifyExtensionContainingType(ExtensionDescriptor extensionDescriptor) {
        // Default instances are compared by identity to decide whether the descriptor belongs to
        // this message type.
        if (extensionDescriptor.containingType != getDefaultInstanceForType()) {
            throw new IllegalArgumentException("This extension is for a different message type.  Please make sure that you are not suppressing any generics type warnings.");
        }
    }

    public ProtoExtendableMessage(ProtoBuilderBase protoBuilderBase) {
        // Freezes the builder's set and clears its dirty flag, then takes that same set instance
        // rather than a copy.
        protoBuilderBase.extensions.makeImmutable();
        protoBuilderBase.dirty = false;
        this.extensions = protoBuilderBase.extensions;
    }
}
