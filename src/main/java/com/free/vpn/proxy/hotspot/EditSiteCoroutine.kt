/*
 * Forwards a site rename from oldName to newName to the view model's repository.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.ui.websites.WebsitesVM

suspend fun WebsitesVM.editSite(oldName: String, newName: String) {
    repository.editSite(oldName, newName)
}
