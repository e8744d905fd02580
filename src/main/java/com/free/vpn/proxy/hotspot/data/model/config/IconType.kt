/*
 * Lists the two icon kinds, each tied to the same string for Gson and for lookup.
 */
package com.free.vpn.proxy.hotspot.data.model.config

import com.google.gson.annotations.SerializedName

enum class IconType(val type:String) {
    @SerializedName("image")
    IMAGE("image"),

    @SerializedName("url")
    URL("url");

    companion object {
        fun fromString(type: String): IconType? {
            // Matching is case-sensitive, and unknown strings give null.
            return values().firstOrNull { it.type == type }
        }
    }
}
