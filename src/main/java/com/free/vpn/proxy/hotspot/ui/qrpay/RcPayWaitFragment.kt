/*
 * Shows a waiting-for-payment screen. onCreate decodes the order and processing JSON strings from
 * the navigation arguments with Gson and stores payUrl. onViewCreated, which follows onCreate,
 * then prints the order amount and starts OpenPayUrlJob once the view is started. Pressing back
 * posts a default ProcessingAnswerDTO under "rc_pay_result_key" and pops the screen.
 */
package com.free.vpn.proxy.hotspot.ui.qrpay

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.free.vpn.proxy.hotspot.DrawerAction
import com.free.vpn.proxy.hotspot.OpenPayUrlJob
import com.free.vpn.proxy.hotspot.ProcessingAnswerDTO
import com.free.vpn.proxy.hotspot.R
import com.free.vpn.proxy.hotspot.data.model.billing.Order
import com.free.vpn.proxy.hotspot.data.model.config.ProcessingEntity
import com.free.vpn.proxy.hotspot.databinding.FragmentRcPayWaitBinding
import com.free.vpn.proxy.hotspot.floatOrDefault
import com.free.vpn.proxy.hotspot.ui.main.toolbar.NewToolbarFragment
import com.free.vpn.proxy.hotspot.viewBinding
import com.google.gson.GsonBuilder

class RcPayWaitFragment : NewToolbarFragment(R.layout.fragment_rc_pay_wait) {
  companion object {
    /** Key of a payment answer (ProcessingAnswerDTO) in the "rc_pay_result_key" result. */
    const val KEY_ANSWER = "answer"
  }

  /**
   * Set in onCreate from args; reading it before then throws UninitializedPropertyAccessException.
   */
  lateinit var payUrl: String

  private val vb by viewBinding(FragmentRcPayWaitBinding::bind)
  private val args: RcPayWaitFragmentArgs by navArgs()
  private var order: Order? = null
  private var processingEntity: ProcessingEntity? = null

  override val titleResId: Int = R.string.payment_confirmation_title

  override val showBottomSupportSheet: Boolean = false

  override val showAccountButton: Boolean = false

  override val showSupportIcon: Boolean = true

  override val navRole: DrawerAction
    get() = DrawerAction.Back

  override val tvContentGravity: Int = Gravity.CENTER_HORIZONTAL

  override val tvContentWidthFraction: Float = 0.5f

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // order is null if Gson returned null for the JSON, and the nullable amount goes to
    // floatOrDefault with 0.0f as its fallback argument.
    vb.price.text = order?.originalAmount.floatOrDefault(0.0f).toString()
    // launchWhenStarted suspends the block while the lifecycle is below STARTED; by then onCreate
    // has already set payUrl.
    lifecycleScope.launchWhenStarted { OpenPayUrlJob(this@RcPayWaitFragment).openPayUrl() }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    order = GsonBuilder().create().fromJson(args.order, Order::class.java)
    processingEntity = GsonBuilder().create().fromJson(args.processing, ProcessingEntity::class.java)
    payUrl = args.payUrl
    // По кнопке «Назад» сообщаем ответ и закрываем экран.
    requireActivity().onBackPressedDispatcher.addCallback(
      this,
      object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
          setFragmentResult("rc_pay_result_key", bundleOf(KEY_ANSWER to ProcessingAnswerDTO()))
          findNavController().popBackStack()
        }
      },
    )
  }
}
