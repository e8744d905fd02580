/*
 * Merges a list of member generators into one by forwarding every lookup to each scope in list
 * order. The collect methods pass the caller's result container through so each scope appends to
 * it in turn. The get methods build a fresh list and append each scope's returned list. Results
 * therefore follow scope order, duplicates across scopes are kept, and an empty scope list yields
 * nothing or an empty list.
 */
package com.free.vpn.proxy.hotspot

class ChainedMemberScope(inner: GeneratorList) : MemberGenerator {
    /**
     * Holds the given list itself, not a copy, so later changes to that list change which scopes
     * are asked.
     */
    val scopes: List<MemberGenerator> = inner

    /**
     * Appends to the caller's list and never clears it, so anything already in it stays in front
     * of the new entries.
     */
    override fun collectAll(context: LazyResolveContext, thisDescriptor: HeaderItem, result: ArrayList<Any?>) {
        for (scope in scopes) {
            scope.collectAll(context, thisDescriptor, result)
        }
    }

    override fun collectNamed(context: LazyResolveContext, thisDescriptor: HeaderItem, name: DescriptorName, result: ArrayList<Any?>) {
        for (scope in scopes) {
            scope.collectNamed(context, thisDescriptor, name, result)
        }
    }

    override fun collectNamedInto(context: LazyResolveContext, thisDescriptor: HeaderItem, name: DescriptorName, result: ItemList3) {
        for (scope in scopes) {
            scope.collectNamedInto(context, thisDescriptor, name, result)
        }
    }

    override fun collectFacility(context: LazyResolveContext, thisDescriptor: FacilityOwner, name: DescriptorName, result: ArrayList<Any?>) {
        for (scope in scopes) {
            scope.collectFacility(context, thisDescriptor, name, result)
        }
    }

    /**
     * Allocates a new list on every call, so callers may change the result without affecting the
     * scopes.
     */
    override fun getNames(context: LazyResolveContext, thisDescriptor: HeaderItem): ArrayList<Any?> {
        val result = ArrayList<Any?>()
        for (scope in scopes) {
            CollectionsHelper.addAllTo(scope.getNames(context, thisDescriptor), result)
        }
        return result
    }

    override fun getName(context: LazyResolveContext, thisDescriptor: HeaderItem): ArrayList<Any?> {
        val result = ArrayList<Any?>()
        for (scope in scopes) {
            CollectionsHelper.addAllTo(scope.getName(context, thisDescriptor), result)
        }
        return result
    }

    override fun getFacility(context: LazyResolveContext, thisDescriptor: FacilityOwner): ArrayList<Any?> {
        val result = ArrayList<Any?>()
        for (scope in scopes) {
            CollectionsHelper.addAllTo(scope.getFacility(context, thisDescriptor), result)
        }
        return result
    }
}
