package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.analytics.user_action.contracts.QuizAction
import com.free.vpn.proxy.hotspot.domain.feature.metric.MetricManager
import com.free.vpn.proxy.hotspot.ui.quiz.model.StepId
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Holds the quiz's current step and walks it in a fixed order. Each item copies sessionId when it
 * is built, so changing sessionId later does not touch the step already shown.
 */
class QuizViewModel(
    private val settingsStore: SettingsStore
) {

    companion object {
        /**
         * Sends the action straight to MetricManager, with no instance state involved.
         */
        fun trackQuizAction(event: QuizAction) {
            MetricManager.userActionEvent(event)
        }
    }

    /**
     * A null step means the quiz has not started yet. It is also the value after QuizFinished.
     */
    private val mutableStepState = MutableStateFlow<IdentifiedItem?>(null)

    val stepState = mutableStepState.asStateFlow()

    /**
     * Holds one pending event. When a new one arrives before the old one is collected, the older
     * is dropped, so sending never suspends.
     */
    private val eventChannel = Channel<QuizAction>(1, BufferOverflow.DROP_OLDEST)
    val events = eventChannel.receiveAsFlow()

    var sessionId = ""

    /**
     * These lists only group step ids. The order shown to the user comes from advanceStep alone.
     */
    val surveySteps = listOf(
        StepId.MainPurpose,
        StepId.UseFrequency,
        StepId.VipPurchase,
        StepId.Recommend,
        StepId.KeyFactors,
    )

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
     * Moves to the next step with a compare-and-set retry loop. If another caller changed the step
     * meanwhile, the next item is rebuilt from the newer value, so no step is skipped or applied
     * twice.
     */
    fun advanceStep() {
        do {
            val previousState = mutableStepState.value
            // Leaving the key factors step marks the quiz as passed
            if (previousState?.stepId == StepId.KeyFactors) {
                settingsStore.quizPassed = true
            }
            // Display order: MainPurpose, UseFrequency, FutureFeatures, VipPurchase, VipFeatures,
            // Recommend, VipPrice, NegativeAspects, VpnAreas, KeyFactors, QuizFinished.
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
                    IdentifiedItem(
                        id = sessionId,
                        stepId = StepId.QuizFinished,
                        title = SingletonProvider,
                    )
                }

                // Advancing past QuizFinished resets to null. The call after that starts again at
                // MainPurpose.
                StepId.QuizFinished -> null
            }
        } while (!mutableStepState.compareAndSet(previousState, nextItem))
    }

    /**
     * Multiple-choice step that also carries a text input.
     */
    private fun mainPurposeStep() = IdentifiedItem(
        id = sessionId,
        stepId = StepId.MainPurpose,
        title = TextResource(2132017895),
        type = QuizOptionType.Multiple,
        options = listOf(
            QuizOption(
                id = "Bypass",
                optionText = TextResource(2132017889),
            ),
            QuizOption(
                id = "Privacy",
                optionText = TextResource(2132017893),
            ),
            QuizOption(
                id = "Streaming",
                optionText = TextResource(2132017894),
            ),
            QuizOption(
                id = "Gaming",
                optionText = TextResource(2132017890),
            ),
            QuizOption(
                id = "Business",
                optionText = TextResource(2132017888),
            ),
            QuizOption(
                id = "Location",
                optionText = TextResource(2132017892),
            ),
            QuizOption(
                id = "Other",
                optionText = TextResource(2132017868),
            )
        ),
        textInput = QuizTextInputState(
            hint = TextResource(2132017866),
            isForOther = false,
        ),
    )

    /**
     * Free-text step with no options.
     */
    private fun futureFeaturesStep() = IdentifiedItem(
        id = sessionId,
        stepId = StepId.FutureFeatures,
        title = TextResource(2132017879),
        textInput = QuizTextInputState(
            hint = TextResource(2132017866),
            isForOther = true,
        ),
    )

    /**
     * Last answered step. Leaving it sets quizPassed.
     */
    private fun keyFactorsStep() = IdentifiedItem(
        id = sessionId,
        stepId = StepId.KeyFactors,
        title = TextResource(2132017885),
        type = QuizOptionType.Multiple,
        options = listOf(
            QuizOption(
                id = "VipPrice",
                optionText = TextResource(2132017887),
            ),
            QuizOption(
                id = "UI/UX",
                optionText = TextResource(2132017886),
            ),
            QuizOption(
                id = "SimultaneousConnections",
                optionText = TextResource(2132017883),
            ),
            QuizOption(
                id = "CustomerSupport",
                optionText = TextResource(2132017880),
            ),
            QuizOption(
                id = "NoRestrictions",
                optionText = TextResource(2132017881),
            ),
            QuizOption(
                id = "ServersAndRegions",
                optionText = TextResource(2132017882),
            ),
            QuizOption(
                id = "Speed",
                optionText = TextResource(2132017884),
            ),
        ),
    )

    private fun useFrequencyStep() = IdentifiedItem(
        id = sessionId,
        stepId = StepId.UseFrequency,
        title = TextResource(2132017907),
        type = QuizOptionType.Single,
        options = listOf(
            QuizOption(
                id = "Daily",
                optionText = TextResource(2132017903)
            ),
            QuizOption(
                id = "Weekly",
                optionText = TextResource(2132017908)
            ),
            QuizOption(
                id = "Rarely",
                optionText = TextResource(2132017906)
            ),
            QuizOption(
                id = "FirstTime",
                optionText = TextResource(2132017904)
            ),
            QuizOption(
                id = "Other",
                optionText = TextResource(2132017868)
            ),
        ),
        textInput = QuizTextInputState(
            hint = TextResource(2132017866),
            isForOther = false,
        ),
    )

    private fun vipPurchaseStep() = IdentifiedItem(
        id = sessionId,
        stepId = StepId.VipPurchase,
        title = TextResource(2132017911),
        type = QuizOptionType.Single,
        options = listOf(
            QuizOption(
                id = "Yes",
                optionText = TextResource(2132017870)
            ),
            QuizOption(
                id = "No",
                optionText = TextResource(2132017867)
            ),
        ),
    )

    private fun vipFeaturesStep() = IdentifiedItem(
        id = sessionId,
        stepId = StepId.VipFeatures,
        title = TextResource(2132017909),
        textInput = QuizTextInputState(
            hint = TextResource(2132017866),
            isForOther = true,
        ),
    )

    private fun recommendStep() = IdentifiedItem(
        id = sessionId,
        stepId = StepId.Recommend,
        title = TextResource(2132017898),
        type = QuizOptionType.Single,
        options = listOf(
            QuizOption(
                id = "Yes",
                optionText = TextResource(2132017870)
            ),
            QuizOption(
                id = "Other",
                optionText = TextResource(2132017897),
                "No",
            ),
        ),
    )

    /**
     * Only step that uses a quantity field instead of options or text.
     */
    private fun vipPriceStep() = IdentifiedItem(
        id = sessionId,
        stepId = StepId.VipPrice,
        title = TextResource(2132017910),
        quantityField = QuantityField(true),
    )

    private fun negativeAspectsStep() = IdentifiedItem(
        id = sessionId,
        stepId = StepId.NegativeAspects,
        title = TextResource(2132017896),
        textInput = QuizTextInputState(
            hint = TextResource(2132017866),
            isForOther = true,
        ),
    )

    private fun vpnAreasStep() = IdentifiedItem(
        id = sessionId,
        stepId = StepId.VpnAreas,
        title = TextResource(2132017912),
        textInput = QuizTextInputState(
            hint = TextResource(2132017866),
            isForOther = true,
        ),
    )
}
