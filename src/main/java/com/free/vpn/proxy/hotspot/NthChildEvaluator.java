/*
 * Decides whether a node matches an nth-child style selector of the form an+b. matches() finds the
 * node's 1-based position among its parent's children, counted from the start or the end and
 * optionally only among siblings with one tag name, and then tests that position against step and
 * offset; toString renders the selector back, such as "nth-last-child(2n+1)".
 */
package com.free.vpn.proxy.hotspot;

import java.util.List;

public final class NthChildEvaluator implements NodeMatcher {
    public final int step, offset;
    public final boolean fromStart, ofType;
    public final String typeName;

    public NthChildEvaluator(final String typeName, final int step, final int offset, final boolean fromStart, final boolean ofType) {
        this.step = step;
        this.offset = offset;
        this.fromStart = fromStart;
        this.ofType = ofType;
        this.typeName = typeName;
    }

    @Override
    public boolean matches(final ScheduleCallback uq, final AbstractValueNode s) {
        int pos = 0;
        // When ofType is set without a typeName, the node's own tag is used; otherwise typeName
        // filters the siblings, and a null typeName counts all of them.
        final String type = ofType && typeName == null ? s.getTagName() : typeName;
        int sz = 1;

        final SvgNode parent = s.parent;
        if (parent != null) {
            int count = 0;

            for (final SvgChildNode child : (List<SvgChildNode>) parent.getChildren()) {
                final AbstractValueNode temp = (AbstractValueNode) child;

                if (temp == s) {
                    pos = count;
                }

                // only count siblings when there is no type name or they match it
                if (type == null || temp.getTagName().equals(type)) {
                    count++;
                }
            }

            sz = count;
        }

        // Without a parent, pos 0 and sz 1 make the position 1 in both directions; counting from
        // the end, the last counted sibling gets position 1.
        int modelIndex = fromStart ? pos + 1 : sz - pos;
        // nth-child is 1 based not 0 based
        if (step == 0) {
            return (modelIndex == offset);
        } else {
            final int diff = modelIndex - offset;
            // (an+b)-th element: diff must equal step * n for some n >= 0
            return (diff % step) == 0 && (Integer.signum(diff) == 0 || Integer.signum(diff) == Integer.signum(step));
        }
    }

    @Override
    public String toString() {
        final String name = fromStart ? "" : "last-";
        return ofType ? String.format("nth-%schild(%dn%+d of type <%s>)", name, step, offset, typeName)
                : String.format("nth-%schild(%dn%+d)", name, step, offset);
    }
}
