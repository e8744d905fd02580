/*
 * Function object that resolves the nested classes of a SimpleName through the owner resolver:
 * mode 0 asks for the class's own nested classes, and any other mode asks for those of its
 * supertypes.
 */
package com.free.vpn.proxy.hotspot

class CollectionMapper(
    private val owner: NestedClassResolver,
    private val mode: Int
) : (Any?) -> Any? {

    override fun invoke(classOrObjectOrNull: Any?): Any? {
        when (mode) {
            0 -> return resolveCollection(classOrObjectOrNull as com.free.vpn.proxy.hotspot.SimpleName)
            else -> return resolveCollection(classOrObjectOrNull as com.free.vpn.proxy.hotspot.SimpleName)
        }
    }

    fun resolveCollection(classOrObject: com.free.vpn.proxy.hotspot.SimpleName): Collection<*> {
        when (mode) {
            0 -> return owner.resolveNestedClasses(classOrObject)
            else -> return owner.resolveSupertypeNestedClasses(classOrObject)
        }
    }
}
