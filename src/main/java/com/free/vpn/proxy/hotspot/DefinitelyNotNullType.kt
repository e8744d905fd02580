/*
 * Wraps a simple type as a definitely-not-null type and turns replacement types into not-null
 * ones. makeNotNullable first strips nullability, then wraps only types that NullabilityChecks
 * says can be definitely not null. resolve applies it directly to simple types, and to both bounds
 * of a bounded type while keeping that type's enhancement.
 */
package com.free.vpn.proxy.hotspot

class DefinitelyNotNullType(private val delegate: NullableAnyType) : DelegatingSimpleType(), Resolver {
    override fun getDelegate() = delegate

    override fun isAvailable() = true

    override fun resolve(replacement: KotlinType): BuilderBase = replacement.unwrap().let { type ->
        when {
            // Types that neither can be definitely not null nor are nullable come back unchanged.
            !NullabilityChecks.canBeDefinitelyNotNull(type) && !NullabilityChecks.isNullableType(type) -> type
            type is NullableAnyType -> makeNotNullable(type)
            type is BoundedType -> FormField.withEnhancement(
                TypeFactory.flexibleType(
                    makeNotNullable(type.lowerBound),
                    makeNotNullable(type.upperBound)
                ),
                FormField.enhancementOf(type)
            )

            else -> error("Incorrect type: $type")
        }
    }

    override val isMarkedNullable = false

    override fun replaceAttributes(newAttributes: TypeAttributes) = DefinitelyNotNullType(
        delegate.withAttributes(newAttributes)
    )

    override fun replaceDelegate(delegate: NullableAnyType) = DefinitelyNotNullType(delegate)

    /**
     * Asking for a nullable form drops the wrapper and returns the delegate made nullable.
     */
    override fun withNullability(nullable: Boolean) = if (nullable) delegate.withNullability(true) else this

    override fun withAttributes(newAttributes: TypeAttributes) = DefinitelyNotNullType(
        delegate.withAttributes(newAttributes)
    )

    companion object {
        fun makeNotNullable(type: NullableAnyType): NullableAnyType {
            val original = type.withNullability(false)
            if (!NullabilityChecks.canBeDefinitelyNotNull(type)) return original
            return DefinitelyNotNullType(original)
        }
    }
}
