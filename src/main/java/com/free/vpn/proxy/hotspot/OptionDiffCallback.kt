package com.free.vpn.proxy.hotspot

import androidx.recyclerview.widget.DiffUtil

/** Quiz options are the same row when their ids match, and unchanged when equal. */
object OptionDiffCallback : DiffUtil.ItemCallback<QuizOption>() {
    override fun areItemsTheSame(oldItem: QuizOption, newItem: QuizOption) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: QuizOption, newItem: QuizOption) = oldItem == newItem
}
