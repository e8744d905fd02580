/*
 * Serves package fragments by qualified name through one memoized function created from the
 * storage manager, so repeated lookups of a name reuse its result. Subclasses supply
 * createPackageFragment; getPackageFragments and collect read the memoized value, accepts reads it
 * only once an entry has finished computing, and getSubPackagesOf reports nothing.
 */
package com.free.vpn.proxy.hotspot

public abstract class AbstractPackageFragmentProvider(
    storageManager: ModuleName,
    finder: ReflectKotlinClassFinder,
    moduleDescriptor: ModuleDescriptor
) : ResultCollector {

    @JvmField
    val storageManager: StorageManager = storageManager

    @JvmField
    val finder: MetadataFinder = finder

    @JvmField
    val moduleDescriptor: ModuleDescriptorBase = moduleDescriptor

    // Set after construction
    lateinit var packageProvider: ModuleData

    /**
     * Built once per provider from the storage manager; the null-allowing variant means a name
     * with no fragment yields null rather than failing.
     */
    @JvmField
    val packageFragmentsCache: MemoizedFunction<QualifiedName, LazyPackageFragment?> =
        storageManager.createMemoizedFunctionOrNull(PackageFragmentCreator(this, 20))

    abstract fun createPackageFragment(fqName: QualifiedName): PackageFragmentDescriptor?

    public override fun getPackageFragments(fqName: QualifiedName): List<LazyPackageFragment> {
        // listOfNotNull turns a null result into an empty list and a found fragment into a
        // one-element list.
        return listOfNotNull(packageFragmentsCache.invoke(fqName))
    }

    public override fun collect(fqName: QualifiedName, packageFragments: ArrayList<LazyPackageFragment>) {
        // Appends to the caller's list instead of building a new one, so several providers can
        // fill the same list.
        ViewUtils.addAll(packageFragmentsCache.invoke(fqName), packageFragments)
    }

    public override fun accepts(fqName: QualifiedName): Boolean {
        // Use the cached fragment once it has been computed, otherwise look the package up directly
        val cached = packageFragmentsCache.cache[fqName]
        val fragment = if (cached != null && cached != ComputationState.COMPUTING) {
            packageFragmentsCache.invoke(fqName)
        } else {
            createPackageFragment(fqName)
        }
        return fragment == null
    }

    public override fun getSubPackagesOf(fqName: QualifiedName, nameFilter: (Any) -> Boolean): Collection<Any> {
        return emptySet()
    }
}
