/*
 * Adapts a WebsitesDialog's handleSiteClick method into a one-argument function. The dialog is
 * kept as the bound receiver, so callers can pass site events without holding the dialog.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.ui.websites.WebsitesDialog
import kotlin.jvm.internal.FunctionReferenceImpl

internal class WebsitesSiteClickReference(dialog: WebsitesDialog) : FunctionReferenceImpl(
    1,
    dialog,
    WebsitesDialog::class.java,
    "handleSiteClick",
    "handleSiteClick(Lcom/free/vpn/proxy/hotspot/ui/websites/models/WebsitesItem;)V",
    0
), Function1<SiteEvent, Any?> {
    override fun invoke(item: SiteEvent) {
        (this.receiver as WebsitesDialog).handleSiteClick(item)
    }
}
