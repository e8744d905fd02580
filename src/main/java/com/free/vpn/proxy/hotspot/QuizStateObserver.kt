/*
 * Forwards each quiz state to a receiver chosen by kind. With 0 the receiver is cast to
 * GiftQuizAdapter; with any other value it is cast to GiftQuizFragment, and a mismatched receiver
 * throws ClassCastException.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.ui.quiz.GiftQuizAdapter
import com.free.vpn.proxy.hotspot.ui.quiz.GiftQuizFragment

class QuizStateObserver(
    private val receiver: Any,
    private val kind: Int
) {
    suspend fun collectState(p1: QuizState) {
        when (kind) {
            0 -> (receiver as GiftQuizAdapter).update(p1)
            else -> (receiver as GiftQuizFragment).handleQuizPresentation(p1)
        }
    }
}
