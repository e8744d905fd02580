/*
 * Serves as a lazily computed member scope for a Java package that contributes only classes.
 * Variables, property names, function names and non-declared functions all come back empty, and
 * the member index is the empty one. The package's known class names are fetched once from the
 * finder by the package's fully qualified name; when that yields null, class names are read from
 * the package itself instead. Classifier lookups go through findClassifier, which rejects empty,
 * special and unknown names before consulting a memoized per-request cache. Descriptor listing
 * filters the inherited all-descriptors collection down to classes whose names pass the filter.
 */
package com.free.vpn.proxy.hotspot

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.incremental.components.LookupLocation
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.DeclaredMemberIndex
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageFragment
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaPackage
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.scopes.DescriptorKindFilter
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope

class JavaPackageMemberScope(
    c: LazyJavaResolverContext,
    private val jPackage: JavaPackage,
    private val ownerDescriptor: LazyJavaPackageFragment
) : AbstractLazyStaticScope(c) {
    /**
     * Computed once per scope and may be null when the finder does not know the package's names; a
     * null set makes computeClassNames ask jPackage and lets findClassifier skip its name check.
     */
    private val classNames = c.storageManager.createNullableLazyValue {
        c.components.finder.knownClassNamesInPackage(ownerDescriptor.fqName)
    }
    /**
     * Memoized per FindClassRequest, so repeat lookups with the same name and source reuse one
     * result, null results included.
     */
    private val classCache = c.storageManager.createMemoizedFunctionWithNullableValues(CaseDispatchLambda2(23, this, c))

    // The library's own recordLookup is a bridge Kotlin cannot see; this runs the same default.
    override fun recordLookup(name: Name, location: LookupLocation) {
        MemberScope.DefaultImpls.recordLookup(this, name, location)
    }

    override fun getContributedVariables(
        name: Name,
        location: LookupLocation
    ): Collection<PropertyDescriptor> {
        return emptyList()
    }

    override fun getContributedClassifier(
        name: Name,
        location: LookupLocation
    ): ClassDescriptor? {
        // Passes no JavaClass source, so the known-class-names check in findClassifier applies to
        // every call from here.
        return findClassifier(name, null)
    }

    override fun computeNonDeclaredFunctions(result: MutableCollection<SimpleFunctionDescriptor>, name: Name) {
    }

    override fun computePropertyNames(
        kindFilter: DescriptorKindFilter,
        nameFilter: ((Name) -> Boolean)?
    ): Set<Name> {
        return emptySet()
    }

    override fun computeClassNames(
        kindFilter: DescriptorKindFilter,
        nameFilter: ((Name) -> Boolean)?
    ): Set<Name> {
        // When the filter excludes classifiers, an empty set is returned without loading any class
        // names.
        if (!kindFilter.acceptsKinds(DescriptorKindFilter.CLASSIFIERS.kindMask)) return setOf()
        val classesToFilter = classNames.invoke() as Set<String>?
        if (classesToFilter != null) {
            // Converts the known class names to identifiers. If the set is unknown, the package is
            // asked for its classes.
            return classesToFilter.mapTo(HashSet()) { Name.identifier(it) }
        }
        // LinkedHashSet keeps the order in which the package lists its classes; a null nameFilter
        // accepts every class.
        val result = LinkedHashSet<Name>()
        jPackage.getClasses(nameFilter ?: { true }).mapTo(result) { it.name }
        return result
    }

    override fun computeFunctionNames(kindFilter: DescriptorKindFilter, nameFilter: ((Name) -> Boolean)?): Set<Name> = emptySet()

    override fun getContributedDescriptors(
        kindFilter: DescriptorKindFilter,
        nameFilter: (Name) -> Boolean
    ): Collection<DeclarationDescriptor> {
        // Either singleton or ordinary classifier kinds make this scope contribute; any other kind
        // mask yields an empty list.
        val containsDescriptor = kindFilter.acceptsKinds(
            DescriptorKindFilter.SINGLETON_CLASSIFIERS.kindMask or DescriptorKindFilter.CLASSIFIERS.kindMask
        )

        if (!containsDescriptor) return emptyList()

        val result = mutableListOf<DeclarationDescriptor>()

        // Keeps only ClassDescriptor entries whose names pass nameFilter.
        for (classifier in allDescriptors.invoke() as Iterable<*>) {
            if (classifier is ClassDescriptor && nameFilter(classifier.name)) {
                result.add(classifier)
            }
        }
        return result
    }

    public override fun getOwnerDescriptor(): LazyJavaPackageFragment = ownerDescriptor

    override fun computeMemberIndex(): DeclaredMemberIndex {
        // The empty index means no declared Java methods or fields are gathered for this package
        // scope.
        return DeclaredMemberIndex.Empty.INSTANCE
    }

    fun findClassifier(name: Name, classSource: JavaClass?): ClassDescriptor? {
        // empty or special names cannot name a class
        if (name.asString().isEmpty() || name.isSpecial) return null

        // With a known set, a lookup with no JavaClass source stops early for names outside it; a
        // supplied source or a null set bypasses the check. Example: known set {A, B} and name C
        // with null source returns null without touching the cache.
        val classesToFilter = classNames.invoke() as Set<String>?

        if (classSource == null && classesToFilter != null && name.asString() !in classesToFilter) return null

        // The cache's nullable result is returned as is.
        return classCache.invoke(FindClassRequest(name, classSource)) as ClassDescriptor?
    }
}
