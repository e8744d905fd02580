/*
 * Orders ChatItem elements so higher-priority kinds come first and ties break by name. priorityOf
 * maps each element to a rank from 0 to 8, and compare subtracts the ranks in reverse before
 * falling back to names.
 */
package com.free.vpn.proxy.hotspot;

import java.util.Comparator;

public final class ItemPriorityComparator implements Comparator {
    public static final ItemPriorityComparator INSTANCE = new ItemPriorityComparator();

    /**
     * Top-ranked items score 8 before any type check. Among contacts and among callable members,
     * one without a receiver scores one higher than one with a receiver.
     */
    public static int priorityOf(ChatItem element) {
        if (ItemUtils.isTopRanked(element)) {
            return 8;
        }
        if (element instanceof SeparatorItem) {
            return 7;
        }
        if (element instanceof ContactItem) {
            return ((ContactItem) element).getReceiver() == null ? 6 : 5;
        }
        if (element instanceof CallableMember) {
            return ((CallableMember) element).getReceiver() == null ? 4 : 3;
        }
        if (element instanceof HeaderItem) {
            return 2;
        }
        return element instanceof TypeAliasDescriptorImpl ? 1 : 0;
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        ChatItem element = (ChatItem) first;
        ChatItem other = (ChatItem) second;
        // Subtracting element's rank from other's reverses the order. For example, element 8
        // against other 2 gives 2 - 8 = -6, so the rank-8 item sorts first.
        int priorityDiff = priorityOf(other) - priorityOf(element);
        if (priorityDiff != 0) {
            return priorityDiff;
        }
        // Two top-ranked items compare equal without consulting names.
        if (ItemUtils.isTopRanked(element) && ItemUtils.isTopRanked(other)) {
            return 0;
        }
        DescriptorName name = element.getName();
        DescriptorName name2 = other.getName();
        // String.compareTo orders names lexicographically by UTF-16 code unit.
        int nameDiff = name.value.compareTo(name2.value);
        if (nameDiff != 0) {
            return nameDiff;
        }
        return 0;
    }
}
