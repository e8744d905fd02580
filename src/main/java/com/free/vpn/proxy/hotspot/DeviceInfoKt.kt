/*
 * Top-level helpers that read device and app state from Android system services and the package
 * manager. They return plain values, or fixed strings such as "UNDEFINED" and "STATE_UNKNOWN" when
 * a lookup can't be made. Most functions catch exceptions and fall back to a default rather than
 * throwing. The install-time helpers share getFirstInstallTime and toUtcMillis. The date
 * formatters pin SimpleDateFormat to UTC and US digits so their output doesn't vary with device
 * settings.
 */
@file:JvmName("DeviceInfoKt")

package com.free.vpn.proxy.hotspot

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.ActivityManager
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.hardware.display.DisplayManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.BatteryManager
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import android.view.Display
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

/**
 * Equal first-install and last-update times mean the package hasn't been updated since it was
 * installed; any failure also counts as never updated.
 */
fun isNeverUpdated(context: Context): Boolean {
    try {
        val packageInfo = context.packageManager.getPackageInfo(
            context.packageName,
            PackageManager.GET_PERMISSIONS
        )
        return packageInfo.firstInstallTime == packageInfo.lastUpdateTime
    } catch (_: Exception) {
    }
    return true
}

/**
 * Formats the time of day of the first install, in UTC, as "HH:mm:ss" by default; returns null if
 * formatting throws.
 */
fun formatInstallTime(context: Context, pattern: String = "HH:mm:ss"): String? {
    return try {
        val formatter = SimpleDateFormat(pattern, Locale.US)
        // Fixing the zone and digit format keeps the text the same on every device regardless of
        // its locale or zone.
        formatter.timeZone = TimeZone.getTimeZone("UTC")
        formatter.numberFormat = NumberFormat.getInstance(Locale.US)
        formatter.format(Date(toUtcMillis(getFirstInstallTime(context))))
    } catch (_: Exception) {
        null
    }
}

fun getScreenHeight(context: Context): Int {
    return context.resources.displayMetrics.heightPixels
}

fun getScreenWidth(context: Context): Int {
    return context.resources.displayMetrics.widthPixels
}

fun isPowerSaveMode2(context: Context): Boolean {
    try {
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        return powerManager.isPowerSaveMode
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return false
}

/**
 * Whole days between now and the first install, or null on failure; if the install time falls back
 * to 0, this becomes days since the epoch.
 */
fun getDaysSinceInstall(context: Context): Long? {
    return try {
        val fromTime = toUtcMillis(System.currentTimeMillis())
        val toTime = toUtcMillis(getFirstInstallTime(context))
        // toDays truncates, so a 36-hour gap (129,600,000 ms) gives 1.
        return TimeUnit.MILLISECONDS.toDays(fromTime - toTime)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/**
 * Formats the first-install date of any package, by default this one. A missing package falls back
 * to epoch 0, so the date printed is the epoch's own date rather than null.
 */
fun formatInstallDate(context: Context, packageName: String = context.packageName, pattern: String = "yyyy-MM-dd"): String? {
    return try {
        val formatter = SimpleDateFormat(pattern, Locale.US)
        formatter.timeZone = TimeZone.getTimeZone("UTC")
        formatter.numberFormat = NumberFormat.getInstance(Locale.US)
        val firstInstallTime = try {
        context.packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS).firstInstallTime
        } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
        0L
        }
        val dateMillis: Long = toUtcMillis(firstInstallTime)
        val result: String = formatter.format(Date(dateMillis))
        // Strips every comma the pattern produces, so a pattern such as "MMM d, yyyy" comes back
        // without its comma.
        result.replace(",", "")
    } catch (_: Exception) {
        null
    }
}

/**
 * Maps the keyguard's locked flag to "LOCKED" or "UNLOCKED", or to "UNDEFINED" if the service
 * lookup fails.
 */
fun getKeyguardState(context: Context): String {
    return try {
        val manager = context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        if (manager.isKeyguardLocked) "LOCKED" else "UNLOCKED"
    } catch (e: Exception) {
        e.printStackTrace()
        "UNDEFINED"
    }
}

/**
 * True only when a TYPE_VPN network exists and is connected or connecting; a missing service, a
 * missing network entry or any exception gives false.
 */
@TargetApi(21)
fun isVpnConnected(context: Context): Boolean {
    try {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val networkInfo: NetworkInfo? = connectivityManager?.getNetworkInfo(ConnectivityManager.TYPE_VPN)
        return if (networkInfo != null) {
            networkInfo.isConnectedOrConnecting
        } else {
            false
        }
    } catch (_: Exception) {
    }
    return false
}

/**
 * Setting a zone on a Calendar doesn't change its epoch milliseconds, so the value returned equals
 * the input, except for 0 when an exception is caught.
 */
fun toUtcMillis(time: Long): Long {
    return try {
        val calendar = Calendar.getInstance()
        calendar.timeZone = TimeZone.getTimeZone("UTC")
        calendar.timeInMillis = time
        calendar.time.time
    } catch (e: Exception) {
        e.printStackTrace()
        0
    }
}

/**
 * Integer division truncates, so 2,999 ms gives 2 seconds.
 */
fun getUnixTimeSeconds(): Long {
    val millis: Long = Calendar.getInstance(TimeZone.getTimeZone("UTC")).timeInMillis
    return millis / 1000
}

/**
 * Returns 0 only for NameNotFoundException; other exceptions propagate to callers, which wrap this
 * call in their own try.
 */
fun getFirstInstallTime(context: Context): Long {
    return try {
        context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS).firstInstallTime
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
        0
    }
}

