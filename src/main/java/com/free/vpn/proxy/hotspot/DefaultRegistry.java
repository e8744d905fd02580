/*
 * Type-mapping registry that starts with an empty map and registers one Asn1EncodableVector under
 * the null key, built with this registry and 28.
 */
package com.free.vpn.proxy.hotspot;

import java.util.Collections;
import java.util.Map;

public final class DefaultRegistry extends BaseTypeMappings {
    public Map map = Collections.emptyMap();

    public DefaultRegistry() {
        this.mappings.put(null, new Asn1EncodableVector(this, 28));
    }
}
