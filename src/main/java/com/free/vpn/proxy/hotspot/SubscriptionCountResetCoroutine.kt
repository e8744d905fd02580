package com.free.vpn.proxy.hotspot

import kotlinx.coroutines.flow.first

/**
 * Suspends until subscriptionCount is above zero, then clears step state once.
 */
internal suspend fun QuizViewModel.resetStepStateOnceSubscribed() {
    mutableStepState.subscriptionCount.first { it > 0 }
    mutableStepState.value = null
}
