/*
 * Shows the list of VPN servers as a pager of tabs, a general one and a VIP one, and returns the
 * server the user picks to the screen it came from. A fragment-scoped ServersVM loads the servers
 * and drives the refresh spinner and the tutorial steps. The activity-scoped MainVM receives the
 * tutorial pop-up states this screen pushes. Picking a server either posts the "server_result"
 * fragment result and pops back, or redirects to server details, personal servers or
 * subscriptions. The tutorial methods read the VIP tab's custom view, so they need setupTabs to
 * have attached the tabs first.
 */
package com.free.vpn.proxy.hotspot.ui.servers.country

import android.os.Bundle
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.free.vpn.proxy.hotspot.AppSettings
import com.free.vpn.proxy.hotspot.BuildConfig
import com.free.vpn.proxy.hotspot.CountryServersAction
import com.free.vpn.proxy.hotspot.DrawerAction
import com.free.vpn.proxy.hotspot.R
import com.free.vpn.proxy.hotspot.ResetStateAction
import com.free.vpn.proxy.hotspot.Server2
import com.free.vpn.proxy.hotspot.ServerDetailsDirections
import com.free.vpn.proxy.hotspot.ServerSelectionType
import com.free.vpn.proxy.hotspot.SettingsStore
import com.free.vpn.proxy.hotspot.TutorialPopUpState
import com.free.vpn.proxy.hotspot.TutorialStep
import com.free.vpn.proxy.hotspot.VipTutorialTask
import com.free.vpn.proxy.hotspot.data.model.auth.VipStatus
import com.free.vpn.proxy.hotspot.databinding.FragmentCountryServersBinding
import com.free.vpn.proxy.hotspot.databinding.TabItemVipBinding
import com.free.vpn.proxy.hotspot.getAccentInfo
import com.free.vpn.proxy.hotspot.isTrialBuild
import com.free.vpn.proxy.hotspot.navigate
import com.free.vpn.proxy.hotspot.resolveColor
import com.free.vpn.proxy.hotspot.ui.billing.SbsScreenLaunchOrigin
import com.free.vpn.proxy.hotspot.ui.main.MainVM
import com.free.vpn.proxy.hotspot.ui.servers.ServersPagerAdapter
import com.free.vpn.proxy.hotspot.ui.servers.ServersVM
import com.free.vpn.proxy.hotspot.utils.extensions.onPageSelected
import com.free.vpn.proxy.hotspot.viewBinding
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import io.sentry.hints.i
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CountryServersFragment : BaseServersFragment(R.layout.fragment_country_servers) {

    /**
     * Scoped to this fragment, so the server list and its loading state last as long as this
     * screen.
     */
    private val vm: ServersVM by viewModels()
    val vb by viewBinding(FragmentCountryServersBinding::bind)

    /**
     * Shared with the activity, so tutorial states pushed here reach the activity-wide overlay.
     */
    private val mainVm: MainVM by activityViewModels()

    /**
     * Kept so a later call to vipTabAnimation(true) can cancel the blink it started.
     */
    private var blinkAnimation: AlphaAnimation? = null
    private var pagerAdapter: ServersPagerAdapter? = null

    override val tvContentWidthFraction: Float get() = 0.55f
    override val showAccountButton get() = false

    @Inject lateinit var settingsStore: SettingsStore
    @Inject lateinit var settings: AppSettings

    /**
     * Called from setUpViews once the views are bound.
     */
    override fun observeState() {
        // The refresh spinner follows the loading flag.
        observeWithFocus(vm.viewState, { it.isLoading }) { vb.refreshLayout.isRefreshing = it }

        // Only changes of the tutorial step reach handleTutorialOverlay, which ignores a null
        // step.
        observeWithFocus(vm.viewState, { it.tutorialStep }) { handleTutorialOverlay(it) }
    }

    /**
     * Each non-null step starts its own VipTutorialTask in the fragment's lifecycleScope, so the
     * task is cancelled when the fragment is destroyed.
     */
    fun handleTutorialOverlay(step: TutorialStep?) {
        if (step == null) return

        lifecycleScope.launch {
            VipTutorialTask(this@CountryServersFragment, step).run()
        }
    }

    override val showBottomSupportSheet get() = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Asks for the server list on every view creation. The isLoading observer then shows and
        // hides the spinner.
        vm.loadServers()
    }

    override fun setUpViews() {
        with(vb) {
            pagerAdapter =
                ServersPagerAdapter(this@CountryServersFragment, this@CountryServersFragment::onServerSelected).also {
                    pager.adapter = it
                }
            // Keeps up to two pages on each side of the current one alive, so switching between
            // the general and VIP tabs does not rebuild their lists.
            pager.offscreenPageLimit = 2
            refreshLayout.setColorSchemeColors(resolveColor(R.color.accentButtonUnderline, requireContext()))
            refreshLayout.setProgressBackgroundColorSchemeColor(resolveColor(R.color.accentButton, requireContext()))
            // A pull only starts the reload. The spinner is turned off by the isLoading
            // observation, not here.
            refreshLayout.setOnRefreshListener { vm.refresh() }

            observeState()
            setupTabs()

            // Without VIP access the VIP tab is hidden and the pager is locked on the general tab
            val vipMode = if (BuildConfig.VIP_ENABLED) "test_vip" else "novip"
                // Both sides are always evaluated (or/and do not short-circuit). For example, when
                // VIP_ENABLED is false and the status is not Vip, the first side is true, so the
                // tab row is hidden even outside a trial build.
                if ((vipMode != "test_vip" && vm.vipStatus != VipStatus.Vip) or
                (isTrialBuild and vm.subscriptionStatus.isTrial)
            ) {
                tabLayout.isVisible = false
                pager.isUserInputEnabled = false
                pager.setCurrentItem(0, false)
            }

            pager.onPageSelected { }
        }
    }

    /**
     * The checks run in a fixed order, and each of the first ones ends the method. The optimal
     * entry, a country group and a personal entry are handled before any lock or VIP check
     * applies.
     */
    fun onServerSelected(item: Server2, type: ServerSelectionType) {
        val server = item.server

        if (item.isOptimal) {
            // The optimal entry returns a null server under the same key a real pick uses.
            setFragmentResult("server_result", bundleOf("server" to null))
            findNavController().popBackStack()
            return
        }

        if (item.isCountryGroup) {
            navigate(ServerDetailsDirections(server?.country.orEmpty()), null)
            return
        }

        if (item.isPersonal) {
            when {
                // A locked personal entry opens subscriptions. Otherwise the user goes to the
                // personal servers list only when the account has at least one.
                item.isLocked -> mainActivity!!.openSubscriptions()
                vm.account?.personalServers?.isNotEmpty() == true -> ActionOnlyNavDirections(R.id.serversNativeFragment)
                else -> i.C()
            }.also { navigate(it, null) }
            return
        }

        if (item.isFree) {
            if (item.isLocked) {
                navigate(mainActivity!!.openSubscriptions(), null)
                return
            }
        } else if (settings.vipStatus != VipStatus.Vip) {
            navigate(mainActivity!!.openSubscriptions(SbsScreenLaunchOrigin.Servers, true), null)
            return
        }

        // Reached only by a free unlocked entry, or by a non-free entry when the user is VIP.
        setFragmentResult("server_result", bundleOf("server" to server))
        findNavController().popBackStack()
    }

    private fun setupTabs() {
        // Position 0 becomes the general tab and every other position a VIP tab. The lock icon
        // reflects the VIP status at the time the tab is built.
        TabLayoutMediator(vb.tabLayout, vb.pager) { tab, pos ->
            val binding = TabItemVipBinding.inflate(layoutInflater)
            if (pos == 0) {
                binding.tabName.text = getString(R.string.tab_general)
                binding.tabImage.isVisible = false
            } else {
                binding.tabName.text = getString(R.string.tab_vip)
                binding.tabImage.isVisible = true
                binding.tabImage.setImageResource(
                    if (settings.vipStatus == VipStatus.Vip) R.drawable.ic_vip_tab_unlocked
                    else R.drawable.ic_vip_tab_locked
                )
            }
            tab.customView = binding.root
        }.attach()
    }

    fun pushVipServersForGeneralTutorial() {
        mainVm.pushAction(
            TutorialPopUpState(
                TutorialStep.VipServersForGeneralSbsStep2,
                vb.tabLayout.getTabAt(1)!!.customView!!.getAccentInfo(),
                // Skip and Next close the step in MainVM's state (as a navigation does), which hides the overlay and frees the drawer and Back
                { vb.pager.currentItem = 1; mainVm.pushAction(ResetStateAction) },
                { vipTabAnimation(true); mainVm.pushAction(ResetStateAction) },
                // a tap on the bubble opens the update to VIP (paywallFragment); the navigation closes the step
                bubbleAction = CountryServersAction(this, 1)
            )
        )
    }

    fun pushVipServersTutorial() {
        // The same lambda serves both finish callbacks, so either way of closing switches to the
        // VIP tab and closes the step in MainVM's state.
        val onFinish = { vb.pager.currentItem = 1; mainVm.pushAction(ResetStateAction) }
        mainVm.pushAction(
            TutorialPopUpState(
                TutorialStep.VipServers,
                vb.tabLayout.getTabAt(1)!!.customView!!.getAccentInfo(),
                null,
                null,
                onFinish,
                onFinish
            )
        )
    }

    /**
     * Does nothing when the second tab or its custom view is missing. Stopping hides the overlay
     * views and cancels the blink.
     */
    fun vipTabAnimation(animationStop: Boolean = false) {
        val tabItemBinding =
            vb.tabLayout.getTabAt(1)?.customView?.let { TabItemVipBinding.bind(it) } ?: return

        tabItemBinding.tabAnimationText.isVisible = !animationStop
        tabItemBinding.tabAnimationBg.isVisible = !animationStop

        if (animationStop) {
            blinkAnimation?.cancel()
        } else {
            blinkAnimation =
                AlphaAnimation(0.2f, 1.0f).apply {
                    duration = 500
                    repeatMode = Animation.REVERSE
                    repeatCount = Animation.INFINITE
                }

            tabItemBinding.tabAnimationBg.startAnimation(blinkAnimation)
        }
    }

    override val titleResId = R.string.settings_servers

    override val showSupportIcon = true

    override val navRole get() = DrawerAction.Back
}
