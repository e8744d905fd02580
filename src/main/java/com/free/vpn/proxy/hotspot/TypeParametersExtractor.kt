/*
 * Casts the item to ConcreteViewItem and returns its type parameters as a sequence.
 */
package com.free.vpn.proxy.hotspot

object TypeParametersExtractor : (ChatItem) -> Any? {
    override fun invoke(it: ChatItem): Any? = CollectionUtils2.toSequence((it as ConcreteViewItem).typeParameters)
}
