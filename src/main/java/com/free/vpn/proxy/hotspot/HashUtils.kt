package com.free.vpn.proxy.hotspot

object HashUtils {
    /** Spreads a hash code's bits so nearby codes land apart (Murmur3 constants, as Guava's Hashing.smear). */
    @JvmStatic fun smearHash(hashCode: Int): Int = 461845907 * Integer.rotateLeft(hashCode * -862048943, 15)
}
