/*
 * Element node in a tree of Node2 objects: it holds a tag, attributes that are created on first
 * use, and a child list that is allocated on first insert. appendChild and copy keep parent links
 * and sibling indexes consistent. Several readers build views of the children: a weakly cached
 * list of only the element children, own or whole text, and the base URI, which is inherited from
 * ancestors. Serialisation is split into outerHtmlHead and outerHtmlTail, which a caller invokes
 * before and after writing the children.
 */
package com.free.vpn.proxy.hotspot;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

public class ElementNode extends Node2 {
    /**
     * Attribute key under which the base URI is stored; baseUri() looks it up on this element and
     * then on each ancestor.
     */
    public static final String baseUriKey = "/baseUri";
    /**
     * Shared immutable empty list; ensureChildNodes must replace it before anything is added.
     */
    public static final List<Node2> emptyChildren = Collections.emptyList();
    public final ElementTag tag;
    /**
     * Held weakly so the garbage collector can drop the filtered list; getChildElements rebuilds
     * it when cleared.
     */
    public WeakReference<List<ElementNode>> childrenCache;
    /**
     * Null until attributes() or setBaseUri creates it; hasAttributes only tests for null.
     */
    public NodeAttributes attributes;
    public List<Node2> childNodes;

    static {
        Pattern.compile("\\s+");
    }

    public ElementNode(ElementTag tag, String baseUri, NodeAttributes attributes) {
        ViewUtils2.notNull(tag);
        childNodes = emptyChildren;
        this.attributes = attributes;
        this.tag = tag;
        // With a null baseUri the attributes are kept exactly as passed, possibly null.
        if (baseUri != null) {
            this.setBaseUri(baseUri);
        }

    }

    @Override
    public final Node2 parentElement() {
        return (ElementNode) super.parentElement();
    }

    public final void appendChild(Node2 child) {
        ViewUtils2.notNull(child);
        Node2 parentNode = child.parent;
        // Detaching first keeps a node under one parent only.
        if (parentNode != null) {
            parentNode.removeChild(child);
        }

        child.parent = this;
        // Must come before add, because the shared empty list cannot be mutated.
        this.ensureChildNodes();
        this.childNodes.add(child);
        // This field counts all child nodes, text included, unlike the siblingIndex() method,
        // which counts only element siblings.
        child.siblingIndex = this.childNodes.size() - 1;
    }


    public final List<ElementNode> getChildElements() {
        List<ElementNode> children;
        // A cached list is reused while its referent has not been cleared.
        if (this.childrenCache != null) {
            children = this.childrenCache.get();
            if (children != null) {
                return children;
            }
        }

        int size = this.childNodes.size();
        List<ElementNode> childrenList = new ArrayList<>(size);
        for (int i = 0; i < size; ++i) {
            Node2 node = this.childNodes.get(i);
            if (node instanceof ElementNode) {
                childrenList.add((ElementNode) node);
            }
        }

        this.childrenCache = new WeakReference<>(childrenList);
        children = childrenList;
        return children;
    }

    public final NodeCollection getElements() {
        return new NodeCollection(this.getChildElements());
    }

    public ElementNode copyElement() {
        return (ElementNode) super.shallowCopy();
    }

    @Override
    public final NodeAttributes attributes() {
        // Allocates an empty set on first access so callers never get null; use hasAttributes to
        // test without allocating.
        if (!this.hasAttributes()) {
            this.attributes = new NodeAttributes();
        }

        return this.attributes;
    }

    @Override
    public final boolean hasAttributes() {
        return this.attributes != null;
    }

    @Override
    public final String baseUri() {
        // The first element on the way up that has the key wins; a child with no key under a
        // parent holding "x" returns "x", and "" is returned when none has it.
        for (ElementNode root = this; root != null; root = (ElementNode) root.parent) {
            if (root.hasAttributes() && root.attributes.indexOfKey(baseUriKey) != -1) {
                return root.attributes.get(baseUriKey);
            }
        }

        return "";
    }

    public final void setBaseUri(String val) {
        this.attributes().put(baseUriKey, val);
    }


    /**
     * Text is appended raw when whitespace is preserved or the node is CData; otherwise whitespace
     * is normalised, passing whether accum already ends in whitespace.
     */
    public static void appendNodeText(StringBuilder accum, TextNode textNode) {
        String text = textNode.getWholeText();
        Node2 parent = textNode.parent;
        // whitespace is kept as is when one of the nearest ancestors preserves it
        boolean preserveWhitespace = false;
        if (parent instanceof ElementNode) {
            ElementNode element = (ElementNode) parent;
            int i = 0;

            // Checks the parent and at most five ancestors above it, six elements in all; a
            // preserving tag higher up is not seen.
            do {
                if (element.tag.preserveWhitespace) {
                    preserveWhitespace = true;
                    break;
                }

                element = (ElementNode) element.parent;
                ++i;
            } while (i < 6 && element != null);
        }
        if (preserveWhitespace || textNode instanceof CDataNode) {
            accum.append(text);
        } else {
            StringHelper.appendNormalisedWhitespace(text, accum, TextNode.lastCharIsWhitespace(accum));
        }

    }

    /**
     * For children [text, a, text, b] this returns 1 for b, while b's siblingIndex field is 3; it
     * is 0 with no parent or when not found.
     */
    public final int siblingIndex() {
        if (this.parent == null) {
            return 0;
        } else {
            List<ElementNode> siblings = ((ElementNode) this.parent).getChildElements();
            int siblingIndex = 0;
            for (int i = 0; i < siblings.size(); i++) {
                if (siblings.get(i) == this) {
                    siblingIndex = i;
                    break;
                }
            }
            return siblingIndex;
        }

    }

