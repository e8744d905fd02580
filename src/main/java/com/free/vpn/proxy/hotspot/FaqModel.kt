/*
 * One FAQ entry with localized question, answer and two optional options.
 */
package com.free.vpn.proxy.hotspot

data class FaqModel(
    val id: String,
    val question: LocalizedText,
    val answer: LocalizedText,
    val mainOption: FaqOptionModel?,
    val secondaryOption: FaqOptionModel?
)
