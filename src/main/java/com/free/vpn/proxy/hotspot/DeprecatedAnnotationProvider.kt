/*
 * Returns a fresh one-entry map keyed by DeprecatedAnnotation.instance.
 */
package com.free.vpn.proxy.hotspot

object DeprecatedAnnotationProvider : () -> Any  {
    override fun invoke(): Any {
        return mapOf(DeprecatedAnnotation.instance to tc4("Deprecated in Java"))
    }
}
