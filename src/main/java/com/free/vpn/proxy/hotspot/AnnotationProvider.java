package com.free.vpn.proxy.hotspot;

import java.util.Collection;

/**
 * Looks up a single annotation by name, or lists all annotations, on a Stateful source.
 */
public interface AnnotationProvider extends Stateful {
    AnnotationInfo findAnnotation(AnnotationName name);

    Collection getAnnotations();

    void resolve();
}
