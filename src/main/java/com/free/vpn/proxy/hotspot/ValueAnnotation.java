/*
 * Runtime-visible annotation carrying one string, empty by default.
 */
package com.free.vpn.proxy.hotspot;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ValueAnnotation {
    String value() default "";
}
