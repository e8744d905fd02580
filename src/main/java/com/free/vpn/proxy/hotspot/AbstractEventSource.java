/*
 * Abstract base that marks subclasses as Stateful and adds no members.
 */
package com.free.vpn.proxy.hotspot;

public abstract class AbstractEventSource implements Stateful { }
