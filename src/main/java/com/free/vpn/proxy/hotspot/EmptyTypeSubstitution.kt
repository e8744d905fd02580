package com.free.vpn.proxy.hotspot

class EmptyTypeSubstitution : TypeEnhancement() {
    /**
     * Nothing is ever substituted: every lookup returns null.
     */
    override fun get(key: KotlinType): TypeProjection? {
        return null
    }

    override fun toString(): String {
        return "Empty TypeSubstitution"
    }
}
