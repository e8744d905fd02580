/*
 * Shows FAQ entries as expandable cards in a RecyclerView, each with a localized question and
 * answer and up to two action buttons. The adapter holds the list, the locale and two callbacks,
 * and each holder reads these through its adapter reference when it binds. Clicks never change
 * expansion here: option buttons forward their type and data, while the card and its drop-down
 * button forward the model id. The owner must then assign a new items list with the changed
 * expansion flag for a card to open or close.
 */
package com.free.vpn.proxy.hotspot.ui.faq

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.free.vpn.proxy.hotspot.FaqItem
import com.free.vpn.proxy.hotspot.FaqOptionModel
import com.free.vpn.proxy.hotspot.FaqOptionType
import com.free.vpn.proxy.hotspot.R
import com.free.vpn.proxy.hotspot.ViewHolderBindingProperty
import com.free.vpn.proxy.hotspot.autoNotify
import com.free.vpn.proxy.hotspot.databinding.ItemFaqBinding
import com.free.vpn.proxy.hotspot.inflate
import com.free.vpn.proxy.hotspot.ui.base.BaseViewHolder
import java.util.Locale

class FaqAdapter(
    private val locale: Locale,
    private val onOptionClick: (option: FaqOptionType, data: String) -> Unit,
    private val onDropDownClick: (id: String) -> Unit,
) : RecyclerView.Adapter<FaqAdapter.FaqItemHolder>() {

    /**
     * Replacing the list is the only way the shown cards change, including expanding or collapsing
     * one.
     */
    var items: List<FaqItem> = emptyList()
        set(value) {
            // Here field still holds the previous list, so autoNotify gets both old and new lists,
            // matching items by model id; field is assigned only after this call.
            autoNotify(field, value) { o, n -> o.model.id == n.model.id }
            field = value
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FaqItemHolder =
        FaqItemHolder(this, parent.inflate(R.layout.item_faq))

    override fun onBindViewHolder(holder: FaqItemHolder, position: Int) {
        holder.bind(items[position])
    }

    /**
     * Payloads are ignored, so partial updates redo the full bind.
     */
    override fun onBindViewHolder(holder: FaqItemHolder, position: Int, payloads: MutableList<Any>) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    /**
     * Keeps a reference to its adapter to reach the locale and both callbacks without capturing
     * them per holder.
     */
    class FaqItemHolder(private val adapter: FaqAdapter, view: View) : BaseViewHolder(view) {
        private val binding: ItemFaqBinding by ViewHolderBindingProperty { holder: FaqItemHolder ->
            ItemFaqBinding.bind(holder.itemView)
        }

        fun bind(item: FaqItem) {
            val (model, isExpended) = item
            // Moving focus down goes to a button only on an expanded card: secondary wins when
            // both exist, otherwise main; collapsed cards or cards without buttons get NO_ID.
            binding.root.nextFocusDownId = when {
                !isExpended -> View.NO_ID
                model.secondaryOption != null -> R.id.secondary_option
                model.mainOption != null -> R.id.main_option
                else -> View.NO_ID
            }
            binding.apply {
                // The arrow is flipped 180 degrees around X when expanded; animate() makes each
                // rebind animate toward the new angle rather than jump.
                dropDownImage.animate().rotationX(if (isExpended) 180F else 0F)
                content.visibility = if (isExpended) View.VISIBLE else View.GONE
                question.text = model.question.localized(adapter.locale)
                answer.text = model.answer.localized(adapter.locale)

                // A missing option is hidden as GONE; any text or listener left from an earlier
                // bind stays on the view but can't be seen.
                mainOption.isVisible = model.mainOption != null
                model.mainOption?.let {
                    // A locale whose country equals that of Locale.CHINA ("CN") uses titleCn:
                    // zh_CN picks titleCn, zh_TW picks title.
                    mainOption.text = if (adapter.locale.country == Locale.CHINA.country) it.titleCn else it.title
                    // Listeners are set on every bind because a recycled holder would otherwise
                    // act on the option of the item it showed before.
                    mainOption.setOnClickListener { view -> onMainOptionClick(adapter, it, view) }
                }
                secondaryOption.isVisible = model.secondaryOption != null
                model.secondaryOption?.let {
                    secondaryOption.text = if (adapter.locale.country == Locale.CHINA.country) it.titleCn else it.title
                    secondaryOption.setOnClickListener { view -> onSecondaryOptionClick(adapter, it, view) }
                }

                // The card and its drop-down button both send the same model id.
                root.setOnClickListener { onRootDropDownClick(adapter, item, it) }
                dropDownButton.setOnClickListener { onDropDownButtonClick(adapter, item, it) }
            }
        }

        /**
         * The helpers take the clicked view but act only on the adapter and the model.
         */
        companion object {
            private fun onMainOptionClick(adapter: FaqAdapter, mainOption: FaqOptionModel, view: View) {
                adapter.onOptionClick(mainOption.type, mainOption.data)
            }

            private fun onSecondaryOptionClick(adapter: FaqAdapter, secondaryOption: FaqOptionModel, view: View) {
                adapter.onOptionClick(secondaryOption.type, secondaryOption.data)
            }

            private fun onDropDownButtonClick(adapter: FaqAdapter, item: FaqItem, view: View) {
                adapter.onDropDownClick(item.model.id)
            }

            private fun onRootDropDownClick(adapter: FaqAdapter, item: FaqItem, view: View) {
                adapter.onDropDownClick(item.model.id)
            }
        }
    }
}
