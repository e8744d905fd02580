/*
 * Maps a type to its constructor's declaration descriptor when that descriptor is a HeaderItem,
 * otherwise null.
 */
package com.free.vpn.proxy.hotspot

internal object ClassifierFinder : Function1<KotlinType, HeaderItem?> {
    override fun invoke(type: KotlinType): HeaderItem? {
        return type.typeConstructor().declarationDescriptor() as? HeaderItem
    }
}
