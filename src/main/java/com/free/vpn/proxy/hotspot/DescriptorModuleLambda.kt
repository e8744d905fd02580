/*
 * One function object whose behaviour is chosen by kind: kind 0 casts its argument and returns
 * null, kind 1 tests a type against the owning alias, and any other kind builds a package view for
 * a qualified name in the owning module. Any argument of the wrong type fails its cast with
 * ClassCastException.
 */
package com.free.vpn.proxy.hotspot

private class DescriptorModuleLambda(
    private val owner: Any,
    private val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(foreignJava: Any?): Any? = when (kind) {
        0 -> {
            val kotlinTypeRefiner = foreignJava as KotlinTypeRefiner
            val self = owner as TypeAliasDescriptorImpl

            kotlinTypeRefiner as ModuleContext
            null
        }

        1 -> {
            val type = foreignJava as UnwrappedType
            when {
                // Error types give false without their constructor being looked at.
                type.isError -> false
                else -> {
                    val self = owner as TypeAliasDescriptorImpl
                    val owner = type.constructor.declarationDescriptor

                    // True only when the declaring descriptor has an owner other than this alias;
                    // any other descriptor gives false.
                    if (owner is ModuleOwnerDescriptor) owner.owner != self
                    else false
                }
            }
        }

        else -> {
            val fqName = foreignJava as QualifiedName
            val self = owner as ModuleDescriptor

            self.defaultInstance as DefaultPackageViewFactory

            val storageManager = self.storageManager
            PackageViewImpl(self, fqName, storageManager)
        }
    }
}
