/*
 * Holds a shared Kotlin reflection FqName constant naming java.lang.Class.
 */
package com.free.vpn.proxy.hotspot;

import kotlin.reflect.jvm.internal.impl.name.FqName;

public abstract class ClassTypes {

    public static final FqName JAVA_LANG_CLASS = new FqName("java.lang.Class");
}
