/*
 * Outcome of an internal API call, reported by name in InternalApiEvent.
 */
package com.free.vpn.proxy.hotspot.data.model.analytics

enum class InternalApiResult {
    SUCCESS,
    ERROR
}
