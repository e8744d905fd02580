/*
 * Converts UTC timestamp strings to epoch milliseconds and back for Gson, and maps JSON null to a
 * null value in both directions.
 */
package com.free.vpn.proxy.hotspot.data.model.zendesk.tools

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class ZdDateAdapter : TypeAdapter<Long?>() {

    /**
     * The 'Z' is matched as a literal character and the time zone is set to UTC.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    override fun read(reader: JsonReader?): Long? = when (reader?.peek()) {
        JsonToken.NULL, null -> {
            reader?.nextNull()
            null
        }
        // Text that does not match the pattern makes parse throw ParseException, for example when
        // fractional seconds come before the Z.
        JsonToken.STRING -> dateFormat.parse(reader.nextString())?.time
        else -> throw IllegalStateException("Expected json string, but got ${reader.peek()}")
    }

    override fun write(out: JsonWriter?, value: Long?) {
        val json = value?.let { dateFormat.format(Date(it)) }
        // A null value leaves json null, so the elvis branch writes JSON null instead.
        json?.let { out?.value(it) } ?: out?.nullValue()
    }

}
