/*
 * Encodes a native build record by writing its arch, library name and build id, in that order,
 * into an EncodingContext under the three field descriptors declared here. One shared INSTANCE is
 * exposed.
 */
package com.free.vpn.proxy.hotspot;

import java.io.IOException;

public final class NativeBuildInfoEncoder implements ValueEncoder {

    public static final NativeBuildInfoEncoder INSTANCE = new NativeBuildInfoEncoder();
    public static final FieldDescriptor2 archKey = FieldDescriptor2.of("arch");
    public static final FieldDescriptor2 libraryNameKey = FieldDescriptor2.of("libraryName");
    public static final FieldDescriptor2 buildIdKey = FieldDescriptor2.of("buildId");

    @Override
    public final void encode(Object nativeBuildInfo, Object objectEncoderContext) throws IOException {
        NativeBuildInfo info = (NativeBuildInfo) nativeBuildInfo;
        EncodingContext oec = (EncodingContext) objectEncoderContext;
        // The argument must really be a NativeBuildInfoValue, or this cast throws
        // ClassCastException.
        NativeBuildInfoValue nbi = (NativeBuildInfoValue) info;
        oec.add(archKey, nbi.arch);
        oec.add(libraryNameKey, nbi.libraryName);
        oec.add(buildIdKey, nbi.buildId);
    }
}
