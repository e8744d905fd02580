/*
 * Immutable pair of a tag type and a compiled pattern; toString shows both.
 */
package com.free.vpn.proxy.hotspot;

import java.util.regex.Pattern;

/**
 * A tag paired with its regular expression.
 */
public final class TagPattern {
    public final TagType tag;
    public final Pattern regexp;

    public TagPattern(TagType tag, Pattern regexp) {
        this.tag = tag;
        this.regexp = regexp;
    }

    @Override
    public final String toString() {
        return "Tuple tag=" + tag +
            " regexp=" + regexp;
    }
}
