/*
 * Models the quiz flow's analytics events as a sealed hierarchy of UserAction subtypes that share
 * the action group "Quiz". Step-bound events build their action name from the step's string form
 * plus a suffix. Answer, ScreenLaunch and QuizFinished add the quiz session id to the base params,
 * and Answer and Error add their own details. The gift dialog, chat and menu events are singletons
 * with fixed names and only the base params.
 */
package com.free.vpn.proxy.hotspot.data.model.analytics.user_action.contracts

import com.free.vpn.proxy.hotspot.QuizAnswer
import com.free.vpn.proxy.hotspot.QuizOption
import com.free.vpn.proxy.hotspot.QuizValidationError
import com.free.vpn.proxy.hotspot.ui.quiz.model.StepId

sealed class QuizAction  : UserAction() {
    override val actionGroup: String
        get() = "Quiz"

    data class Answer(
        val step: StepId,
        val answer: QuizAnswer,
        val session: String
    ) : QuizAction() {
        override val actionName: String
            get() = "${step}Answer"
        /**
         * Options are stored as a single string from List.toString, so two options become "[first,
         * second]" using each option's analyticsText.
         */
        override val params get() = super.params.apply {
            put(
                "options",
                answer.options.map(QuizOption::analyticsText).toString()
            )
            put(
                "input", answer.manual.ifBlank {
                    answer.quantity
                }
            )
            // Answer, ScreenLaunch and QuizFinished use the same key, so their events can be
            // grouped by quiz session.
            put(KEY_QUIZ_SESSION_ID, session)
        }
    }

    data class ScreenLaunch(
        val step: StepId,
        val session: String
    ) : QuizAction() {
        override val actionName: String
            get() = "${step}Shown"
        override val params get() = super.params.apply {
            put(KEY_QUIZ_SESSION_ID, session)
        }
    }

    data class QuizFinished(val session: String) : QuizAction() {
        override val actionName: String
            get() = "QuizFinished"
        override val params get() = super.params.apply {
            put(KEY_QUIZ_SESSION_ID, session)
        }
    }

    // Ошибка
    data class Error(val step: StepId, val error: QuizValidationError) : QuizAction() {
        override val actionName: String
            get() = "${step}Error"
        override val params get() = super.params.apply {
            put("error", error.name)
        }
    }

    // Выход из квиза
    data class Exit(val step: StepId) : QuizAction() {
        override val actionName: String
            get() = "${step}QuizExit"
    }

    /**
     * These singleton events are not tied to a step, so their names are fixed strings with a
     * "Quiz" prefix.
     */
    object GiftDialogClaimClick : QuizAction() {
        override val actionName: String
            get() = "QuizGiftDialogClaimClick"
    }

    object StartChat : QuizAction() {
        override val actionName: String
            get() = "QuizStartGiftChat"
    }

    object GiftDialogTutorYesClick : QuizAction() {
        override val actionName: String
            get() = "QuizGiftDialogTutorYesClick"
    }

    object GiftDialogExitClick : QuizAction() {
        override val actionName: String
            get() = "QuizGiftDialogExit"
    }

    object GiftDialogNotInterestedClick : QuizAction() {
        override val actionName: String
            get() = "QuizGiftDialogNotInterestedClick"
    }

    object GiftDialogTutorNoClick : QuizAction() {
        override val actionName: String
            get() = "QuizGiftDialogTutorNoClick"
    }

    object GiftMenuClick : QuizAction() {
        override val actionName: String
            get() = "QuizGiftMenuClick"
    }

    companion object {
        private const val KEY_QUIZ_SESSION_ID = "quizSessionId"
    }
}
