/*
 * Concrete AttributesBase with no members of its own, so all behavior is inherited.
 */
package com.free.vpn.proxy.hotspot;

public class DefaultAttributes extends AttributesBase {
}
