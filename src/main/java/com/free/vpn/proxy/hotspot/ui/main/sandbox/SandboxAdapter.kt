/*
 * Shows a mixed list of TitleProvider items in a RecyclerView. Each item's runtime type maps to a
 * view type code, the code picks a holder class and layout, and the holder binds that item into
 * its views. Assigning items hands both the old and new lists to a diff helper. Row clicks and
 * switch toggles pass the bound item back through onAction.
 */
package com.free.vpn.proxy.hotspot.ui.main.sandbox

import com.free.vpn.proxy.hotspot.asString
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.free.vpn.proxy.hotspot.ClickableItem
import com.free.vpn.proxy.hotspot.DateItem
import com.free.vpn.proxy.hotspot.AppUtils
import com.free.vpn.proxy.hotspot.HeaderItem2
import com.free.vpn.proxy.hotspot.InputItem
import com.free.vpn.proxy.hotspot.InputItemModel
import com.free.vpn.proxy.hotspot.ListItemComparator
import com.free.vpn.proxy.hotspot.MultiChoiceItem
import com.free.vpn.proxy.hotspot.R
import com.free.vpn.proxy.hotspot.SandboxHost
import com.free.vpn.proxy.hotspot.StringUtils
import com.free.vpn.proxy.hotspot.SwitchItem
import com.free.vpn.proxy.hotspot.TitleProvider
import com.free.vpn.proxy.hotspot.ViewBindingProperty
import com.free.vpn.proxy.hotspot.ViewUtils2
import com.free.vpn.proxy.hotspot.databinding.ItemListHeaderBinding
import com.free.vpn.proxy.hotspot.databinding.ItemListSimpleBinding
import com.free.vpn.proxy.hotspot.databinding.ItemListSwitchBinding

internal class SandboxAdapter(
    private val onAction: (TitleProvider) -> Unit
) : RecyclerView.Adapter<SandboxAdapter.ListHolder>() {

    var items: List<TitleProvider> = emptyList()
        set(value) {
            // Runs before field is reassigned, so the helper still gets the previous list
            // alongside the new one.
            AppUtils.dispatchDiff(this, field, value, ListItemComparator)
            field = value
        }

    override fun onBindViewHolder(holder: ListHolder, position: Int) {
        // ClickableHolder and SwitchHolder extend ListOptionHolder, so they must be tested before
        // it; otherwise they would be bound through the plain base bind.
        when (holder) {
            is ClickableHolder -> holder.bind(items[position] as SandboxHost)
            is SwitchHolder -> holder.bind(items[position] as SwitchItem)
            is ListOptionHolder -> holder.bind(items[position] as InputItemModel)
            is HeaderHolder -> holder.bind(items[position] as HeaderItem2)
            else -> error("Unknown holder type: ${holder::class.java}")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListHolder {
        return when (viewType) {
            0 -> ClickableHolder(
                ViewUtils2.inflate(parent, R.layout.item_list_simple)
            )
            // These four type codes share one holder and the simple layout, differing only in item
            // type.
            1, 4, 5, 6 -> ListOptionHolder(
                ViewUtils2.inflate(parent, R.layout.item_list_simple)
            )
            2 -> SwitchHolder(
                ViewUtils2.inflate(parent, R.layout.item_list_switch)
            )
            3 -> HeaderHolder(
                ViewUtils2.inflate(parent, R.layout.item_list_header)
            )
            else -> error("Unknown view type: $viewType")
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // Checks run top to bottom, so an item that matches several types gets the first code; for
        // example, anything that is a ClickableItem gets 1, even if it is also a SandboxHost.
        return when (items[position]) {
            is ClickableItem -> 1
            is SandboxHost -> 0
            is SwitchItem -> 2
            is HeaderItem2 -> 3
            is InputItem -> 4
            is DateItem -> 5
            is MultiChoiceItem -> 6
            else -> error("Unknown item: ${items[position]}")
        }
    }

    abstract class ListHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Both the title and description views are looked up as nullable, so a layout missing either
     * view is simply skipped.
     */
    open inner class ListOptionHolder(view: View) : ListHolder(view) {
        fun bind(item: InputItemModel) {
            itemView.findViewById<TextView?>(R.id.title)?.let {
                ViewUtils2.bindText(it, item.title)
            }

            itemView.findViewById<TextView?>(R.id.description)?.let {
                val description = item.description?.let { text ->
                    text.asString(ViewUtils2.getContext(this))
                }
                // Hidden when the description is null or resolves to blank text, so an empty
                // description takes no space.
                it.isVisible = description != null && !StringUtils.isBlank(description)
                item.description?.let { description ->
                    ViewUtils2.bindText(it, description)
                }
            }

            // Each bind replaces the listener, so a recycled view reports only its current item.
            itemView.setOnClickListener {
                onAction(item)
            }
        }
    }

    inner class ClickableHolder(view: View) : ListOptionHolder(view) {

        private val binding by ViewBindingProperty { holder: ClickableHolder ->
            ItemListSimpleBinding.bind(holder.itemView)
        }

        fun bind(item: SandboxHost) {
            super.bind(item)
            // Simple rows used for SandboxHost items show the check icon.
            binding.icCheck.isVisible = true
        }
    }

    inner class HeaderHolder(view: View) : ListHolder(view) {

        private val binding by ViewBindingProperty { holder: HeaderHolder ->
            ItemListHeaderBinding.bind(holder.itemView)
        }

        fun bind(item: HeaderItem2) {
            ViewUtils2.bindText(binding.title, item.title)
            // Header rows never show the icon, even when the layout is reused.
            binding.icon.isVisible = false
        }
    }

    inner class SwitchHolder(view: View) : ListOptionHolder(view) {

        private val binding by ViewBindingProperty { holder: SwitchHolder ->
            ItemListSwitchBinding.bind(holder.itemView)
        }

        fun bind(item: SwitchItem) {
            super.bind(item)
            // Ignores the change caused by applying the bound state below
            var initial = true
            // The listener is set before the state is applied, so the previous item's listener
            // cannot fire for this item.
            binding.switchChecker.setOnCheckedChangeListener { _, isChecked ->
                if (initial) {
                    initial = false
                } else {
                    onAction(item)
                }
            }
            // If this changes the state, for example a recycled unchecked view bound to a checked
            // item, the listener runs once with initial still true and only clears the flag.
            binding.switchChecker.isChecked = item.checked
            // Needed when the state was already equal and no callback fired; otherwise the user's
            // first real toggle would be swallowed.
            initial = false
        }
    }
}
