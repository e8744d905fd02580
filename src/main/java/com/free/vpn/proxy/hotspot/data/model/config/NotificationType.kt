/*
 * Lists the notification kinds, each carrying the same string Gson uses as its JSON value.
 */
package com.free.vpn.proxy.hotspot.data.model.config

import com.google.gson.annotations.SerializedName

enum class NotificationType(val type: String) {
    @SerializedName("conditional")
    CONDITIONAL("conditional"),

    @SerializedName("one_time")
    ONE_TIME("one_time");

    companion object {
        /**
         * Compares by exact string, so an unknown or differently cased input returns null.
         */
        fun fromString(type: String) = NotificationType.entries.find { it.type == type }
    }
}
