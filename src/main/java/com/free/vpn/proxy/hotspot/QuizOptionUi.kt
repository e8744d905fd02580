package com.free.vpn.proxy.hotspot

/** A quiz step's option as the step state holds it. */
typealias QuizOptionUi = QuizOption
