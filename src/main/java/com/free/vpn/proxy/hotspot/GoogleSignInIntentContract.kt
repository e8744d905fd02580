package com.free.vpn.proxy.hotspot

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

/** The account chooser fallback: starts the given sign-in intent and reads the ID token it returns. */
class GoogleSignInIntentContract : ActivityResultContract<Intent, Result<String>>() {
    override fun createIntent(context: Context, input: Intent): Intent = input

    override fun parseResult(resultCode: Int, intent: Intent?): Result<String> = runCatching {
        SignInGoogle.getInstance().getSignInCredentialFromIntent(intent).googleIdToken!!
    }
}
