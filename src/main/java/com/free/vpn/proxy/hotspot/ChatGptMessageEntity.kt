/*
 * Holds one chat message with its creation time in epoch milliseconds and renders that time as a
 * 12-hour clock string.
 */
package com.free.vpn.proxy.hotspot

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

data class ChatGptMessageEntity(
    val id: String,
    val role: String?,
    val createdAt: Long,
    val message: String?,
    val isError: Boolean = false,
    val isUiMessage: Boolean = false
) {

    /**
     * Builds a Calendar in the default time zone, so the same createdAt can show different clock
     * times on devices in different zones.
     */
    fun toCalendar(): Calendar {
        val instance = Calendar.getInstance()
        instance.timeInMillis = createdAt
        return instance
    }

    fun formatTime(): String {
        // hh gives 01 to 12 and aaa adds the AM/PM marker, so 13:05 local time formats as "01:05
        // PM" (marker text follows the locale).
        val format = SimpleDateFormat("hh:mm aaa", Locale.getDefault())
        val calendar = toCalendar()
        return format.format(calendar.time)
    }
}
