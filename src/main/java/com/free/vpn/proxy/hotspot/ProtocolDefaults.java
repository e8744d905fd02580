/*
 * Exposes two shared rule singletons, an always-true predicate as primary and a fallback rule as
 * secondary, both assigned once at class initialization.
 */
package com.free.vpn.proxy.hotspot;

public abstract class ProtocolDefaults {
    public static final FallbackRule secondary;
    public static final AlwaysTruePredicate primary;

    static {
        int baseMarker = BaseRule.stable;
        primary = AlwaysTruePredicate.INSTANCE;
        int startMarker = StartRule.stable;
        int middleMarker = MiddleRule.stable;
        int endMarker = EndRule.stable;
        secondary = FallbackRule.INSTANCE;
    }
}
