/*
 * Models a captured type that wraps a type projection and a constructor key. It reports no type
 * arguments and uses an error member scope of the captured-type kind. Changing nullability or
 * attributes, or refining the type, builds a new instance rather than altering this one, except
 * that asking for the nullability it already has returns this same object.
 */
package com.free.vpn.proxy.hotspot

class CapturedType(
	private val typeProjection: TypeProjection,
	private val constructorKey: CapturedTypeConstructor,
	private val nullable: Boolean,
	override val attributes: TypeAttributes
) : NullableAnyType(), ExtendedMarker2 {

	override val constructor: TypeConstructorKey
		get() = constructorKey

	override val arguments: List<TypeProjection>
		get() = emptyList()

	override val isMarkedNullable: Boolean
		get() = nullable

	override val memberScope: ScopedCollectionProvider
		get() = BuiltInsProvider.createErrorScope(ErrorScopeKind.CAPTURED_TYPE_SCOPE, true)

	override fun withNullabilityUnwrapped(newNullability: Boolean): UnwrappedType {
		// When the requested nullability already matches, returning this avoids an identical copy;
		// otherwise only the flag differs in the new instance.
		return if (newNullability == nullable) this else CapturedType(typeProjection, constructorKey, newNullability, attributes)
	}

	override fun withNullability(newNullability: Boolean): NullableAnyType {
		return if (newNullability == nullable) this else CapturedType(typeProjection, constructorKey, newNullability, attributes)
	}

	override fun withAttributes(newAttributes: TypeAttributes): NullableAnyType {
		return CapturedType(typeProjection, constructorKey, nullable, newAttributes)
	}

	override fun refineKotlinType(kotlinTypeRefiner: KotlinTypeRefiner): KotlinType {
		// Refinement reaches only the projection, while constructor key, nullability and
		// attributes carry over unchanged.
		return CapturedType(typeProjection.refine(kotlinTypeRefiner), constructorKey, nullable, attributes)
	}

	override fun refineUnwrappedType(kotlinTypeRefiner: KotlinTypeRefiner): UnwrappedType {
		return CapturedType(typeProjection.refine(kotlinTypeRefiner), constructorKey, nullable, attributes)
	}

	override fun toString(): String {
		// For example, a nullable capture prints as Captured(<projection>)?.
		return "Captured($typeProjection)${if (nullable) "?" else ""}"
	}

}