/**
 * Null when the package manager, the package info or the version name is null, or when the package
 * isn't found.
 */
fun getVersionName(context: Context): String? {
    try {
        val info = context.packageManager?.getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS)
        return info?.versionName
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
    }
    return null
}

/**
 * Application label as text; empty string if this package can't be found.
 */
fun getAppName(context: Context): String {
    return try {
        val info = context.packageManager.getApplicationInfo(context.packageName, 0)
        context.packageManager.getApplicationLabel(info).toString()
    } catch (e: PackageManager.NameNotFoundException) {
        ""
    }
}

/**
 * Reads the secure ANDROID_ID setting, with "unknown" if the read throws.
 */
@SuppressLint("HardwareIds")
fun getAndroidId(context: Context): String {
    return try {
        Settings.Secure.getString(
            context.contentResolver,
            Settings.Secure.ANDROID_ID
        )
    } catch (_: Exception) {
        "unknown"
    }
}

/**
 * Names the Display state constant; with no displays the loop never runs and "STATE_UNKNOWN" is
 * returned.
 */
fun getDisplayState(context: Context): String {
    return try {
        val displayManager = context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
        val displays: Array<Display> = displayManager.displays
        var result = "STATE_UNKNOWN"
        // The state of the last display wins
        for (display in displays) {
            result = when (display.state) {
                Display.STATE_OFF -> "STATE_OFF"
                Display.STATE_ON -> "STATE_ON"
                Display.STATE_DOZE -> "STATE_DOZE"
                Display.STATE_DOZE_SUSPEND -> "STATE_DOZE_SUSPEND"
                Display.STATE_ON_SUSPEND -> "STATE_ON_SUSPEND"
                else -> "STATE_UNKNOWN"
            }
        }
        result
    } catch (e: Exception) {
        "STATE_UNKNOWN"
    }
}

/**
 * Reports Doze idle mode; false if the service lookup throws.
 */
fun isDeviceIdle(context: Context): Boolean {
    try {
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        return powerManager.isDeviceIdleMode
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return false
}

/**
 * Percent charge rounded to an int, e.g. level 45 and scale 50 give 90; missing extras or any
 * failure give 0.
 */
fun getBatteryLevel(context: Context): Int {
    var batteryLevel = 0f
    try {
        // A null receiver returns the current sticky battery intent without registering anything;
        // if there is none, the !! throws and the result stays 0.
        val intent = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))!!
        val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
        if (level != -1 && scale != -1) {
            batteryLevel = level / scale.toFloat() * 100
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return batteryLevel.roundToInt()
}

/**
 * The formatter keeps its own zone, the JVM default, so the "z" abbreviation is the default
 * zone's; the GMT calendar only supplies the current instant.
 */
fun getTimeZoneName(): String? {
    return try {
        val timeZone = TimeZone.getTimeZone("GMT")
        val calendar = Calendar.getInstance(timeZone, Locale.US)
        SimpleDateFormat("z", Locale.US).format(calendar.time)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/**
 * "TRUE" or "FALSE" from the background-restriction flag on API 28 and above; "UNDEFINED" below 28
 * or on failure, never null.
 */
fun getBackgroundRestriction(context: Context): String? {
    return if (Build.VERSION.SDK_INT >= 28) {
        try {
            val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            if (manager.isBackgroundRestricted) "TRUE" else "FALSE"
        } catch (e: Exception) {
            "UNDEFINED"
        }
    } else {
        "UNDEFINED"
    }
}

/**
 * Only mobile and Wi-Fi are named; no active network, any other type or an exception leaves
 * "UNDEFINED".
 */
fun getNetworkType(context: Context): String {
    var result = "UNDEFINED"
    try {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
        if (networkInfo != null) {
            val type: Int = networkInfo.type
            if (type != ConnectivityManager.TYPE_MOBILE) {
                if (type == ConnectivityManager.TYPE_WIFI) {
                    result = "WIFI"
                }
            } else {
                result = "MOBILE_NETWORK"
            }
        }
    } catch (_: Exception) {
    }
    return result
}
