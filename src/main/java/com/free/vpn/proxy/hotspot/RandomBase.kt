package com.free.vpn.proxy.hotspot

/**
 * Base class for random generators built on a [nextBits] method.
 */
abstract class RandomBase {

    /**
     * Returns a random double in [0.0, 1.0) made of 53 random bits.
     */
    open fun nextDouble(): Double =
        ((nextBits(26).toLong() shl 27) + nextBits(27)) / 9.007199254740992E15

    open fun nextDouble(until: Double): Double {
        return nextDoubleBounded(until)
    }

    open fun nextDoubleBounded(until: Double): Double {
        // until must be positive; zero or a negative bound throws before any bits are drawn.
        require(until > 0.0) { "Random range is empty: [0.0, $until)." }
        val from = 0.0
        val size = until - from
        var rnd = if (size.isInfinite() && from.isFinite() && until.isFinite()) {
            // the span overflows, so scale each half separately
            val half = nextDouble() * (until / 2 - from / 2)
            from + half + half
        } else {
            from + nextDouble() * size
        }

        // Rounding can make rnd equal until; stepping its bit pattern down by one gives the
        // largest double below until, keeping the bound exclusive.
        if (rnd >= until) {
            rnd = java.lang.Double.longBitsToDouble(java.lang.Double.doubleToLongBits(until) - 1)
        }

        return rnd
    }

    /** Returns a random [Int] number. */
    open fun nextInt(): Int = nextBits(32)

    /**
     * Returns a random [Int] number uniformly distributed between 0 (inclusive) and
     * the specified [until] bound (exclusive).
     */
    open fun nextInt(until: Int): Int = nextInt(0, until)

    open fun nextInt(from: Int, until: Int): Int {
        require(until > from) { "Random range is empty: [$from, $until)." }

        val n = until - from
        // n is negative when the span exceeds Int.MAX_VALUE; n == Int.MIN_VALUE is still an exact
        // span of 2^31.
        if (n > 0 || n == Int.MIN_VALUE) {

            if ((n and -n) == n) { // n is a power of 2
                // Example: n = 8 has 28 leading zeros, so nextBits(3) yields 0..7 with no
                // rejection.
                return from + nextBits(31 - Integer.numberOfLeadingZeros(n))
            }

            while (true) {
                // ushr(1) keeps a non-negative 31-bit value so the bias check below cannot misread
                // the sign.
                val bits = nextInt().ushr(1)
                val value = bits % n
                // rejects bits that would give biased values
                if (bits - value + (n - 1) >= 0) return from + value
            }
        }

        // The span does not fit in an Int, so draw whole ints until one lands in [from, until).
        while (true) {
            val value = nextInt()
            if (from <= value && value < until) {
                return value
            }
        }
    }

    /** Returns a random [Long] number. */
    open fun nextLong(): Long {
        val high = nextInt()
        val low = nextInt()
        return (high.toLong() shl 32) + low
    }

    open fun nextLong(from: Long, until: Long): Long {
        require(until > from) { "Random range is empty: [$from, $until)." }

        fun Int.lowerWord(): Long = toLong() and 0xFFFF_FFFFL
        fun Long.upperWord(): Int = (this ushr 32).toInt()


        val n = until - from
        if (n > 0) {
            val nLow = n.toInt()
            val nHigh = n.upperWord()
            val result: Long

            if ((n and -n) == n) { // n is a power of 2
                result = when {
                    // nHigh == 1 means n is exactly 2^32, a full unsigned int. Example n = 2^34:
                    // nHigh = 4 gives nextBits(2) in the upper word plus 32 low bits.
                    nLow != 0 -> nextBits(31 - nLow.countLeadingZeroBits()).lowerWord()
                    nHigh == 1 -> nextInt().lowerWord()
                    else -> (nextBits(31 - nHigh.countLeadingZeroBits()).toLong() shl 32) + nextInt().lowerWord()
                }
            } else {

                // rejection method
                while (true) {
                    val bits = nextLong().ushr(1)
                    val v = bits % n
                    // a positive random long that is uniformly distributed on the interval 0..n-1
                    if (bits - v + (n - 1) >= 0L) {
                        result = v
                        break
                    }
                }
            }
            return from + result
        }

        // The span exceeds Long.MAX_VALUE, so draw whole longs until one falls in range.
        while (true) {
            val rnd = nextLong()
            if (from <= rnd && rnd < until) {
                return rnd
            }
        }
    }

    abstract fun nextBits(bitCount: Int): Int

    companion object {

        @JvmField
        val defaultRandom: RandomBase = ThreadLocalRandomSource()

        fun nextLongBounded(from: Long, until: Long): Long = defaultRandom.nextLong(from, until)

    }
}
