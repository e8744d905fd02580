/*
 * Runs phone sign-up for the entered text. Input that is not a valid phone number sets
 * invalidInput and stops. Otherwise verification emits AutoFillCode with the returned code, emits
 * VerifiedWithoutCode when no code came back, or sets requestFailed. Loading is hidden on every
 * path.
 */
package com.free.vpn.proxy.hotspot

import android.app.Activity
import com.free.vpn.proxy.hotspot.ui.signup.fragments.sign_up.SignUpVM

suspend fun SignUpVM.submitSignUp(genderOrEmail: String, activity: Activity) {
    updateState(LoadingState.SHOWN)
    updateState(SignUpStarted)
    // Try to signup/login firebase
    if (!genderOrEmail.isValidPhoneNumber()) {
        updateState(UiStateMapper.invalidInput) // Invalid input
        updateState(LoadingState.HIDDEN)
        return
    }
    // signIn must be a PhoneAuthSignIn; the cast throws otherwise.
    val result = (signIn as PhoneAuthSignIn).verifyPhoneNumber(genderOrEmail, activity)
    result.onSuccess { code ->
        code?.let { autoFillCode -> emitEvent(AutoFillCode(autoFillCode)) } ?: emitEvent(VerifiedWithoutCode)
    }
    result.onFailure { updateState(UiStateMapper.requestFailed) }
    updateState(LoadingState.HIDDEN)
}
