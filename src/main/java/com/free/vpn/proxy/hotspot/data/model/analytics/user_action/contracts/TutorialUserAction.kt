/*
 * Models tutorial analytics actions under the "Tutorial" group: three fixed singleton events plus
 * one per-step event whose name is built from the step.
 */
package com.free.vpn.proxy.hotspot.data.model.analytics.user_action.contracts

import com.free.vpn.proxy.hotspot.TutorialStep

sealed class TutorialUserAction(override val actionName: String) : UserAction() {
    companion object {
        private const val GROUP_TUTORIAL = "Tutorial"
        private const val ACT_STEP_PREFIX = "Step"
        private const val ACT_SKIP_CLICKED = "SkipClicked"
        private const val ACT_TUTORIAL_STARTED = "TutorialStarted"
        private const val ACT_TUTORIAL_COMPLETED = "TutorialCompleted"
    }

    override val actionGroup: String = GROUP_TUTORIAL

    object SkipClicked : TutorialUserAction(ACT_SKIP_CLICKED)

    object TutorialStarted : TutorialUserAction(ACT_TUTORIAL_STARTED)

    object TutorialCompleted : TutorialUserAction(ACT_TUTORIAL_COMPLETED)

    /**
     * The name is "Step" followed by step.name, so a step named Intro reports "StepIntro"; as a
     * data class, two instances with the same step are equal.
     */
    data class TutorialStepAction(val step: TutorialStep) :
        TutorialUserAction(ACT_STEP_PREFIX + step.name)
}
