/*
 * Gson-mapped FAQ entry with text in two variants and two optional actions; every field defaults
 * to null, so absent keys stay null until asModel checks them.
 */
package com.free.vpn.proxy.hotspot.data.model.config

import com.google.gson.annotations.SerializedName

data class FaqConfigItem(
    @SerializedName("id") val id: String? = null,
    @SerializedName("question") val question: String? = null,
    @SerializedName("question_cn") val questionCn: String? = null,
    @SerializedName("answer") val answer: String? = null,
    @SerializedName("answer_cn") val answerCn: String? = null,
    @SerializedName("main_option") val mainOption: OptionResponse? = null,
    @SerializedName("secondary_option") val secondaryOption: OptionResponse? = null,
)
