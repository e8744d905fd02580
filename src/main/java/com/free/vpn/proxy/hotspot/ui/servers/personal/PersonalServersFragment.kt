/*
 * Shows the personal server list as a back-navigable screen, feeding it from ServersVM's view
 * state and sending each tap to onServerSelected. observeState turns the state's servers into
 * adapter rows and mirrors the loading flag on the pull-to-refresh spinner. Pulling to refresh
 * calls vm.refresh(). A selectable server without an expired record is returned through the
 * "server_result" fragment result, and the back stack is then popped to mainFragment. Other taps
 * either open a sheet or do nothing.
 */
package com.free.vpn.proxy.hotspot.ui.servers.personal

import android.os.Bundle
import android.view.View

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.free.vpn.proxy.hotspot.DrawerAction
import com.free.vpn.proxy.hotspot.PersonalListType
import com.free.vpn.proxy.hotspot.R
import com.free.vpn.proxy.hotspot.Server2
import com.free.vpn.proxy.hotspot.ServerSelectionType
import com.free.vpn.proxy.hotspot.databinding.FragmentPersonalServersBinding
import com.free.vpn.proxy.hotspot.orDefault
import com.free.vpn.proxy.hotspot.resolveColor
import com.free.vpn.proxy.hotspot.navigate
import com.free.vpn.proxy.hotspot.ui.servers.SeparatorDecoration
import com.free.vpn.proxy.hotspot.ui.servers.ServersAdapter
import com.free.vpn.proxy.hotspot.ui.servers.ServersVM
import com.free.vpn.proxy.hotspot.viewBinding

import dagger.hilt.android.AndroidEntryPoint

import io.sentry.hints.i

@AndroidEntryPoint
@StabilityInferred(parameters = 0)
class PersonalServersFragment : Hilt_PersonalServersFragment(R.layout.fragment_personal_servers) {

    override val titleResId: Int = R.string.menu_personal_servers
    override val navRole get(): DrawerAction = DrawerAction.Back
    override val showAccountButton = false
    override val showBottomSupportSheet = false
    override val showSupportIcon = true
    override val tvContentWidthFraction = 0.55f

    val vm by viewModels<ServersVM>()
    val vb by viewBinding(FragmentPersonalServersBinding::bind)
    /**
     * The adapter is created lazily, so it is only built once the fragment has a context to pass
     * in. It shares vm.settings and reports each tap to onServerSelected using the personal list
     * type.
     */
    val serversAdapter by lazy { ServersAdapter(requireContext(), vm.settings, ::onServerSelected, PersonalListType) }

    /**
     * The renew row and servers with an expired record open a sheet instead of being returned.
     * Rows that are neither the renew row nor selectable are ignored.
     */
    fun onServerSelected(server: Server2, type: ServerSelectionType) {
        if (!server.isPersonal && !server.isSelectable) {
            return
        }
        // A null record gives false through orDefault, so a selectable server with no record is
        // returned rather than opening the sheet.
        val shouldShowSheet = server.isPersonal ||
                server.record?.isExpired.orDefault(false)
        if (shouldShowSheet) {
            // an expired record opens the sheet as well
            navigate(i.C(), null)
            return
        }
        // The key "server_result" and the bundle key "server" must match what the receiving screen
        // reads. Only the row's inner server value is placed in the bundle.
        setFragmentResult("server_result", bundleOf("server" to server.server))
        // Popping non-inclusively leaves the VPN screen (mainFragment) on top, so it can receive the
        // result; every screen above it, including this one, is removed.
        findNavController().popBackStack(R.id.mainFragment, false)
    }

    override fun observeState() {
        // On each servers update, mapServerVM rebuilds the rows using the same list type the
        // adapter was created with.
        observeWithFocus(vm.viewState, { it.servers }) { serversAdapter.viewModels = vm.mapServerVM(it, PersonalListType) }
        observeWithFocus(vm.viewState, { it.isLoading }) { vb.refreshLayout.isRefreshing = it }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vb.run {
            serversList.layoutManager = LinearLayoutManager(requireContext()).apply {
                isSmoothScrollbarEnabled = true
            }
            // The separator is added only when the resource flag is true, so the layout can differ
            // by device configuration.
            if (serversList.resources.getBoolean(R.bool.separator_visible)) {
                serversList.addItemDecoration(
                    SeparatorDecoration(resolveColor(R.color.separatorColor, requireContext()))
                )
            }
            serversList.adapter = serversAdapter
            refreshLayout.setColorSchemeColors(
                ContextCompat.getColor(
                    requireContext(), R.color.colorRingActive
                )
            )
            refreshLayout.setOnRefreshListener { vm.refresh() }
        }
    }
}
