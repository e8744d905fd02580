/*
 * Stores the given inputs in one reusable ComputeScratch and passes it to resolve. The base
 * resolve ignores them and returns the held value, which is null unless set, for example to the
 * tint filter given to the second constructor.
 */
package com.free.vpn.proxy.hotspot;

public class ValueHolder {

    public Object value;
    public final ComputeScratch scratch = new ComputeScratch();

    public ValueHolder() {
        this.value = null;
    }

    public Object resolve(ComputeScratch scratch) {
        return value;
    }

    /**
     * Each call overwrites the same scratch object, so a resolve that keeps a reference to it sees
     * the inputs of later calls.
     */
    public final Object compute(float x, float y, Object startValue, Object endValue, float startFraction, float endFraction, float fraction) {
        ComputeScratch scratch = this.scratch;
        scratch.x = x;
        scratch.y = y;
        scratch.startValue = startValue;
        scratch.endValue = endValue;
        scratch.startFraction = startFraction;
        scratch.endFraction = endFraction;
        scratch.fraction = fraction;
        return resolve(scratch);
    }

    public ValueHolder(TintColorFilter tintColorFilter) {
        this.value = null;
        this.value = tintColorFilter;
    }
}
