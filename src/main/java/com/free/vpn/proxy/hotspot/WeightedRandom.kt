package com.free.vpn.proxy.hotspot

import kotlin.random.Random

/**
 * A key picked at random with a chance proportional to its weight; null when no key has a
 * positive weight.
 */
fun <T> Map<T, Int>.randomByWeight(random: Random = Random.Default): T? {
    val total = values.sumOf { it.coerceAtLeast(0) }
    if (total <= 0) return null
    var roll = random.nextInt(total)
    for ((key, weight) in this) {
        if (weight <= 0) continue
        if (roll < weight) return key
        roll -= weight
    }
    return null
}
