/*
 * Builds the collector for GiftQuizFragment's quiz state. A null state or a null step id makes the
 * controller build the step named in the fragment arguments. Otherwise the fragment navigates only
 * when the step differs from fragment.quizStepId, so a repeat of the current step does nothing.
 */
package com.free.vpn.proxy.hotspot

import androidx.navigation.ActionOnlyNavDirections
import com.free.vpn.proxy.hotspot.ui.quiz.GiftQuizFragment
import com.free.vpn.proxy.hotspot.ui.quiz.model.StepId

// Without a state the fragment's own step is shown; otherwise the quiz navigates to the state's step.
fun GiftQuizStepCollector(fragment: GiftQuizFragment): suspend (QuizState?) -> Unit = { state ->
    val stepId = state?.stepId
    if (stepId == null) {
        fragment.controller.apply {
            val id = fragment.args.stepId
            // A blank session id is replaced by a fresh random id; that id goes to the controller
            // and into the finished state.
            val session = fragment.sessionId.let { if (StringUtils.isBlank(it)) DimensionUtils.randomId() else it }
            sessionId = session

            // Because this when is used as a value it has to cover every StepId, so adding a step
            // needs a branch here.
            mutableStepState.value = when (id) {
                StepId.MainPurpose -> mainPurposeStep()
                StepId.UseFrequency -> useFrequencyStep()
                StepId.FutureFeatures -> futureFeaturesStep()
                StepId.VipPurchase -> vipPurchaseStep()
                StepId.VipFeatures -> vipFeaturesStep()
                StepId.Recommend -> recommendStep()
                StepId.VipPrice -> vipPriceStep()
                StepId.NegativeAspects -> negativeAspectsStep()
                StepId.VpnAreas -> vpnAreasStep()
                StepId.KeyFactors -> keyFactorsStep()
                StepId.QuizFinished -> QuizState(
                    sessionId = session,
                    stepId = StepId.QuizFinished,
                    title = TextString("")
                )
            }
        }
    } else if (stepId != fragment.quizStepId) {
        // The finished step uses its own navigation action, and every other step goes through
        // QuizStepDirection.
        if (stepId == StepId.QuizFinished) {
            fragment.navigate(ActionOnlyNavDirections(R.id.openGiftQuizFinished), null)
        } else {
            fragment.navigate(QuizStepDirection(stepId), null)
        }
    }
}
