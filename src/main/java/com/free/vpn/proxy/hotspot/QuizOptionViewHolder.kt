/*
 * Holds the GiftQuizAdapter and an option item binding, and passes the binding's root view to the
 * adapter's ViewHolder base. Its view type constant is 0.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.databinding.ItemOptionSingleBinding
import com.free.vpn.proxy.hotspot.ui.quiz.GiftQuizAdapter

class QuizOptionViewHolder(val adapter: GiftQuizAdapter, val binding: ItemOptionSingleBinding) :
        GiftQuizAdapter.ViewHolder(binding.root) {
    companion object {
        const val viewType = 0
    }
}
