/*
 * A lazily computed value held through a SoftReference and recomputed by the initializer whenever
 * the garbage collector has cleared it. A null result is stored as the NULL_VALUE sentinel, so a
 * cached null can be told apart from a cleared reference.
 */
package com.free.vpn.proxy.hotspot;

import java.lang.ref.SoftReference;

import kotlin.jvm.functions.Function0;

public final class SoftLazyValue extends DatabaseHolder implements Function0 {

    public final Function0 initializer;

    public volatile SoftReference softRef = null;

    public SoftLazyValue(Object value, Function0 initializer) {
        super();
        // A null initializer fails at once with IllegalArgumentException.
        if (initializer == null) {
            String errorMessage = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", "initializer", "kotlin/reflect/jvm/internal/ReflectProperties$LazySoftVal", "<init>");

            IllegalArgumentException e = new IllegalArgumentException(errorMessage);

            throw e;
        }

        this.initializer = initializer;

        if (value != null) {
            this.softRef = new SoftReference<Object>(value);
        }
    }

    @Override
    public final Object invoke() {
        // No lock is taken, so concurrent callers that both find the reference empty can each run
        // the initializer, and the last write wins.
        SoftReference ref = this.softRef;
        Object v = null;
        if (ref != null) {
            v = ref.get();
            if (v != null) {
                return v == DatabaseHolder.NULL_VALUE ? null : v;
            }
        }

        v = this.initializer.invoke();
        this.softRef = new SoftReference<Object>(v != null ? v : DatabaseHolder.NULL_VALUE);
        return v;
    }
}
