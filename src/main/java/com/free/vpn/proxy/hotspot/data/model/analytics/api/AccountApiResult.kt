/*
 * Outcome of an account API call, stored by its name in AccountApiEvent.
 */
package com.free.vpn.proxy.hotspot.data.model.analytics.api

enum class AccountApiResult {
    SUCCESS,
    ERROR,
}
