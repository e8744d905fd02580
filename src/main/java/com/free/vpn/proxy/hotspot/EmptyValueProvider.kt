/*
 * Returns the same EmptyList2 object on each call to invoke.
 */
package com.free.vpn.proxy.hotspot

object EmptyValueProvider : () -> Any {
    override fun invoke(): Any {
        return EmptyList2
    }
}
