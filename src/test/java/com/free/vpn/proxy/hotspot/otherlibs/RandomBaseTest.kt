package com.free.vpn.proxy.hotspot.otherlibs

import com.free.vpn.proxy.hotspot.RandomBase
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

/** The push scheduler's random delay: RandomBase.nextLongBounded(1, 10) gives 1..9 minutes; an empty range is refused. */
class RandomBaseTest {
    @Test
    fun pushDelayStaysInItsRange() {
        val seen = (1..500).map { RandomBase.nextLongBounded(1, 10) }.toSet()
        assertTrue(seen.all { it in 1L..9L })
        assertTrue(seen.size > 1)
    }

    @Test
    fun emptyRangeIsRefused() {
        assertThrows(IllegalArgumentException::class.java) { RandomBase.nextLongBounded(5, 5) }
    }
}
