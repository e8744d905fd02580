/*
 * Tells RecyclerView's DiffUtil whether two list elements are the same item and whether their
 * shown contents changed; the no-argument constructor selects mode 1.
 */
package com.free.vpn.proxy.hotspot;

import androidx.recyclerview.widget.DiffUtil;

// mode 0 compares ItemEntry items, any other mode NameValuePair items
public final class ItemDiffCallback extends DiffUtil.ItemCallback {
    public int mode;

    public ItemDiffCallback() {
        this(1);
    }

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        switch (this.mode) {
            case 0 -> {
                ItemEntry oldEntry = (ItemEntry) oldItem;
                ItemEntry newEntry = (ItemEntry) newItem;
                // An entry counts as unchanged only when both its id and its label match.
                return oldEntry.id.equals(newEntry.id) && newEntry.label.equals(oldEntry.label);
            }
            default -> {
                return ((NameValuePair) oldItem).equals((NameValuePair) newItem);
            }
        }
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        switch (this.mode) {
            case 0 -> {
                ItemEntry oldEntry = (ItemEntry) oldItem;
                ItemEntry newEntry = (ItemEntry) newItem;
                // An old entry that carries the placeholder id never matches any new entry, so
                // DiffUtil treats it as removed rather than updated.
                return oldEntry.id.equals(Defaults.placeholderId) ? false : oldEntry.id.equals(newEntry.id);
            }
            default -> {
                // For pairs, identity and contents use the same equals, so a changed pair shows up
                // as a removal plus an insertion, not as a change.
                return ((NameValuePair) oldItem).equals((NameValuePair) newItem);
            }
        }
    }

    public ItemDiffCallback(int mode) {
        this.mode = mode;
    }
}
