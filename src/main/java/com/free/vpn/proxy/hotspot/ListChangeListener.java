/*
 * Callback contract receiving a Node2 and a count for insertions and removals.
 */
package com.free.vpn.proxy.hotspot;

public interface ListChangeListener {

    void onInserted(Node2 list, int count);

    void onRemoved(Node2 list, int count);
}
