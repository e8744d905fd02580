/*
 * Runs one sign-up submit. It shows loading, checks the verification id through signInWithEmail,
 * and then either continues the main sign-up flow or shows a code mismatch, before hiding loading.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.ui.signup.fragments.sign_up.SignUpVM

class SignUpSubmitAction(
    private val vm: SignUpVM,
    private val verificationId: String,
    private val smsCode: String,
    private val email: String,
    private val password: String,
    private val isOptIn: Boolean
) {
    suspend fun submit()
    {

        vm.updateState(BindingFactory.showLoading)
        val ok = vm.signIn.signInWithEmail(verificationId)
        if (ok)
        {
            vm.mainSignUpFlow(smsCode, email, password, isOptIn)
        }
        else
        {
            vm.updateState(UiStateMapper.confirmCodeMismatch)
        }
        // Reached after either outcome, only once mainSignUpFlow has returned on the success path.
        vm.updateState(BindingFactory.hideLoading)
    }
}
