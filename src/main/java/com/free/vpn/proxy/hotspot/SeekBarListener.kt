package com.free.vpn.proxy.hotspot

import android.widget.SeekBar
import com.free.vpn.proxy.hotspot.databinding.FragmentBuyCoinsBinding
import com.free.vpn.proxy.hotspot.ui.billing.coins.BuyCoinsFragment

/** The coins slider: a move by the user becomes the typed count (the text watcher does the rest). */
class SeekBarListener(
    private val vb: FragmentBuyCoinsBinding,
    private val fragment: BuyCoinsFragment,
) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (fromUser && progress != fragment.selectedCoins) {
            vb.coinsCount.setText(progress.toString())
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) = Unit

    override fun onStopTrackingTouch(seekBar: SeekBar?) = Unit
}
