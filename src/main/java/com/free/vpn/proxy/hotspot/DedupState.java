/*
 * Bundles two empty, publicly mutable HashSets with the ComponentDefinition given to the
 * constructor, kept as store.
 */
package com.free.vpn.proxy.hotspot;

import java.util.HashSet;

public final class DedupState {
    public final HashSet seenNames = new HashSet();
    public final HashSet pendingNames = new HashSet();
    public final ComponentDefinition store;

    public DedupState(ComponentDefinition componentDefinition) {
        this.store = componentDefinition;
    }
}
