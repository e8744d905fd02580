package com.free.vpn.proxy.hotspot

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import androidx.core.content.ContextCompat
import com.free.vpn.proxy.hotspot.data.model.analytics.InternalApiEndpointType
import com.free.vpn.proxy.hotspot.data.model.analytics.InternalApiEvent
import com.free.vpn.proxy.hotspot.data.model.analytics.InternalApiResult
import com.free.vpn.proxy.hotspot.data.model.analytics.InternalApiType
import com.ig.analytics.sdk.Tracker
import dagger.hilt.android.flags.FragmentGetContextFix
import retrofit2.Response

/** Context facts, Hilt's fragment get-context flag and small numeric helpers. */
object ContextUtils {

    // Hilt fragments ask whether the getContext() fix is turned off for this app.
    @JvmStatic fun shouldDisableGetContextFix(context: Context): Boolean = FragmentGetContextFix.isFragmentGetContextFixDisabled(context)
    @JvmStatic fun isGetContextFixDisabled(context: Context): Boolean = FragmentGetContextFix.isFragmentGetContextFixDisabled(context)
    @JvmStatic fun isContextFixDisabled(context: Context): Boolean = FragmentGetContextFix.isFragmentGetContextFixDisabled(context)
    @JvmStatic fun needsContextFix(context: Context): Boolean = FragmentGetContextFix.isFragmentGetContextFixDisabled(context)
    @JvmStatic fun needsGetContextFix(context: Context): Boolean = FragmentGetContextFix.isFragmentGetContextFixDisabled(context)
    @JvmStatic fun isSafeToWrap(context: Context): Boolean = FragmentGetContextFix.isFragmentGetContextFixDisabled(context)

    /** The sign-in service's entry point. */
    @JvmStatic fun firebaseAuth(): com.google.firebase.auth.FirebaseAuth = com.google.firebase.auth.FirebaseAuth.getInstance()

    @JvmStatic fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()

    /** Rounds half away from zero. */
    @JvmStatic fun round(value: Float): Int = (value + if (value < 0f) -0.5f else 0.5f).toInt()

    @JvmStatic fun colorOf(resId: Int, context: Context): Int = ContextCompat.getColor(context, resId)

    @JvmStatic fun languageCode(context: Context): String = context.resources.configuration.locales[0].language

    /** The manifest meta-data string under [key], or null. */
    @JvmStatic fun getMetaData(context: Context, key: String): String? = try {
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData?.get(key)?.toString()
    } catch (_: PackageManager.NameNotFoundException) {
        null
    }

    @JvmStatic fun isEmpty(items: Collection<*>?): Boolean = items.isNullOrEmpty()

    @JvmStatic fun hasItems(items: List<*>?): Boolean = !items.isNullOrEmpty()

    /** How many digits follow one another from [start], counting at most [limit]. */
    @JvmStatic fun countDigitRun(text: CharSequence, start: Int, limit: Int): Int {
        var count = 0
        var i = start
        while (count < limit && i < text.length && text[i] in '0'..'9') {
            count++
            i++
        }
        return count
    }

    /**
     * Reports one finished call to an internal api: SUCCESS when the response is a 2xx, ERROR
     * otherwise (a null response included), with its duration and error message.
     */
    @JvmStatic fun logApiEvent(
        domain: String,
        apiType: InternalApiType,
        endpointType: InternalApiEndpointType,
        response: Response<*>?,
        durationMs: Long,
        message: String,
    ) {
        val result = if (response?.isSuccessful == true) InternalApiResult.SUCCESS else InternalApiResult.ERROR
        Tracker.track(InternalApiEvent(domain, apiType, endpointType, result, message = message, timeMillis = durationMs))
    }

    /** Reports one call to the app's own API (ServersRepository): its url, kind, HTTP status and duration. */
    @JvmStatic
    fun logInternalApi(
        url: String,
        type: InternalApiType,
        endpointType: InternalApiEndpointType,
        response: ApiResponse<*>?,
        duration: Long,
        headers: String,
    ) {
        Tracker.track(
            InternalApiEvent(
                domain = url,
                apiType = type,
                endpointType = endpointType,
                result = if (response != null && response.isSuccessful) InternalApiResult.SUCCESS else InternalApiResult.ERROR,
                responseData = response?.code()?.toString().orEmpty(),
                message = headers,
                timeMillis = duration,
            )
        )
    }

    /** Runs a toolbar action for the activity, unless the activity is already finishing. */
    @JvmStatic fun runWith(activity: android.app.Activity, action: () -> Any?) {
        if (!activity.isFinishing) action()
    }

    /**
     * The link hosts of the attribution SDK's App Links: a VIEW intent to one of them is a wake-up. The SDK is a stand-in
     * here, so these are its own placeholder hosts.
     */
    @JvmStatic val wakeUpHosts: Array<String> = arrayOf("openinstall.example", "openlink.example")
}
