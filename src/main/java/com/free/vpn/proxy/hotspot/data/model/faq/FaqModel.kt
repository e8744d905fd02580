/*
 * Gson-mapped FAQ payload holding the faq_list items and a welcome_title string.
 */
package com.free.vpn.proxy.hotspot.data.model.faq

import com.google.gson.annotations.SerializedName

data class FaqModel(
    @SerializedName("faq_list") val faqList: List<FaqItem>,
    @SerializedName("welcome_title") val welcomeTitle: String
)
