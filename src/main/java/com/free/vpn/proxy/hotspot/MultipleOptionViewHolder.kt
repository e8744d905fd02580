package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.databinding.ItemOptionMultipleBinding
import com.free.vpn.proxy.hotspot.ui.quiz.GiftQuizAdapter

/**
 * Holds the multiple-choice option binding, whose root view is the item view.
 */
class MultipleOptionViewHolder(val adapter: GiftQuizAdapter, val binding: ItemOptionMultipleBinding) :
        GiftQuizAdapter.ViewHolder(binding.root)
