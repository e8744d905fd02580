/*
 * Declares a stateful source of Java annotations that can be looked up by qualified name, listed
 * as a whole, or resolved.
 */
package com.free.vpn.proxy.hotspot;

import java.util.Collection;

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotation;
import kotlin.reflect.jvm.internal.impl.name.FqName;

public interface AnnotationProvider extends Stateful {
    JavaAnnotation findAnnotation(FqName name);

    Collection getAnnotations();

    void resolve();
}
