/*
 * Packs three quiz-screen callbacks into one function object keyed by an index: building the
 * option adapter, reading the step id from the navigation arguments, or handling exit. The
 * fragment is stored once and read only when the callback runs.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.analytics.user_action.contracts.QuizAction
import com.free.vpn.proxy.hotspot.ui.quiz.GiftQuizAdapter
import com.free.vpn.proxy.hotspot.ui.quiz.GiftQuizFragment

internal class GiftQuizLambda(fragment: GiftQuizFragment, lambdaIndex: Int) : () -> Any? {

    private val fragment: GiftQuizFragment
    private val index: Int

    init {
        this.fragment = fragment
        this.index = lambdaIndex
    }

    override fun invoke(): Any? {
        when (index) {
            0 -> {
                val frag = fragment
                return GiftQuizAdapter(OptionClickReference(frag.controller))
            }
            1 -> {
                val frag = fragment
                return frag.args.stepId
            }
            else -> {
                val frag = fragment
                val controller = frag.controller
                // On exit, the step is tracked first, then the state reset is launched on
                // AppCoroutineScopes rather than awaited, so invoke returns Unit at once.
                QuizViewModel.trackQuizAction(QuizAction.Exit(frag.quizStepId))
                AppCoroutineScopes.launch { controller.resetStepStateOnceSubscribed() }
                return Unit
            }
        }
    }
}
