/*
 * Holds one notification entry as Gson maps it from JSON config keys; every field is nullable, so
 * a key missing from the JSON leaves that property null.
 */
package com.free.vpn.proxy.hotspot.data.model.config

import com.google.gson.annotations.SerializedName

/**
 * Titles and subtitles come as separate en and cn pairs, while type, options, repeatOptions, icon
 * and action are nested objects filled in the same Gson pass.
 */
data class NotificationItem(
    @SerializedName("enabled")
    val enabled: Boolean?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("type")
    val type: NotificationType?,
    @SerializedName("options")
    val options: Options?,
    @SerializedName("repeat_options")
    val repeatOptions: RepeatOptions?,
    @SerializedName("title_en")
    val titleEn: String?,
    @SerializedName("title_cn")
    val titleCn: String?,
    @SerializedName("subtitle_en")
    val subtitleEn: String?,
    @SerializedName("subtitle_cn")
    val subtitleCn: String?,
    @SerializedName("icon")
    val icon: IconConf?,
    @SerializedName("action")
    val action: Action?,
)
