package com.free.vpn.proxy.hotspot

import java.nio.ByteBuffer

/**
 * A row of the settings database's KeyValuePair table: a value stored as bytes under its key,
 * with a type code (column valueType) telling how the bytes read.
 */
class KeyValuePair3(val key: String) {
    var type: Int = 0
    var data: ByteArray = ByteArray(0)

    /** The stored long (type 4, eight big-endian bytes), or null for any other type. */
    fun toLong(): Long? = if (type == 4) ByteBuffer.wrap(data).long else null
}
