/*
 * Loading the class constructs six CacheKey3 objects from fixed names, and each constructor call
 * builds two ThreadLocal instances, a HashSet and a HashMap, none of which is kept in a field.
 */
package com.free.vpn.proxy.hotspot;

import java.util.HashMap;
import java.util.HashSet;

public final class CryptoConfig {
    static {
        new CacheKey3("threadLocalEcImplicitlyCa");
        new CacheKey3("ecImplicitlyCa");
        new CacheKey3("threadLocalDhDefaultParams");
        new CacheKey3("DhDefaultParams");
        new CacheKey3("acceptableEcCurves");
        new CacheKey3("additionalEcParameters");
    }

    public CryptoConfig() {
        new ThreadLocal<>();
        new ThreadLocal<>();
        new HashSet<>();
        new HashMap<>();
    }
}
