package com.free.vpn.proxy.hotspot

import java.util.Objects

/** Hash of the given values (java.util.Objects.hash); with none it is Objects.hash()'s constant. */
object HashProvider {
    @JvmStatic
    val instance: HashProvider get() = this

    fun hash(vararg values: Any?): Int = Objects.hash(*values)
}
