/*
 * Represents a captured type as an immutable value: each change of nullability, attributes or
 * refinement builds a new CapturedTypeImpl that carries over the capture status, constructor and
 * delegated type. It has no type arguments, and its member scope comes from a shared builtins
 * factory rather than from the constructor.
 */
package com.free.vpn.proxy.hotspot

class CapturedTypeImpl(
    private val captureStatus: TypeCaptureStatus,
    override val constructor: CapturedConstructor,
    private val delegatedType: BuilderBase?,
    override val attributes: TypeAttributes = TypeAttributes.Empty,
    override val isMarkedNullable: Boolean = false,
    private val isDefinitelyNotNull: Boolean = false
) : NullableAnyType(), ExtendedMarker2 {

    /**
     * Fixed to an empty list for every instance.
     */
    override val arguments: List<TypeProjection> = emptyList()

    /**
     * Only the constructor is refined; every other field, including both nullability flags, is
     * copied unchanged.
     */
    override fun refine(kotlinTypeRefiner: KotlinTypeRefiner): CapturedTypeImpl {
        return CapturedTypeImpl(
            captureStatus, constructor.refine(kotlinTypeRefiner), delegatedType, attributes, isMarkedNullable, isDefinitelyNotNull
        )
    }

    override fun getMemberScope(): ScopedCollectionProvider {
        return BuiltInsProvider.createScope(ScopeKind.CAPTURED_TYPE_SCOPE, true)
    }

    override fun withNullability(nullable: Boolean): CapturedTypeImpl {
        return CapturedTypeImpl(captureStatus, constructor, delegatedType, attributes, nullable)
    }

    override fun makeNullableAsSpecified(newNullability: Boolean): NullableAnyType {
        return CapturedTypeImpl(captureStatus, constructor, delegatedType, attributes, newNullability)
    }

    /**
     * Keeps both nullability flags; only the attributes change.
     */
    override fun replaceAttributes(newAttributes: TypeAttributes): NullableAnyType {
        return CapturedTypeImpl(captureStatus, constructor, delegatedType, newAttributes, isMarkedNullable, isDefinitelyNotNull)
    }

}
