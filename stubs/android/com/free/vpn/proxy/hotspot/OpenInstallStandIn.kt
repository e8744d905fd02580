// Stand-in for the OpenInstall attribution SDK (its pieces were flattened into the app package under
// these names; the SDK is not served by Maven Central). It keeps the init order NewBaseActivity
// drives (preInit, attach, wake-up and install-data requests) and answers every request with no
// attribution data; nothing leaves the machine.
package com.free.vpn.proxy.hotspot

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.util.Log
import java.lang.ref.WeakReference

/** The SDK's init options; the one-argument form copies a builder's values. */
class OpenInstallOptions() {
    var enabled: Boolean = true
    var deviceInfo: String? = null

    constructor(builder: OpenInstallOptions) : this() {
        enabled = builder.enabled
        deviceInfo = builder.deviceInfo
    }
}

/** The SDK's init flags and the app key it was pre-initialized with (the application pre-inits it). */
object OpenInstallSdk {
    @JvmField var preInitialized: Boolean = false
    @JvmField var initialized: Boolean = false
    @JvmField var appKey: String? = null

    @JvmStatic
    fun preInit(context: Context, appKey: String) {
        this.appKey = appKey
        preInitialized = true
    }
}

object OpenInstallLog {
    private const val TAG = "OpenInstall"

    @JvmStatic fun debug(message: String) { Log.d(TAG, message) }
    @JvmStatic fun warn(message: String) { Log.w(TAG, message) }
    @JvmStatic fun error(message: String) { Log.e(TAG, message) }
}

/** The queue requests are handed to. */
class RequestHandler

/** The SDK core: holds the attached activity (weakly) and the request handler. */
class OpenInstallCore {
    val handler: Any = RequestHandler()
    var activity: WeakReference<out Activity>? = null
        private set

    fun attach(reference: WeakReference<out Activity>) {
        activity = reference
    }
}

object OpenInstallHolder {
    @JvmStatic val core: OpenInstallCore = OpenInstallCore()
}

/** Receives the parameters of the link that woke the app; the stand-in has none to give. */
open class WakeUpAdapter {
    open fun onWakeUp(data: Map<String, String>?) {}
}

/** Receives the install parameters; the stand-in has none to give. */
open class InstallAdapter {
    open fun onInstall(data: Map<String, String>?) {}
}

class WakeUpRequest(val handler: RequestHandler, val data: Uri?, val adapter: WakeUpAdapter) {
    fun execute() {
        adapter.onWakeUp(null)
    }
}

class InstallDataRequest(val handler: RequestHandler, val adapter: InstallAdapter) {
    /** Seconds the request may wait for an answer. */
    var timeout: Int = 0

    fun execute() {
        adapter.onInstall(null)
    }
}

object InstallErrors {
    @JvmStatic
    fun report(code: Int) {
        OpenInstallLog.error("install data unavailable: $code")
    }
}

/** Hands a (possibly missing) install-data result to the listeners; the stand-in has none registered. */
object InstallResultHelper {
    @JvmStatic
    fun dispatch(result: Map<String, String>?) {
        OpenInstallLog.debug("install data: $result")
    }
}
