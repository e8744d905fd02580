/*
 * Function class whose integer kind picks one behaviour: binding a ViewBinding to a fragment's
 * view or a list item's view, switching loading flags on state copies, reading a held value,
 * checking VIP status, filtering installed packages, loading an excluded app's stored selection,
 * or setting the tutorial step. invoke sends each kind to a helper, and that helper switches on
 * kind again. A kind therefore has to reach the helper whose branches handle it, or it lands in
 * that helper's else branch.
 */
package com.free.vpn.proxy.hotspot

import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.free.vpn.proxy.hotspot.data.model.auth.VipStatus
import com.free.vpn.proxy.hotspot.data.model.vpn.ExcludedApplication
import com.free.vpn.proxy.hotspot.databinding.DialogDeleteUserConfirmationBinding
import com.free.vpn.proxy.hotspot.databinding.DialogLogoutConfirmationBinding
import com.free.vpn.proxy.hotspot.databinding.FragmentOtherBinding
import com.free.vpn.proxy.hotspot.databinding.FragmentProfileBinding
import com.free.vpn.proxy.hotspot.databinding.FragmentSandboxBinding
import com.free.vpn.proxy.hotspot.databinding.FragmentSettingsBinding
import com.free.vpn.proxy.hotspot.databinding.FragmentShareBinding
import com.free.vpn.proxy.hotspot.databinding.FragmentStartTutorialBinding
import com.free.vpn.proxy.hotspot.databinding.ItemApplicationBinding
import com.free.vpn.proxy.hotspot.databinding.ItemListHeaderBinding
import com.free.vpn.proxy.hotspot.databinding.ItemListSimpleBinding
import com.free.vpn.proxy.hotspot.databinding.ItemListSwitchBinding
import com.free.vpn.proxy.hotspot.databinding.ShareQrDialogBinding

class ViewState(val kind: Int) : (Any?) -> Any?  {
    override fun invoke(input: Any?): Any? {
        return when (kind) {
            // Kinds 0 to 2, 10, 18 and 22 to 25 all go to bindFragment, which picks the binding
            // class by the same kind.
            0, 1, 2 -> bindFragment(input as Fragment)
            // Kinds 3 and 5 set isLoading to true, and 4 and 6 set it to false.
            3, 4, 5, 6 -> updateAccountState(input as AccountState)
            // Kinds 7 to 9 and 16 go to bindViewHolder; 16 reaches its else branch,
            // ItemApplicationBinding.
            7, 8, 9 -> bindViewHolder(input as RecyclerView.ViewHolder)
            10 -> bindFragment(input as Fragment)
            // Returns the ValueHolder's value as it is.
            11 -> (input as ValueHolder).value
            // Kinds 12 to 14 set loading to true and 15 sets it to false.
            12, 13, 14, 15 -> updateItems(input as ItemsHolder)
            16 -> bindViewHolder(input as RecyclerView.ViewHolder)
            // Compares with VipStatus.Vip, so any other status gives false.
            17 -> (input as VipStatus) == VipStatus.Vip
            18 -> bindFragment(input as Fragment)
            // Both kinds return a Boolean: 19 keeps non-system packages and 20 keeps packages that
            // have an ApplicationInfo.
            19, 20 -> filterPackage(input as PackageInfo)
            21 -> {
                val excludedApplication = input as ExcludedApplication
                val packageName = excludedApplication.packageName
                // A stored choice wins over the default list of excluded apps
                val defaultExcludedApps = LocaleUtils.defaultExcludedApps()
                // If defaultExcludedApps returns null, nothing is selected by default.
                val selectedByDefault = defaultExcludedApps?.contains(packageName) ?: false
                val prefs: SharedPreferences = LocaleUtils.excludedAppsPrefs
                // Changes the input and returns Unit. For example, a package in the default list
                // with no stored entry becomes selected, and a stored false for it overrides that.
                excludedApplication.selected = prefs.getBoolean(packageName, selectedByDefault)
                Unit
            }
            // Kind 25 reaches bindFragment's else branch, FragmentStartTutorialBinding; every kind
            // not listed, namely 26 and up, is treated as a ScreenState update.
            22, 23, 24, 25 -> bindFragment(input as Fragment)
            else -> updateScreenState(input as ScreenState)
        }
    }

