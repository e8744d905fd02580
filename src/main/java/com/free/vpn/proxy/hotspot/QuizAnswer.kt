/*
 * Groups a list of quiz options with two text fields, manual and quantity.
 */
package com.free.vpn.proxy.hotspot

data class QuizAnswer(
    val options: List<QuizOption>,
    val manual: String,
    val quantity: String
)
