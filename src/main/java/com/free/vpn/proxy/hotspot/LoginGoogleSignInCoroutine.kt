package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.databinding.FragmentLoginBinding
import com.free.vpn.proxy.hotspot.ui.signup.fragments.login.LoginFragment

suspend fun loginGoogleSignIn(fragment: LoginFragment, binding: FragmentLoginBinding) {
    val googleAuthManager = fragment.googleAuthManager
    val result = googleAuthManager.signIn()
    val credential = result.getOrNull()
    // On failure the sign-in text changes only when the exception has a message. The credential
    // is never copied to the shared clipboard, where other apps and clipboard history can read it.
    if (credential == null) {
        val e = result.exceptionOrNull()
        if (e != null && e.message != null) {
            binding.textGoogleSignIn.text = IntentUtils.appSignatureDigest("SHA-1")
        }
        return
    }
}
