/*
 * Closes the host's drawer, if it has one, and waits for that before navigating to the
 * main-purpose quiz step.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.ui.main.MainActivity
import com.free.vpn.proxy.hotspot.ui.quiz.model.StepId

internal class OpenMainPurposeStep(
    private val host: MainActivity,
) {

    suspend operator fun invoke() {
        host.drawerLayout?.let { ViewUtils2.closeAndAwait(it) }
        host.navController.navigate(QuizStepDirection(StepId.MainPurpose))
    }
}
