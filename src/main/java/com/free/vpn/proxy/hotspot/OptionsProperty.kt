/*
 * Exposes a property reference to the options field of QuizState.
 */
package com.free.vpn.proxy.hotspot

internal val OptionsProperty = QuizState::options
