/*
 * Handles attribution callbacks: every result is logged, and a gclid found in conversion or
 * app-open data is stored in the app settings, while failures are only logged.
 */
package com.free.vpn.proxy.hotspot

import com.appsflyer.AppsFlyerConversionListener
import com.free.vpn.proxy.hotspot.app.PandaApp

class AppsFlyerConversionHandler(
    private val app: PandaApp,
) : AppsFlyerConversionListener {

    /**
     * The gclid is saved only when present as a String, and the settings repository must be an
     * AppSettingsImpl for the cast to succeed.
     */
    override fun onConversionDataSuccess(map: MutableMap<String, Any>?) {
        map?.let { AppLogger.log("Appsflyer: onConversionDataSuccess: $it") }

        (map?.get("gclid") as? String)?.let { gclid ->
            (app.appSettingRepository as AppSettingsImpl).putString("gclid", gclid)
        }
    }

    override fun onConversionDataFail(err: String?) {
        AppLogger.log("Appsflyer: onConversionDataFail: $err")
    }

    override fun onAppOpenAttribution(map: MutableMap<String, String?>?) {
        map?.let { AppLogger.log("Appsflyer: onAppOpenAttributionSuccess: $it") }

        (map?.get("gclid") as? String)?.let { gclid ->
            (app.appSettingRepository as AppSettingsImpl).putString("gclid", gclid)
        }
    }

    override fun onAttributionFailure(err: kotlin.String?) {
        AppLogger.log("Appsflyer: onAttributionFailure: $err")
    }
}
