package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.ui.quiz.GiftQuizFragment
import kotlinx.coroutines.flow.FlowCollector

/* Passes on only the states whose step id matches the fragment's quiz id. */
class IdFilteringCollector(
    private val downstream: FlowCollector<QuizState>,
    private val fragment: GiftQuizFragment,
    private val mode: Int
) : FlowCollector<QuizState> {
    /**
     * A state reaches downstream only when its stepId equals fragment.quizStepId, which is read again
     * at every emission.
     */
    override suspend fun emit(value: QuizState) {
        when (mode) {
            0 -> if (value.stepId == fragment.quizStepId) {
                downstream.emit(value)
            }
            else -> if (value.stepId == fragment.quizStepId) {
                downstream.emit(value)
            }
        }
    }
}
