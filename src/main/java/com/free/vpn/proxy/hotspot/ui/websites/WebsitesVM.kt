package com.free.vpn.proxy.hotspot.ui.websites

import androidx.lifecycle.viewModelScope
import com.free.vpn.proxy.hotspot.Marker
import com.free.vpn.proxy.hotspot.ServerListMapper
import com.free.vpn.proxy.hotspot.SwitchSite
import com.free.vpn.proxy.hotspot.WebsitesState
import com.free.vpn.proxy.hotspot.editSite as renameSite
import com.free.vpn.proxy.hotspot.data.remote.websites.WebSitesRepository
import com.free.vpn.proxy.hotspot.ui.StateAndEventsViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The saved websites list: the add entry first, then each stored site (ServerListMapper builds the
 * entries). error is set when an added address could not be resolved to a site.
 */
class WebsitesVM(
    internal val repository: WebSitesRepository,
) : StateAndEventsViewModel<WebsitesState, Marker>({ WebsitesState(listOf(SwitchSite), false) }) {

    init {
        repository.getWebSites()
            .onEach { sites -> updateState { ServerListMapper(sites, 2).invoke(this) as WebsitesState } }
            .launchIn(viewModelScope)
    }

    fun addWebSite(url: String) {
        updateState { copy(error = false) }   // each refusal is a new error, shown again
        viewModelScope.launch {
            val added = repository.addNewSite(url)
            updateState { copy(error = !added) }
        }
    }

    fun deleteSite(url: String) {
        viewModelScope.launch { repository.deleteSite(url) }
    }

    fun editSite(url: String, title: String) {
        viewModelScope.launch { renameSite(url, title) }
    }
}
