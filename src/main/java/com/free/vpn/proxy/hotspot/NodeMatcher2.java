/*
 * Matches nodes by one of three tests chosen by kind. Kind 0 matches any non-SvgNode or an SvgNode
 * without children, kind 1 matches nodes with no parent, and any other value matches the context
 * target.
 */
package com.free.vpn.proxy.hotspot;

public final class NodeMatcher2 implements PseudoClassMatcher {
    public int kind;

    public final String toString() {
        int kind = this.kind;
        if (kind == 0) {
            return "empty";
        }
        return kind == 1 ? "root" : "target";
    }

    @Override // com.free.vpn.proxy.hotspot.PseudoClassMatcher
    public final boolean matches(SelectorContext context, AbstractValueNode node) {
        int kind = this.kind;
        if (kind == 0) {
            return !(node instanceof SvgNode) || ((SvgNode) node).getChildren().size() == 0;
        } else if (kind != 1) {
            // This compares identity, so only the exact target object matches, and a null context
            // never does.
            return context != null && node == (AbstractValueNode) context.target;
        } else if (node.parent == null) {
            return true;
        } else {
            return false;
        }
    }

    // maps 1 to "root", 2 to "target" and anything else to "empty"
    public NodeMatcher2(int kind, int ignored) {
        // Example: (7, 0) gives kind 0, which prints as empty.
        this(kind != 1 ? kind != 2 ? 0 : 2 : 1);
    }

    public NodeMatcher2(int kind) {
        this.kind = kind;
    }
}
