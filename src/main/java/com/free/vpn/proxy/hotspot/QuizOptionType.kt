package com.free.vpn.proxy.hotspot

/** How a quiz step's options are chosen: one of them, or any number. */
enum class QuizOptionType {
    Single,
    Multiple,
}
