/*
 * Abstract class declaring no fields or methods of its own.
 */
package com.free.vpn.proxy.hotspot;

public abstract class AbstractEmptyBase {

}
