/*
 * Gives fixed answers for any resolver config provider: isAvailable is always true and getPriority
 * always 1.
 */
package com.free.vpn.proxy.hotspot;

import org.xbill.DNS.config.ResolverConfigProvider;

public abstract class ResolverChecks {
    public static boolean isAvailable(ResolverConfigProvider resolverConfigProvider) {
        return true;
    }

    public static int getPriority(ResolverConfigProvider resolverConfigProvider) {
        return 1;
    }
}
