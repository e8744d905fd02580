package io.sentry.hints

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.free.vpn.proxy.hotspot.MainAction
import com.free.vpn.proxy.hotspot.OpenSubscriptionsDirections
import com.free.vpn.proxy.hotspot.R
import com.free.vpn.proxy.hotspot.ui.billing.SbsScreenLaunchOrigin
import com.free.vpn.proxy.hotspot.ui.signup.fragments.DoneFragmentArgs
import com.free.vpn.proxy.hotspot.ui.signup.fragments.LaunchMode

/**
 * The app's own helper that the recovered build placed under Sentry's package: the main graph's
 * directions the screens navigate with, and the action that opens the chat assistant.
 * (ScopeHolder's reflection members x, p, r, a also name this class; they are not written here.)
 */
object i {

    /** MainVM.pushAction: resolves where the chat assistant opens (trial ended, error, subscribe, chat). */
    @JvmField
    val u: MainAction = object : MainAction {}

    /** The done screen after an account change or a password reset. */
    @JvmStatic
    fun A(launchMode: LaunchMode): NavDirections = object : NavDirections {
        override val actionId: Int = R.id.doneFragment
        override val arguments: Bundle = DoneFragmentArgs(launchMode).toBundle()
    }

    /** Log in. */
    @JvmStatic
    fun B(): NavDirections = ActionOnlyNavDirections(R.id.loginFragment)

    /** Buy a personal (dedicated) server. */
    @JvmStatic
    fun C(): NavDirections = ActionOnlyNavDirections(R.id.openTryDedicated)

    /** Sign up. */
    @JvmStatic
    fun D(): NavDirections = ActionOnlyNavDirections(R.id.openSignUp)

    /**
     * Subscriptions opened from the pre-offer; mask is the Kotlin default-argument mask of the
     * call sites (bit 32: maxDiscountOffer left at its default).
     */
    @JvmStatic
    fun F(launchSrc: SbsScreenLaunchOrigin, maxDiscountOffer: Boolean, mask: Int): NavDirections =
        OpenSubscriptionsDirections(launchSrc, false, false, false, true, if (mask and 32 != 0) false else maxDiscountOffer)

    /** Back to the main VPN screen, clearing the screens above it. */
    @JvmStatic
    fun G(): NavDirections = ActionOnlyNavDirections(R.id.goToMain)

    /** Back to the main VPN screen after a purchase. */
    @JvmStatic
    fun y(): NavDirections = ActionOnlyNavDirections(R.id.goToMain)
}
