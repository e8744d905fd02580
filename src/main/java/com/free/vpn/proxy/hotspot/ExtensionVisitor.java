/*
 * Contract for a target that field values are written into. It can test, set and append field
 * values, and parse a nested message or group from a reader or from bytes using an extension
 * registry and a fallback instance. It also looks up enum values by number.
 */
package com.free.vpn.proxy.hotspot;

public interface ExtensionVisitor {
    boolean hasField(FieldDescriptor3 field);

    ExtensionVisitor setField(FieldDescriptor3 field, Object value);

    ExtensionVisitor addField(FieldDescriptor3 field, Object value);

    MessageLite2 getObb(ByteString data, ExtensionRegistry extensionRegistry, FieldDescriptor3 field, MessageLite2 fallInstance);

    FieldValidation getFieldBuilder(FieldDescriptor3 field);

    ResourcePair getEnumValue(ExtensionLookup registry, MessageDescriptor descriptor, int value);

    MessageLite2 getMessage(ProtoInputReader input,
                                    ExtensionRegistry extensionRegistry, FieldDescriptor3 field, MessageLite2 fallInstance);

    MessageLite2 getGroup(ProtoInputReader input,
                                    ExtensionRegistry extensionRegistry, FieldDescriptor3 field, MessageLite2 fallInstance);

    int getNumber();
}