    fun bindFragment(fragment: Fragment): ViewBinding {
        // requireView throws IllegalStateException when the fragment has no view, so these kinds
        // work only while the fragment's view exists.
        return when (kind) {
            0 -> DialogDeleteUserConfirmationBinding.bind(fragment.requireView())
            1 -> DialogLogoutConfirmationBinding.bind(fragment.requireView())
            2 -> FragmentProfileBinding.bind(fragment.requireView())
            10 -> FragmentSandboxBinding.bind(fragment.requireView())
            18 -> FragmentSettingsBinding.bind(fragment.requireView())
            22 -> FragmentOtherBinding.bind(fragment.requireView())
            23 -> FragmentShareBinding.bind(fragment.requireView())
            24 -> ShareQrDialogBinding.bind(fragment.requireView())
            else -> FragmentStartTutorialBinding.bind(fragment.requireView())
        }
    }

    fun bindViewHolder(holder: RecyclerView.ViewHolder): ViewBinding {
        // Each binding attaches to the item's root view; 16 and any unlisted kind use
        // ItemApplicationBinding.
        return when (kind) {
            7 -> ItemListSimpleBinding.bind(holder.itemView)
            8 -> ItemListHeaderBinding.bind(holder.itemView)
            9 -> ItemListSwitchBinding.bind(holder.itemView)
            else -> ItemApplicationBinding.bind(holder.itemView)
        }
    }

    fun updateAccountState(state: AccountState): AccountState {
        // 3 and 5 give the same result, as do 4 and 6.
        return when (kind) {
            3 -> state.copy(isLoading = true)
            4 -> state.copy(isLoading = false)
            5 -> state.copy(isLoading = true)
            else -> state.copy(isLoading = false)
        }
    }

    fun updateItems(items: ItemsHolder): ItemsHolder {
        // 12, 13 and 14 behave the same; only 15 or an unlisted kind clears loading.
        return when (kind) {
            12 -> items.copy(loading = true)
            13 -> items.copy(loading = true)
            14 -> items.copy(loading = true)
            else -> items.copy(loading = false)
        }
    }

    fun updateScreenState(state: ScreenState): ScreenState {
        // 27 and 28 clear the step; 26, 29 and any higher kind set TryVipTrial, so
        // SHOW_VIP_TRIAL_STEP turns a null tutorialStep into TryVipTrial.
        return when (kind) {
            27 -> state.copy(tutorialStep = null)
            28 -> state.copy(tutorialStep = null)
            else -> state.copy(tutorialStep = TutorialStep.TryVipTrial)
        }
    }

    fun filterPackage(info: PackageInfo): Boolean {
        // The infix and binds tighter than <=, so kind 19 masks the flags first; an app with
        // either system flag set masks to a nonzero value and is rejected. Any other kind,
        // including 20, only checks that applicationInfo is non-null.
        return when (kind) {
            // Keeps only apps that are neither system apps nor updated system apps
            19 -> info.applicationInfo.flags and (ApplicationInfo.FLAG_SYSTEM or ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) <= 0
            else -> info.applicationInfo != null
        }
    }

    companion object {
        /**
         * Shared instances for the kinds that need no fragment or view holder; kinds 0 to 2, 7 to
         * 10, 16, 18 and 22 to 26 have no constant here.
         */
        @JvmField val ACCOUNT_LOADING_ON = ViewState(3)
        @JvmField val ACCOUNT_LOADING_OFF = ViewState(4)
        /**
         * Behaves the same as ACCOUNT_LOADING_ON but is a separate instance.
         */
        @JvmField val ACCOUNT_LOADING_ON_ALT = ViewState(5)
        @JvmField val ACCOUNT_LOADING_OFF_ALT = ViewState(6)
        @JvmField val HOLDER_VALUE = ViewState(11)
        @JvmField val ITEMS_LOADING_ON_FIRST = ViewState(12)
        @JvmField val ITEMS_LOADING_ON_SECOND = ViewState(13)
        @JvmField val ITEMS_LOADING_ON_THIRD = ViewState(14)
        @JvmField val ITEMS_LOADING_OFF = ViewState(15)
        @JvmField val IS_VIP = ViewState(17)
        @JvmField val IS_USER_APP = ViewState(19)
        @JvmField val HAS_APPLICATION_INFO = ViewState(20)
        @JvmField val LOAD_EXCLUDED_SELECTION = ViewState(21)
        @JvmField val CLEAR_TUTORIAL_STEP_FIRST = ViewState(27)
        @JvmField val CLEAR_TUTORIAL_STEP_SECOND = ViewState(28)
        /**
         * Kind 29 reaches updateScreenState's else branch.
         */
        @JvmField val SHOW_VIP_TRIAL_STEP = ViewState(29)
    }
}
