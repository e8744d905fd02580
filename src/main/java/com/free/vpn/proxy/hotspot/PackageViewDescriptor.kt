package com.free.vpn.proxy.hotspot

// kind only tells the construction paths apart; both build the same descriptor
class PackageViewDescriptor(module: ClassDescriptorLike, fqName: QualifiedName, @Suppress("UNUSED_PARAMETER") kind: Int) : PackageViewBase(module, fqName) {
    /**
     * Always reports the default kind, whatever kind the constructor received.
     */
    override fun getKind(): ScopedCollectionProvider {
        return ScopedCollectionKinds.DEFAULT
    }
}
