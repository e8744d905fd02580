/*
 * Describes a time span as a number and a unit name from JSON, and converts it to milliseconds
 * through the nested unit lookup; both fields are mutable and default to zero hours.
 */
package com.free.vpn.proxy.hotspot.data.model.config

import com.google.gson.annotations.SerializedName
import java.util.concurrent.TimeUnit

data class Condition(
    @SerializedName("time")
    var time: Long = 0L,
    @SerializedName("unit")
    var unit: String = "hour",
) {
    /**
     * Example: time 2 with unit "Min" lowercases to "min", matches MINUTES, and gives 120000.
     */
    val timeMillis: Long get() = Unit.parseUnit(unit).timeUnit.toMillis(time)

    enum class Unit(val nameParams: Array<String>, val timeUnit: TimeUnit) {
        SECONDS(nameParams = arrayOf("s", "sec", "second", "seconds"), timeUnit = TimeUnit.SECONDS),
        MINUTES(nameParams = arrayOf("m", "min", "minute", "minutes"), timeUnit = TimeUnit.MINUTES),
        HOURS(nameParams = arrayOf("h", "hour", "hours"), timeUnit = TimeUnit.HOURS),
        DAYS(nameParams = arrayOf("d", "day", "days"), timeUnit = TimeUnit.DAYS);

        companion object {
            /**
             * A unit name that is unknown or empty falls back to HOURS instead of failing.
             */
            fun parseUnit(unit: String): Unit = values().firstOrNull {
                unit.lowercase() in it.nameParams
            } ?: HOURS
        }
    }
}
