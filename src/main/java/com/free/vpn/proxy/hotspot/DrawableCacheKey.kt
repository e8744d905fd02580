/*
 * Cache key for a drawable combined with a tint flag and a shape. equals compares the drawable by
 * equals, the flag by value and the shape by identity, and hashCode mixes the same three fields.
 */
package com.free.vpn.proxy.hotspot

import android.graphics.drawable.Drawable

internal class DrawableCacheKey(
    drawable: Drawable,
    useTint: Boolean,
    shape: ConnectionInfo,
) : BaseKey() {
    private val drawable: Drawable
    private val useTint: Boolean
    private val shape: ConnectionInfo

    init {
        this.drawable = drawable
        this.useTint = useTint
        this.shape = shape
    }

    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else if (other is DrawableCacheKey) {
            val key: DrawableCacheKey = other
            // Because shape is compared with ===, equal but distinct ConnectionInfo objects give
            // unequal keys.
            if (drawable == key.drawable && useTint == key.useTint && shape === key.shape) {
                true
            } else {
                false
            }
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        var result: Int = drawable.hashCode()
        // For the tint flag, this uses the Boolean.hashCode constants. For example, a drawable
        // hash of 1 with the tint flag true gives 31 + 1231 = 1262 before the shape step.
        result = result * 31 + if (useTint) 1231 else 1237
        result = result * 31 + shape.hashCode()
        return result
    }
}
