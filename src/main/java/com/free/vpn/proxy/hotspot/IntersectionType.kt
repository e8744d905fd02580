/*
 * Represents an intersection of types as a type constructor with no parameters and no descriptor,
 * whose supertypes are the intersected types. The types are held in a LinkedHashSet, so duplicates
 * collapse and first-seen order is kept, and the hash is computed once. createMemberScope builds a
 * simple type whose scope spans all the types; its refiner callback refines the types and builds
 * the scope again.
 */
package com.free.vpn.proxy.hotspot

class IntersectionType(
    typesToIntersect: Collection<KotlinType>
) : TypeConstructor, FeatureMarker {

    val types: LinkedHashSet<KotlinType>

    private val hash: Int

    var alternativeType: KotlinType? = null
        private set

    init {
        typesToIntersect.isEmpty()
        types = LinkedHashSet(typesToIntersect)
        hash = types.hashCode()
    }

    private constructor(
        types: LinkedHashSet<KotlinType>,
        alternativeType: KotlinType?
    ) : this(types) {
        this.alternativeType = alternativeType
    }

    override fun getParameters(): List<*> = emptyList<Nothing>()

    override fun getSupertypes() = types

    override fun isDenotable() = false

    override fun getDeclarationDescriptor(): ClassifierDescriptor? = null

    /**
     * Taken from the first type; first() throws NoSuchElementException when the set is empty.
     */
    override fun getBuiltIns(): BuiltInTypes = types.first().constructor.builtIns

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IntersectionType) return false

        // Equality ignores alternativeType and order, so {A, B} equals {B, A}.
        return types == other.types
    }

    override fun hashCode() = hash

    override fun toString() = renderTypes { it.toString() }

    fun renderTypes(getProperTypeRelatedToStringify: (KotlinType) -> Any): String {
        // Sorting by the rendered text makes the output independent of insertion order: types
        // rendered as B and A give "{A & B}".
        return types.sortedWith(compareBy { getProperTypeRelatedToStringify(it).toString() }).joinToString(
            separator = " & ",
            prefix = "{",
            postfix = "}",
        ) {
            getProperTypeRelatedToStringify(it).toString()
        }
    }

    fun createMemberScope(): NullableAnyType {
        return TypeFactory.simpleTypeWithMemberScope(
            TypeAttributes.Empty,
            this,
            emptyList(),
            false,
            IntersectionScopes.create(
                "member scope for intersection type",
                types
            ),
        ) { kotlinTypeRefiner ->
            refineTypes(kotlinTypeRefiner).createMemberScope()
        }
    }

    fun refineTypes(kotlinTypeRefiner: KotlinTypeRefiner): IntersectionType {
        var changed = false

        val newTypes = types.map { type ->
            changed = true
            type.refine(kotlinTypeRefiner)
        }

        return if (changed) {
            val newAlternative = alternativeType?.refine(kotlinTypeRefiner)
            IntersectionType(LinkedHashSet(newTypes), newAlternative)
        } else {
            this
        }
    }
}
