/*
 * Substitutes only the listed type constructors, mapping each one to a projection of its own type
 * parameter and returning null for all others.
 */
package com.free.vpn.proxy.hotspot

class TypeParameterSubstitution(
    val typeParameters: ArrayList<TypeConstructor>
) : TypeSubstitutionBase() {

    override fun get(key: TypeConstructor): TypeProjection? {
        return if (typeParameters.contains(key)) {
            createProjection(key.descriptor as TypeParameterDescriptor)
        } else null
    }

}
