/*
 * Builds the server lists for the servers screen and keeps their loading state in sync. Account
 * changes and explicit refreshes both end in a load of servers from the local store on the IO
 * dispatcher, and the load task is handed this view model. mapServerVM picks one mapper per list
 * type. Each mapper filters, de-duplicates, sorts and wraps servers in Server2 rows, then inserts
 * fixed rows at the top. Subscription and VIP state are read fresh from the settings flows on
 * every access, so lock flags reflect the status at the moment a list is mapped.
 */
package com.free.vpn.proxy.hotspot.ui.servers

import androidx.lifecycle.viewModelScope
import com.free.vpn.proxy.hotspot.AllServersListType
import com.free.vpn.proxy.hotspot.AppSettings
import com.free.vpn.proxy.hotspot.AppSettingsEditor
import com.free.vpn.proxy.hotspot.CountryListType
import com.free.vpn.proxy.hotspot.DimensionUtils
import com.free.vpn.proxy.hotspot.IndexedFlow
import com.free.vpn.proxy.hotspot.LoadLocalServersTask
import com.free.vpn.proxy.hotspot.LocalServerRepository
import com.free.vpn.proxy.hotspot.PersonalListType
import com.free.vpn.proxy.hotspot.ProcessingEntityComparator
import com.free.vpn.proxy.hotspot.R
import com.free.vpn.proxy.hotspot.RecommendedServersListType
import com.free.vpn.proxy.hotspot.Server2
import com.free.vpn.proxy.hotspot.ServerListType
import com.free.vpn.proxy.hotspot.isTrialBuild
import com.free.vpn.proxy.hotspot.ServersSyncInteractor
import com.free.vpn.proxy.hotspot.ServersDelayedUpdate
import com.free.vpn.proxy.hotspot.ServersState
import com.free.vpn.proxy.hotspot.delayedStateUpdate
import com.free.vpn.proxy.hotspot.TutorialModelConstructor
import com.free.vpn.proxy.hotspot.data.model.auth.Account
import com.free.vpn.proxy.hotspot.data.model.auth.SubscriptionStatus
import com.free.vpn.proxy.hotspot.data.model.auth.VipStatus
import com.free.vpn.proxy.hotspot.data.model.vpn.Server
import com.free.vpn.proxy.hotspot.ui.StateViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The init block and several getters cast settings to AppSettingsEditor, so the object passed must
 * also implement it or construction fails with a ClassCastException.
 */
