/*
 * A tagged value in which kind 3 marks a named entry whose text is its name. Every other kind uses
 * the default object string.
 */
package com.free.vpn.proxy.hotspot

class NamedValue private constructor(val kind: Int, var name: String?)
{
    constructor(kind: Int) : this(kind, null)
    constructor(name: String) : this(3, name)

    override fun toString(): String
    {
        return when (kind)
        {
            // Because name is mutable, a kind-3 value whose name was later set to null throws
            // here.
            3 -> name!!
            else -> super.toString()
        }
    }
}
