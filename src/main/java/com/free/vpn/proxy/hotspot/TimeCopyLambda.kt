package com.free.vpn.proxy.hotspot

import kotlin.jvm.internal.Lambda

class TimeCopyLambda(val timeMillis: Long) : Lambda<TrialSessionState>(1), Function1<TrialSessionState, TrialSessionState> {
    /**
     * Only remainingMillis changes; every other field comes from the given state.
     */
    override operator fun invoke(state: TrialSessionState): TrialSessionState = state.copy(remainingMillis = timeMillis)

}
