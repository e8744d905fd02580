package com.free.vpn.proxy.hotspot;

public class CoroutineUtils extends CoroutineUtilsBase {
    /**
     * Only reads COROUTINE_SUSPENDED, with no result and no change of state.
     */
    public static final void checkSuspended() {
        SuspendMarker marker = SuspendMarker.COROUTINE_SUSPENDED;
    }
}
