/*
 * Drives a survey one step at a time. A state flow holds the current step, and advanceStep
 * replaces it with the step built by one of the factory methods. The step order is fixed by
 * advanceStep's when, not by the step-id lists. After the finished state, the flow returns to
 * null, so the next call starts over. Validation errors go through a one-slot channel, and leaving
 * the key factors step stores quizPassed in the settings store.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.analytics.user_action.contracts.QuizAction
import com.free.vpn.proxy.hotspot.domain.feature.metric.MetricManager
import com.free.vpn.proxy.hotspot.ui.quiz.model.StepId
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

class QuizViewModel(
    private val settingsStore: SettingsStore
) {

    companion object {
        /**
         * Lives in the companion so it can be called without a view model instance; it forwards
         * the action to MetricManager unchanged.
         */
        fun trackQuizAction(event: QuizAction) {
            MetricManager.userActionEvent(event)
        }
    }

    /**
     * Null means no step yet, and also the state after QuizFinished; within this class only
     * advanceStep writes it, through compareAndSet.
     */
    val mutableStepState = MutableStateFlow<QuizState?>(null)

    val stepState = mutableStepState.asStateFlow()

    /**
     * Holds one pending validation error. When a new one arrives before the old one is collected,
     * the older is dropped, so sending never suspends.
     */
    val eventChannel = Channel<QuizValidationError>(1, BufferOverflow.DROP_OLDEST)
    /**
     * receiveAsFlow hands each error to one collector only, so several collectors split the errors
     * between them.
     */
    val events = eventChannel.receiveAsFlow()

    /**
     * Copied into each QuizState when a step is built, so changing it affects only steps built
     * afterwards.
     */
    var sessionId = ""

    /**
     * These step-id groupings list steps in an order different from the one advanceStep follows,
     * so editing them does not change the quiz flow.
     */
    val surveySteps = listOf(
        StepId.MainPurpose,
        StepId.UseFrequency,
        StepId.VipPurchase,
        StepId.Recommend,
        StepId.KeyFactors,
    )

    /**
     * surveySteps without VipPurchase and KeyFactors.
     */
    val shortSurveySteps = listOf(
        StepId.MainPurpose,
        StepId.UseFrequency,
        StepId.Recommend,
    )

    val featureSteps = listOf(
        StepId.FutureFeatures,
        StepId.VipFeatures,
        StepId.NegativeAspects,
        StepId.VpnAreas,
    )

    val priceSteps = listOf(
        StepId.VipPrice,
    )

    val keyFactorSteps = listOf(
        StepId.KeyFactors,
    )

    /**
     * Reads the current step, builds its successor and publishes it with compareAndSet. If another
     * caller changed the state in between, it retries from a fresh read, so each call moves
     * exactly one step. Starting from null, ten calls reach KeyFactors, the eleventh sets
     * quizPassed and yields QuizFinished, and the twelfth resets to null.
     */
    fun advanceStep() {
        do {
            val previousState = mutableStepState.value
            // Leaving the key factors step marks the quiz as passed
            if (previousState?.stepId == StepId.KeyFactors) {
                settingsStore.quizPassed = true
            }
            val nextItem = when (previousState?.stepId) {
                null -> mainPurposeStep()
                StepId.MainPurpose -> useFrequencyStep()
                StepId.UseFrequency -> futureFeaturesStep()
                StepId.FutureFeatures -> vipPurchaseStep()
                StepId.VipPurchase -> vipFeaturesStep()
                StepId.VipFeatures -> recommendStep()
                StepId.Recommend -> vipPriceStep()
                StepId.VipPrice -> negativeAspectsStep()
                StepId.NegativeAspects -> vpnAreasStep()
                StepId.VpnAreas -> keyFactorsStep()
                StepId.KeyFactors -> {
                    // The terminal step is built with only the session, the step id and an empty
                    // title.
                    QuizState(
                        sessionId = sessionId,
                        stepId = StepId.QuizFinished,
                        title = TextString(""),
                    )
                }

                // Advancing past the finished state clears the flow to null, so the following call
                // starts again at MainPurpose.
                StepId.QuizFinished -> null
            }
        } while (!mutableStepState.compareAndSet(previousState, nextItem))
    }

    /**
     * Multiple-choice step with seven options; its free-text input is built with shown set to
     * false.
     */
    fun mainPurposeStep() = QuizState(
        sessionId = sessionId,
        stepId = StepId.MainPurpose,
        title = TextResource(2132017895),
        optionType = QuizOptionType.Multiple,
        options = listOf(
            QuizOption(
                id = "Bypass",
                text = TextResource(2132017889),
            ),
            QuizOption(
                id = "Privacy",
                text = TextResource(2132017893),
            ),
            QuizOption(
                id = "Streaming",
                text = TextResource(2132017894),
            ),
            QuizOption(
                id = "Gaming",
                text = TextResource(2132017890),
            ),
            QuizOption(
                id = "Business",
                text = TextResource(2132017888),
            ),
            QuizOption(
                id = "Location",
                text = TextResource(2132017892),
            ),
            QuizOption(
                id = "Other",
                text = TextResource(2132017868),
            )
        ),
        input = QuizTextInputState(
            hint = TextResource(2132017866),
            shown = false,
        ),
    )

    /**
     * Free-text step with no options; its input is shown from the start.
     */
    fun futureFeaturesStep() = QuizState(
        sessionId = sessionId,
        stepId = StepId.FutureFeatures,
        title = TextResource(2132017879),
        input = QuizTextInputState(
            hint = TextResource(2132017866),
            shown = true,
        ),
    )

    /**
     * Multiple-choice step with seven options and no text input.
     */
    fun keyFactorsStep() = QuizState(
        sessionId = sessionId,
        stepId = StepId.KeyFactors,
        title = TextResource(2132017885),
        optionType = QuizOptionType.Multiple,
        options = listOf(
            QuizOption(
                id = "VipPrice",
                text = TextResource(2132017887),
            ),
            QuizOption(
                id = "UI/UX",
                text = TextResource(2132017886),
            ),
            QuizOption(
                id = "SimultaneousConnections",
                text = TextResource(2132017883),
            ),
            QuizOption(
                id = "CustomerSupport",
                text = TextResource(2132017880),
            ),
            QuizOption(
                id = "NoRestrictions",
                text = TextResource(2132017881),
            ),
            QuizOption(
                id = "ServersAndRegions",
                text = TextResource(2132017882),
            ),
            QuizOption(
                id = "Speed",
                text = TextResource(2132017884),
            ),
        ),
    )

    /**
     * Single-choice step which, like mainPurposeStep, ends with an Other option and carries an
     * input whose shown flag is false.
     */
    fun useFrequencyStep() = QuizState(
        sessionId = sessionId,
        stepId = StepId.UseFrequency,
        title = TextResource(2132017907),
        optionType = QuizOptionType.Single,
        options = listOf(
            QuizOption(
                id = "Daily",
                text = TextResource(2132017903)
            ),
            QuizOption(
                id = "Weekly",
                text = TextResource(2132017908)
            ),
            QuizOption(
                id = "Rarely",
                text = TextResource(2132017906)
            ),
            QuizOption(
                id = "FirstTime",
                text = TextResource(2132017904)
            ),
            QuizOption(
                id = "Other",
                text = TextResource(2132017868)
            ),
        ),
        input = QuizTextInputState(
            hint = TextResource(2132017866),
            shown = false,
        ),
    )

    /**
     * Single-choice yes/no step with no text input.
     */
    fun vipPurchaseStep() = QuizState(
        sessionId = sessionId,
        stepId = StepId.VipPurchase,
        title = TextResource(2132017911),
        optionType = QuizOptionType.Single,
        options = listOf(
            QuizOption(
                id = "Yes",
                text = TextResource(2132017870)
            ),
            QuizOption(
                id = "No",
                text = TextResource(2132017867)
            ),
        ),
    )

    /**
     * Free-text step with its input shown.
     */
    fun vipFeaturesStep() = QuizState(
        sessionId = sessionId,
        stepId = StepId.VipFeatures,
        title = TextResource(2132017909),
        input = QuizTextInputState(
            hint = TextResource(2132017866),
            shown = true,
        ),
    )

    /**
     * Single-choice step whose second option has id Other, a text resource different from the
     * Other options elsewhere, and a third positional argument No.
     */
    fun recommendStep() = QuizState(
        sessionId = sessionId,
        stepId = StepId.Recommend,
        title = TextResource(2132017898),
        optionType = QuizOptionType.Single,
        options = listOf(
            QuizOption(
                id = "Yes",
                text = TextResource(2132017870)
            ),
            QuizOption(
                id = "Other",
                text = TextResource(2132017897),
                "No",
            ),
        ),
    )

    /**
     * Has no options or text input, only a quantity field constructed with true.
     */
    fun vipPriceStep() = QuizState(
        sessionId = sessionId,
        stepId = StepId.VipPrice,
        title = TextResource(2132017910),
        quantityInputState = QuantityField(true),
    )

    /**
     * Same shape as vipFeaturesStep: a title plus a shown free-text input.
     */
    fun negativeAspectsStep() = QuizState(
        sessionId = sessionId,
        stepId = StepId.NegativeAspects,
        title = TextResource(2132017896),
        input = QuizTextInputState(
            hint = TextResource(2132017866),
            shown = true,
        ),
    )

    /**
     * The last free-text step before keyFactorsStep in advanceStep's order.
     */
    fun vpnAreasStep() = QuizState(
        sessionId = sessionId,
        stepId = StepId.VpnAreas,
        title = TextResource(2132017912),
        input = QuizTextInputState(
            hint = TextResource(2132017866),
            shown = true,
        ),
    )
}
