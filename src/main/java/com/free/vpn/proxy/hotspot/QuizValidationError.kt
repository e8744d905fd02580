package com.free.vpn.proxy.hotspot

/** Why a quiz step's answer is refused. */
enum class QuizValidationError {
    NoOptionsChosen,
    ManualTextLessThan7,
    OtherNoText,
    QuantityNoText,
    NotExactly3Options,
}
