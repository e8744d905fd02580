/*
 * Serializes a crash stack frame into an ObjectEncoderContext under five named keys: pc, symbol,
 * file, offset and importance. One shared INSTANCE is used, and the key descriptors are created
 * once as static fields.
 */
package com.free.vpn.proxy.hotspot;

import java.io.IOException;

public final class FrameEncoder implements Encoder {

    public static final FrameEncoder INSTANCE = new FrameEncoder();
    public static final FieldDescriptor2 pcKey = FieldDescriptor2.of("pc");
    public static final FieldDescriptor2 symbolKey = FieldDescriptor2.of("symbol");
    public static final FieldDescriptor2 fileKey = FieldDescriptor2.of("file");
    public static final FieldDescriptor2 offsetKey = FieldDescriptor2.of("offset");
    public static final FieldDescriptor2 importanceKey = FieldDescriptor2.of("importance");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Both arguments arrive untyped, so the frame must be a CrashFrame and the context an
        // ObjectEncoderContext, otherwise the casts throw ClassCastException.
        FrameModel frameModel = (FrameModel) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        CrashFrame frame = (CrashFrame) frameModel;
        objectEncoderContext.addLong(pcKey, frame.pc);
        objectEncoderContext.addObject(symbolKey, frame.symbol);
        objectEncoderContext.addObject(fileKey, frame.file);
        objectEncoderContext.addLong(offsetKey, frame.offset);
        objectEncoderContext.addInt(importanceKey, frame.importance);
    }
}
