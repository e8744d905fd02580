/*
 * Lists the countries as rows with a flag, the country name and the city. The one selection lives
 * in each ServerItem's own selected flag. setLocations marks the first item, a tap moves the mark
 * through select, and selectedItem finds the marked item. Every change redraws the whole list.
 */
package com.free.vpn.proxy.hotspot.ui.billing.personal_servers

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.free.vpn.proxy.hotspot.ServerItem
import com.free.vpn.proxy.hotspot.databinding.ItemServerLocationBinding
import com.free.vpn.proxy.hotspot.getFlagResId

/**
 * The countries a dedicated server can be bought in, one selectable row each; the first is
 * selected when the list arrives.
 */
@SuppressLint("NotifyDataSetChanged")
class PersonalServersAdapter(val context: Context) :
    RecyclerView.Adapter<PersonalServersAdapter.LocationVH>() {

    private var items: List<ServerItem> = emptyList()

    /** Needs a non-empty list. */
    val selectedItem: ServerItem get() = items.first { it.selected }

    fun setLocations(locations: List<ServerItem>) {
        // This changes the caller's own items. For three locations, the flags become true, false,
        // false. An empty list marks nothing, and selectedItem then throws NoSuchElementException.
        locations.forEachIndexed { index, item -> item.selected = index == 0 }
        items = locations
        notifyDataSetChanged()
    }

    private fun select(position: Int) {
        // One item stays selected as long as position lies within the list. For position 2 of
        // three items, the flags become false, false, true.
        items.forEachIndexed { index, item -> item.selected = index == position }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        LocationVH(ItemServerLocationBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: LocationVH, position: Int) {
        val item = items[position]
        with(holder.binding) {
            title.text = item.countryName
            subtitle.text = item.server.city
            icCountryFlag.setImageResource(context.getFlagResId(item.server.country))
            icCheck.isVisible = item.selected
            root.isSelected = item.selected
            // The position is read when the row is tapped, not when it is bound, so it matches the
            // row's current place in the list.
            root.setOnClickListener { select(holder.bindingAdapterPosition) }
        }
    }

    override fun getItemCount() = items.size

    class LocationVH(val binding: ItemServerLocationBinding) : RecyclerView.ViewHolder(binding.root)
}
