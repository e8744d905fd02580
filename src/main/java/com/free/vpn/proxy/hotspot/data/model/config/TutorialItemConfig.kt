/*
 * Holds one tutorial page from JSON: a step id, English and Chinese texts for two actions and a
 * description, and an enabled flag. Every field defaults to null, so any key may be absent, and
 * the converter decides which nulls drop the page.
 */
package com.free.vpn.proxy.hotspot.data.model.config

import com.google.gson.annotations.SerializedName

data class TutorialItemConfig(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("main_action")
    val mainAction: String? = null,

    @SerializedName("main_action_cn")
    val mainActionCn: String? = null,

    @SerializedName("secondary_action")
    val secondaryAction: String? = null,

    @SerializedName("secondary_action_cn")
    val secondaryActionCn: String? = null,

    @SerializedName("description")
    val description: String? = null,

    @SerializedName("description_cn")
    val descriptionCn: String? = null,

    @SerializedName("enabled")
    val enabled: Boolean? = null,
)
