/*
 * Declares reset and createAnimation, which maps a ClassId and SourceElement to an
 * AnnotationVisitor.
 */
package com.free.vpn.proxy.hotspot;

public interface KeyframeSource {
    void reset();

    AnnotationVisitor createAnimation(ClassId id, SourceElement source);
}
