/*
 * Builds a composite message-info factory from two sources, with the built-in proto factory first.
 * The second slot takes a descriptor-based factory, loaded by reflection when its class can be
 * found. If the lookup or the call fails for any reason, a shared fallback factory fills that slot
 * instead, so the constructor still completes.
 */
package com.free.vpn.proxy.hotspot;

import java.lang.reflect.InvocationTargetException;
import java.nio.charset.Charset;

public final class ProtoRegistry {
    public static final FallbackMessageInfoFactory fallbackFactory = new FallbackMessageInfoFactory();
    public final MessageInfoFactory messageInfoFactory;

    public ProtoRegistry() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        MessageInfoFactory factory;
        MessageInfoFactory[] messageInfoFactoryArr = new MessageInfoFactory[2];
        messageInfoFactoryArr[0] = ProtoMessageInfoFactory.INSTANCE;
        // the descriptor-based factory is optional; fall back when it is absent
        try {
            // getInstance is static, hence the null receiver. Any exception, including
            // ClassNotFoundException, falls to the catch below.
            factory = (MessageInfoFactory) Class.forName("com.google.crypto.tink.shaded.protobuf.DescriptorMessageInfoFactory").getDeclaredMethod("getInstance").invoke(null);
        } catch (Exception e) {
            factory = fallbackFactory;
        }
        messageInfoFactoryArr[1] = factory;
        CompositeMessageInfoFactory composite = new CompositeMessageInfoFactory(messageInfoFactoryArr);
        Charset charset = ProtoInternal.charset;
        this.messageInfoFactory = composite;
    }
}
