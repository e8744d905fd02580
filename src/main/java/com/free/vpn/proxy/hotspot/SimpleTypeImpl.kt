/*
 * Represents a plain type made of a constructor, argument projections, nullability and a member
 * scope. Refinement delegates to the supplied factory and falls back to this instance when it
 * returns null. withAttributes and withNullability return this when nothing changes and otherwise
 * wrap it.
 */
package com.free.vpn.proxy.hotspot

class SimpleTypeImpl(
    override val constructor: TypeConstructor,
    override val arguments: List<TypeProjection>,
    private val nullable: Boolean,
    override val memberScope: ScopedCollectionProvider,
    private val refinedTypeFactory: (KotlinTypeRefiner) -> NullableAnyType?
) : NullableAnyType() {
    /**
     * An ErrorScope is accepted only if it is also an ErrorTypeScope; otherwise construction
     * fails, reporting the scope and the constructor.
     */
    init {
        if (memberScope is ErrorScope && memberScope !is ErrorTypeScope) {
            throw IllegalStateException("SimpleTypeImpl should not be created for error type: " + memberScope + "\n" + constructor)
        }
    }

    override fun refineType(kotlinTypeRefiner: KotlinTypeRefiner): KotlinType {
        return refinedTypeFactory(kotlinTypeRefiner) ?: this
    }

    override fun refineUnwrappedType(kotlinTypeRefiner: KotlinTypeRefiner): BuilderBase {
        return refinedTypeFactory(kotlinTypeRefiner) ?: this
    }

    /**
     * Always empty, so this type carries attributes only through an AttributedDelegatedType
     * wrapper.
     */
    override val attributes: TypeAttributes
        get() = TypeAttributes.Empty

    override val isMarkedNullable: Boolean = nullable

    override fun withAttributes(newAttributes: TypeAttributes): NullableAnyType {
        if (newAttributes.isEmpty()) {
            return this
        } else {
            return AttributedDelegatedType(this, newAttributes)
        }
    }

    override fun withNullability(newNullability: Boolean): NullableAnyType {
        if (newNullability == nullable) {
            return this
        } else {
            // The flag is encoded as 1 for nullable and 0 otherwise; a non-null type asked for
            // withNullability(true) becomes NullabilityWrapper(this, 1).
            return NullabilityWrapper(this, if (newNullability) 1 else 0)
        }
    }
}
