package com.free.vpn.proxy.hotspot

import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavDirections
import androidx.navigation.Navigation
import com.free.vpn.proxy.hotspot.data.model.config.PromoAction
import com.free.vpn.proxy.hotspot.ui.components.dialog.MessageDialog
import com.free.vpn.proxy.hotspot.ui.components.dialog.RatingDialog
import com.free.vpn.proxy.hotspot.ui.components.dialog.VpnErrorDialog
import com.free.vpn.proxy.hotspot.ui.main.share.ShareQrDialog
import com.free.vpn.proxy.hotspot.ui.main.toolbar.NewToolbarFragment
import com.free.vpn.proxy.hotspot.ui.main.vpn.VpnFragment
import com.free.vpn.proxy.hotspot.ui.signup.SignUpPagerAdapter
import com.free.vpn.proxy.hotspot.ui.signup.fragments.DoneFragment
import com.free.vpn.proxy.hotspot.ui.signup.fragments.TrialActivatedFragment

/**
 * One listener class serves many click sites. actionId picks the handler, and target must be the
 * type that branch casts to, or the click throws ClassCastException. An id without a branch throws
 * AssertionError.
 */
internal class ClickRouter(
    private val target: Any?,
    private val actionId: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Only the ids handed out here have a branch: the other screens and dialogs wire their own
        // click listeners (the ids that once pointed at them had no sites left).
        when (actionId) {
            0 -> Navigation.findNavController(v!!).navigate(target as NavDirections)
            1 -> {
                // Removing the views only clears this container. The stored
                // "cross_promo_banner_hidden" flag is the part that persists.
                val container = target as ViewGroup
                container.removeAllViews()
                VpnUtils.setBooleanAndCommit(ConfigStore.prefs, "cross_promo_banner_hidden", true)
            }

            12 -> (target as MessageDialog).dismiss()
            13 -> (target as RatingDialog).dismiss()
            14 -> (target as VpnErrorDialog).dismiss()
            18 -> (target as ShareQrDialog).dismiss()
            // Ids 19 and 24 cast to non-null types, so a null target throws here. The other ids
            // pass a nullable target on.
            19 -> (target as NewToolbarFragment).showLanguageChangeDialog()
            // Here target is a PromoAction, not the fragment whose handler runs.
            20 -> VpnFragment.onPromoLinkClick(target as PromoAction?, v)
            // The callback is invoked directly, and the clicked view is not passed.
            24 -> (target as SignUpPagerAdapter).onCountrySelectClickedCallback.invoke()
            26 -> DoneFragment.handleClick(target as DoneFragment?, v)
            27 -> TrialActivatedFragment.handleClick(target as TrialActivatedFragment?, v)
            else -> throw AssertionError(actionId)
        }
    }
}
