/*
 * Wraps a named array argument and returns a new list with each element converted by
 * KotlinClassReader.create; a null element throws.
 */
package com.free.vpn.proxy.hotspot

class ArrayValues(name: CallableName?, private val values: Array<Any?>) :
    NamedArgument(name),
    ArrayArgument {

    override fun getValue(): ArrayList<Any?> = ArrayList<Any?>(values.size).apply {
        values.forEach { add(KotlinClassReader.create(it!!, null)) }
    }
}
