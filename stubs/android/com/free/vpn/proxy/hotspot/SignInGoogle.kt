// Stand-in for the Google sign-in client (play-services-auth is not served here and the sign-in
// service is not reachable): nobody is ever signed in with Google, so signing out ends nothing,
// One Tap has no account to offer, the account chooser's result carries no ID token, and the SMS
// user consent (Play services' SMS retriever) is never offered, so no code is read from an SMS.
package com.free.vpn.proxy.hotspot

import android.app.Activity
import android.content.Intent
import android.content.IntentSender

object SignInGoogle {
    @JvmStatic
    fun getInstance(): SignInGoogle = this

    fun signOut() {}

    /** One Tap's sign-in offer: there is no signed-in Google account here, so it always fails. */
    fun beginSignIn(serverClientId: String, filterByAuthorizedAccounts: Boolean): IntentSender =
        throw IllegalStateException("No Google account to sign in with ($serverClientId)")

    /** The classic account chooser, started under Play services' sign-in action. */
    val signInIntent: Intent
        get() = Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN")

    /** The credential a chooser returned: the ID token it put in its result, if any. */
    fun getSignInCredentialFromIntent(intent: Intent?): SignInCredential =
        SignInCredential(intent?.getStringExtra("googleIdToken"))

    /** Asks to read the next code SMS from [senderPhone]: without Play services nothing is asked. */
    fun startSmsUserConsent(activity: Activity, senderPhone: String?) {}

    class SignInCredential(val googleIdToken: String?)
}
