/*
 * Shows applications with icon, label and package name, and lets each be toggled for selection,
 * keeping them in its own list that setData replaces. A tap on either the checkbox or the whole
 * row flips the app's selected flag on the shared object and reports the package and new state
 * through selectionChangedCallback. It then posts a redraw of that row on the main scope.
 * getSelectedItems reads the flags back from those same objects, so it reflects every toggle since
 * the last setData.
 */
package com.free.vpn.proxy.hotspot.ui.main.settings

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.free.vpn.proxy.hotspot.R
import com.free.vpn.proxy.hotspot.ViewHolderBindingDelegate
import com.free.vpn.proxy.hotspot.autoNotify
import com.free.vpn.proxy.hotspot.data.model.vpn.ExcludedApplication
import com.free.vpn.proxy.hotspot.databinding.ItemApplicationBinding
import com.free.vpn.proxy.hotspot.inflate
import com.free.vpn.proxy.hotspot.ui.base.BaseViewHolder
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class ExcludeAppsAdapter(
    val context: Context,
    val selectionChangedCallback: (packageName: String, isSelected: Boolean) -> Unit
) : RecyclerView.Adapter<ExcludeAppsAdapter.ExcludeAppVH>() {

    /**
     * The only data source for binding and item count. It is replaced wholesale by setData.
     */
    private val items = mutableListOf<ExcludedApplication>()
    /**
     * Runs launched blocks on the main thread. Here it only posts row refreshes.
     */
    private val uiScope = MainScope()
    /**
     * Set to true by the first setData and never set back to false in this class.
     */
    var loaded: Boolean = false

    class ExcludeAppVH(
        private val adapter: ExcludeAppsAdapter,
        itemView: View
    ) : BaseViewHolder(itemView) {
        private val vb: ItemApplicationBinding by ViewHolderBindingDelegate(ItemApplicationBinding::bind)

        /**
         * position is captured now and reused by both click listeners to refresh this row.
         */
        fun bind(app: ExcludedApplication, position: Int) {
            vb.icon.setImageDrawable(app.iconDrawable)
            vb.title.setText(app.label)
            vb.subtitle.setText(app.packageName)
            vb.checkbox.isSelected = app.selected
            vb.checkbox.setOnClickListener {
                // Mutates the ExcludedApplication held in items, so getSelectedItems sees the
                // change without any copy.
                app.selected = !app.selected
                adapter.selectionChangedCallback(app.packageName, app.selected)
                adapter.uiScope.launch {
                    adapter.notifyItemChanged(position)
                }
            }
            // The whole row acts like the checkbox: same toggle, callback and refresh.
            vb.root.setOnClickListener {
                app.selected = !app.selected
                adapter.selectionChangedCallback(app.packageName, app.selected)
                adapter.uiScope.launch {
                    adapter.notifyItemChanged(position)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExcludeAppVH {
        val view = parent.inflate(R.layout.item_application)
        return ExcludeAppVH(this, view)
    }

    override fun onBindViewHolder(holder: ExcludeAppVH, position: Int) {
        holder.bind(items[position], position)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Payloads are ignored, so a partial update still rebinds the whole row.
     */
    override fun onBindViewHolder(
        holder: ExcludeAppVH,
        position: Int,
        payloads: MutableList<Any>
    ) {
        holder.bind(items[position], position)
    }

    /**
     * Keeps the order of items and returns an empty list when nothing is selected.
     */
    fun getSelectedItems(): List<ExcludedApplication> {
        val selectedApps = mutableListOf<ExcludedApplication>()
        items.forEach { app ->
            if (app.selected) {
                selectedApps.add(app)
            }
        }
        return selectedApps
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<ExcludedApplication>) {
        loaded = true
        // Given the old list and the new data, with packageName as the identity, before items is
        // replaced.
        autoNotify(items, data) { oldItem, newItem -> oldItem.packageName == newItem.packageName }
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }
}
