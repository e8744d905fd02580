package com.free.vpn.proxy.hotspot.data.remote.intrcept

import com.free.vpn.proxy.hotspot.data.model.billing.Processing
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/** An order's processing, kept as its stored name ("xxpay", "gateway_alipay"); null or unknown reads Undefined. */
class ProcessingTypeAdapter : TypeAdapter<Processing>() {
    override fun read(reader: JsonReader): Processing {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return Processing.Undefined
        }
        return Processing.parse(reader.nextString())
    }

    override fun write(out: JsonWriter, value: Processing?) {
        if (value == null) out.nullValue() else out.value(value.getName())
    }
}
