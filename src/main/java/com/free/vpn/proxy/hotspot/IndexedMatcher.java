/*
 * Matches an element by its position among its element siblings against a step/offset formula of
 * the form step*n+offset. The counting mode is read from PositionIndexMatcher, and toString prints
 * the matching selector syntax.
 */
package com.free.vpn.proxy.hotspot;

public abstract class IndexedMatcher extends NodeMatcher {
    public abstract String name();

    public final int step;
    public final int offset;

    public IndexedMatcher(int step, int offset) {
        this.step = step;
        this.offset = offset;
    }

    @Override
    public final boolean matches(ElementNode root, ElementNode node) {
        ElementNode parent = (ElementNode) node.parent;
        if (parent == null || parent instanceof DocumentNode) return false;

        int index = 0;
        // Mode 0 counts from the start, 1-based; mode 1 counts from the end, so the last element
        // gets 1; mode 2 counts same-tag siblings from this one to the end; any other mode counts
        // same-tag siblings up to and including this one.
        switch (((PositionIndexMatcher) this).mode) {
            case 0:
                index = node.siblingIndex()+1;
                break;
            case 1:
                index = parent.getElements().size() - node.siblingIndex();
                break;
            case 2:
                NodeCollection children = parent.getElements();
                for (int i = node.siblingIndex(); i<children.size(); i++) {
                    if (((ElementNode) children.get(i)).tag.equals(node.tag))
                        index++;
                }
                break;
            default:
                for (Object child : parent.getElements()) {
                    ElementNode el = (ElementNode) child;
                    if (el.tag.equals(node.tag)) index++;
                    if (el == node) break;
                }
                break;
        }
        // With step -1 and offset 3, index 2 gives i=-1, which divides evenly with quotient 1, so
        // it matches; index 4 gives quotient -1, so only the first three match.
        int i = index- offset;
        if (step == 0)
            return (i == 0);
        else
            return ((i % step == 0) && i / step >= 0); // multiple of step, and it's not negative
    }

    public String toString() {
        // Step 2 with offset -1 prints ":name(2n-1)".
        if (step == 0)
            return String.format(":%s(%d)", name(), offset);
        else if (offset == 0)
            return String.format(":%s(%dn)", name(), step);
        else
            return String.format(":%s(%dn%+d)", name(), step, offset);
    }
}
