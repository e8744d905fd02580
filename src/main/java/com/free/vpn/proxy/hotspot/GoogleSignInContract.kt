/*
 * Turns a sign-in activity result into its Google ID token; any exception, including a null token,
 * becomes a failed Result.
 */
package com.free.vpn.proxy.hotspot

import android.content.Intent
import com.free.vpn.proxy.hotspot.ui.signup.fragments.login.SenderContract

class GoogleSignInContract(private val holder: OneTapSignIn) : SenderContract() {
    override fun parseResult(resultCode: Int, intent: Intent?): Result<String> = runCatching {
        holder.oneTapClient.value.getSignInCredentialFromIntent(intent).googleIdToken!!
    }
}
