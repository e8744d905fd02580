/*
 * Sends a value emitted to the profile screen to one ProfileFragment action, with the fixed
 * eventKind choosing how that value is read. Kind 0 expects a ProfileEvent. Kind 1 ignores the
 * value and clears loading. Any other kind reads the value as an optional Account.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.auth.Account
import com.free.vpn.proxy.hotspot.ui.main.profile.profile.ProfileFragment

internal class ProfileEventHandler(private val fragment: ProfileFragment, private val eventKind: Int) :
    (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (eventKind) {
            0 -> {
                // For kind 0, a value that is not a ProfileEvent fails this cast with a
                // ClassCastException.
                val event = value as ProfileEvent
                when (event) {
                    is ProfileErrorEvent -> {
                        // Logout failures get their own message, and every other error shows the
                        // generic one.
                        if (event.isLogoutError) {
                            fragment.showLogoutError()
                        } else {
                            fragment.showError()
                        }
                    }

                    ProfileLogoutEvent -> {
                        fragment.onLogout()
                    }

                    else -> {}
                }
            }

            1 -> {
                fragment.isLoading = false
            }

            else -> {
                // A null account is skipped, and the fragment is not called.
                val account: Account? = value as Account?
                if (account != null) {
                    fragment.showAccountData(account)
                }
            }
        }
    }
}
