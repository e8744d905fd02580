/*
 * Returns the Compose MonotonicFrameClock coroutine-context key. Both methods ignore their clock
 * argument, so any value, including null, gives the same key.
 */
package com.free.vpn.proxy.hotspot;

import androidx.compose.runtime.MonotonicFrameClock;

import kotlin.coroutines.CoroutineContext;

public abstract class MonotonicFrameClockKeys
{
    static
    {
        MonotonicFrameClock.Key key = MonotonicFrameClock.Key;
    }

    public static CoroutineContext.Key<MonotonicFrameClock> getFrameClockKey(MonotonicFrameClock clock)
    {
        return MonotonicFrameClock.Key;
    }

    public static CoroutineContext.Key<MonotonicFrameClock> getFrameClockKeyAlias(MonotonicFrameClock clock)
    {
        return MonotonicFrameClockKeys.getFrameClockKey(clock);
    }
}
