/*
 * A single one-argument callback class whose caseIndex picks one of many small actions. These are
 * setting navigation pop-up options, binding a view binding to a fragment's root view or a view
 * holder's item view, hiding or showing a view, ignoring a canvas, unwrapping an entry value, or
 * closing a MainState step. invoke dispatches on caseIndex and casts its input to the type that
 * case expects, so a mismatched input throws ClassCastException. The companion holds shared
 * instances only for the non-binding cases.
 */
package com.free.vpn.proxy.hotspot

import android.graphics.Canvas
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.free.vpn.proxy.hotspot.databinding.DialogChatInfoBinding
import com.free.vpn.proxy.hotspot.databinding.DialogErrorBinding
import com.free.vpn.proxy.hotspot.databinding.DialogGrabDiscountBinding
import com.free.vpn.proxy.hotspot.databinding.DialogLanguageSelectBinding
import com.free.vpn.proxy.hotspot.databinding.DialogMessageBinding
import com.free.vpn.proxy.hotspot.databinding.DialogNotificationPremissionBinding
import com.free.vpn.proxy.hotspot.databinding.DialogRatingBinding
import com.free.vpn.proxy.hotspot.databinding.DialogReferralBinding
import com.free.vpn.proxy.hotspot.databinding.DialogShare10rmbTestBinding
import com.free.vpn.proxy.hotspot.databinding.DialogTrialCompletedBinding
import com.free.vpn.proxy.hotspot.databinding.DialogTrialDailyExpired1Binding
import com.free.vpn.proxy.hotspot.databinding.DialogTrialDailyExpired2Binding
import com.free.vpn.proxy.hotspot.databinding.DialogTrialDailyWelcome1Binding
import com.free.vpn.proxy.hotspot.databinding.DialogTrialDailyWelcome2Binding
import com.free.vpn.proxy.hotspot.databinding.DialogUpdateMainBinding
import com.free.vpn.proxy.hotspot.databinding.DialogVpnErrorBinding
import com.free.vpn.proxy.hotspot.databinding.EmailInfoDialogBinding
import com.free.vpn.proxy.hotspot.databinding.FragmentDevicesBinding
import com.free.vpn.proxy.hotspot.databinding.FragmentFaqBinding
import com.free.vpn.proxy.hotspot.databinding.FragmentGptSubscribeNowBinding
import com.free.vpn.proxy.hotspot.databinding.ItemDeviceBinding
import com.free.vpn.proxy.hotspot.databinding.ItemFaqBinding
import com.free.vpn.proxy.hotspot.databinding.SupportQrInfoDialogBinding
import kotlin.jvm.internal.Lambda

