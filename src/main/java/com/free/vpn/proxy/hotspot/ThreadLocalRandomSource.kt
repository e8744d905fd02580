/*
 * Random source that sends every call to the current thread's ThreadLocalRandom, so threads share
 * no generator state.
 */
package com.free.vpn.proxy.hotspot

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource : PlatformRandomBase() {
    /**
     * Bounds follow ThreadLocalRandom: from is inclusive, until exclusive, and from must be below
     * until or IllegalArgumentException is thrown.
     */
    override fun nextInt(from: Int, until: Int): Int = ThreadLocalRandom.current().nextInt(from, until)

    override fun nextLong(from: Long, until: Long): Long =
            ThreadLocalRandom.current().nextLong(from, until)

    override fun nextDouble(until: Double): Double = ThreadLocalRandom.current().nextDouble(until)

    override fun getRandom(): Random {
        val random = ThreadLocalRandom.current()
        return random
    }
}
