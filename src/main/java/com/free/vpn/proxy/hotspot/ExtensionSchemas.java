package com.free.vpn.proxy.hotspot;

/**
 * Holds the lite extension schema and, when it can be loaded reflectively, the full one.
 */
public abstract class ExtensionSchemas {

    public static final Utils liteSchema = new Utils();
    public static final Utils fullSchema = loadSchemaForFullRuntime();

    private static Utils loadSchemaForFullRuntime() {
        // Any Exception, including a missing class, yields null, so fullSchema may be null. Errors
        // are not caught.
        try {
            Class<?> clz = Class.forName("com.google.crypto.tink.shaded.protobuf.ExtensionSchemaFull");
            return (Utils) clz.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            return null;
        }
    }

}
