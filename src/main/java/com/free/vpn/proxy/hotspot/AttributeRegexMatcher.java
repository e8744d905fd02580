/*
 * Matches element nodes whose named attribute contains a match for a regular expression. It prints
 * itself in the form [attr~=regex].
 */
package com.free.vpn.proxy.hotspot;

import java.util.regex.Pattern;

public final class AttributeRegexMatcher extends NodeMatcher {
    public final String attribute;
    public final Pattern pattern;

    public AttributeRegexMatcher(String attribute, Pattern pattern) {
        // The name is normalized once here, so every lookup in matches uses the same normalized
        // form.
        this.attribute = ArrayUtil2.normalize(attribute);
        this.pattern = pattern;

    }

    @Override
    public final boolean matches(ElementNode root, ElementNode node) {
        // find() accepts a partial hit, so pattern "ab" matches the value "xaby". A missing
        // attribute short-circuits to false before getAttribute is called.
        return node.hasAttribute(attribute) && pattern.matcher(node.getAttribute(attribute)).find();
    }

    @Override
    public final String toString() {
        return String.format("[%s~=%s]", attribute, pattern.toString());
    }
}
