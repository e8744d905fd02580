/*
 * Presents several member scopes as one. Classifier lookup returns the first usable match in array
 * order. Descriptor, primary and secondary lookups gather every scope's results in array order.
 * Arrays with zero or one scope skip merging and return an empty list or that scope's result
 * directly. The name sets are rebuilt from all scopes on each property read.
 */
package com.free.vpn.proxy.hotspot

class ChainedMemberScope2(val debugName: String, val scopes: Array<ScopedCollectionProvider>) : ScopedCollectionProvider {

    override fun getContributedClassifier(name: CallableName, location: LookupLocation): ClassDescriptor? {
        // Holds the first classifier found that is an Attributed reporting isEmpty(), kept only as
        // a fallback. If scope A yields an empty Attributed and scope B a non-empty one, B is
        // returned. If only A matches, A is returned, and no match gives null.
        var empty: ClassDescriptor? = null
        for (scope in scopes) {
            val classifier = scope.getContributedClassifier(name, location)
            if (classifier != null) {
                if (classifier !is Attributed || !classifier.isEmpty()) {
                    return classifier
                }

                if (empty == null) {
                    empty = classifier
                }
            }
        }
        return empty
    }

    override fun getContributedDescriptors(
        kindFilter: DescriptorKindFilter,
        nameFilter: (CallableName) -> Boolean
    ): Collection<*> = when (scopes.size) {
        0 -> emptyList<Any?>()
        1 -> scopes.get(0).getContributedDescriptors(kindFilter, nameFilter)
        else -> {
            // Starts as null so the first scope's collection seeds the concat chain; a null left
            // after the loop yields an empty set.
            var result: Collection<*>? = null
            for (scope in scopes) {
                result = result.concat(scope.getContributedDescriptors(kindFilter, nameFilter))
            }
            result ?: emptySet<Any?>()
        }
    }

    override fun getBySecondary(name: CallableName, location: LookupLocation): Collection<*> = when (scopes.size) {
        0 -> emptyList<Any?>()
        1 -> scopes.get(0).getBySecondary(name, location)
        else -> {
            var result: Collection<*>? = null
            for (scope in scopes) {
                result = result.concat(scope.getBySecondary(name, location))
            }
            result ?: emptySet<Any?>()
        }
    }

    override fun getByPrimary(name: CallableName, location: LookupLocation): Collection<*> = when (scopes.size) {
        0 -> emptyList<Any?>()
        1 -> scopes.get(0).getByPrimary(name, location)
        else -> {
            var result: Collection<*>? = null
            for (scope in scopes) {
                result = result.concat(scope.getByPrimary(name, location))
            }
            result ?: emptySet<Any?>()
        }
    }

    override fun toString(): String = debugName

    override val tags: Set<CallableName>
        get() = scopes.asIterable().flatMapTo(LinkedHashSet<CallableName>()) { it.tags }

    override val names: Set<CallableName>?
        get() = scopes.asIterable().flattenClassifierNamesOrNull()

    override val ids: Set<CallableName>
        get() = scopes.asIterable().flatMapTo(LinkedHashSet<CallableName>()) { it.ids }
}
