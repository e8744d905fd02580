/*
 * Backs a RecyclerView list of subscription choices, picks one of three row layouts per item and
 * tracks a single selected row. The adapter holds the item list, the selected index and the latest
 * lifetime promo text collected from a flow. Row holders read these through their inner-class link
 * to the adapter. A full bind goes through bind, while a selection change sends a Unit payload so
 * that only selectionSetup runs for the old and new rows. Each row click reports the choice
 * through onSubscriptionSelected before moving the selection, and text and badge filling runs in
 * coroutines launched in lifecycleScope.
 */
package com.free.vpn.proxy.hotspot.ui.billing.subscription.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.free.vpn.proxy.hotspot.R
import com.free.vpn.proxy.hotspot.BadgeBindingCoroutine
import com.free.vpn.proxy.hotspot.LifetimeBindingCoroutine
import com.free.vpn.proxy.hotspot.SetTitleTextJob
import com.free.vpn.proxy.hotspot.SubscriptionItemBinder
import com.free.vpn.proxy.hotspot.SubscriptionTextBinder
import com.free.vpn.proxy.hotspot.subscriptionTextCoroutine
import com.free.vpn.proxy.hotspot.SubscriptionItemVM
import com.free.vpn.proxy.hotspot.loadSubtitleText
import com.free.vpn.proxy.hotspot.autoNotify
import com.free.vpn.proxy.hotspot.biasOrDefault
import com.free.vpn.proxy.hotspot.dpToPx
import com.free.vpn.proxy.hotspot.inflater
import com.free.vpn.proxy.hotspot.toColor
import com.free.vpn.proxy.hotspot.resolveDrawable
import com.free.vpn.proxy.hotspot.toColorStateList
import com.free.vpn.proxy.hotspot.data.model.config.LabelType
import com.free.vpn.proxy.hotspot.databinding.SubscriptionListItemBinding
import com.free.vpn.proxy.hotspot.databinding.SubscriptionListItemLifetimeBinding
import com.free.vpn.proxy.hotspot.databinding.SubscriptionListItemType2Binding
import com.free.vpn.proxy.hotspot.ui.base.BaseViewHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class SubscriptionsAdapter(
    val context: Context,
    val lifetimePromoValueFlow: Flow<String>,
    val lifecycleScope: CoroutineScope,
    val onSubscriptionSelected: (index: Int, productId: String, confId: String?) -> Unit
) : RecyclerView.Adapter<SubscriptionsAdapter.SubscriptionItemVH>() {
    /**
     * Index into viewModels of the selected row. It starts at 0, is taken from the items on the
     * first non-empty fill, and changes after that only through changeSelection.
     */
    var selectedPosition = 0
    @JvmField
    var lifetimeValueText: String? = null

    /**
     * Collection starts when the adapter is built and lives as long as lifecycleScope. Each
     * emission only stores the text and notifies nothing, so a lifetime row shows a new value only
     * when it is bound again.
     */
    init {
        lifetimePromoValueFlow.onEach {
            lifetimeValueText = it
        }.launchIn(lifecycleScope)
    }

    // On the first fill the selection comes from the items; afterwards the current position is kept.
    var viewModels: List<SubscriptionItemVM> = emptyList()
        set(value) {
            // Runs while field still holds the old list, so the two lists can be compared before
            // the swap; rows are matched by productId.
            autoNotify(field, value) { old, new -> old.productId == new.productId }
            if (field.isEmpty()) {
                // indexOfFirst yields -1 when no incoming item has selected set, and selectedItem
                // would then index out of range.
                selectedPosition = value.indexOfFirst { it.selected }
            } else {
                // Incoming flags are overwritten: with selectedPosition 2 and a new list of four
                // items, only index 2 ends up selected, whatever the new items carried.
                value.onEachIndexed { index, vm -> vm.selected = index == selectedPosition }
            }
            field = value
        }

    /**
     * Reads viewModels at selectedPosition, so it throws when the list is empty or the index is
     * -1.
     */
    val selectedItem: SubscriptionItemVM
        get() = viewModels[selectedPosition]

    @SuppressLint("NotifyDataSetChanged")
    fun changeSelection(newPosition: Int) {
        // The old index is kept so both rows can be refreshed. Every item's selected flag is
        // reset, so at most one stays true.
        val old = selectedPosition
        selectedPosition = newPosition
        viewModels.onEachIndexed { index, vm -> vm.selected = index == newPosition }
        // The Unit payload makes the three-argument onBindViewHolder call selectionSetup instead
        // of bind, so only selection-dependent state is redrawn.
        notifyItemChanged(old, Unit)
        notifyItemChanged(newPosition, Unit)
    }

    /**
     * isLifetime is checked first, so a lifetime item gets type 1 even if its label is NewEnd.
     * These numbers must match the branches in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            viewModels[position].isLifetime -> 1
            viewModels[position].specialOfferLabel?.labelType == LabelType.NewEnd -> 2
            else -> 0
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SubscriptionItemVH {
        return when (viewType) {
            1 -> SubscriptionListItemLifetimeVH(
                SubscriptionListItemLifetimeBinding.inflate(parent.inflater(), parent, false)
            )

            2 -> SubscriptionType2VH(
                SubscriptionListItemType2Binding.inflate(parent.inflater(), parent, false)
            )

            else -> SubscriptionVH(
                SubscriptionListItemBinding.inflate(parent.inflater(), parent, false)
            )
        }
    }

    override fun onBindViewHolder(
        holder: SubscriptionItemVH,
        position: Int
    ) {
        holder.bind(viewModels[position], position)
    }

    // A non-empty payload only refreshes the selection state.
    override fun onBindViewHolder(
        holder: SubscriptionItemVH,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Payloads come from changeSelection. This path skips bind, so the foreground set there
        // keeps its earlier value.
        if (payloads.isNotEmpty()) {
            holder.selectionSetup(viewModels[position], position)
        } else {
            holder.bind(viewModels[position], position)
        }
    }

    override fun getItemCount(): Int {
        return viewModels.size
    }

    /**
     * Inner so that subclasses reach the adapter's context, lifecycleScope, callback and
     * changeSelection. bind sets up a whole row, and selectionSetup redraws what depends on
     * selection.
     */
    abstract inner class SubscriptionItemVH(
        val itemView: View
    ) :
        BaseViewHolder(itemView) {
        abstract fun bind(vm: SubscriptionItemVM, position: Int)
        abstract fun selectionSetup(vm: SubscriptionItemVM, position: Int)
    }

    inner class SubscriptionVH(
        val vb: SubscriptionListItemBinding
    ) :
        SubscriptionItemVH(vb.root) {
        override fun bind(vm: SubscriptionItemVM, position: Int) {
            // Set only in bind, so a payload refresh leaves it unchanged.
            vb.root.foreground = vm.checkIconRes.resolveDrawable(this@SubscriptionsAdapter.context)
            selectionSetup(vm, position)
        }

        override fun selectionSetup(vm: SubscriptionItemVM, position: Int) {
            val adapter = this@SubscriptionsAdapter
            with(vb) {
                // Clones the row's current constraints, overrides section2's horizontal bias with
                // 0.7 as the fallback passed to biasOrDefault, and applies them back to root.
                val section2Constraint = ConstraintSet().apply {
                    clone(root)
                    setHorizontalBias(section2.id, vm.section2Bias.biasOrDefault(0.7f))
                }
                section2Constraint.applyTo(root)

                badge.isVisible = vm.isSpecialOfferShown
                // Each bind with the offer shown launches a new badge coroutine; the tint is set
                // right away from backgroundResId.
                if (vm.isSpecialOfferShown) {
                    adapter.lifecycleScope.launch {
                        BadgeBindingCoroutine(badge, vm).bind()
                    }
                    badge.backgroundTintList =
                        vm.backgroundResId.toColor(badge.context).toColorStateList()
                }

                specGroup.isVisible = vm.isSpecialOfferEnabled

                adapter.lifecycleScope.launch {
                    subscriptionTextCoroutine(vb, vm)
                }

                // Same clone-and-override pattern, this time inside section2, for title2,
                // subtitle2 and tail with a fallback of 1.0.
                val section2ViewConstraint = ConstraintSet().apply {
                    clone(vb.section2)
                    setHorizontalBias(
                        R.id.title2,
                        vm.t2?.bias.biasOrDefault(1.0f)
                    )
                    setHorizontalBias(
                        R.id.subtitle2,
                        vm.sub2?.bias.biasOrDefault(1.0f)
                    )
                    setHorizontalBias(
                        tail.id,
                        vm.tail?.bias.biasOrDefault(1.0f)
                    )
                }

                adapter.lifecycleScope.launch {
                    SubscriptionItemBinder(vb, vm).bind()
                }
                section2ViewConstraint.applyTo(vb.section2)

                bgCard.setBackgroundResource(vm.iconRes)
                checkBox.setImageResource(vm.backgroundRes)
                // The listener captures the position passed to this bind. The callback runs before
                // changeSelection, so it sees selectedPosition still at the previous row.
                root.setOnClickListener {
                    adapter.onSubscriptionSelected(position, vm.productId, vm.subscriptionConfId)
                    adapter.changeSelection(position)
                }

            }
        }

    }


    inner class SubscriptionListItemLifetimeVH(
        val vb: SubscriptionListItemLifetimeBinding
    ) :
        SubscriptionItemVH(vb.root) {
        override fun bind(vm: SubscriptionItemVM, position: Int) {
            selectionSetup(vm, position)
        }

        /**
         * The whole lifetime row is redrawn on both full and payload binds, because bind only
         * delegates here.
         */
        override fun selectionSetup(vm: SubscriptionItemVM, position: Int) {
            val adapter = this@SubscriptionsAdapter
            with(vb) {
                // A selected row insets the dark backgrounds by 2 passed through dpToPx on the
                // left and right, and darkBgBottom also at the bottom; unselected rows use 0.
                darkBg.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    rightMargin = if (vm.selected) 2.dpToPx() else 0
                    leftMargin = if (vm.selected) 2.dpToPx() else 0
                }
                darkBgBottom.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    rightMargin = if (vm.selected) 2.dpToPx() else 0
                    leftMargin = if (vm.selected) 2.dpToPx() else 0
                    bottomMargin = if (vm.selected) 2.dpToPx() else 0
                }
                // Uses whatever the promo flow last emitted, or an empty string if it has not
                // emitted yet.
                limitedOfferValue.text = adapter.lifetimeValueText.orEmpty()
                bgCard.foreground = vm.checkIconRes.resolveDrawable(adapter.context)
                adapter.lifecycleScope.launch {
                    // The adapter itself is handed to the binding coroutine along with the binding
                    // and item.
                    LifetimeBindingCoroutine(vb, vm, adapter).bind()
                }

                checkBox.setImageResource(vm.backgroundRes)
                root.setOnClickListener {
                    adapter.onSubscriptionSelected(position, vm.productId, vm.subscriptionConfId)
                    adapter.changeSelection(position)
                }

            }

        }

    }


    inner class SubscriptionType2VH(
        val vb: SubscriptionListItemType2Binding
    ) :
        SubscriptionItemVH(vb.root) {
        override fun bind(vm: SubscriptionItemVM, position: Int) {
            vb.root.foreground = vm.checkIconRes.resolveDrawable(this@SubscriptionsAdapter.context)
            selectionSetup(vm, position)
        }

        override fun selectionSetup(vm: SubscriptionItemVM, position: Int) {
            val adapter = this@SubscriptionsAdapter
            with(vb) {
                // Layout set-up mirrors SubscriptionVH. Unlike that holder, specGroup here keeps
                // its space when hidden, because it is made invisible rather than gone.
                val section2Constraint = ConstraintSet().apply {
                    clone(root)
                    setHorizontalBias(section2.id, vm.section2Bias.biasOrDefault(0.7f))
                }
                section2Constraint.applyTo(root)

                specGroup.isInvisible = !vm.isSpecialOfferEnabled
                badge.isVisible = vm.isSpecialOfferShown
                if (vm.isSpecialOfferShown) {
                    adapter.lifecycleScope.launch {
                        BadgeBindingCoroutine(vb.badge, vm).bind()
                    }
                    badge.backgroundTintList =
                        vm.backgroundResId.toColor(badge.context).toColorStateList()
                }

                // Title and subtitle are filled by two separate coroutines, so their completion
                // order is not fixed.
                adapter.lifecycleScope.launch {
                    SetTitleTextJob(vb, vm).setTitleText()
                }
                adapter.lifecycleScope.launch {
                    vb.loadSubtitleText(vm)
                }

                section2Constraint.setHorizontalBias(
                    section2.id,
                    vm.section2Bias.biasOrDefault(0.7f)
                )

                val section2ViewConstraint = ConstraintSet().apply {
                    clone(vb.section2)
                    setHorizontalBias(
                        R.id.title2,
                        vm.t2?.bias.biasOrDefault(1.0f)
                    )
                    setHorizontalBias(
                        R.id.subtitle2,
                        vm.sub2?.bias.biasOrDefault(1.0f)
                    )
                    setHorizontalBias(
                        tail.id,
                        vm.tail?.bias.biasOrDefault(1.0f)
                    )
                }

                // The text binder is launched before the section2 constraints are applied on the
                // next statement.
                adapter.lifecycleScope.launch {
                    SubscriptionTextBinder(vb, vm).bind()
                }

                section2ViewConstraint.applyTo(
                    vb.section2
                )

                bgCard.setBackgroundResource(vm.iconRes)
                checkBox.setImageResource(vm.backgroundRes)
                // Same click order as the other holders: report first, then move the selection.
                root.setOnClickListener {
                    adapter.onSubscriptionSelected(position, vm.productId, vm.subscriptionConfId)
                    adapter.changeSelection(position)
                }

            }

        }
    }

}
