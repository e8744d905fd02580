/*
 * Selects an item's value; any item not SelectableItemImpl throws ClassCastException.
 */
package com.free.vpn.proxy.hotspot

object ItemFieldSelector2 : (SelectableItem) -> Any? {
    override operator fun invoke(it: SelectableItem): Any? = (it as SelectableItemImpl).value
}
