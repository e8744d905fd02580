/*
 * Shows a ChatGPT offer screen and logs an analytics event each time its view is created. The main
 * button leads either to sign-in or to the subscription screen, depending on isSignInRequired at
 * the moment of the click. Its label switches to the sign-in text only when sign-in is already
 * required at view creation. A second button appears only when the stored subscription status is a
 * trial, and it goes straight to the chat screen.
 */
package com.free.vpn.proxy.hotspot.ui.chat.gpt_subscribe

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.ActionOnlyNavDirections
import com.free.vpn.proxy.hotspot.AppConfigStore
import com.free.vpn.proxy.hotspot.AppSettings
import com.free.vpn.proxy.hotspot.R
import com.free.vpn.proxy.hotspot.Router
import com.free.vpn.proxy.hotspot.SupportProvider
import com.free.vpn.proxy.hotspot.data.model.analytics.user_action.contracts.ChatGptAction
import com.free.vpn.proxy.hotspot.databinding.FragmentGptSubscribeNowBinding
import com.free.vpn.proxy.hotspot.domain.feature.metric.MetricManager
import com.free.vpn.proxy.hotspot.isSignInRequired
import com.free.vpn.proxy.hotspot.navigate
import com.free.vpn.proxy.hotspot.ui.billing.SbsScreenLaunchOrigin
import com.free.vpn.proxy.hotspot.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import io.sentry.hints.i
import javax.inject.Inject

@AndroidEntryPoint
class GptSubscribeNowFragment :
    Hilt_GptSubscribeNowFragment(R.layout.fragment_gpt_subscribe_now) {

    @Inject
    lateinit var _supportProvider: SupportProvider

    @Inject
    lateinit var settingStore: AppConfigStore

    @Inject
    lateinit var settings: AppSettings

    @Inject
    lateinit var router: Router

    /**
     * Backs the overridden property with the injected lateinit field, so reading it before
     * injection throws UninitializedPropertyAccessException.
     */
    override val supportProvider: SupportProvider
        get() = _supportProvider

    private val vb: FragmentGptSubscribeNowBinding by viewBinding(FragmentGptSubscribeNowBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        MetricManager.userActionEvent(ChatGptAction.ChatGptOffer)

        if (isSignInRequired()) {
            vb.subscribeNowButton.text = getString(R.string.chat_gpt_subscribe_banner_sign_in)
        }

        vb.subscribeNowButton.setOnClickListener {
            MetricManager.userActionEvent(ChatGptAction.ChatGptOfferSubClicked)
            // Sign-in state is read again on each click instead of reusing the check above, so a
            // change after view creation still picks the current route.
            val signInRequired = isSignInRequired()
            if (signInRequired) {
                openSignInScreen()
            } else if (!signInRequired) {
                openSubscriptionScreen()
            }
        }

        // Visibility is set once per view creation from the current status and is not updated if
        // the status changes while the screen is shown.
        vb.continueWithTrialButton.isVisible = settings.getSubscriptionStatus().isTrial
        vb.continueWithTrialButton.setOnClickListener {
            MetricManager.userActionEvent(ChatGptAction.ChatGptOfferFreeClicked)
            navigate(ActionOnlyNavDirections(R.id.action_gptSubscribeNowFragment_to_gptChatFragment), null)
        }
    }

    private fun openSubscriptionScreen() {
        // The non-null assertion throws if the fragment has no main activity when the button is
        // clicked.
        val mainActivity = this.mainActivity!!
        navigate(mainActivity.openSubscriptions(SbsScreenLaunchOrigin.OfferPageGPT), null)
    }

    private fun openSignInScreen() {
        // launchSingleTop stops a repeated click from stacking a second copy of the destination
        // when it is already on top.
        navigate(i.B()) {
            launchSingleTop = true
        }
    }
}
