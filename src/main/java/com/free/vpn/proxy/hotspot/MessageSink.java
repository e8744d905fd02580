/*
 * A marker interface that adds nothing to AnnotationProvider except a separate type.
 */
package com.free.vpn.proxy.hotspot;

public interface MessageSink extends AnnotationProvider {
}
