/*
 * Abstract message type that subclasses complete by supplying a builder instance and a partial
 * parse from an input with an extension registry.
 */
package com.free.vpn.proxy.hotspot;

import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;

public abstract class AbstractMessageLite implements Cloneable, dm2 {
    public abstract bm2 newBuilderInstance();

    public abstract AbstractMessageLite parsePartialFrom(p10 input, uz0 extensionRegistry) throws InvalidProtocolBufferException;
}
