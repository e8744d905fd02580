/*
 * Shows or hides the navigation drawer's buttons and picks the account button's label from the
 * guest flag, the subscription switch and the account state; update suspends, so it must be called
 * from a coroutine.
 */
package com.free.vpn.proxy.hotspot

import androidx.core.view.isVisible
import com.free.vpn.proxy.hotspot.databinding.LayoutDrawerBinding

class DrawerButtonsUpdate(val owner: DrawerNavigationPresenter, val isGuest: Boolean) {
    suspend fun update() {
        val binding: LayoutDrawerBinding = owner.drawerBinding
        binding.btnBuySubscription.isVisible = !isGuest && DimensionUtils.isSubscriptionEnabled()
        // With subscriptions on, share needs an active subscription; otherwise it shows for
        // guests, or for logged-in users when the build flag allows.
        binding.btnShare.isVisible =
            if (DimensionUtils.isSubscriptionEnabled()) {
                (owner.settings as AccountRepository).getSubscriptionStatus().isActive
            } else {
                isGuest || ((owner.settings as AccountRepository).isLoggedIn() &&
                        BuildConfig.OTHER_PLATFORMS_SCREEN_ENABLED)
            }
        binding.btnOtherInstall.isVisible = isGuest || BuildConfig.OTHER_PLATFORMS_SCREEN_ENABLED
        // Guests and logged-in users get the delete-account label.
        binding.btnAccount.text = owner.context.getString(
            if (isGuest || (owner.settings as AccountRepository).isLoggedIn()) R.string.tv_delete_account
            else R.string.account_action_log_in
        )
        binding.btnWheelOfFortune.isVisible = owner.isWheelOfFortuneAvailable()
        binding.spinNewBadge.isVisible = owner.isWheelOfFortuneAvailable()
    }
}
