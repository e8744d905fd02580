/*
 * Serializes a ZdTicketId as a JSON string that itself holds an object with a ticket_id field, and
 * reads that nested form back for Gson. JSON null maps to null in both directions.
 */
package com.free.vpn.proxy.hotspot.data.model.zendesk.tools

import com.free.vpn.proxy.hotspot.data.model.zendesk.ZdTicketId
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class ZdTicketIdAdapter : TypeAdapter<ZdTicketId?>() {

    companion object {
        const val ERROR_EXPECTED_JSON_STRING = "Expected json string, but got "
    }

    override fun read(reader: JsonReader?): ZdTicketId? = when (reader?.peek()) {
        JsonToken.NULL, null -> {
            reader?.nextNull()
            null
        }
        // The string token is parsed again as JSON, so the text {"ticket_id":42} yields
        // ZdTicketId(42). A string that is not an object, or one with no ticket_id field, throws.
        JsonToken.STRING -> reader.nextString()?.let { ZdTicketId(JsonParser.parseString(it).asJsonObject.get("ticket_id").asLong) }
        else -> throw IllegalStateException(
            "$ERROR_EXPECTED_JSON_STRING${reader.peek()?.name}!"
        )
    }

    override fun write(out: JsonWriter?, value: ZdTicketId?) {
        // The ticket id is stored as a JSON string, matching what read() expects
        val json = value?.let { JsonObject().apply { addProperty("ticket_id", it.ticketId) }.toString() }
        json?.let { out?.value(it) } ?: out?.nullValue()
    }
}
