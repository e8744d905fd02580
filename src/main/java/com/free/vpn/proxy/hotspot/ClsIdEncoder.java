/*
 * Shared encoder singleton; loading the class builds a field descriptor named clsId through
 * FieldDescriptor2.b.
 */
package com.free.vpn.proxy.hotspot;

public final class ClsIdEncoder implements Encoder {
    public static final ClsIdEncoder INSTANCE = new ClsIdEncoder();

    static {
        FieldDescriptor2.b("clsId");
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        TextFormatter.throwIfNotNull(obj);
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
