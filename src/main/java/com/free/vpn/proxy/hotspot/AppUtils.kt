package com.free.vpn.proxy.hotspot

import android.animation.ValueAnimator
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build
import androidx.core.content.pm.PackageInfoCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import java.util.UUID

/** App facts (device id, version, TV), error text and list diffs. */
object AppUtils {

    @JvmStatic fun getDeviceId(context: Context): String = getAndroidId(context)

    /** The installed version code; null when the package can't be read. */
    @JvmStatic fun getVersionCode(context: Context): Long? = try {
        PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0))
    } catch (_: PackageManager.NameNotFoundException) {
        null
    }

    @JvmStatic fun isTv(context: Context): Boolean = context.packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK)

    @JvmStatic fun newSessionId(): String = UUID.randomUUID().toString()

    @JvmStatic fun getErrorMessage(e: Throwable): String = e.message ?: e.javaClass.simpleName

    @JvmStatic fun describeError(e: Throwable): String = e.message ?: e.javaClass.simpleName

    @JvmStatic fun orEmpty(value: String?): String = value ?: ""

    /** A support comment's text as the app stores it: trimmed, empty when missing. */
    @JvmStatic fun formatMessageBody(body: String?): String = body.orEmpty().trim()

    @JvmStatic fun <T> orDefault(value: T?, default: T): T = value ?: default

    /** The value's text as toString gives it ("null" for a missing value), for the analytics params. */
    @JvmStatic fun encode(value: Any?): String = value.toString()

    @JvmStatic fun asString(bytes: ByteArray?): String? = bytes?.let { String(it, Charsets.UTF_8) }

    /** A target size dimension in pixels; an undefined one is the extreme the scale fits (FILL: Int.MIN_VALUE, FIT: Int.MAX_VALUE), as coil sizes an SVG. */
    @JvmStatic fun toFloatPx(dimension: coil.size.Dimension, scale: coil.size.Scale): Float = when (dimension) {
        is coil.size.Dimension.Pixels -> dimension.px.toFloat()
        else -> if (scale == coil.size.Scale.FILL) Int.MIN_VALUE.toFloat() else Int.MAX_VALUE.toFloat()
    }

    @JvmStatic fun isHardware(config: Bitmap.Config): Boolean = Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.HARDWARE

    @JvmStatic fun animateValue(from: Float, to: Float, listener: ValueAnimator.AnimatorUpdateListener): ValueAnimator =
        ValueAnimator.ofFloat(from, to).apply {
            addUpdateListener(listener)
            start()
        }

    /** Dispatches the changes from [old] to [new] to the adapter. */
    @JvmStatic fun <T : Any> dispatchDiff(adapter: RecyclerView.Adapter<*>, old: List<T>, new: List<T>, callback: DiffUtil.ItemCallback<T>) {
        DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = old.size
            override fun getNewListSize() = new.size
            override fun areItemsTheSame(o: Int, n: Int) = callback.areItemsTheSame(old[o], new[n])
            override fun areContentsTheSame(o: Int, n: Int) = callback.areContentsTheSame(old[o], new[n])
        }).dispatchUpdatesTo(adapter)
    }
}
