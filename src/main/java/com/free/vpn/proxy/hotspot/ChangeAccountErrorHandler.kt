package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.ui.signup.fragments.change_account.ChangeAccountDataFragment

/**
 * Forwards a value to one of the error handlers of [ChangeAccountDataFragment], selected by [kind].
 */
class ChangeAccountErrorHandler(
    private val receiver: ChangeAccountDataFragment,
    private val kind: Int
) : (Any?) -> Unit {
    // When kind == 0 → handlePasswordConfirmationErrorState
    // When kind == 1 → showErrorLabel
    // When kind == 2 → handleEmailErrorState
    // When kind == 3 → handlePhoneErrorState
    // Otherwise     → handlePasswordErrorState
    override operator fun invoke(p1: Any?) {
        when (kind) {
            // Only kind 1 casts to UiText. Every other kind expects an AccountErrorAction, and a
            // null or mismatched p1 throws at the cast.
            1 -> receiver.showErrorLabel(p1 as UiText)   // showErrorLabel(uiText)
            else -> handleError(p1 as AccountErrorAction)    // the other four all take one AccountErrorAction
        }
    }

    /**
     * Based on the kind, forward to the correct fragment method.
     */
    fun handleError(action: AccountErrorAction) {
        // Kind 1 never reaches here through invoke. A direct call with kind 1, or any unlisted
        // kind, goes to handlePasswordErrorState.
        when (kind) {
            0 -> receiver.handlePasswordConfirmationErrorState(action)
            2 -> receiver.handleEmailErrorState(action)
            3 -> receiver.handlePhoneErrorState(action)
            else -> receiver.handlePasswordErrorState(action)
        }
    }
}
