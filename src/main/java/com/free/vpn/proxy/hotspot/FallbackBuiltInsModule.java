/*
 * Shared singleton built over storage named FallbackBuiltIns and initialized with true in its
 * constructor. getScope always returns one fixed static value.
 */
package com.free.vpn.proxy.hotspot;

public final class FallbackBuiltInsModule extends V2Types {
    public static final FallbackBuiltInsModule INSTANCE = new FallbackBuiltInsModule();

    public FallbackBuiltInsModule() {
        super(new NamedStorage("FallbackBuiltIns"));
        initialize(true);
    }

    @Override
    public final ModuleCapability getScope() {
        return io.sentry.hints.i.v;
    }
}
