/*
 * Waits, scrolls the quiz to the bottom, waits again, and then focuses the active input and opens
 * its keyboard, or hides the keyboard when no input is active.
 */
package com.free.vpn.proxy.hotspot

import android.view.View
import com.free.vpn.proxy.hotspot.databinding.FragmentGiftQuizBinding
import kotlinx.coroutines.delay

internal suspend fun FragmentGiftQuizBinding.focusGiftQuizInput(quizState: IdentifiedItem) {
    delay(200)
    scrollView.fullScroll(View.FOCUS_DOWN)
    delay(200)
    when {
        quizState.input.isActive -> {
            input.requestFocus()
            input.showKeyboard()
        }

        // Reached only when the main input is inactive, so the main input wins when both are
        // active.
        quizState.quantityInputState.isActive -> {
            quantityInput.requestFocus()
            quantityInput.showKeyboard()
        }

        quizState.input.isActive.not() && quizState.quantityInputState.isActive.not() -> {
            input.hideKeyboard()
        }
    }
}