class ViewBindingFactory(@JvmField val caseIndex: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {

	/**
	 * Picks a binding class by caseIndex and binds it to requireView(), which throws if the
	 * fragment has no view yet. Any index not listed, including every index above 28 that reaches
	 * invoke's last branch, binds FragmentDevicesBinding.
	 */
	fun bindFragment(fragment: Fragment): ViewBinding {
		return when (caseIndex) {
			2 -> FragmentGptSubscribeNowBinding.bind(fragment.requireView())
			3 -> DialogNotificationPremissionBinding.bind(fragment.requireView())
			7 -> DialogChatInfoBinding.bind(fragment.requireView())
			8 -> EmailInfoDialogBinding.bind(fragment.requireView())
			9 -> DialogGrabDiscountBinding.bind(fragment.requireView())
			10 -> DialogLanguageSelectBinding.bind(fragment.requireView())
			11 -> DialogMessageBinding.bind(fragment.requireView())
			12 -> DialogRatingBinding.bind(fragment.requireView())
			13 -> SupportQrInfoDialogBinding.bind(fragment.requireView())
			14 -> DialogVpnErrorBinding.bind(fragment.requireView())
			15 -> DialogTrialCompletedBinding.bind(fragment.requireView())
			16 -> DialogTrialDailyExpired1Binding.bind(fragment.requireView())
			17 -> DialogTrialDailyExpired2Binding.bind(fragment.requireView())
			18 -> DialogTrialDailyWelcome1Binding.bind(fragment.requireView())
			19 -> DialogTrialDailyWelcome2Binding.bind(fragment.requireView())
			20 -> DialogErrorBinding.bind(fragment.requireView())
			21 -> DialogReferralBinding.bind(fragment.requireView())
			22 -> DialogShare10rmbTestBinding.bind(fragment.requireView())
			23 -> DialogUpdateMainBinding.bind(fragment.requireView())
			26 -> FragmentFaqBinding.bind(fragment.requireView())
			else -> FragmentDevicesBinding.bind(fragment.requireView())
		}
	}

	/**
	 * Index 24 binds ItemFaqBinding; every other index, such as 28 from invoke, binds
	 * ItemDeviceBinding to the holder's itemView.
	 */
	fun bindViewHolder(viewHolder: RecyclerView.ViewHolder): ViewBinding {
		return when (caseIndex) {
			24 -> ItemFaqBinding.bind(viewHolder.itemView)
			else -> ItemDeviceBinding.bind(viewHolder.itemView)
		}
	}

	@Suppress("UNCHECKED_CAST")
	override fun invoke(input: Any?): Any? { return when (caseIndex) {
		// Case 0 makes the pop non-inclusive, so the destination popped up to stays on the back
		// stack.
		0 -> {
			(input as PopUpToBuilder).inclusive = false
			Unit
		}
		// Case 1 pops the back stack up to devicesFragment and passes the shared case-0 instance
		// as the builder block, which keeps that destination.
		1 -> {
			(input as NavOptionsBuilder).popUpTo(
				R.id.devicesFragment,
				POP_UP_INSTANCE_non_inclusive as PopUpToBuilder.() -> Unit
			)
			Unit
		}
		2 -> bindFragment(input as Fragment)
		3 -> bindFragment(input as Fragment)
		// Cases 4 and 5 share the View overload below, which chooses the visibility from
		// caseIndex.
		4 -> {
			invoke(input as View)
			Unit
		}
		5 -> {
			invoke(input as View)
			Unit
		}
		// Case 6 only checks that the input is a Canvas and draws nothing.
		6 -> {
			input as Canvas
			Unit
		}
		7 -> bindFragment(input as Fragment)
		8 -> bindFragment(input as Fragment)
		9 -> bindFragment(input as Fragment)
		10 -> bindFragment(input as Fragment)
		11 -> bindFragment(input as Fragment)
		12 -> bindFragment(input as Fragment)
		13 -> bindFragment(input as Fragment)
		14 -> bindFragment(input as Fragment)
		15 -> bindFragment(input as Fragment)
		16 -> bindFragment(input as Fragment)
		17 -> bindFragment(input as Fragment)
		18 -> bindFragment(input as Fragment)
		19 -> bindFragment(input as Fragment)
		20 -> bindFragment(input as Fragment)
		21 -> bindFragment(input as Fragment)
		22 -> bindFragment(input as Fragment)
		23 -> bindFragment(input as Fragment)
		24 -> bindViewHolder(input as RecyclerView.ViewHolder)
		// Case 25 returns the value of the entry held inside a WrappedEntry.
		25 -> (input as WrappedEntry).entry.value
		26 -> bindFragment(input as Fragment)
		// Case 27 returns the MainState produced by closeStep, the same call CloseStepReference
		// makes.
		27 -> (input as MainState).closeStep()
		28 -> bindViewHolder(input as RecyclerView.ViewHolder)
		else -> bindFragment(input as Fragment)
	} }

	/**
	 * Index 4 sets GONE, which hides the view and drops it from layout; any other index sets
	 * VISIBLE.
	 */
	fun invoke(view: View) {
		when (caseIndex) {
			4 -> view.setVisibility(View.GONE)
			else -> view.setVisibility(View.VISIBLE)
		}
	}

	/**
	 * Reusable instances for the cases that bind nothing. Each holds only its fixed index, so one
	 * instance can be shared by every caller.
	 */
	companion object {
		@JvmField
		val POP_UP_INSTANCE_non_inclusive = ViewBindingFactory(0)

		@JvmField
		val POP_UP_TO_DEVICES = ViewBindingFactory(1)

		@JvmField
		val FADE_OUT = ViewBindingFactory(4)

		@JvmField
		val FADE_IN = ViewBindingFactory(5)

		@JvmField
		val NO_OP_DRAW = ViewBindingFactory(6)

		@JvmField
		val UNWRAP_ENTRY_VALUE = ViewBindingFactory(25)

		@JvmField
		val CLOSE_STEP = ViewBindingFactory(27)
	}
}
