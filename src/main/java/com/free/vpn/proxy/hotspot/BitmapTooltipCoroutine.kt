/*
 * Starts an image request chain at step index 0 over the loader's steps, passing the request as
 * both initial and current request plus a flag for whether a bitmap was given, and returns what
 * the chain yields.
 */
package com.free.vpn.proxy.hotspot

import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope

class BitmapTooltipCoroutine(private val context: ImageRequest2,
                             private val source: ImageLoader,
                             private val target: ViewConstraints,
                             private val options: ConfigHolder,
                             private val bitmap: Bitmap?) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val chain = RequestChain(context, source.steps, 0, context, target, options, bitmap != null )
        return chain.proceed(context)
    }
}
