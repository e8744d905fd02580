/*
 * Shared singleton of the built-in types, backed by a locking storage manager named
 * "DefaultBuiltIns"; it creates its module during construction.
 */
package com.free.vpn.proxy.hotspot;

public final class DefaultBuiltInsModule extends BuiltInTypes {
    public static final DefaultBuiltInsModule INSTANCE = new DefaultBuiltInsModule();

    public DefaultBuiltInsModule() {
        super(new LockingStorageManager("DefaultBuiltIns"));
        createModule(false);
    }
}
