/*
 * Treats an animation as finished once the play time, in nanoseconds, reaches or passes its
 * duration, so both methods always give the same answer.
 */
package com.free.vpn.proxy.hotspot;

import androidx.compose.animation.core.Animation;

public abstract class AnimationUtils {
    public static boolean hasReachedDuration(Animation anim, long playTimeNanos) {
        return playTimeNanos >= anim.getDurationNanos();
    }

    public static boolean isAnimationFinished(Animation anim, long playTimeNanos) {
        return hasReachedDuration(anim, playTimeNanos);
    }
}
