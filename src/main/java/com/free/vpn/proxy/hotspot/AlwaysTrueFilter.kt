/*
 * Supplies a name predicate that accepts every descriptor name it is given.
 */
package com.free.vpn.proxy.hotspot

import kotlin.reflect.jvm.internal.impl.name.Name as DescriptorName

object AlwaysTrueFilter : (DescriptorName) -> Boolean {
    override fun invoke(name: DescriptorName): Boolean {
        return true
    }
}
