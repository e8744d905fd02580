/*
 * Runs the restore-password sign-in: shows loading, rejects an invalid email with a label,
 * otherwise starts verification and emits whether a session id for auto-filling the code came
 * back.
 */
package com.free.vpn.proxy.hotspot

import android.app.Activity
import com.free.vpn.proxy.hotspot.ui.signup.fragments.restore_password.RestorePasswordVM

class RestorePasswordSignInCoroutine(
    private val viewModel: RestorePasswordVM,
    private val email: String,
    private val activity: Activity
) {

    suspend operator fun invoke() {
        viewModel.updateState(BindingFactory.loadingShown)
        if (!email.isValidEmail()) {
            viewModel.updateState(UiStateMapper.specCharsLabel)
            // Loading is hidden before returning so the indicator does not stay up.
            viewModel.updateState(BindingFactory.loadingHidden)
            return
        }

        (viewModel.firebaseSignIn as FirebaseSignInImpl).verifyPhoneNumber(email, activity)
            .onSuccess { sessionId ->
                if (sessionId != null) {
                    viewModel.emitEvent(AutoFillCode(sessionId))
                } else {
                    viewModel.emitEvent(NoAutoFillCode)
                }
            }
            .onFailure {
                // On failure the label is hidden; the loading indicator is hidden afterwards in
                // both outcomes.
                viewModel.updateState(UiStateMapper.specCharsHidden)
            }
        viewModel.updateState(BindingFactory.loadingHidden)
    }

}
