/*
 * Interface with no members of its own that joins four parent interfaces into one type.
 */
package com.free.vpn.proxy.hotspot;

public interface FqNameHolder extends AnnotationProvider, Stateful, Cancellable, HolderBase {}
