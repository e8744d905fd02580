/*
 * Shows the QR tutorial under a toolbar whose navigation role is Back. Tapping the show-QR button
 * posts a fragment result and pops the screen. The result goes out under "qr_tutorial_result_key"
 * with SHOW_QR_PARAM set to true, so a listener registered for that key on the previous screen
 * receives it.
 */
package com.free.vpn.proxy.hotspot.ui.qrpay

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.free.vpn.proxy.hotspot.DrawerAction
import com.free.vpn.proxy.hotspot.R
import com.free.vpn.proxy.hotspot.databinding.FragmentQrTutorialBinding
import com.free.vpn.proxy.hotspot.ui.main.toolbar.NewToolbarFragment
import com.free.vpn.proxy.hotspot.viewBinding

/**
 * Экран с инструкцией по QR: кнопка возвращает результат с [SHOW_QR_PARAM] и закрывает экран.
 */
class QrTutorialFragment : NewToolbarFragment(R.layout.fragment_qr_tutorial) {

  companion object {
    /**
     * Ключ в результате, который экран возвращает после нажатия на кнопку.
     */
    const val SHOW_QR_PARAM: String = "show_qr"

    /** ClickRouter 21: btn_show_qr. */
    @JvmStatic
    fun onShowQrButtonClick(fragment: QrTutorialFragment?, v: View?) = fragment!!.onShowQrButtonClick(v!!)
  }

  private val vb by viewBinding(FragmentQrTutorialBinding::bind)

  override val titleResId: Int = R.string.qr_tutorial_toolbar_subtitle

  override val showBottomSupportSheet: Boolean = false

  override val showAccountButton: Boolean = false

  override val showSupportIcon: Boolean = true

  override val navRole: DrawerAction
    get() = DrawerAction.Back

  override val tvContentGravity: Int = Gravity.CENTER_HORIZONTAL

  override val tvContentWidthFraction: Float = 0.5f

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    vb.btnShowQr.setOnClickListener { onShowQrButtonClick(it) }
  }

  private fun onShowQrButtonClick(view: View) {
    // The result is set before popBackStack, so it is held until the listener's screen comes back
    // to the started state and then delivered.
    setFragmentResult(
      "qr_tutorial_result_key",
      bundleOf(SHOW_QR_PARAM to true),
    )
    findNavController().popBackStack()
  }
}
