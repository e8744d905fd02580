package com.free.vpn.proxy.hotspot

import android.os.Bundle
import androidx.navigation.NavDirections
import com.free.vpn.proxy.hotspot.ui.quiz.GiftQuizFragmentArgs
import com.free.vpn.proxy.hotspot.ui.quiz.model.StepId

/** Opens the gift quiz screen on the given step (nav_main's giftQuizFragment with its stepId argument). */
class QuizStepDirection(val stepId: StepId) : NavDirections {
    override val actionId: Int get() = R.id.giftQuizFragment
    override val arguments: Bundle get() = GiftQuizFragmentArgs(stepId).toBundle()
}
