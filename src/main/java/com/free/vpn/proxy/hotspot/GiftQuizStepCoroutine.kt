package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.ui.quiz.GiftQuizDialog
import com.free.vpn.proxy.hotspot.ui.quiz.model.StepId
import kotlinx.coroutines.flow.first

class GiftQuizStepCoroutine(private val dialog: GiftQuizDialog) {
    suspend operator fun invoke() {
        // Waits for the first matching quiz state before moving to the main purpose step
        this.dialog.controller.stepState.first { it != null }
        CommonExtensions.navigate(this.dialog, QuizStepDirection(StepId.MainPurpose), null)
        // userClosed is cleared before dismiss, so anything reading it during dismissal sees
        // false.
        this.dialog.userClosed = false
        this.dialog.dismiss()
    }
}
