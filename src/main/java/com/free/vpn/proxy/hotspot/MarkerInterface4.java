/*
 * Interface extending BaseInterface that adds no members of its own.
 */
package com.free.vpn.proxy.hotspot;

public interface MarkerInterface4 extends BaseInterface {
}
