/*
 * YAML node holding a tag name and an optional two-element list; getNodeType reports 7 for it.
 */
package com.free.vpn.proxy.hotspot;

import java.util.ArrayList;
import java.util.List;

import org.yaml.snakeyaml.error.YAMLException;

public final class TwoPartNode extends BaseNode {
    public final String tagName;
    public final List pair;

    public TwoPartNode(String tagName, ArrayList pair, EventSink2 start, EventSink2 end) {
        super(start, end);
        this.tagName = tagName;
        // A null list is accepted, but a non-null one must hold exactly two elements; three, for
        // example, throws a YAMLException ending "instead of 3".
        if (pair != null && pair.size() != 2) {
            throw new YAMLException("Two strings must be provided instead of " + String.valueOf(pair.size()));
        }
        this.pair = pair;
    }

    @Override
    public final int getNodeType() {
        return 7;
    }
}
