/*
 * Holds one quiz step's UI state; by default options are multiple-choice and empty, the text input
 * uses the first email hint, and quantity input is hidden with a maximum of seven.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.ui.quiz.model.StepId

data class QuizState(
    val sessionId: String,
    val stepId: StepId,
    val title: UiText,
    val optionType: QuizOptionType = QuizOptionType.Multiple,
    val options: List<QuizOptionUi> = emptyList(),
    val input: QuizTextInputState = QuizTextInputState(
        false,
        TextResource(R.string.quiz_email_hint_1)
    ),
    val quantityInputState: QuantityField = QuantityField(
        visible = false,
        maxQuantity = 7
    ),
)
