package com.free.vpn.proxy.hotspot;

/**
 * The values one ValueHolder.compute call hands to resolve: the animation's x/y, the start and end
 * values and fractions of the current keyframe, and the overall fraction.
 */
public final class ComputeScratch {
    public float x;
    public float y;
    public Object startValue;
    public Object endValue;
    public float startFraction;
    public float endFraction;
    public float fraction;
}
