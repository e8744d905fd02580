/*
 * Member-less marker annotation kept at run time for reflective lookup.
 */
package com.free.vpn.proxy.hotspot;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface RuntimeAnnotation { }
