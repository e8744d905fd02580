/*
 * Security provider named as the BouncyCastle post-quantum provider, version 1.6, with a static
 * list of algorithm names.
 */
package com.free.vpn.proxy.hotspot;

import java.security.AccessController;
import java.security.Provider;
import java.util.HashMap;

public final class BouncyCastlePqProvider extends Provider {
    public static final String[] ALGORITHMS;

    static {
        new HashMap<>();
        ALGORITHMS = new String[]{"Rainbow", "McEliece", "SPHINCS", "", ""};
    }

    public BouncyCastlePqProvider() {
        super("", 1.6d, "BouncyCastle Post-Quantum Security Provider v1.60");
        // Setup is delegated to a ProviderSetupAction run through AccessController.doPrivileged,
        // bound to this provider.
        AccessController.doPrivileged(new ProviderSetupAction(this, 1));
    }
}
