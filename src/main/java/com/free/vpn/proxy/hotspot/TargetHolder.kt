/*
 * Takes a target argument but keeps no field from it.
 */
package com.free.vpn.proxy.hotspot

internal class TargetHolder(target: CallableBuilder) : ComparableItem()
