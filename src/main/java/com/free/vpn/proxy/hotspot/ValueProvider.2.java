/*
 * Interface for a source offering a suspending fetch plus ratio, flag and config values.
 */
package com.free.vpn.proxy.hotspot;

import kotlin.coroutines.Continuation;

public interface ValueProvider {
    Object fetchAsync(Continuation continuation);

    Double getRatio();

    Boolean getFlag();

    ConfigValue getConfig();
}
