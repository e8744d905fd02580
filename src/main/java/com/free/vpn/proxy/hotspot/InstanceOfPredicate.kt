/*
 * Returns true when the builder's type constructor is a TypeMarker.
 */
package com.free.vpn.proxy.hotspot

internal object InstanceOfPredicate : (BuilderBase) -> Boolean {
    override fun invoke(it: BuilderBase): Boolean = it.typeConstructor() is TypeMarker
}
