/*
 * Wraps one of two profile view-model actions as a no-argument function, chosen by kind.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.ui.main.profile.profile.ProfileFragment

internal class ProfileActionLambda(private val fragment: ProfileFragment, private val kind: Int) : () -> Unit{
    override fun invoke() {
        // Kind 0 logs out; every other value, not only 1, deletes the user.
        when(kind) {
            0 -> fragment.vm.logout()
            else -> fragment.vm.deleteUser()
        }
    }
}
