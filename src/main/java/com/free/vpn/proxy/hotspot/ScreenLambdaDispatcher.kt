/*
 * Packs many screen callbacks into one function type and picks the behaviour by a fixed index.
 * Invoke routes its argument to view binding, metric reporting, screen state reduction or tutorial
 * step selection, and casts it to the type that branch expects. The companion object names every
 * instance whose index invoke handles without binding a view. Any index that invoke does not list
 * binds a fragment's view.
 */
package com.free.vpn.proxy.hotspot

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import com.free.vpn.proxy.hotspot.data.model.analytics.user_action.contracts.BuyDedicatedServerScreenAction
import com.free.vpn.proxy.hotspot.data.model.config.PayMethod
import com.free.vpn.proxy.hotspot.data.model.vpn.Server
import com.free.vpn.proxy.hotspot.databinding.DialogCoinPurchaseAcceptedBinding
import com.free.vpn.proxy.hotspot.databinding.DialogEnterPromoCodeBinding
import com.free.vpn.proxy.hotspot.databinding.DialogFreeSpinsEndedBinding
import com.free.vpn.proxy.hotspot.databinding.DialogNewSupportMessageBinding
import com.free.vpn.proxy.hotspot.databinding.DialogProcessingBinding
import com.free.vpn.proxy.hotspot.databinding.DialogPromoCodeResultBinding
import com.free.vpn.proxy.hotspot.databinding.DialogServerSubscriptionAcceptedBinding
import com.free.vpn.proxy.hotspot.databinding.DialogShowQqBinding
import com.free.vpn.proxy.hotspot.databinding.DialogSpinWinBinding
import com.free.vpn.proxy.hotspot.databinding.DialogSubscriptionAcceptedBinding
import com.free.vpn.proxy.hotspot.databinding.DialogTryDedicatedBinding
import com.free.vpn.proxy.hotspot.databinding.DialogTrySpinWheelBinding
import com.free.vpn.proxy.hotspot.databinding.DialogWechatConsentBinding
import com.free.vpn.proxy.hotspot.databinding.FragmentChatGptBinding
import com.free.vpn.proxy.hotspot.databinding.FragmentPersonalServersSubsBinding
import com.free.vpn.proxy.hotspot.databinding.FragmentPreofferBinding
import com.free.vpn.proxy.hotspot.databinding.FragmentSbsBinding
import com.free.vpn.proxy.hotspot.databinding.FragmentSbsTest2Binding
import com.free.vpn.proxy.hotspot.databinding.FragmentUpdateToVipBinding
import com.free.vpn.proxy.hotspot.domain.feature.metric.MetricManager

/** Callbacks chosen by [index]: view binders, metric reporters, state reducers and selectors. */
class ScreenLambdaDispatcher(@JvmField val index: Int) : (Any?) -> Any? {

    /**
     * Binds the fragment's existing root view with the binding chosen by index; requireView throws
     * if the fragment has no view yet. Every unlisted index falls to the chat binding. That
     * includes 29 and above, and also 4 if bindView is called directly.
     */
    fun bindView(fragment: Fragment): ViewBinding = when (index) {
        0 -> DialogCoinPurchaseAcceptedBinding.bind(fragment.requireView())
        1 -> DialogFreeSpinsEndedBinding.bind(fragment.requireView())
        2 -> DialogProcessingBinding.bind(fragment.requireView())
        3 -> DialogNewSupportMessageBinding.bind(fragment.requireView())
        5 -> DialogEnterPromoCodeBinding.bind(fragment.requireView())
        6 -> DialogPromoCodeResultBinding.bind(fragment.requireView())
        7 -> DialogServerSubscriptionAcceptedBinding.bind(fragment.requireView())
        8 -> DialogShowQqBinding.bind(fragment.requireView())
        9 -> DialogSpinWinBinding.bind(fragment.requireView())
        10 -> DialogSubscriptionAcceptedBinding.bind(fragment.requireView())
        11 -> DialogTryDedicatedBinding.bind(fragment.requireView())
        12 -> DialogTrySpinWheelBinding.bind(fragment.requireView())
        13 -> DialogWechatConsentBinding.bind(fragment.requireView())
        16 -> FragmentPersonalServersSubsBinding.bind(fragment.requireView())
        17 -> FragmentPreofferBinding.bind(fragment.requireView())
        25 -> FragmentSbsTest2Binding.bind(fragment.requireView())
        27 -> FragmentSbsBinding.bind(fragment.requireView())
        28 -> FragmentUpdateToVipBinding.bind(fragment.requireView())
        else -> FragmentChatGptBinding.bind(fragment.requireView())
    }

    /**
     * Builds the next state from the given one by index. Index 23, like any other unlisted index,
     * reaches the else branch, so it yields the same message as 22.
     */
    fun reduceState(state: SbsScreenState): SbsScreenState = when (index) {
        18 -> state.copy(tutorialStep = TutorialStep.VipTrialEndedSbsScreen)
        19 -> state.copy(isLoading = true)
        20 -> state.withMessage(StringMessage(2132018122))
        21 -> state.copy(tutorialStep = null)
        22 -> state.withMessage(StringMessage(2132018491))
        else -> state.withMessage(StringMessage(2132018491))
    }

    /**
     * The argument must match the branch's type or the cast throws ClassCastException; for
     * example, index 19 given a Fragment fails rather than binding it.
     */
    override fun invoke(o: Any?): Any? = when (index) {
        // Only checks that the argument is a ScreenEvent, then discards it.
        4 -> {
            o as ScreenEvent
            Unit
        }
        // Reports the selected payment method to MetricManager as a user action on the dedicated
        // server screen.
        14 -> {
            MetricManager.userActionEvent(BuyDedicatedServerScreenAction.PaymentMethodSelected(o as PayMethod))
            Unit
        }
        15 -> {
            MetricManager.userActionEvent(BuyDedicatedServerScreenAction.ServerSelected(o as Server))
            Unit
        }
        // Each of these indexes returns a new state from reduceState; for example, 21 returns a
        // copy with tutorialStep cleared.
        18, 19, 20, 21, 22, 23 -> reduceState(o as SbsScreenState)
        // Both selectors read the same field and return null when the state has no tutorial step.
        24, 26 -> (o as SbsScreenState).tutorialStep
        else -> bindView(o as Fragment)
    }

    /**
     * Each shared instance keeps only its index, so one instance per index can be reused.
     */
    companion object {
        @JvmField
        val ignoreEvent = ScreenLambdaDispatcher(4)

        @JvmField
        val trackPaymentMethodSelected = ScreenLambdaDispatcher(14)

        @JvmField
        val trackServerSelected = ScreenLambdaDispatcher(15)

        @JvmField
        val showVipTrialEndedStep = ScreenLambdaDispatcher(18)

        @JvmField
        val enableLoading = ScreenLambdaDispatcher(19)

        @JvmField
        val showMessage = ScreenLambdaDispatcher(20)

        @JvmField
        val clearTutorialStep = ScreenLambdaDispatcher(21)

        @JvmField
        val showAlternateMessage = ScreenLambdaDispatcher(22)

        @JvmField
        val showAlternateMessageForState = ScreenLambdaDispatcher(23)

        @JvmField
        val selectTutorialStep = ScreenLambdaDispatcher(24)

        @JvmField
        val selectCurrentTutorialStep = ScreenLambdaDispatcher(26)
    }
}
