/*
 * Shows the plans as rows with a name and a check mark. The selection lives in each
 * PlanViewState's selected flag. Assigning viewModels redraws the list but marks nothing, so the
 * assigned list must already hold a selected plan before selectedItem is read. A tap moves the
 * mark, redraws, then reports the plan through onPlanSelected.
 */
package com.free.vpn.proxy.hotspot.ui.billing.personal_servers

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.free.vpn.proxy.hotspot.PlanViewState
import com.free.vpn.proxy.hotspot.databinding.ItemPersonalServerPlanBinding

/**
 * The dedicated-server plans, one selectable row each; a tap selects the plan and reports it
 * through [onPlanSelected].
 */
@SuppressLint("NotifyDataSetChanged")
class ServersSbsPlansAdapter(private val onPlanSelected: (PlanViewState) -> Unit) :
    RecyclerView.Adapter<ServersSbsPlansAdapter.PlanVH>() {

    var viewModels: List<PlanViewState> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /** Needs a selected plan in the list. */
    val selectedItem: PlanViewState get() = viewModels.first { it.selected }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PlanVH(ItemPersonalServerPlanBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: PlanVH, position: Int) {
        val plan = viewModels[position]
        with(holder.binding) {
            title.text = plan.planName
            icCheck.isVisible = plan.selected
            itemRoot.isSelected = plan.selected
            itemRoot.setOnClickListener {
                // === compares identity, so two plans that are equal in value are never both
                // marked. For plans A, B and C, a tap on B gives false, true, false.
                viewModels.forEach { it.selected = it === plan }
                notifyDataSetChanged()
                // This runs after the flags are set and the list is redrawn, so a listener that
                // reads selectedItem gets the tapped plan.
                onPlanSelected(plan)
            }
        }
    }

    override fun getItemCount() = viewModels.size

    class PlanVH(val binding: ItemPersonalServerPlanBinding) : RecyclerView.ViewHolder(binding.root)
}
