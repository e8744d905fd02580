/*
 * Trial kinds named in config JSON; Gson maps each listed string to its constant, and unknown
 * strings to null.
 */
package com.free.vpn.proxy.hotspot.data.model.config

import com.google.gson.annotations.SerializedName

enum class TrialType {
    @SerializedName("default")
    Default,

    @SerializedName("default_new_ui")
    DefaultNewUI,

    @SerializedName("recurrent")
    Recurrent
}
