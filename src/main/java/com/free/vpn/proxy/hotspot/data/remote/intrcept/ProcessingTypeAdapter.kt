package com.free.vpn.proxy.hotspot.data.remote.intrcept

import com.free.vpn.proxy.hotspot.data.model.billing.Processing
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/** An order's processing stored by its key (Order.processingType); an unknown or missing key reads as Undefined. */
class ProcessingTypeAdapter : TypeAdapter<Processing>() {
    override fun write(out: JsonWriter, value: Processing?) {
        if (value == null) out.nullValue() else out.value(value.getName())
    }

    override fun read(reader: JsonReader): Processing {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return Processing.Undefined
        }
        return Processing.parse(reader.nextString())
    }
}
