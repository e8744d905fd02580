// Stand-in for the Branch deep-link SDK (not served by Maven Central; its pieces were flattened into
// the app package under these names). A session start reports the opening link's own query parameters
// (none when no link opened the app) and no error; nothing leaves the machine.
package com.free.vpn.proxy.hotspot

import android.app.Activity
import android.net.Uri

/** The parameters of the link that opened the app. */
class BranchLinkData(private val params: Map<String, String> = emptyMap()) {
    fun getParam(key: String, defaultValue: String): String = params[key] ?: defaultValue
}

/** A session start's error. */
class BranchReferralParams(val message: String)

/** Starts (or, with ignoreSession, re-reads) a Branch session for the activity. */
class InitSessionBuilder(val activity: Activity) {
    var callback: BranchReferralInitListener? = null
    var data: Uri? = null
    var ignoreSession: Boolean = false

    fun init() {
        val link = data ?: activity.intent?.data
        val params = link?.takeIf { it.isHierarchical }?.let { uri -> uri.queryParameterNames.associateWith { uri.getQueryParameter(it).orEmpty() } }
        callback?.onMainActivityEvent(BranchLinkData(params.orEmpty()), null)
    }
}
