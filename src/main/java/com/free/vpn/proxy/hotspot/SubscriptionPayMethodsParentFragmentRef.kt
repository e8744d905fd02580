/*
 * A zero-argument function reference bound to a SubscriptionPayMethodsDialog that returns that
 * dialog's parent fragment.
 */
package com.free.vpn.proxy.hotspot

import androidx.fragment.app.Fragment
import com.free.vpn.proxy.hotspot.ui.billing.subscription.SubscriptionPayMethodsDialog
import kotlin.jvm.internal.FunctionReferenceImpl

class SubscriptionPayMethodsParentFragmentRef(receiver: Any?) : FunctionReferenceImpl(0, receiver, SubscriptionPayMethodsDialog::class.java, "requireParentFragment", "requireParentFragment()Landroidx/fragment/app/Fragment;", 0), Function0<Any?> {
  override fun invoke(): Fragment {
    // The receiver must be a SubscriptionPayMethodsDialog; requireParentFragment throws
    // IllegalStateException when the dialog has no parent fragment.
    return (this.receiver as SubscriptionPayMethodsDialog).requireParentFragment()
  }}
