package com.free.vpn.proxy.hotspot

/**
 * A RandomBase that draws its bits from a java.util.Random.
 */
abstract class PlatformRandomBase : RandomBase() {

    abstract fun getRandom(): java.util.Random

    /** The upper bitCount bits of the next int (none for 0). */
    override fun nextBits(bitCount: Int): Int =
        getRandom().nextInt().ushr(32 - bitCount) and (-bitCount shr 31)
}