    @Override
    public Node2 shallowCopy() {
        return this.copyElement();
    }

    @Override
    public Object clone() {
        return this.copyElement();
    }

    public final ElementNode selectAlipayForm() {
        ViewUtils2.notEmpty("alipaysubmit");
        // Returns the first element matched by the evaluator, or null when none matches.
        NodeCollection forms = FormField.collect(this, new SelectorEvaluator("alipaysubmit", 6, 0));
        if (forms.size() > 0) {
            return (ElementNode) forms.get(0);
        }
        return null;
    }

    @Override
    public final Node2 copy(Node2 parent) {
        ElementNode clone = (ElementNode) super.copy(parent);
        // Attributes are cloned so edits on the copy do not reach the original.
        clone.attributes = this.attributes != null ? this.attributes.clone() : null;
        ChildNodeList elementChildren = new ChildNodeList(clone, this.childNodes.size());
        clone.childNodes = elementChildren;
        elementChildren.addAllNodes(this.childNodes);
        // Writes the resolved base URI, inherited or not, onto the copy so it survives under a
        // different parent.
        clone.setBaseUri(this.baseUri());
        return clone;
    }

    /**
     * Reads only direct text children; a br adds one space unless the builder already ends in
     * whitespace, so "a", br, "b" gives "a b".
     */
    public final String getOwnText() {
        StringBuilder sb = StringHelper.borrowBuilder();

        for (Node2 child : this.childNodes) {
            if (child instanceof TextNode) {
                appendNodeText(sb, (TextNode) child);
            } else if (child instanceof ElementNode && ((ElementNode) child).tag.tagName.equals("br")
                    && !TextNode.lastCharIsWhitespace(sb)) {
                sb.append(" ");
            }
        }

        return StringHelper.releaseBuilder(sb).trim();
    }

    /**
     * Gathers the text of the whole subtree through a traversal visitor, then trims it.
     */
    public final String collectText() {
        StringBuilder accum = StringHelper.borrowBuilder();
        FormField.traverse(new OpenInstallHolder(this, accum, 0), this);

        return StringHelper.releaseBuilder(accum).trim();
    }

    @Override
    public final int childNodeSize() {
        return this.childNodes.size();
    }

    @Override
    public String tagName() {
        return this.tag.tagName;
    }

    @Override
    public final Node2 empty() {
        this.childNodes.clear();
        return this;
    }

    @Override
    public final List<Node2> ensureChildNodes() {
        // An identity comparison: only the shared empty list is replaced, with a list of initial
        // capacity 4.
        if (this.childNodes == emptyChildren) {
            this.childNodes = new ChildNodeList(this, 4);
        }

        return this.childNodes;
    }

    @Override
    public final Node2 parentNode() {
        return (ElementNode) this.parent;
    }

    @Override
    public void outerHtmlHead(Appendable accum, int depth, OutputSettings out) throws IOException {
        // Indentation is considered only when output settings enable it and this tag or its
        // parent's tag is block-formatted.
        if (out.enabled && (this.tag.formatAsBlock || this.parent != null && ((ElementNode) this.parent).tag.formatAsBlock)) {
            boolean indent;
            if (!this.tag.block && !this.tag.emptyTag) {
                Node2 parentNode = this.parent;
                // an inline element following a sibling inside a block parent stays on the same line
                boolean inlineAfterSibling = parentNode != null && ((ElementNode) parentNode).tag.block
                        && (parentNode == null || this.siblingIndex <= 0 ? null
                                : parentNode.ensureChildNodes().get(this.siblingIndex - 1)) != null;
                indent = !inlineAfterSibling;
            } else {
                indent = true;
            }

            // Skips indentation at the very start of an empty StringBuilder.
            if (indent && (!(accum instanceof StringBuilder) || ((StringBuilder) accum).length() > 0)) {
                Node2.indent(accum, depth, out);
            }
        }

        accum.append('<').append(this.tag.tagName);
        if (this.attributes != null) {
            this.attributes.html(accum, out);
        }

        // Children or a tag that is neither empty nor self-closing gives '>'; a childless empty
        // tag gives '>' with no close tag when out.level is 1, else " />".
        if (!this.childNodes.isEmpty() || !this.tag.emptyTag && !this.tag.selfClosing) {
            accum.append('>');
        } else if (out.level == 1 && this.tag.emptyTag) {
            accum.append('>');
        } else {
            accum.append(" />");
        }

    }

    @Override
    public void outerHtmlTail(Appendable accum, int depth, OutputSettings out) throws IOException {
        // The close tag is written exactly when the head took its first branch; it is indented
        // only when there are children and the tag is block-formatted.
        if (!this.childNodes.isEmpty() || !this.tag.emptyTag && !this.tag.selfClosing) {
            if (out.enabled && !this.childNodes.isEmpty() && this.tag.formatAsBlock) {
                Node2.indent(accum, depth, out);
            }

            accum.append("</").append(this.tag.tagName).append('>');
        }

    }

    /**
     * Concatenates data, raw text, CData and nested elements' whole text recursively, with no
     * normalising or trimming; other child kinds are skipped.
     */
    public final String getWholeText() {
        StringBuilder sb = StringHelper.borrowBuilder();

        for (Node2 child : this.childNodes) {
            String text;
            if (child instanceof DataNode) {
                text = ((DataNode) child).getWholeData();
            } else if (child instanceof RawTextNode) {
                text = ((RawTextNode) child).getText();
            } else if (child instanceof ElementNode) {
                text = ((ElementNode) child).getWholeText();
            } else if (!(child instanceof CDataNode)) {
                continue;
            } else {
                text = ((CDataNode) child).getWholeText();
            }

            sb.append(text);
        }

        return StringHelper.releaseBuilder(sb);
    }

}
