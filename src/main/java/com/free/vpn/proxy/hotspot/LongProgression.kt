/*
 * Iterable run of longs that begins at start with a step of 1, whose last value comes from e.h0
 * and is walked by LongStepIterator.
 */
package com.free.vpn.proxy.hotspot

import io.sentry.android.core.internal.gestures.e

public abstract class LongProgression(start: Long, end: Long) : Iterable<Long> {
    public val first: Long = start

    public val last: Long = e.h0(start, end, 1L)

    public val step: Long = 1L

    public companion object

    override fun iterator(): Iterator<Long> = LongStepIterator(first, last, step)
}
