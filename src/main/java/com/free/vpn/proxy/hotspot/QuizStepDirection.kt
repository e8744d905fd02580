package com.free.vpn.proxy.hotspot

import android.os.Bundle
import androidx.navigation.NavDirections
import com.free.vpn.proxy.hotspot.ui.quiz.GiftQuizFragmentArgs
import com.free.vpn.proxy.hotspot.ui.quiz.model.StepId

/** Opens the gift quiz screen on the given step in place of the step shown (nav_main's openQuizStep with its stepId argument). */
class QuizStepDirection(val stepId: StepId) : NavDirections {
    override val actionId: Int get() = R.id.openQuizStep
    override val arguments: Bundle get() = GiftQuizFragmentArgs(stepId).toBundle()
}
