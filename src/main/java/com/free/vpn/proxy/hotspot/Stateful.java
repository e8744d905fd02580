package com.free.vpn.proxy.hotspot;

/**
 * Base of AnnotationProvider, Cancellable, FqNameHolder and AbstractEventSource; declares nothing itself.
 */
public interface Stateful {
}
