/*
 * Abstract base type for LiteMessage implementations that adds no members.
 */
package com.free.vpn.proxy.hotspot;

public abstract class AbstractMessage2 implements LiteMessage {
}
