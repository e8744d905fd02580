/*
 * Pairs a getter signature with an optional setter signature; name comes from the getter.
 */
package com.free.vpn.proxy.hotspot

class PropertyAccessors(val getterSignature: PropertySignature, val setterSignature: PropertySignature?) : Dimension() {
    override val name: String
        get() = getterSignature.signature
}
