/*
 * Wraps a URL string in an ACTION_VIEW intent for the activity result API and returns the result
 * intent's extras, or an empty bundle when there are none.
 */
package com.free.vpn.proxy.hotspot.data.model.billing.result

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract

class ExternalContract : ActivityResultContract<String, Bundle>() {

    override fun createIntent(context: Context, input: String): Intent = Intent(
        Intent.ACTION_VIEW,
        Uri.parse(input)
    )

    override fun parseResult(resultCode: Int, result: Intent?): Bundle {
        return result?.extras ?: Bundle.EMPTY
    }
}
