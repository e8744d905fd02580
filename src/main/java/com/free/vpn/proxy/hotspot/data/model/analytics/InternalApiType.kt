/*
 * Kinds of internal API call; InternalApiEvent sends the constant's name.
 */
package com.free.vpn.proxy.hotspot.data.model.analytics

enum class InternalApiType {
    GET_SERVERS,
    GET_APP_CONFIG,
    UPDATE_APK_DOWNLOAD,
    GPT_REQUESTS,
}
