/*
 * Adds no members of its own and only extends MessageSink.
 */
package com.free.vpn.proxy.hotspot;

public interface ProcessorContract extends MessageSink {}
