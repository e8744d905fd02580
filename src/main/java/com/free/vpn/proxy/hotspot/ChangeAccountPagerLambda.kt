/*
 * Runs one of two actions for a change-account fragment, chosen by caseIndex: case 0 builds a
 * sign-up pager adapter in change-account-data mode, and any other value scrolls the fragment's
 * pager smoothly to its second page.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.ui.signup.SignUpPagerAdapter
import com.free.vpn.proxy.hotspot.ui.signup.fragments.LaunchMode
import com.free.vpn.proxy.hotspot.ui.signup.fragments.change_account.ChangeAccountDataFragment
import kotlin.jvm.internal.Lambda

class ChangeAccountPagerLambda(
    val fragment: ChangeAccountDataFragment,
    val caseIndex: Int
) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        return when (caseIndex) {
            createPager -> {
                val context = fragment.requireContext()
                val pager = fragment.vb.main.pager
                val mode = LaunchMode.CHANGE_ACCOUNT_DATA
                val callback = ChangeAccountCallback(fragment)
                // The adapter gets the fragment's context and pager, a callback wrapping the
                // fragment, the shared coordinator, and empty callbacks for data requests and
                // video documents.
                SignUpPagerAdapter(
                    context,
                    pager,
                    DefaultCallbacks.coordinator,
                    callback,
                    EmptyCallbacks.callDataRequest,
                    EmptyCallbacks.launchVideoDocument,
                    mode
                )
            }
            else -> {
                fragment.vb.main.pager.setCurrentItem(1, true)
                Unit
            }
        }
    }
    
    companion object {
        private const val createPager = 0
    }
}
