/*
 * Adds no members to ListIndexes; it only gives that class a separate type name.
 */
package com.free.vpn.proxy.hotspot;

public class BaseView extends ListIndexes {
}
