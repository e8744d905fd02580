package com.free.vpn.proxy.hotspot;

public abstract class MapFieldSchemas {
    public static final MapSchema fullSchema;
    public static final MapSchema liteSchema;

    static {
        // The full schema is optional and stays null when it cannot be loaded
        MapSchema mapSchema;
        try {
            Class<?> cls = Class.forName("com.google.crypto.tink.shaded.protobuf.MapFieldSchemaFull");
            mapSchema = (MapSchema) cls.getDeclaredConstructor().newInstance();
        } catch (Exception unused) {
            mapSchema = null;
        }
        fullSchema = mapSchema;
        liteSchema = new MapSchema();
    }
}
