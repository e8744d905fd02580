package com.free.vpn.proxy.hotspot

class JavaPackageMemberScope(
    c: LazyResolveContext,
    private val jPackage: JavaPackageInfo,
    private val ownerDescriptor: LazyPackageDescriptor
) : AbstractLazyStaticScope(c) {
    /**
     * A null result means the class names are unknown, so lookups are not filtered by name.
     */
    private val classNames = NullableLazy(c.storage() as LockingStorage, LambdaRef(0, c, this))
    private val classCache = (c.storage() as LockingStorage).memoize(CaseDispatchLambda2(23, this, c))

    override fun getContributedVariables(
        name: CallableName,
        location: LookupLocation
    ): Collection<PropertyDescriptor> {
        return emptyList()
    }

    override fun getContributedClassifier(
        name: CallableName,
        location: LookupLocation
    ): ClassDescriptor? {
        return findClassifier(name, null)
    }

    override fun addFunctionsFromSupertypes(result: LinkedHashSet<FunctionDescriptor>, name: CallableName) {
    }

    override fun getVariableNames(
        kindFilter: DescriptorKindFilter,
        nameFilter: ((CallableName) -> Boolean)?
    ): Set<CallableName> {
        return emptySet()
    }

    override fun getFunctionNames(
        kindFilter: DescriptorKindFilter,
        nameFilter: ((CallableName) -> Boolean)?
    ): Set<CallableName> {
        // Only the classifier kind produces names here. Any other filter gets an empty set.
        if (!kindFilter.accepts(DescriptorKindFilter.CLASSIFIERS_MASK)) return setOf()
        val classesToFilter = classNames.invoke() as Set<String>?
        if (classesToFilter != null) {
            // Converts the known class names to identifiers. If the set is unknown, the result is
            // empty.
            return classesToFilter.mapTo(HashSet()) { CallableName.identifier(it) }
        }
        return LinkedHashSet()
    }

    override fun getAdditionalNames(kindFilter: DescriptorKindFilter): Set<CallableName> = emptySet()

    override fun getContributedDescriptors(
        kindFilter: DescriptorKindFilter,
        nameFilter: (CallableName) -> Boolean
    ): Collection<DeclarationDescriptor> {
        val containsDescriptor = kindFilter.accepts(
            DescriptorKindFilter.SINGLETON_CLASSIFIERS_MASK or DescriptorKindFilter.CLASSIFIERS_MASK
        )

        if (!containsDescriptor) return emptyList()

        val result = mutableListOf<DeclarationDescriptor>()

        // Keeps only ClassDescriptor3 entries whose names pass nameFilter.
        for (classifier in allDescriptors.invoke() as Iterable<*>) {
            if (classifier is ClassDescriptor3 && nameFilter(classifier.name)) {
                result.add(classifier)
            }
        }
        return result
    }

    override fun getOwnerDescriptor(): DeclarationDescriptor = ownerDescriptor

    override fun getSubclassNames(): MemberIndex {
        return EmptyMemberIndex
    }

    fun findClassifier(name: CallableName, classSource: FqNameHolder?): ClassDescriptor3? {
        // empty or special names cannot name a class
        if (name.asString().isEmpty() || name.isSpecial) return null

        val classesToFilter = classNames.invoke() as Set<String>?

        if (classSource == null && classesToFilter != null && name.asString() !in classesToFilter) return null

        // classCache is built with memoize and keyed by the FindClassRequest.
        return classCache.invoke(FindClassRequest(name, classSource)) as ClassDescriptor3?
    }
}
