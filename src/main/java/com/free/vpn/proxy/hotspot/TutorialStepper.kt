/*
 * Walks through tutorial pages that are read lazily from the config, each page once. Each page is
 * published as a shown state on a StateFlow, and a hidden state is published when the pages run
 * out or on skip. advance moves an index that is kept between calls and logs a metric for each
 * page and on completion. skip logs the click, marks the splash as shown and hides the tutorial.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.analytics.user_action.contracts.TutorialUserAction
import com.free.vpn.proxy.hotspot.data.model.config.asModel
import com.free.vpn.proxy.hotspot.domain.feature.metric.MetricManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class TutorialStepper(
    val settingsStore: AppConfigStore,
) : ProxyStateMarker {

    private val stepsLazy = lazy { settingsStore.tutorialConfig?.asModel() }

    /** The tutorial's pages, read from the config once. */
    val tutorialModel get() = stepsLazy

    /**
     * -1 means no page has been shown yet, so the first advance moves to page 0.
     */
    private var currentIndex = -1

    private val mutableState = MutableStateFlow<ScreenState2>(HiddenEvent)
    val state = mutableState

    /**
     * With 3 steps this is true from index 2; with no config the size is 0, so it is true for any
     * index from -1 up.
     */
    val isLastStep: Boolean
        get() = currentIndex >= (stepsLazy.value?.steps?.size ?: 0) - 1

    fun advance() {
        mutableState.update {
            // started again (TutorialInProgress): the pages are walked from the first
            if (it == TutorialInProgress) currentIndex = -1
            currentIndex++

            if (currentIndex == (stepsLazy.value?.steps?.size ?: 0)) {
                MetricManager.userActionEvent(TutorialUserAction.TutorialCompleted)
            }

            val splashModel = splashModel@{
                val nextStep = stepsLazy.value?.steps?.let { steps ->
                    steps.getOrNull(currentIndex)
                } ?: return@splashModel HiddenEvent

                MetricManager.userActionEvent(TutorialUserAction.TutorialStepAction(nextStep.step))

                if (isLastStep) {
                    // the last step takes its button text from the tutorial itself
                    ShownEvent(
                        nextStep.copy(
                            buttonText = stepsLazy.value?.finishButtonText,
                        )
                    )
                } else {
                    ShownEvent(nextStep)
                }
            }

            splashModel.invoke()
        }
    }

    fun skip() {
        MetricManager.userActionEvent(TutorialUserAction.SkipClicked)
        // The splash is marked as shown before hiding, so skipping counts as seeing it.
        ConfigStore.setSplashShowed()

        mutableState.update {
            HiddenEvent
        }
    }

}
