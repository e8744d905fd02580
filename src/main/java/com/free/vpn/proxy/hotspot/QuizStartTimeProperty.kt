/*
 * Mutable property reference to SettingsStore.quizInMenuStartTime; the J in the signature marks a
 * long return type, matching the getter.
 */
package com.free.vpn.proxy.hotspot

import kotlin.jvm.internal.MutablePropertyReference1Impl

class QuizStartTimeProperty() : MutablePropertyReference1Impl(
    SettingsStore::class.java,
    "quizInMenuStartTime",
    "getQuizInMenuStartTime()J",
    0
) {
    override fun set(
        receiver: Any?,
        value: Any?
    ) {
        (receiver as SettingsStore).quizInMenuStartTime = (value as Number).toLong()
    }

    override fun get(
        receiver: Any?
    ): Any? {
        return (receiver as SettingsStore).quizInMenuStartTime
    }

    companion object {
        @JvmField
        val Default: QuizStartTimeProperty = QuizStartTimeProperty()
    }
}
