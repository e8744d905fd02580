/*
 * Holds whether a quiz text input is shown and its hint message.
 */
package com.free.vpn.proxy.hotspot

data class QuizTextInputState(
    val shown: Boolean,
    val hint: LoadingMessage,
)
