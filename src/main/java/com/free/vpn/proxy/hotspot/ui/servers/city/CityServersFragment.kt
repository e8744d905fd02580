/*
 * Shows the servers of one country, whose code comes from the navigation argument, under a header
 * with that country's name and round flag, plus a pull-to-refresh list. onViewCreated builds the
 * views first and then asks the shared view model to load servers. The two observers in
 * observeState follow the view model's state: one follows the server list, the other the loading
 * flag. Picking a row in the adapter calls onServerSelected, which posts the chosen server as a
 * fragment result and leaves the server screens.
 */
package com.free.vpn.proxy.hotspot.ui.servers.city

import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager

import com.free.vpn.proxy.hotspot.CityServersLambda
import com.free.vpn.proxy.hotspot.CountryListType
import com.free.vpn.proxy.hotspot.R
import com.free.vpn.proxy.hotspot.TrialStateManager
import coil.request.CachePolicy
import coil.transform.CircleCropTransformation
import com.free.vpn.proxy.hotspot.databinding.FragmentCityServersBinding
import com.free.vpn.proxy.hotspot.DrawerAction
import com.free.vpn.proxy.hotspot.Server2
import com.free.vpn.proxy.hotspot.ServerSelectionType
import com.free.vpn.proxy.hotspot.getColor
import com.free.vpn.proxy.hotspot.getFlagResId
import coil.load
import com.free.vpn.proxy.hotspot.viewBinding
import com.free.vpn.proxy.hotspot.ui.servers.SeparatorDecoration
import com.free.vpn.proxy.hotspot.ui.servers.ServersAdapter
import com.free.vpn.proxy.hotspot.ui.servers.ServersVM

import java.util.Locale

class CityServersFragment : Hilt_CityServersFragment(R.layout.fragment_city_servers) {

    companion object {
        const val ARG_KEY_COUNTRY_CODE = "country_code"
    }

    lateinit var trialSessionController: TrialStateManager

    val args: CityServersFragmentArgs by navArgs()
    val vm: ServersVM by viewModels()
    val vb: FragmentCityServersBinding by viewBinding(FragmentCityServersBinding::bind)

    /**
     * Lazy, so requireContext and args are first read when the list is set up, after the fragment
     * is attached; requireContext throws before that. The adapter calls back into onServerSelected
     * for each pick and is told which country it lists through CountryListType.
     */
    val serversAdapter: ServersAdapter by lazy {
        ServersAdapter(requireContext(), vm.settings, ::onServerSelected, CountryListType(args.country))
    }

    override val titleResId: Int = R.string.title_city_list
    override val tvContentWidthFraction = 0.55f
    override val navRole: DrawerAction
        get() = DrawerAction.Back
    override val showAccountButton = false
    override val showSupportIcon = true
    override val showBottomSupportSheet = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The country code from the navigation arguments drives the header, and the same value
        // also feeds the adapter.
        setUpViews(args.country)
        vm.loadServers()
    }

    /**
     * Only the server field of the picked item is sent; the selection type does not change what is
     * posted.
     */
    fun onServerSelected(viewModel: Server2, type: ServerSelectionType) {
        // The VPN screen reads this under the same request key "server_result" and bundle key
        // "server", so the strings must match there.
        setFragmentResult("server_result", bundleOf("server" to viewModel.server))
        // Popping serversFragment too returns to the VPN screen, which receives the result set above.
        findNavController().popBackStack(R.id.serversFragment, true)
    }

    private fun setUpViews(countryCode: String) {
        vb.run {
            // An empty language plus the code gives a locale whose displayCountry is the country
            // name in the device's default language, so "DE" shows "Germany" under English. If
            // Java has no name for the code, displayCountry returns the code itself.
            txtSelectedCountry.text = Locale("", countryCode).displayCountry
            val flagRes = requireContext().getFlagResId(countryCode)
            ivSelectedFlag.load(flagRes) {
                networkCachePolicy(CachePolicy.ENABLED)
                transformations(CircleCropTransformation())
            }
            serversList.layoutManager = LinearLayoutManager(requireContext()).apply {
                isSmoothScrollbarEnabled = true
            }
            // Separators are drawn only when the resource flag use_card_mode is true, so resource
            // qualifiers decide which layout variant gets them.
            if (serversList.resources.getBoolean(R.bool.use_card_mode)) {
                serversList.addItemDecoration(
                    SeparatorDecoration(
                        getColor(R.color.separatorColor, requireContext())
                    )
                )
            }
            serversList.adapter = serversAdapter

            refreshLayout.apply {
                setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.colorAccent))
                // The listener only starts the refresh. The spinner is switched off by the
                // isLoading observer, not here.
                setOnRefreshListener { vm.refresh() }
            }
        }
    }

    override fun observeState() {
        // Each observer has its own seen key, so the list update follows the servers and the spinner
        // follows isLoading.
        observeWithFocus(vm.viewState, focus = { it.servers }) {
            CityServersLambda(this, 0)(it)
        }
        observeWithFocus(vm.viewState, focus = { it.isLoading }) {
            vb.refreshLayout.isRefreshing = it
        }
    }
}
