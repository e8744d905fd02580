/*
 * Serves package fragments by qualified name, creating each through a factory and caching it in a
 * PackageFragmentCache backed by a ConcurrentHashMap. getPackageFragments, collect and
 * getSubPackagesOf all go through getOrCreatePackageFragment, so they share one cache per
 * provider.
 */
package com.free.vpn.proxy.hotspot

import java.util.concurrent.ConcurrentHashMap

import kotlin.LazyKt

class LazyPackageFragmentProvider(components: JavaResolverComponents) : PackageFragmentProviderOptimized {
    private val resolveContext = LazyResolveContext(components, ImageLoaders.DEFAULT, LazyKt.a())

    /**
     * Map created with initial capacity 3, load factor 1.0 and concurrency level 2.
     */
    private val packageFragmentCache: PackageFragmentCache = PackageFragmentCache(
        resolveContext.getStorageManager() as ModuleName,
        ConcurrentHashMap<QualifiedName, Any>(3, 1.0f, 2)
    )

    /**
     * getOrCreatePackageFragment has a non-null return type, so this list holds exactly one
     * fragment.
     */
    override fun getPackageFragments(fqName: QualifiedName): List<LazyJavaPackageFragment> =
        listOfNotNull(getOrCreatePackageFragment(fqName))

    override fun collect(fqName: QualifiedName, packageFragments: ArrayList<Any>) {
        ViewUtils.addIfNotNull(getOrCreatePackageFragment(fqName), packageFragments)
    }

    override fun accepts(fqName: QualifiedName): Boolean {
        // The package object is created but not inspected; the answer is always false.
        FqNamePackage(fqName)
        return false
    }

    /**
     * A new FqNamePackage and factory are built on every call and handed to the cache's
     * computeIfAbsent together with the name.
     */
    fun getOrCreatePackageFragment(fqName: QualifiedName): LazyJavaPackageFragment {
        val javaPackage = FqNamePackage(fqName)
        val factory = IndexedFunction(29, this, javaPackage)
        return packageFragmentCache.computeIfAbsent(fqName, factory) as LazyJavaPackageFragment
    }

    override fun getSubPackagesOf(fqName: QualifiedName, nameFilter: (Any) -> Boolean): Collection<Any> {
        // A null sub-package list yields an empty list instead of a cast failure.
        val result = getOrCreatePackageFragment(fqName).subPackages() as List<Any>? ?: return emptyList()

        return result
    }

    override fun toString() = "LazyJavaPackageFragmentProvider of module ${resolveContext.components.module}"
}
