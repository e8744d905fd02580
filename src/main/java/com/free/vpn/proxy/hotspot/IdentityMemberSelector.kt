/*
 * Maps each contact item to itself, returning the same instance.
 */
package com.free.vpn.proxy.hotspot

object IdentityMemberSelector : (ContactItem) -> ContactItem {
    override fun invoke(item: ContactItem) = item
}
