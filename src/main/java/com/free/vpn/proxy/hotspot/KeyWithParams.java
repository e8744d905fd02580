/*
 * Protocol buffer message holding a version, a key value of type as and a params submessage, as
 * field numbers 1, 2 and 3. A single default instance is created at class load and passed to
 * ge1.m. d answers the runtime's requests for message info, new instances, builders, the default
 * instance and a lazily created parser. Static setters change fields directly, and getters give
 * defaults for unset fields.
 */
package com.free.vpn.proxy.hotspot;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

public final class KeyWithParams extends ge1 {
    public static final int KEY_VALUE_FIELD_NUMBER = 2;
    public static final int PARAMS_FIELD_NUMBER = 3;
    private static volatile t13 PARSER;
    public static final int VERSION_FIELD_NUMBER = 1;
    private static final KeyWithParams DEFAULT_INSTANCE;
    private as keyValue_;
    private l5 params_;
    private int version_;

    static {
        KeyWithParams defaultInstance = new KeyWithParams();
        DEFAULT_INSTANCE = defaultInstance;
        ge1.m(KeyWithParams.class, defaultInstance);
    }

    public KeyWithParams() {
        // keyValue_ starts as as.b rather than null, so getKeyValue does not return null for a
        // fresh message.
        this.keyValue_ = as.b;
    }

    public static KeyWithParams getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void clearVersion(KeyWithParams message) {
        message.version_ = 0;
    }

    public static void setKeyValue(KeyWithParams message, wr keyValue) {
        message.getClass();
        message.keyValue_ = keyValue;
    }

    public static void setParams(KeyWithParams message, l5 params) {
        // The getClass() calls act as null checks: a null message or null params throws
        // NullPointerException before any field changes.
        message.getClass();
        params.getClass();
        message.params_ = params;
    }

    public static e5 newBuilder() {
        return (e5) DEFAULT_INSTANCE.c();
    }

    public static KeyWithParams parseFrom(as data, vz0 extensionRegistry) throws InvalidProtocolBufferException {
        return (KeyWithParams) ge1.j(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    @Override
    public final Object d(ee1 method) {
        // Case 2 lists the backing field names in declaration order; ordinals above 6 are
        // unsupported.
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new bg3(DEFAULT_INSTANCE, "", new Object[]{"version_", "keyValue_", "params_"});
            case 3:
                return new KeyWithParams();
            case 4:
                return new e5();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                t13 parser = PARSER;
                // Double-checked locking: the volatile read skips the lock once PARSER exists, and
                // the second read inside the lock stops two threads from each creating a parser.
                if (parser == null) {
                    synchronized (KeyWithParams.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new zd1();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final as getKeyValue() {
        return this.keyValue_;
    }

    public final l5 getParams() {
        l5 params = this.params_;
        // An unset params_ yields l5.p() instead of null.
        if (params == null) {
            params = l5.p();
        }
        return params;
    }

    public final int getVersion() {
        return this.version_;
    }
}
