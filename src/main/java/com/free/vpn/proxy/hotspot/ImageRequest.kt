/*
 * Holds a fixed set of image-loading options with value semantics. withConfig returns a new
 * request that differs only in bitmap config and leaves this one unchanged, while equals and
 * hashCode define equality over the stored options.
 */
package com.free.vpn.proxy.hotspot

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ColorSpace
import android.os.Build
import coil.request.CachePolicy
import coil.size.Scale
import okhttp3.Headers

class ImageRequest(
        val context: Context,
        val config: Bitmap.Config,
        val colorSpace: ColorSpace?,
        val sizeResolver: coil.size.Size,
        val scale: Scale,
        val allowHardware: Boolean,
        val allowRgb565: Boolean,
        val premultipliedAlpha: Boolean,
        val memoryCacheKey: String?,
        val headers: Headers,
        val transformations: Tags,
        val parameters: Parameters,
        val memoryCachePolicy: CachePolicy,
        val diskCachePolicy: CachePolicy,
        val networkCachePolicy: CachePolicy,
) {
    fun withConfig(config: Bitmap.Config): ImageRequest {
        // Arguments must stay in constructor order; swapping the three CachePolicy values would
        // still compile but change which cache each policy controls.
        return ImageRequest(
                context,
                config,
                colorSpace,
                sizeResolver,
                scale,
                allowHardware,
                allowRgb565,
                premultipliedAlpha,
                memoryCacheKey,
                headers,
                transformations,
                parameters,
                memoryCachePolicy,
                diskCachePolicy,
                networkCachePolicy,
        )
    }

    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else if (other is ImageRequest) {
            // colorSpace is compared only on API 26 and above, so on older devices two requests
            // differing only in colorSpace are equal; scale is compared by identity.
            if (context != other.context || config != other.config ||
                    (Build.VERSION.SDK_INT >= 26 && colorSpace != other.colorSpace) ||
                    sizeResolver != other.sizeResolver ||
                    scale !== other.scale ||
                    allowHardware != other.allowHardware ||
                    allowRgb565 != other.allowRgb565 ||
                    premultipliedAlpha != other.premultipliedAlpha ||
                    memoryCacheKey != other.memoryCacheKey ||
                    headers != other.headers ||
                    transformations != other.transformations ||
                    parameters != other.parameters ||
                    memoryCachePolicy != other.memoryCachePolicy ||
                    diskCachePolicy != other.diskCachePolicy || networkCachePolicy != other.networkCachePolicy) {
                false
            } else {
                true
            }
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        // Combines every field in declaration order with the usual 31 multiplier and 0 for a null
        // colorSpace or memoryCacheKey; for example, context hash c and config hash f give 31*c+f
        // after two steps, and Int overflow simply wraps.
        var result = context.hashCode()
        result = 31 * result + config.hashCode()
        result = 31 * result + (colorSpace?.hashCode() ?: 0)
        result = 31 * result + sizeResolver.hashCode()
        result = 31 * result + scale.hashCode()
        result = 31 * result + allowHardware.hashCode()
        result = 31 * result + allowRgb565.hashCode()
        result = 31 * result + premultipliedAlpha.hashCode()
        result = 31 * result + (memoryCacheKey?.hashCode() ?: 0)
        result = 31 * result + headers.hashCode()
        result = 31 * result + transformations.hashCode()
        result = 31 * result + parameters.hashCode()
        result = 31 * result + memoryCachePolicy.hashCode()
        result = 31 * result + diskCachePolicy.hashCode()
        result = 31 * result + networkCachePolicy.hashCode()
        return result
    }
}
