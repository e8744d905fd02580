/*
 * Runtime-retained annotation carrying one string value, readable by reflection at run time.
 */
package com.free.vpn.proxy.hotspot;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ApiTag {
    String value();
}
