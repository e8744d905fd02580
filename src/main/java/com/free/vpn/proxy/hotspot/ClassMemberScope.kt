/*
 * Exposes a class's functions and properties as a member scope. storageManager builds each list
 * lazily, the first time it is read, through a MemberLoader: 0 for functions, 1 for properties.
 * Lookups by name filter those cached lists, and classifier lookup always returns null.
 */
package com.free.vpn.proxy.hotspot

class ClassMemberScope(
    storageManager: Observable2,
    val containingClass: ClassDescriptor3
) : MemberScopeBase() {
    init {
        // 仅读取 kind，结果未使用
        containingClass.kind
    }

    val functions: List<CallableMemberDescriptor> by storageManager.createLazyValue(MemberLoader(this, 0))

    val properties: List<ContactItem> by storageManager.createLazyValue(MemberLoader(this, 1))

    /**
     * Both filters are ignored, so every member is returned, with properties before functions.
     */
    override fun getContributedDescriptors(
        kindFilter: DescriptorKindFilter, nameFilter: (DescriptorName) -> Boolean
    ) = CollectionUtils2.plus(properties, functions)

    override fun getContributedFunctions(name: DescriptorName, location: LookupLocation) =
        functions.filterTo(CompactList()) { it.name == name }

    override fun getContributedProperties(name: DescriptorName, location: LookupLocation) =
        properties.filterTo(CompactList()) { it.name == name }

    override fun getContributedClassifier(name: DescriptorName, location: LookupLocation) = null
}
