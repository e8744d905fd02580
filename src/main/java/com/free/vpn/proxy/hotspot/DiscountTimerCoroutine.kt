/*
 * Shows the discount timer with the formatted time, or hides it when the time is null.
 */
package com.free.vpn.proxy.hotspot

import androidx.core.view.isGone
import com.free.vpn.proxy.hotspot.databinding.DiscountHeaderLayoutBinding

class DiscountTimerCoroutine(private val binding: DiscountHeaderLayoutBinding) {

    suspend operator fun invoke(time: Long?) {
        // A null time hides the view and leaves its last text as it was.
        binding.timer.isGone = time == null
        if (time != null) {
            binding.timer.text = time.formatDuration()
        }
    }

}
