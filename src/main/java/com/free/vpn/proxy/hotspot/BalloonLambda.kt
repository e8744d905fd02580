/*
 * A no-argument function over one balloon whose action is fixed by kind: 0 passes the balloon to
 * wc, 1 returns the shared fi instance and creates it only once, and any other value tears the
 * balloon down.
 */
package com.free.vpn.proxy.hotspot

import android.content.Context
import com.skydoves.balloon.Balloon
import kotlin.jvm.internal.Lambda

class BalloonLambda(

    private val balloon: Balloon,

    private val kind : Int

) : Lambda<Any>(0), Function0<Any> {

    override operator fun invoke(): Any = when (kind) {
        0 -> wc(balloon)
        1 -> {
            val context = balloon.context
            // Double-checked creation of the shared instance, binding its preferences on first use
            fi.b ?: synchronized(fi.a) {
                fi.b ?: fi().also {
                    fi.b = it
                    fi.c = context.getSharedPreferences("com.skydoves.balloon", Context.MODE_PRIVATE)
                }
            }
        }
        else -> {
            balloon.isShowing = false
            balloon.bodyWindow.dismiss()
            balloon.overlayWindow.dismiss()
            // Removing autoDismissRunnable stops a queued auto-dismiss from running after this
            // manual dismissal.
            balloon.handler.removeCallbacks(balloon.autoDismissRunnable)
        }
    }
}
