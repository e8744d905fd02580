package com.free.vpn.proxy.hotspot

import android.content.Context
import android.provider.Settings
import com.google.android.gms.ads.identifier.AdvertisingIdClient

/** Huawei Mobile Services (HMS Core) is installed on this device. */
fun Context.isHmsAvailable(): Boolean = isPackageInstalled(this, "com.huawei.hwid")

/** The Fire OS advertising id; null on other devices or when the user limits ad tracking. */
fun Context.getAmazonAdId(): String? = try {
    if (Settings.Secure.getInt(contentResolver, "limit_ad_tracking", 0) != 0) null
    else Settings.Secure.getString(contentResolver, "advertising_id")
} catch (e: Exception) {
    null
}

/** The Google advertising id (blocking: call off the main thread); "" when Play services can't answer. */
fun Context.getAdvertisingIdInfo(): String = try {
    AdvertisingIdClient.getAdvertisingIdInfo(this).id.orEmpty()
} catch (e: Exception) {
    ""
}
