/*
 * Handles two callbacks of the city servers screen, chosen by caseId. Case 0 turns a server list
 * into shuffled view models for the adapter. Any other case takes a Boolean and stops the refresh
 * spinner when it is false, and both cases return Unit.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.vpn.Server
import com.free.vpn.proxy.hotspot.ui.servers.city.CityServersFragment
import kotlin.jvm.internal.Lambda

class CityServersLambda(
    val fragment: CityServersFragment,
    val caseId: Int
) : Lambda<Any?>(1), (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun `invoke`(p1: Any?): Any? {
        when (caseId) {
            0 -> {
                // The cast checks only that p1 is a List; its element type is not checked here.
                val list = p1 as List<Server>
                val adapter = fragment.serversAdapter
                // During a trial session only trial servers are listed.
                val viewModels = if (fragment.trialSessionController.isTrialActive()) {
                    fragment.vm.mapServerVM(
                        list.filter { it.isTrial },
                        CountryListType(fragment.args.country)
                    )
                } else {
                    fragment.vm.mapServerVM(
                        list,
                        CountryListType(fragment.args.country)
                    )
                }
                // The mapped list is copied and then shuffled, so each update shows the servers in
                // a new random order.
                val shuffled = viewModels.toMutableList()
                shuffled.shuffle()
                adapter.viewModels = shuffled
            }

            else -> {
                if (!(p1 as Boolean)) {
                    fragment.vb.refreshLayout.isRefreshing = false
                }
            }
        }
        return Unit
    }

}
