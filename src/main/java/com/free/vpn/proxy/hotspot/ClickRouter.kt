/*
 * Routes a click on any view to one of many screen handlers, chosen by an integer actionId fixed
 * when the listener is built. The target passed with it is cast to the type that branch expects.
 * The target is then used directly (navigate, dismiss, clear) or handed with the clicked view to a
 * static handler on that screen's class. A target that does not match its actionId only fails,
 * with a ClassCastException, when the click happens.
 */
package com.free.vpn.proxy.hotspot

import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavDirections
import androidx.navigation.Navigation
import com.free.vpn.proxy.hotspot.data.model.config.PromoAction
import com.free.vpn.proxy.hotspot.ui.billing.coins.BuyCoinsFragment
import com.free.vpn.proxy.hotspot.ui.billing.dialog.ServerSubscriptionAcceptedDialog
import com.free.vpn.proxy.hotspot.ui.billing.dialog.SubscriptionAcceptedDialog
import com.free.vpn.proxy.hotspot.ui.billing.personal_servers.PersonalServersSubsFragment
import com.free.vpn.proxy.hotspot.ui.billing.update_vip.UpdateToVipFragment
import com.free.vpn.proxy.hotspot.ui.chat.ChatAdapter
import com.free.vpn.proxy.hotspot.ui.chat.ChatGptFragment
import com.free.vpn.proxy.hotspot.ui.chat.tutorial.GptTutorialDialog
import com.free.vpn.proxy.hotspot.ui.components.BaseVpnActionButton
import com.free.vpn.proxy.hotspot.ui.components.dialog.GptTrialEndedDialog
import com.free.vpn.proxy.hotspot.ui.components.dialog.MessageDialog
import com.free.vpn.proxy.hotspot.ui.components.dialog.RatingDialog
import com.free.vpn.proxy.hotspot.ui.components.dialog.VpnErrorDialog
import com.free.vpn.proxy.hotspot.ui.components.dialog.trial.TrialCompletedDialog
import com.free.vpn.proxy.hotspot.ui.components.dialog.update.UpdateDialog
import com.free.vpn.proxy.hotspot.ui.main.MainActivity
import com.free.vpn.proxy.hotspot.ui.main.share.ShareQrDialog
import com.free.vpn.proxy.hotspot.ui.main.toolbar.NewToolbarFragment
import com.free.vpn.proxy.hotspot.ui.main.vpn.VpnFragment
import com.free.vpn.proxy.hotspot.ui.qrpay.QrTutorialFragment
import com.free.vpn.proxy.hotspot.ui.quiz.GiftQuizFinishedFragment
import com.free.vpn.proxy.hotspot.ui.quiz.GiftQuizFragment
import com.free.vpn.proxy.hotspot.ui.signup.SignUpPagerAdapter
import com.free.vpn.proxy.hotspot.ui.signup.country.SelectCountryPhoneDialog
import com.free.vpn.proxy.hotspot.ui.signup.fragments.DoneFragment
import com.free.vpn.proxy.hotspot.ui.signup.fragments.TrialActivatedFragment
import com.free.vpn.proxy.hotspot.ui.signup.fragments.change_account.ChangeAccountDataFragment
import com.free.vpn.proxy.hotspot.ui.signup.fragments.change_phone.ChangePhoneNumberFragment

internal class ClickRouter(
    private val target: Any?,
    private val actionId: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Any actionId outside 0..28 falls into the last branch, so each new id needs its own
        // branch above else. Each screen's own click listener calls the same handler.
        when (actionId) {
            // The view is force-unwrapped, so a null view throws; the nav controller is looked up
            // from the clicked view's hierarchy and the target must be NavDirections.
            0 -> Navigation.findNavController(v!!).navigate(target as NavDirections)
            1 -> {
                // Here the target is the banner's container rather than a screen, so the banner
                // disappears at once by emptying it.
                val container = target as ViewGroup
                container.removeAllViews()
                // Stores the hidden flag with a synchronous commit, so the choice outlives the
                // current screen; the views are cleared first, so they are removed even if the
                // write is slow.
                VpnUtils.setBooleanAndCommit(ConfigStore.prefs, "cross_promo_banner_hidden", true)
            }

            // Ids 2 to 5 forward the target and the view to the screen's own static handler, which
            // receives a nullable target.
            2 -> BuyCoinsFragment.onPurchaseClick(target as BuyCoinsFragment?, v)
            3 -> ServerSubscriptionAcceptedDialog.onOkClicked(
                target as ServerSubscriptionAcceptedDialog?,
                v
            )

            4 -> SubscriptionAcceptedDialog.onOkClick(target as SubscriptionAcceptedDialog?, v)
            5 -> PersonalServersSubsFragment.onBuyClicked(
                target as PersonalServersSubsFragment?,
                v
            )

            6 -> UpdateToVipFragment.handleClick(target as UpdateToVipFragment?, v)
            // The handler lives on the view holder type, but the target passed is the adapter
            // itself.
            7 -> ChatAdapter.UserMessageViewHolder.handleClick(
                target as ChatAdapter?,
                v
            )

            8 -> ChatGptFragment.onControlsClicked(target as ChatGptFragment?, v)
            9 -> GptTutorialDialog.onSkipClick(target as GptTutorialDialog?, v)
            10 -> BaseVpnActionButton.dispatchClick(target as BaseVpnActionButton?, v)
            11 -> GptTrialEndedDialog.onContinueClick(target as GptTrialEndedDialog?, v)
            // Ids 12 to 14 close the dialog straight away, with no handler and no use of the view.
            12 -> (target as MessageDialog).dismiss()
            13 -> (target as RatingDialog).dismiss()
            14 -> (target as VpnErrorDialog).dismiss()
            15 -> TrialCompletedDialog.onBuyClick(target as TrialCompletedDialog?, v)
            16 -> UpdateDialog.onUpdateClickListener(target as UpdateDialog?, v)
            17 -> MainActivity.collapseSupportPanel(target as MainActivity?, v)
            18 -> (target as ShareQrDialog).dismiss()
            // Ids 0, 12-14, 18, 19 and 24 cast to non-null types, so a null target throws here. The
            // other ids pass a nullable target on.
            19 -> (target as NewToolbarFragment).showLanguageChangeDialog()
            // Unlike the other branches, the target here is a PromoAction data value rather than a
            // screen or dialog.
            20 -> VpnFragment.onPromoLinkClick(target as PromoAction?, v)
            21 -> QrTutorialFragment.onShowQrButtonClick(target as QrTutorialFragment?, v)
            22 -> GiftQuizFinishedFragment.onStartChatClicked(target as GiftQuizFinishedFragment?, v)
            23 -> GiftQuizFragment.onContinueClicked(target as GiftQuizFragment?, v)
            // Runs the adapter's callback property, and the clicked view is not passed on.
            24 -> (target as SignUpPagerAdapter).onCountrySelectClickedCallback.invoke()
            25 -> SelectCountryPhoneDialog.onLoginEmailClicked(target as SelectCountryPhoneDialog?, v)
            26 -> DoneFragment.handleClick(target as DoneFragment?, v)
            27 -> TrialActivatedFragment.handleClick(target as TrialActivatedFragment?, v)
            28 -> ChangeAccountDataFragment.onConfirmClick(target as ChangeAccountDataFragment?, v)
            else -> ChangePhoneNumberFragment.onSelectCountryClicked(
                target as ChangePhoneNumberFragment?,
                v
            )
        }
    }
}
