/*
 * Replaces captured type constructors with an approximated form and leaves other types as they
 * are. approximate unwraps the input and sends either a simple type or each bound of a flexible
 * type through approximateCapturedType. It applies the same treatment recursively to any
 * enhancement type attached to the original. Each captured constructor caches its
 * NewCapturedConstructor, so later calls reuse it.
 */
package com.free.vpn.proxy.hotspot

import java.util.LinkedHashSet

abstract class CapturedTypeApproximator {

    /**
     * The argument must be a KotlinType; require throws IllegalArgumentException otherwise.
     */
    fun approximate(type: EmptyMarker): BuilderBase {
        require(type is KotlinType)
        val unwrapped = type.unwrap()
        val approximated = when (unwrapped) {
            is NullableAnyType -> {
                approximateCapturedType(unwrapped)
            }

            is FlexibleKotlinType -> {
                // Change is tracked by reference. The flexible type is rebuilt only when a bound
                // comes back as a different object, so a type with no captured parts keeps its
                // identity.
                var changed: Boolean = false
                val lowerBound = approximateCapturedType(unwrapped.lowerBound).apply { changed = changed || this !== unwrapped.lowerBound }
                val upperBound = approximateCapturedType(unwrapped.upperBound).apply { if (!changed) changed = this !== unwrapped.upperBound }
                if (!changed) unwrapped else FlexibleTypeFactory.create(lowerBound, upperBound)
            }
        }
        return FormField.withEnhancement(
            approximated,
            FormField.enhancementOf(unwrapped)?.let { approximate(it) as KotlinType },
        )
    }

    private fun approximateCapturedType(
        type: NullableAnyType
    ): NullableAnyType {
        when (val constructor = type.typeConstructor()) {
            is CapturedConstructor -> {
                // A lower type exists only for an in-projection, e.g. `in T` gives T; out and
                // invariant projections give null.
                val lowerType = constructor.projection.takeIf { it.projectionKind() == Variance.IN_VARIANCE }?.type?.unwrap()

                // The replacement constructor is built once and stored on the captured
                // constructor, so every later approximation of that constructor shares the same
                // instance.
                if (constructor.newConstructor == null) {
                    val projection = constructor.projection
                    val superType =
                        constructor.supertypes().map(KotlinType::unwrap)

                    constructor.newConstructor = NewCapturedConstructor(
                        projection = projection,
                        supertypes = superType,
                    )
                }

                val newArguments = constructor.newConstructor!!

                return ApproximatedCapturedType(
                    CaptureMode.FOR_SUBTYPING,
                    arguments = newArguments,
                    lowerType = lowerType,
                    annotations = type.attributes(),
                    isMarkedNullable = type.isMarkedNullable()
                )
            }

            is IntersectionType if type.isMarkedNullable() -> {
                // Every member of a nullable intersection is made nullable. isChanged is true
                // whenever there is at least one member, so only an empty intersection keeps its
                // original constructor.
                var isChanged = false

                val newSupertypes = constructor.intersectedTypes.map {
                    isChanged = true
                    ViewUtils2.makeNullable(it)
                }

                val newConstructor = if (isChanged) {
                    IntersectionType(
                        LinkedHashSet(newSupertypes),
                        constructor.alternativeType?.let { ViewUtils2.makeNullable(it) }
                    )
                } else null

                return (newConstructor ?: constructor).createType()
            }

            else -> return type
        }
    }

}
