/*
 * Builds a Google sign-in client for the host fragment's activity. Kind 0 gives the GoogleSignIn
 * client, which requests the id, email, an ID token and a server auth code. Any other kind gives
 * the Identity API sign-in client.
 */
package com.free.vpn.proxy.hotspot

import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions

class SignInClientProvider internal constructor(
    private val host: OneTapSignIn, private val kind: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // requireActivity throws if the fragment is not attached, so invoke must run while
                // it is.
                val activity = host.fragment.requireActivity()
                val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestId().requestEmail()
                    .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                    .requestServerAuthCode("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                    .build()
                return GoogleSignIn.getClient(activity, gso)
            }
            else -> {
                return Identity.getSignInClient(host.fragment.requireActivity())
            }
        }
    }
}
