/*
 * Screen state holding a page model; equality compares that model.
 */
package com.free.vpn.proxy.hotspot

data class ShownEvent(val model: PageModel) : ScreenState2
