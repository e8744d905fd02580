/*
 * Starts walkInto from sink over source with a new empty deque, marked as the first step and not
 * yet seen.
 */
package com.free.vpn.proxy.hotspot

internal suspend fun SequenceScope<PathRef>.dequeSequence(
    source: PathSource,
    sink: PathRef,
) {
    val deque = ArrayDeque<PathRef>()
    walkInto(
        source = source,
        queue = deque,
        path = sink,
        seen = false,
        first = true,
    )
}
