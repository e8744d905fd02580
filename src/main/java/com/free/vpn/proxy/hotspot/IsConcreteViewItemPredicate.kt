/*
 * A function object that returns true only for chat items that are ConcreteViewItem.
 */
package com.free.vpn.proxy.hotspot

internal object IsConcreteViewItemPredicate : Function1<ChatItem, Boolean> {
    override fun invoke(it: ChatItem): Boolean {
        return it is ConcreteViewItem
    }
}
