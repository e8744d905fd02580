package com.free.vpn.proxy.hotspot

import android.content.Context
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import com.free.vpn.proxy.hotspot.data.testing.AdbReceiver

/** The application context set at start-up, and the receiver of the adb test broadcasts. */
object AppContextHolder {
    lateinit var context: Context

    /** Lets `adb shell am broadcast -a SHOW_PUSH --es id <id>` show a push notification. */
    fun registerAdbReceiver(context: Context) {
        ContextCompat.registerReceiver(context, AdbReceiver(), IntentFilter("SHOW_PUSH"), ContextCompat.RECEIVER_EXPORTED)
    }
}
