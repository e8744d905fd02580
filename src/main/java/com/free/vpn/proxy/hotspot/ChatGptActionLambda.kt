/*
 * Bundles four unrelated two-argument callbacks for the chat screen behind one function type,
 * chosen by selector, with target and extra carrying captured values that each case casts back to
 * its own type. Case 0 reports a failed Google Play processing event, case 1 closes the blur
 * overlay and may copy a message, case 2 logs an onboarding step and relabels the tutorial button,
 * and case 3 renders the blur view's context popup inside Compose. Any other selector returns
 * whether both arguments equal the captured pair.
 */
package com.free.vpn.proxy.hotspot

import androidx.compose.animation.AnimatedContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.free.vpn.proxy.hotspot.data.model.analytics.user_action.contracts.ChatGptAction
import com.free.vpn.proxy.hotspot.data.model.billing.Order
import com.free.vpn.proxy.hotspot.data.model.config.ProcessingEntity
import com.free.vpn.proxy.hotspot.data.model.gpt.GptChatState
import com.free.vpn.proxy.hotspot.databinding.FragmentChatGptBinding
import com.free.vpn.proxy.hotspot.databinding.GptTutorialDialogV2Binding
import com.free.vpn.proxy.hotspot.domain.feature.metric.MetricManager
import com.free.vpn.proxy.hotspot.ui.chat.ChatGptFragment
import com.free.vpn.proxy.hotspot.ui.chat.tutorial.GptTutorialDialog
import com.free.vpn.proxy.hotspot.ui.components.BlurView
import java.util.concurrent.atomic.AtomicLong

class ChatGptActionLambda(
    private val selector: Int,
    private val target: Any?,
    private val extra: Any?,
) : (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? = when (selector) {
        0 -> {
            val event = p1 as String
            val s1 = p2 as String?
            val l = System.currentTimeMillis() - (target as AtomicLong).get()
            MetricManager.trackProcessingDataEvent(
                event = event,
                entity = ProcessingEntity.googlePlay,
                order = extra as Order,
                reason = s1,
                timeToFail = l,
            )
            Unit
        }

        1 -> {
            val sy1 = p1 as ChatGptOption
            val data = p2 as GptChatState.BlurData
            (target as FragmentChatGptBinding).blurView.release()
            // The option's ordinal is looked up in ChatGptOptionSwitchMap, and only a mapped value
            // of 1 copies the message text; every other option just releases the blur.
            when (ChatGptOptionSwitchMap.switchMap[sy1.ordinal]) {
                1 -> (extra as ChatGptFragment).copyMessageToClipboard(data.messageContent)
            }
            Unit
        }

        2 -> {
            val intValue = (p1 as Number).toInt()
            val booleanValue = p2 as Boolean
            MetricManager.userActionEvent(
                contract = ChatGptAction.ChatGptOnboarding(intValue)
            )
            (target as GptTutorialDialogV2Binding).continueButton.text =
                (extra as GptTutorialDialog).getString(if (booleanValue) 2132018804 else 2132018294)
            Unit
        }

        3 -> {
            val composer = p1 as Composer
            val intValue = (p2 as Number).toInt()
            // This is Compose's skip check: when the changed mask, after masking with 0xb, equals
            // 2 and the composer allows skipping, the group is skipped without recomposing.
            if ((intValue and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The trace start here and the trace end below are both guarded by
                // isTraceInProgress, so they stay paired.
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1718141841,
                        intValue,
                        -1,
                        "com.free.vpn.proxy.hotspot.ui.components.BlurView.showContextPopup.<anonymous> (BlurView.kt:111)",
                    )
                }
                val data = target as GptChatState.BlurData
                val blurView = extra as BlurView
                val popup: @Composable () -> Unit = {
                    AnimatedContent(
                        targetState = data,
                        transitionSpec = FadeScaleTransitionLambda.Default,
                        label = "",
                    ) { state -> ContextPopupContent(data, blurView)(this, state) }
                }
                // This lambda is itself the body of a composable lambda, so the popup runs in the
                // composer it was handed.
                @Suppress("UNCHECKED_CAST")
                (popup as (Composer, Int) -> Unit)(composer, 0)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            Unit
        }

        else -> p1 == target && p2 == extra
    }
}
