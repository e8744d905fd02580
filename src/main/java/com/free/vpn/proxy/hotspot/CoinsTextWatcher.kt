package com.free.vpn.proxy.hotspot

import android.text.Editable
import android.text.TextWatcher
import com.free.vpn.proxy.hotspot.databinding.FragmentBuyCoinsBinding
import com.free.vpn.proxy.hotspot.ui.billing.coins.BuyCoinsFragment

/**
 * Typed coin count on the coins screen: more than [maxCoins] is cut back to it, an empty or
 * unreadable entry counts as [defaultCoins]; the slider follows up to [sliderMax] and the price is
 * recomputed.
 */
class CoinsTextWatcher(
    private val defaultCoins: Int,
    private val maxCoins: Int,
    private val sliderMax: Int,
    private val vb: FragmentBuyCoinsBinding,
    private val fragment: BuyCoinsFragment,
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        val typed = s?.toString()?.toIntOrNull()
        if (typed != null && typed > maxCoins) {
            vb.coinsCount.setText(maxCoins.toString())
            vb.coinsCount.setSelection(vb.coinsCount.length())
            return
        }
        val coins = typed ?: defaultCoins
        fragment.selectedCoins = coins
        vb.coinsSlider.progress = minOf(coins, sliderMax)
        fragment.updateAmount()
    }
}
