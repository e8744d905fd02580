package com.free.vpn.proxy.hotspot

import android.os.Bundle
import androidx.navigation.NavDirections
import com.free.vpn.proxy.hotspot.ui.quiz.GiftQuizFragmentArgs
import com.free.vpn.proxy.hotspot.ui.quiz.model.StepId

/** To the quiz screen (giftQuizFragment) showing the given step. */
class QuizStepDirection(val stepId: StepId) : NavDirections {
    override val actionId: Int = R.id.giftQuizFragment

    override val arguments: Bundle
        get() = GiftQuizFragmentArgs(stepId).toBundle()
}
