/*
 * Builds the settings screen, where each toggle is first set from stored state and then given a
 * listener that writes changes back to shared preferences or the settings store; most of these
 * listeners also log a user-action metric. For split tunnelling, SettingsVM loads the installed
 * apps in a coroutine and hands them to an adapter whose checkboxes add apps to, or remove them
 * from, exclusion. A VIP status flow decides whether that group stays visible. Small help icons
 * open tooltip balloons that share one style and differ only in text and placement.
 */
package com.free.vpn.proxy.hotspot.ui.main.settings

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.free.vpn.proxy.hotspot.AppSettings
import com.free.vpn.proxy.hotspot.BalloonBuilder
import com.free.vpn.proxy.hotspot.BuildConfig
import com.free.vpn.proxy.hotspot.R
import com.free.vpn.proxy.hotspot.SettingsStore
import com.free.vpn.proxy.hotspot.SwitchLambda2
import com.free.vpn.proxy.hotspot.excludeApp
import com.free.vpn.proxy.hotspot.removeAppFromExclusion
import com.free.vpn.proxy.hotspot.data.model.analytics.user_action.contracts.SettingsAction
import com.free.vpn.proxy.hotspot.data.model.auth.VipStatus
import com.free.vpn.proxy.hotspot.databinding.FragmentSettingsBinding
import com.free.vpn.proxy.hotspot.domain.feature.metric.MetricManager
import com.free.vpn.proxy.hotspot.dp
import com.free.vpn.proxy.hotspot.isSplitTunnelingEnabled
import com.free.vpn.proxy.hotspot.isTablet
import com.free.vpn.proxy.hotspot.launchIn
import com.free.vpn.proxy.hotspot.prefs
import com.free.vpn.proxy.hotspot.putBooleanPreference
import com.free.vpn.proxy.hotspot.resolveColor
import com.free.vpn.proxy.hotspot.ui.servers.SeparatorDecoration
import com.free.vpn.proxy.hotspot.viewBinding
import com.skydoves.balloon.ArrowOrientation
import javax.inject.Inject

class SettingsFragment : Hilt_SettingsFragment(R.layout.fragment_settings) {

    override val titleResId: Int = R.string.settings_title
    override val showSupportIcon: Boolean = false
    override val showAccountButton: Boolean = false
    override val showBottomSupportSheet: Boolean = false
    override val tvContentWidthFraction: Float = 0.5f

    @Inject
    lateinit var settings: AppSettings

    val vm: SettingsVM by viewModels()

    private val vb by viewBinding(FragmentSettingsBinding::bind)

    @Inject
    lateinit var settingsStore: SettingsStore

