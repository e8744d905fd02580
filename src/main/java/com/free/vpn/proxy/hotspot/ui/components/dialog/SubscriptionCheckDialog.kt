/*
 * Declares a dialog that shows the dialog_subscription_check layout through BaseDialogFragment.
 */
package com.free.vpn.proxy.hotspot.ui.components.dialog

import com.free.vpn.proxy.hotspot.R
import com.free.vpn.proxy.hotspot.ui.base.BaseDialogFragment

class SubscriptionCheckDialog : BaseDialogFragment(R.layout.dialog_subscription_check)
