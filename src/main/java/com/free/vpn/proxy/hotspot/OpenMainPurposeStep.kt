package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.ui.quiz.model.StepId

internal class OpenMainPurposeStep(
    private val host: AccountViewModel,
) {

    suspend operator fun invoke() {
        // The drawer is closed and awaited before navigating. Without a drawer, navigation happens
        // at once.
        host.drawerLayout?.let { ViewUtils2.closeAndAwait(it) }
        host.navControllerProvider().navigate(QuizStepNavDirections(StepId.MainPurpose))
    }
}
