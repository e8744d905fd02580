/*
 * Defines twelve extension descriptors, each tying a field number and a value type to a containing
 * message type, and registerAll adds all twelve to an ExtensionRegistry2. The descriptors are
 * built once in the static initializer, which runs before registerAll can read them, so the
 * registry always receives fully built keys.
 */
package com.free.vpn.proxy.hotspot;

public abstract class CodecRegistry {
    /**
     * Declared inline, unlike the rest, as an INT32 extension of PackageFragmentProto numbered 151
     * with Integer values.
     */
    public static final ExtensionDescriptor intValueKey = ExtensionFactory.singularExtension(PackageFragmentProto.DEFAULT_INSTANCE, 0, null, 151, WireFieldType.INT32, Integer.class);
    public static final ExtensionDescriptor firstKey;
    public static final ExtensionDescriptor secondKey;
    public static final ExtensionDescriptor thirdKey;
    public static final ExtensionDescriptor fourthKey;
    public static final ExtensionDescriptor fifthKey;
    public static final ExtensionDescriptor sixthKey;
    public static final ExtensionDescriptor enumKey;
    public static final ExtensionDescriptor seventhKey;
    public static final ExtensionDescriptor eighthKey;
    public static final ExtensionDescriptor ninthKey;
    public static final ExtensionDescriptor tenthKey;

    static {
        // Shared arguments for the message-valued keys below: each carries an ExtensionMessage
        // value of the MESSAGE wire type.
        ClassProto classDefault = ClassProto.DEFAULT_INSTANCE;
        ExtensionMessage messageDefault = ExtensionMessage.DEFAULT_INSTANCE;
        MessageFieldType messageType = WireFieldType.MESSAGE;
        firstKey = ExtensionFactory.messageExtension(classDefault, messageDefault, 150, messageType, ExtensionMessage.class);
        secondKey = ExtensionFactory.messageExtension(PropertyProto.DEFAULT_INSTANCE, messageDefault, 150, messageType, ExtensionMessage.class);
        thirdKey = ExtensionFactory.messageExtension(FunctionProto.DEFAULT_INSTANCE, messageDefault, 150, messageType, ExtensionMessage.class);
        EnumEntryProto enumEntryDefault = EnumEntryProto.DEFAULT_INSTANCE;
        // EnumEntryProto receives four keys, numbered 150, 152 and 153 here and 151 for enumKey,
        // so no two of them share a number on that message.
        fourthKey = ExtensionFactory.messageExtension(enumEntryDefault, messageDefault, 150, messageType, ExtensionMessage.class);
        fifthKey = ExtensionFactory.messageExtension(enumEntryDefault, messageDefault, 152, messageType, ExtensionMessage.class);
        sixthKey = ExtensionFactory.messageExtension(enumEntryDefault, messageDefault, 153, messageType, ExtensionMessage.class);
        ProtoMessage protoDefault = ProtoMessage.DEFAULT_INSTANCE;
        // Unlike the other message keys, enumKey's value type is ProtoMessage, and that same
        // default instance is passed twice.
        enumKey = ExtensionFactory.singularExtension(enumEntryDefault, protoDefault, protoDefault, 151, messageType, ProtoMessage.class);
        seventhKey = ExtensionFactory.messageExtension(ScopeEntry.DEFAULT_INSTANCE, messageDefault, 150, messageType, ExtensionMessage.class);
        eighthKey = ExtensionFactory.messageExtension(TypeTable.DEFAULT_INSTANCE, messageDefault, 150, messageType, ExtensionMessage.class);
        ninthKey = ExtensionFactory.messageExtension(SourceElement2.DEFAULT_INSTANCE, messageDefault, 150, messageType, ExtensionMessage.class);
        tenthKey = ExtensionFactory.messageExtension(ChildMessage.DEFAULT_INSTANCE, messageDefault, 150, messageType, ExtensionMessage.class);
    }

    /**
     * Adds every key in declaration order; a key left out of this list is never added to the given
     * registry.
     */
    public static void registerAll(ExtensionRegistry2 extensionRegistry2) {
        extensionRegistry2.add(intValueKey);
        extensionRegistry2.add(firstKey);
        extensionRegistry2.add(secondKey);
        extensionRegistry2.add(thirdKey);
        extensionRegistry2.add(fourthKey);
        extensionRegistry2.add(fifthKey);
        extensionRegistry2.add(sixthKey);
        extensionRegistry2.add(enumKey);
        extensionRegistry2.add(seventhKey);
        extensionRegistry2.add(eighthKey);
        extensionRegistry2.add(ninthKey);
        extensionRegistry2.add(tenthKey);
    }
}
