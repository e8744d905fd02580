package com.free.vpn.proxy.hotspot;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Carries a name and whether that name is already encoded.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface EncodedName {

    public String value();

    /**
     * False by default, so the name counts as not yet encoded.
     */
    boolean encoded() default false;
}
