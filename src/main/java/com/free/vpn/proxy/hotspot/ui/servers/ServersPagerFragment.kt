package com.free.vpn.proxy.hotspot.ui.servers

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.free.vpn.proxy.hotspot.AllServersListType
import com.free.vpn.proxy.hotspot.AppSettings
import com.free.vpn.proxy.hotspot.ColorResolver
import com.free.vpn.proxy.hotspot.R
import com.free.vpn.proxy.hotspot.RecommendedServersListType
import com.free.vpn.proxy.hotspot.Server2
import com.free.vpn.proxy.hotspot.ServerListType
import com.free.vpn.proxy.hotspot.ServerSelectionType
import com.free.vpn.proxy.hotspot.TrialStateManager
import com.free.vpn.proxy.hotspot.databinding.FragmentServersListPagerItemBinding
import com.free.vpn.proxy.hotspot.ui.base.NewBaseFragment
import com.free.vpn.proxy.hotspot.ui.servers.country.CountryServersFragment
import com.free.vpn.proxy.hotspot.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ServersPagerFragment(
    @JvmField var listType: ServerListType = AllServersListType,
    private val onServerSelectedCallback: ((Server2, ServerSelectionType) -> Unit)? = null
) : NewBaseFragment(R.layout.fragment_servers_list_pager_item) {
    private val vb by viewBinding(FragmentServersListPagerItemBinding::bind)
    /**
     * The ViewModel is the servers screen's (the pager's parent fragment), so both pager pages share
     * its ServersVM and show what it loads and refreshes.
     */
    val serversVM: ServersVM by viewModels(::requireParentFragment)
    lateinit var serversAdapter: ServersAdapter
    @Inject lateinit var trialSessionController: TrialStateManager

    /**
     * The adapter must exist before setUpViews attaches it. Reading the lateinit field earlier
     * throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A page the FragmentManager re-creates (rotation, process restore) has the no-argument constructor's values:
        // its list type comes back from its saved state, and its rows go to the servers screen holding the pager.
        if (savedInstanceState?.getBoolean("vip") == true) listType = RecommendedServersListType
        val settings: AppSettings = serversVM.settings
        serversAdapter = ServersAdapter(
            requireContext(),
            settings,
            onServerSelectedCallback ?: (requireParentFragment() as CountryServersFragment)::onServerSelected,
            listType
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("vip", listType == RecommendedServersListType)
    }

    override fun observeState() {
        // Each new servers list is mapped for this page's list type and replaces the shown one.
        observeWithFocus(serversVM.viewState, { it.servers }) { serversAdapter.viewModels = serversVM.mapServerVM(it, listType) }
    }

    override fun setUpViews() {
        vb.serversList.apply {
            val lm = LinearLayoutManager(requireContext())
            lm.isSmoothScrollbarEnabled = true
            layoutManager = lm

            // The divider is controlled by a boolean resource, so resource qualifiers decide
            // whether it is shown.
            if (resources.getBoolean(R.bool.showServerItemsDivider)) {
                addItemDecoration(
                    SeparatorDecoration(ColorResolver.resolveColor(R.color.dividerVerticalColor, requireContext()))
                )
            }

            adapter = serversAdapter
        }
    }
}
