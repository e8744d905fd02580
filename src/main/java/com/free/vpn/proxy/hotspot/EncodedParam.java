/*
 * Runtime-visible annotation with a required string and an encoded flag that defaults to false.
 */
package com.free.vpn.proxy.hotspot;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface EncodedParam {

    String value();

    boolean encoded() default false;
}
