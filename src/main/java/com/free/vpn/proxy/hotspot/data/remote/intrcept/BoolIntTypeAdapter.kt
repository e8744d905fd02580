package com.free.vpn.proxy.hotspot.data.remote.intrcept

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/** A flag the servers API sends as a number (0 or 1) or as a JSON boolean; written as 0 or 1. */
class BoolIntTypeAdapter : TypeAdapter<Boolean>() {
    override fun read(reader: JsonReader): Boolean = when (reader.peek()) {
        JsonToken.BOOLEAN -> reader.nextBoolean()
        JsonToken.NULL -> {
            reader.nextNull()
            false
        }
        else -> reader.nextInt() != 0
    }

    override fun write(out: JsonWriter, value: Boolean?) {
        if (value == null) out.nullValue() else out.value(if (value) 1 else 0)
    }
}
