package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.databinding.FragmentLoginBinding
import com.free.vpn.proxy.hotspot.ui.signup.fragments.login.LoginFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loginGoogleSignIn(fragment: LoginFragment, binding: FragmentLoginBinding) {
    val googleAuthManager = fragment.googleAuthManager
    val result = googleAuthManager.signIn()
    val credential = result.getOrNull()
    // On failure the sign-in text changes only when the exception has a message. Either way
    // nothing is copied.
    if (credential == null) {
        val e = result.exceptionOrNull()
        if (e != null && e.message != null) {
            binding.textGoogleSignIn.text = IntentUtils.appSignatureDigest("SHA-1")
        }
        return
    }
    // Only a non-null credential reaches the clipboard action, which runs on IO.
    withContext(Dispatchers.IO) { CopyToClipboardAction(fragment, credential).invoke() }
}
