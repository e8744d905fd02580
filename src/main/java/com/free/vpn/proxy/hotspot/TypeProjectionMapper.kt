/*
 * Maps a captured type constructor back to a type projection, turning a star projection into an
 * out projection of its type; any other constructor maps to null.
 */
package com.free.vpn.proxy.hotspot

class TypeProjectionMapper : TypeProjectionMapperBase() {

    override fun toTypeProjection(key: TypeConstructor): TypeProjection? {
        val captured = key as? CapturedTypeConstructor ?: return null
        return if (captured.getProjection().isStarProjection()) {
            val variance = Variance.OUT_VARIANCE
            val type = captured.getProjection().type
            TypeProjectionImpl(type, variance)
        } else {
            captured.getProjection()
        }
    }
}
