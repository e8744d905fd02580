package com.free.vpn.proxy.hotspot;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public class CoroutineUtils extends CoroutineUtilsBase {
    /**
     * Only reads COROUTINE_SUSPENDED, with no result and no change of state.
     */
    public static final void checkSuspended() {
        CoroutineSingletons marker = CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    /**
     * Runs the block that resumes a continuation; a continuation that was already resumed
     * (IllegalStateException) is left as it is.
     */
    public static void enableSafeSeletExceptionExist(Runnable block) {
        try {
            block.run();
        } catch (IllegalStateException alreadyResumed) {
        }
    }
}
