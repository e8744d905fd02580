/*
 * Predicate over reflected members that is true only when the member is marked synthetic; INSTANCE
 * shares one object for reuse.
 */
package com.free.vpn.proxy.hotspot

import java.lang.reflect.Member

class MemberSyntheticFilter : (Member) -> Boolean {
    override fun invoke(p1: Member): Boolean = p1.isSynthetic

    companion object {
        @JvmField
        val INSTANCE = MemberSyntheticFilter()
    }
}
