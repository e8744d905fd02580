/*
 * Serializes an AndroidApplicationInfo into an ObjectEncoderContext as four named fields, in a
 * fixed order: package name, version name, build version and device manufacturer. The field
 * descriptors are built once when the class loads and are reused by every encode call made through
 * INSTANCE.
 */
package com.free.vpn.proxy.hotspot;

import java.io.IOException;

public final class AppInfoEncoder implements Encoder {
    public static final AppInfoEncoder INSTANCE = new AppInfoEncoder();
    public static final FieldDescriptor2 PACKAGE_NAME_KEY = FieldDescriptor2.b("packageName");
    public static final FieldDescriptor2 VERSION_NAME_KEY = FieldDescriptor2.b("versionName");
    public static final FieldDescriptor2 BUILD_VERSION_KEY = FieldDescriptor2.b("appBuildVersion");
    public static final FieldDescriptor2 MANUFACTURER_KEY = FieldDescriptor2.b("deviceManufacturer");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Both arguments are cast without checks, so arguments of any other type fail with
        // ClassCastException before anything is written.
        AndroidApplicationInfo androidApplicationInfo = (AndroidApplicationInfo) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        objectEncoderContext.f(PACKAGE_NAME_KEY, androidApplicationInfo.packageName);
        objectEncoderContext.f(VERSION_NAME_KEY, androidApplicationInfo.versionName);
        objectEncoderContext.f(BUILD_VERSION_KEY, androidApplicationInfo.appBuildVersion);
        objectEncoderContext.f(MANUFACTURER_KEY, androidApplicationInfo.deviceManufacturer);
    }
}
