/*
 * Lookup interface exposing key, value and entry sets, plus peer, session and all-match lookups by
 * CallableName.
 */
package com.free.vpn.proxy.hotspot;

import java.util.Collection;
import java.util.Set;

public interface PeerRegistry {

    Set getKeys();

    Set getValues();

    Set getEntries();

    PeerEntry findPeer(CallableName name);

    ClassDataEntry findSession(CallableName name);

    Collection findAll(CallableName name);
}
