package com.free.vpn.proxy.hotspot

import kotlinx.coroutines.flow.first

/**
 * Suspends until nothing collects the step state (the quiz screen has gone), then clears it once, so the
 * next start begins at the first step.
 */
internal suspend fun QuizViewModel.resetStepStateOnceSubscribed() {
    mutableStepState.subscriptionCount.first { it == 0 }
    mutableStepState.value = null
}
