/*
 * Shows the localized message for a quiz validation error in the fragment's error label for two
 * seconds, then hides the label again.
 */
package com.free.vpn.proxy.hotspot

import android.view.View
import com.free.vpn.proxy.hotspot.ui.quiz.GiftQuizFragment
import kotlinx.coroutines.delay

class QuizErrorFlasher(
    val fragment: GiftQuizFragment,
) {
    suspend fun flash(error: QuizValidationError) {
        val label = fragment.binding.errorLabel
        label.visibility = View.GONE
        // The when is used as a value over the enum, so adding a QuizValidationError constant
        // stops compilation until it is given a message here.
        label.text = when (error) {
            QuizValidationError.MISSING_SITE -> TextResource(R.string.gift_quiz_error_missing_site)
            QuizValidationError.MISSING_PLAN -> TextResource(R.string.gift_quiz_error_missing_plan)
            QuizValidationError.MISSING_SERVER -> TextResource(R.string.gift_quiz_error_missing_server)
            QuizValidationError.MISSING_ALL -> TextResource(R.string.gift_quiz_error_missing_all)
            QuizValidationError.UNKNOWN -> TextResource(R.string.gift_quiz_error_unknown)
        }.resolve(fragment.requireContext())
        label.visibility = View.VISIBLE
        // delay suspends without blocking the main thread; if the caller's scope is cancelled
        // during it, the final hide never runs and the label stays shown.
        delay(2000L)
        label.visibility = View.GONE
    }
}
