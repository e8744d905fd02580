/*
 * Substitutes types by looking each constructor key up in a fixed map; a missing key gives null.
 */
package com.free.vpn.proxy.hotspot

class MapTypeSubstitutor(
    val entries: Map<TypeConstructorKey, TypeProjection>,
    val allowed: Boolean
) : TypeSubstitutionBase() {
    override fun isAllowed(): Boolean {
        return allowed
    }

    override fun isEmpty(): Boolean {
        return entries.isEmpty()
    }

    override fun get(key: TypeConstructorKey): TypeProjection? {
        return entries[key]
    }
}