    /**
     * Created lazily because requireContext() throws until the fragment is attached; it is first
     * touched in onViewCreated. Each checkbox change logs one metric, then adds the app to, or
     * removes it from, the exclusion set held by settings.
     */
    val appsAdapter by lazy { ExcludeAppsAdapter(requireContext()) { app ,isChecked ->
        MetricManager.userActionEvent(SettingsAction.SplitTunExludedApp)
        if(isChecked){
            settings.excludeApp(app)
        } else {
            settings.removeAppFromExclusion(app)
        }

    } }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        MetricManager.userActionEvent(SettingsAction.ScreenLaunch)
        with(vb){
            appsList.layoutManager = LinearLayoutManager(
                requireContext(),
                RecyclerView.VERTICAL,
                false
            )

            appsList.adapter = appsAdapter

            // The colour is resolved from a theme attribute, so the dividers follow whichever
            // theme is active.
            val dividerColor = resolveColor(R.attr.appListDivider, requireContext())
            appsList.addItemDecoration(SeparatorDecoration(dividerColor))


            // Both groups are forced visible here; splitTunGroup is hidden again further down once
            // the VIP status is anything but Vip.
            browserShortcutsGroup.visibility = View.VISIBLE
            splitTunGroup.visibility = View.VISIBLE

            // The checked state is assigned before the listener is attached further down, so
            // restoring the saved value neither logs a metric nor rewrites the preference. The
            // overlay is shown whenever split tunnelling is off.
            spitTunellingToggle.isChecked = isSplitTunnelingEnabled()
            disabledOverlay.isVisible = !isSplitTunnelingEnabled()

            // A missing key reads as true, so the option starts on until the user changes it.
            countryChangeToggle.isChecked = prefs.getBoolean("change_servers_location_enabled", true)
            countryChangeToggle.setOnCheckedChangeListener { _, isChecked ->
                MetricManager.userActionEvent(
                    if (isChecked)
                        SettingsAction.ServerLocationOn
                    else
                        SettingsAction.ServerLocationOff
                )
                putBooleanPreference(prefs, "change_servers_location_enabled", isChecked)
            }

            oldGptToggleGroup.visibility = View.VISIBLE

            // The initial value is read from the settings store; the listener below writes
            // straight back to the same property.
            oldGptToggle.isChecked = settingsStore.isGptEnabled
            oldGptToggle.setOnCheckedChangeListener { _, isChecked ->
                MetricManager.userActionEvent(
                    if (isChecked)
                        SettingsAction.GptOn
                    else
                        SettingsAction.GptOff
                )
                settingsStore.isGptEnabled = isChecked
            }

            spitTunellingToggle.setOnCheckedChangeListener { _, isChecked ->
                MetricManager.userActionEvent(
                    if (isChecked)
                        SettingsAction.SplitTunOn
                    else
                        SettingsAction.SplitTunOff
                )
                // Saved under "split_tunelling_enabled", and the overlay updates at once, so the
                // app list is covered the moment the feature is switched off.
                putBooleanPreference(prefs, "split_tunelling_enabled", isChecked)
                disabledOverlay.isVisible = !isChecked
            }

            // Until the preference has been written, its value comes from the build configuration
            // flag.
            linksToggle.isChecked = prefs.getBoolean("browser_links_allowed", BuildConfig.SHOW_BROWSER_LINKS)
            linksToggle.setOnCheckedChangeListener { _, isChecked ->
                MetricManager.userActionEvent(
                    if (isChecked)
                        SettingsAction.BrowserShortcutOn
                    else
                        SettingsAction.BrowserShortcutOff
                )
                putBooleanPreference(prefs, "browser_links_allowed", isChecked)
            }

            // Each help icon opens its own tooltip, anchored to the tapped icon.
            icHelpServers.setOnClickListener { view -> showServersLocationBalloon(view) }
            icSplitTunelling.setOnClickListener { view -> showSplitTunellingBalloon(view) }
            icHelpLinks.setOnClickListener { view -> showLinksBalloon(view) }
            icHelpPhoneLayoutToggle.setOnClickListener { view -> showPhoneLayoutBalloon(view) }

            // loadApps runs the package scan on the IO dispatcher, so this block only resumes with
            // the finished list before filling the adapter.
            lifecycleScope.launchIn {
                appsAdapter.setData(vm.loadApps())
                // Hides the progress; an empty list shows the placeholder instead.
                SwitchLambda2(14, vb, this@SettingsFragment).invoke()
            }

            // Tablets never see the phone-layout option; on phones it defaults to unlocked.
            phoneLayoutGroup.visibility = if(isTablet(requireContext())) View.GONE else View.VISIBLE
            phoneLayoutToggle.isChecked = prefs.getBoolean("lock_phone_layout", false)
            // The listener is attached only after isChecked is restored. Attached first, a stored
            // true would fire it and recreate the activity again on every start. Each real change
            // saves the flag and recreates the activity so it starts over with the new value.
            phoneLayoutToggle.setOnCheckedChangeListener { _, isChecked ->
                prefs.edit { putBoolean("lock_phone_layout", isChecked) }
                requireActivity().recreate()
            }

            // Maps each VIP status to a boolean: only VipStatus.Vip keeps the split-tunnelling
            // group shown, and any other status hides it.
            observeWithFocus(vm.vipStatus, { vipStatus -> vipStatus == VipStatus.Vip }) { isVip ->
                splitTunGroup.isVisible = isVip
            }

            // The ads-free flag is read from and written to the settings store, with no metric
            // event.
            adsFreeToggle.isChecked = settingsStore.adsFree
            adsFreeToggle.setOnCheckedChangeListener { _, isChecked ->
                settingsStore.adsFree = isChecked
            }
        }
    }
    /**
     * A null anchor is ignored. Arrow BOTTOM paired with showAlignTop puts the tip above the icon,
     * pointing down at it.
     */
    private fun showLinksBalloon(v: View?) {
        v?.let { view ->
            BalloonBuilder(requireContext()).apply {
                autoDismissDuration = 3000
                alpha = 0.6f
                arrowVisible = true
                textSize = 14f
                setArrowOrientation(ArrowOrientation.BOTTOM)
                setTextColorRes(R.color.gray_500)
                setBackgroundColorRes(R.color.gray_500)
                textColor = ContextCompat.getColor(context, android.R.color.white)
                setPadding(dp(6))
                setTextRes(R.string.browser_shortcuts_tip)
            }.build().showAlignTop(view)
        }
    }

    /**
     * Same style as the links tip, but the TOP arrow with showAlignBottom places it beneath the
     * icon.
     */
    private fun showPhoneLayoutBalloon(v: View?) {
        v?.let { view ->
            BalloonBuilder(requireContext()).apply {
                autoDismissDuration = 3000
                alpha = 0.6f
                arrowVisible = true
                textSize = 14f
                setArrowOrientation(ArrowOrientation.TOP)
                setTextColorRes(R.color.gray_500)
                setBackgroundColorRes(R.color.gray_500)
                textColor = ContextCompat.getColor(context, android.R.color.white)
                setPadding(dp(6))
                setTextRes(R.string.phone_layout_tip)
            }.build().showAlignBottom(view)
        }
    }

    /**
     * Shown beneath the icon, like the phone-layout tip.
     */
    private fun showServersLocationBalloon(v: View?) {
        v?.let { view ->
            BalloonBuilder(requireContext()).apply {
                autoDismissDuration = 3000
                alpha = 0.6f
                arrowVisible = true
                textSize = 14f
                setArrowOrientation(ArrowOrientation.TOP)
                setTextColorRes(R.color.gray_500)
                setBackgroundColorRes(R.color.gray_500)
                textColor = ContextCompat.getColor(context, android.R.color.white)
                setPadding(dp(6))
                setTextRes(R.string.change_servers_location_tip)
            }.build().showAlignBottom(view)
        }
    }

    /**
     * Shown above the icon, like the links tip.
     */
    private fun showSplitTunellingBalloon(v: View?) {
        v?.let { view ->
            BalloonBuilder(requireContext()).apply {
                autoDismissDuration = 3000
                alpha = 0.6f
                arrowVisible = true
                textSize = 14f
                setArrowOrientation(ArrowOrientation.BOTTOM)
                setTextColorRes(R.color.gray_500)
                setBackgroundColorRes(R.color.gray_500)
                textColor = ContextCompat.getColor(context, android.R.color.white)
                setPadding(dp(6))
                setTextRes(R.string.split_tunelling_tip)
            }.build().showAlignTop(view)
        }
    }

}
