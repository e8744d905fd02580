/*
 * Logger4 singleton whose empty log override drops every message and throwable.
 */
package com.free.vpn.proxy.hotspot.data.model.log

import com.free.vpn.proxy.hotspot.Logger4

object TimberSilentTree : Logger4() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {}
}