class ServersVM(
    val serversSyncInteractor: ServersSyncInteractor,
    val serversLocalRepository: LocalServerRepository,
    val settings: AppSettings,
) : StateViewModel<ServersState>(TutorialModelConstructor) {

    init {
        // Collected in viewModelScope, so the reload-on-account-change lasts until the view model
        // is cleared.
        IndexedFlow(settings.accountFlow, 14)
            // A log-in or log-out reloads the list.
            .onEach { loadServers() }
            .launchIn(viewModelScope)

        // The trial update is started only when no sandbox login is pending and the build is a
        // trial build (otherwise there is no trial flow).
        if (subscriptionStatus.isTrial && !(settings as AppSettingsEditor).sandboxLoginPending) {
            if (isTrialBuild) {
                viewModelScope.launch { ServersDelayedUpdate(this@ServersVM) }
            }
        }

        // Independent of the trial branch above; an active subscription with General VIP status
        // and no sandbox switch starts a separate delayed state update.
        if (subscriptionStatus.isActive && vipStatus == VipStatus.General && !(settings as AppSettingsEditor).sandboxSwitchEnabled) {
            viewModelScope.launch { delayedStateUpdate() }
        }
    }

    /**
     * A getter with no backing field, so it is safe to call from init even though it is declared
     * below it, and it never caches a stale status.
     */
    val subscriptionStatus: SubscriptionStatus get() = (settings as AppSettingsEditor).getSubscriptionStatusFlow().value

    val vipStatus: VipStatus get() = (settings as AppSettingsEditor).getVipStatusFlow().value

    val account: Account? get() = settings.accountFlow.value

    /**
     * Returns at once; the load runs on the IO dispatcher and reports through the task.
     */
    fun loadServers() {
        viewModelScope.launch(Dispatchers.IO) { LoadLocalServersTask(this@ServersVM).run() }
    }

    fun refresh() {
        viewModelScope.launch(Dispatchers.IO) {
            // The list is fetched again from the backend, then read back from the local store.
            updateState { copy(isLoading = true) }
            // The sync must finish before the local reload, otherwise the reload would read the
            // store before new data arrives.
            serversSyncInteractor.sync()
            LoadLocalServersTask(this@ServersVM).run()
            updateState { copy(isLoading = false) }
        }
    }

    fun mapServerVM(
        servers: List<Server>,
        listType: ServerListType,
    ): List<Server2> {
        // The when has no else branch, so adding a new ServerListType needs a matching branch
        // here.
        return when (listType) {
            is AllServersListType -> mapGeneral(servers)
            is RecommendedServersListType -> mapVip(servers)
            is PersonalListType -> mapPersonal(servers)
            is CountryListType -> mapCountryList(servers, listType.countryCode)
        }
    }

    private fun mapCountryList(
        listings: List<Server>,
        countryCode: String,
    ): List<Server2> {
        // The country match ignores case. distinctBy keeps the first server per city in input
        // order, before sorting; of two servers in the same city, the earlier one in the list is
        // shown.
        return listings
            .filter { host -> host.country.lowercase() == countryCode.lowercase() }
            .filterNot { it.vip }
            .filterNot { it.personal }
            .distinctBy { it.city }
            .sortedWith(ProcessingEntityComparator(3))
            .map { host -> Server2(server = host) }
    }

    private fun mapGeneral(
        listings: List<Server>,
    ): List<Server2> {
        // This list has one row per country. The header goes at index 0 and the hotspot row at 1,
        // so server rows start at index 2, and an empty input still yields those two rows.
        return listings
            .filterNot { it.vip }
            .filterNot { it.personal }
            .distinctBy { it.country }
            .sortedWith(ProcessingEntityComparator(4))
            .map { host -> Server2(server = host, isShowLock = true) }
            .toMutableList()
            .apply {
                add(
                    index = 0,
                    Server2(
                        server = null,
                        header = true,
                        isLocked = !subscriptionStatus.isActive
                    )
                )
                add(
                    index = 1,
                    Server2(
                        server = null,
                        hotspot = true,
                    )
                )
            }
    }

    private fun mapVip(
        listings: List<Server>,
    ): List<Server2> {
        // Only VIP servers that are not personal are kept, de-duplicated by guid rather than by
        // country.
        return listings
            .filterNot { it.personal }
            .filter { it.vip }
            .distinctBy { it.guid }
            .sortedWith(ProcessingEntityComparator(6))
            .map { host -> Server2(server = host) }
            .toMutableList()
            .apply {
                add(
                    index = 0, Server2(
                        server = null,
                        header = true,
                        isLocked = !subscriptionStatus.isActive
                    )
                )
            }
    }

    private fun mapPersonal(
        listings: List<Server>,
    ): List<Server2> {
        // De-duplication by country happens before the account check, so each country gets at most
        // one candidate.
        return listings
            .filter { it.personal }
            .distinctBy { it.country }
            .sortedWith(ProcessingEntityComparator(5))
            // Only countries with an active or soon-expiring personal server record are shown
            .filter {
                // With no account, or no matching active or soon-expiring record, the comparison
                // is null != null, which is false, so the country is dropped.
                this.account?.personalServers
                    ?.filter { record -> record.isActive || record.isExpireTimeLessThanWeek }
                    ?.firstOrNull { svc -> svc.countryCode?.lowercase() == it.country.lowercase() } != null
            }
            .map { host ->
                val record = this.account?.personalServers
                    ?.firstOrNull { svc -> svc.countryCode?.lowercase() == host.country.lowercase() }
                // The record here is the first one for the country without the active or expiring
                // filter, so with several records per country it may differ from the one that
                // passed the filter above.
                Server2(
                    server = host,
                    personal = record,
                    isLocked = DimensionUtils.orDefault(record?.isExpired, false) or !subscriptionStatus.isActive,
                    dedicated = true,
                )
            }
            .toMutableList()
            .apply {
                // Unlike the other lists, this header is never locked, whatever the subscription
                // state.
                add(
                    index = 0,
                    Server2(
                        server = null,
                        header = true,
                        isLocked = false,
                    ),
                )
                // The pin-code row always sits at index 1, so server rows in this list also start
                // at index 2.
                add(
                    index = 1,
                    Server2(
                        server = null,
                        header = false,
                        isLocked = false,
                        pinCode = true,
                        formatTitleResId = R.string.unlock_to_use_personal,
                        iconResId = 2131234250,
                    )
                )
            }
    }

    companion object {
        /**
         * This is a compile-time constant on the companion object, so it can be read without an
         * instance.
         */
        const val ERROR_FAILED_TO_LOAD_SERVERS = "Failed to load servers list!"
    }
}
