package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.ui.signup.fragments.change_phone.ChangePhoneNumberFragment

/**
 * Forwards a value to [ChangePhoneNumberFragment.showErrorLabel] or
 * [ChangePhoneNumberFragment.handleEmailErrorState], selected by [kind].
 */
class ChangePhoneErrorHandler(
    private val receiver: ChangePhoneNumberFragment,
    private val kind: Int
) : (Any?) -> Unit {
    override operator fun invoke(p1: Any?) {
        // Every nonzero kind, including negatives, goes to handleEmailErrorState, and p1 must then
        // be an AccountErrorAction.
        when (kind) {
            // Only “kind == 0” handles p1 as UiText via showErrorLabel
            0 -> receiver.showErrorLabel(p1 as UiText)
            else -> receiver.handleEmailErrorState(p1 as AccountErrorAction)
        }
    }
}
