/*
 * Lazily gathers declarations or name sets from a FieldOwner, where kind picks what invoke
 * returns. Kind 0 collects every classifier, function and variable under all-accepting filters,
 * and kind 2 returns the owner's known names. Kinds 1 and 3 return classifier or function names,
 * and any other kind returns variable names.
 */
package com.free.vpn.proxy.hotspot

class DescriptorCollector(
    private val scope: FieldOwner,
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val kindFilter = DescriptorKindFilter.ALL
                val nameFilter = NameFilters.ALL
                val location = LookupLocation.WHEN_GET_ALL_DESCRIPTORS
                // A LinkedHashSet drops duplicates but keeps lookup order: classifiers first, then
                // functions, then variables, and copyToList keeps that order in the result.
                val collection = LinkedHashSet<Any?>()
                if (kindFilter.acceptsKinds(DescriptorKindFilter.CLASSIFIERS_MASK)) {
                    for (name in scope.classifierNames(kindFilter, nameFilter)) {
                        if (nameFilter(name)) {
                            // A classifier lookup that yields null is skipped rather than stored.
                            addIfNotNull(scope.classifier(name, location), collection)
                        }
                    }
                }
                val acceptsFunctions = kindFilter.acceptsKinds(DescriptorKindFilter.FUNCTIONS_MASK)
                val excludes = kindFilter.excludes
                if (acceptsFunctions && !excludes.contains(DescriptorKindExclude.DEFAULT)) {
                    for (name in scope.functionNames(kindFilter, nameFilter)) {
                        if (nameFilter(name)) {
                            collection.addAll(scope.functions(name, location))
                        }
                    }
                }
                if (kindFilter.acceptsKinds(DescriptorKindFilter.VARIABLES_MASK) && !excludes.contains(DescriptorKindExclude.DEFAULT)) {
                    for (name in scope.variableNames(kindFilter)) {
                        if (nameFilter(name)) {
                            collection.addAll(scope.variables(name, location))
                        }
                    }
                }
                copyToList(collection)
            }
            1 -> selectSet()
            2 -> scope.knownNames()
            3 -> selectSet()
            else -> selectSet()
        }
    }

    /**
     * Kind 1 gives classifier names and kind 3 gives function names. Every other kind gives
     * variable names, including 0 and 2 when this is called directly. The null name filter is
     * passed straight through to the owner.
     */
    fun selectSet(): Set<*> {
        return when (kind) {
            1 -> scope.classifierNames(DescriptorKindFilter.CLASSIFIERS, null)
            3 -> scope.functionNames(DescriptorKindFilter.FUNCTIONS, null)
            else -> scope.variableNames(DescriptorKindFilter.VARIABLES)
        }
    }
}
