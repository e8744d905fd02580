/*
 * Shows quiz answer options in a RecyclerView, each row drawn in either single-choice or
 * multiple-choice layout. update takes a QuizState, stores its option type and hands the new
 * option list to setItems. The view type comes from that one stored type, so every row in the list
 * uses the same layout. Binding sets each row's selected state and text, and attaches a fresh
 * QuizOptionClickListener that holds the row's current option.
 */
package com.free.vpn.proxy.hotspot.ui.quiz

import com.free.vpn.proxy.hotspot.asString
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.free.vpn.proxy.hotspot.AppUtils
import com.free.vpn.proxy.hotspot.MultipleOptionViewHolder
import com.free.vpn.proxy.hotspot.OptionDiffCallback
import com.free.vpn.proxy.hotspot.QuizOption
import com.free.vpn.proxy.hotspot.QuizOptionClickListener
import com.free.vpn.proxy.hotspot.QuizOptionType
import com.free.vpn.proxy.hotspot.QuizOptionViewHolder
import com.free.vpn.proxy.hotspot.QuizState
import com.free.vpn.proxy.hotspot.ViewExtensions
import com.free.vpn.proxy.hotspot.databinding.ItemOptionMultipleBinding
import com.free.vpn.proxy.hotspot.databinding.ItemOptionSingleBinding

class GiftQuizAdapter(
    val onOptionClick: (QuizOption) -> Unit
) : RecyclerView.Adapter<GiftQuizAdapter.ViewHolder>() {

    /**
     * One type for the whole list, with Single as the default until the first update.
     */
    private var type: QuizOptionType = QuizOptionType.Single
    private var items: List<QuizOption> = emptyList()

    fun update(state: QuizState) {
        // The type is set before setItems so that rows created or rebound after the change pick
        // the new layout.
        type = state.optionType
        setItems(state.options)
    }

    override fun getItemViewType(position: Int): Int {
        // Position is ignored: every row reports the view type of the current quiz.
        return when (type) {
            QuizOptionType.Single -> VT_SINGLE
            QuizOptionType.Multiple -> VT_MULTIPLE
        }
    }

    private fun setItems(value: List<QuizOption>) {
        // An equal list returns early, so calling update again with the same options does no work.
        if (items == value) return

        // Called while items still holds the old list, so the old and new lists can both be passed
        // in before the swap on the next line.
        AppUtils.dispatchDiff(this, items, value, OptionDiffCallback)

        items = value
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * View types map one to one onto holder classes: VT_SINGLE gives QuizOptionViewHolder and
     * VT_MULTIPLE gives MultipleOptionViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            VT_SINGLE -> QuizOptionViewHolder(
                this,
                ItemOptionSingleBinding.inflate(ViewExtensions.layoutInflater(parent), parent, false)
            )
            VT_MULTIPLE -> MultipleOptionViewHolder(
                this,
                ItemOptionMultipleBinding.inflate(ViewExtensions.layoutInflater(parent), parent, false)
            )
            else -> error("Unknown view type: $viewType")
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (holder) {
            is QuizOptionViewHolder -> {
                val option = items[position]
                val binding = holder.binding
                // The root's selected state mirrors option.selected, so a recycled row never keeps
                // the highlight of the option it showed before.
                binding.root.isSelected = option.selected
                val context = ViewExtensions.holderContext(holder)
                binding.text.text = option.text.asString(context)
                // The listener is replaced on every bind so that a click always carries the option
                // now shown at this position.
                binding.root.setOnClickListener(
                    QuizOptionClickListener(holder.adapter, option, 1)
                )
            }

            is MultipleOptionViewHolder -> {
                val option = items[position]
                val binding = holder.binding
                binding.root.isSelected = option.selected
                val context = ViewExtensions.holderContext(holder)
                binding.text.text = option.text.asString(context)
                binding.root.setOnClickListener(
                    QuizOptionClickListener(holder.adapter, option, 0)
                )
            }

            else -> error("Unknown view holder: $holder")
        }
    }

    /**
     * Common base type so that one adapter can hold both holder kinds.
     */
    abstract class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    companion object {
        private const val VT_SINGLE = 0
        private const val VT_MULTIPLE = 1
    }
}
