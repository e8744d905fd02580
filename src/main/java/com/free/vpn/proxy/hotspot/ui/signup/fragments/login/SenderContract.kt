package com.free.vpn.proxy.hotspot.ui.signup.fragments.login

import android.content.Context
import android.content.Intent
import android.content.IntentSender
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

/** Starts a sign-in offered as an IntentSender; subclasses read the ID token from its result. */
abstract class SenderContract : ActivityResultContract<IntentSender, Result<String>>() {
    override fun createIntent(context: Context, input: IntentSender): Intent =
        ActivityResultContracts.StartIntentSenderForResult()
            .createIntent(context, IntentSenderRequest.Builder(input).build())
}
