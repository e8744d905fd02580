/*
 * Supplies message schema information for protobuf-lite generated message classes, exposed as the
 * shared INSTANCE. It gets the information by asking each class's default instance to run
 * BUILD_MESSAGE_INFO.
 */
package com.free.vpn.proxy.hotspot;

public final class ProtoMessageInfoFactory implements MessageInfoFactory {
    public static final ProtoMessageInfoFactory INSTANCE = new ProtoMessageInfoFactory();

    @Override
    public final boolean isSupported(Class cls) {
        return GeneratedMessageLite.class.isAssignableFrom(cls);
    }

    @Override
    public final MessageInfo2 messageInfoFor(Class cls) {
        // Classes that are not GeneratedMessageLite subclasses are rejected up front with
        // IllegalArgumentException.
        if (!GeneratedMessageLite.class.isAssignableFrom(cls)) {
            throw new IllegalArgumentException("Unsupported message type: ".concat(cls.getName()));
        }
        try {
            return (MessageInfo2) GeneratedMessageLite.getDefaultInstance(cls.asSubclass(GeneratedMessageLite.class)).dynamicMethod(MethodToInvoke.BUILD_MESSAGE_INFO);
        } catch (Exception e) {
            // Any failure while getting the default instance or building the info comes out as a
            // RuntimeException that names the class and keeps the cause.
            throw new RuntimeException("Unable to get message info for ".concat(cls.getName()), e);
        }
    }
}
