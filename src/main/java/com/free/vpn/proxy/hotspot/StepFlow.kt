package com.free.vpn.proxy.hotspot

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

// Counts down from [start] to 0 in steps of [delayMillis], waiting [delayMillis] after each emitted value.
class StepFlow(
    private val delayMillis: Long,
    private val start: Long
) {
    suspend fun collect(collector: FlowCollector<Long>) {
        // With start 1000 and delayMillis 300, this emits 1000, 700, 400, 100; delayMillis must be
        // positive.
        for (value in start downTo 0L step delayMillis) {
            collector.emit(value)
            delay(delayMillis)
        }
    }
}
