/*
 * Shows payment methods in a RecyclerView with one selected row, and reports each selection
 * through the constructor callback. Assigning allowedPayMethods picks a default selection and
 * redraws all rows. Assigning selectedPayMethod redraws only the old and new rows, then calls the
 * callback. Holders read the adapter's selection and flags when they bind.
 */
package com.free.vpn.proxy.hotspot.ui.billing.subscription.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.free.vpn.proxy.hotspot.R
import com.free.vpn.proxy.hotspot.data.model.config.PayMethod
import com.free.vpn.proxy.hotspot.databinding.PayMethodItemBinding
import com.free.vpn.proxy.hotspot.indexOfOrNull

@SuppressLint("NotifyDataSetChanged")
class PayMethodsAdapter(
    private val isVipInitiallySelected: Boolean, private val hideCheckIcon: Boolean = false, private val onPayMethodSelected: (payMethod: PayMethod) -> Unit
) : RecyclerView.Adapter<PayMethodsAdapter.PayMethodVH>() {

    var allowedPayMethods = emptyList<PayMethod>()
        set(value) {
            field = value
            // Alipay wins whenever present; otherwise the first entry is chosen. For example,
            // [Wechat, USDT] selects Wechat and [USDT, Alipay] selects Alipay. Going through the
            // setter fires the callback here too.
            selectedPayMethod = value.takeIf { PayMethod.Alipay !in it }?.first() ?: PayMethod.Alipay
            // The full refresh covers the new row count, which the index-based updates from the
            // selection setter do not.
            notifyDataSetChanged()
        }

    var isVipScreen: Boolean = isVipInitiallySelected
        set(value) {
            field = value
            // Every row's icon and background choice depends on this flag, so all rows are
            // rebound.
            notifyDataSetChanged()
        }

    /**
     * The initial value is assigned directly, so the onPayMethodSelected callback is not called.
     */
    var selectedPayMethod: PayMethod = PayMethod.Alipay
        set(value) {
            val previousPayMethod = field
            field = value
            // Indices come from the current list, and mapNotNull drops methods missing from it. An
            // unchanged value notifies the same row twice.
            listOf(previousPayMethod, field).mapNotNull { allowedPayMethods.indexOfOrNull(it) }.forEach { notifyItemChanged(it, Unit) }
            // This runs on every assignment, including tapping the row that is already selected.
            onPayMethodSelected(value)
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PayMethodVH(this, PayMethodItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: PayMethodVH, position: Int) =
        holder.bind(allowedPayMethods[position])

    /**
     * Payloads are ignored, so a partial update does the same full bind as the two-argument
     * overload.
     */
    override fun onBindViewHolder(holder: PayMethodVH, position: Int, payloads: MutableList<Any>) =
        holder.bind(allowedPayMethods[position])

    override fun getItemCount() = allowedPayMethods.size

    class PayMethodVH(private val adapter: PayMethodsAdapter, val binding: PayMethodItemBinding) : ViewHolder(binding.root) {
        fun bind(payMethod: PayMethod) {
            with(binding) {
                logo.setImageResource(
                    when (payMethod) {
                        PayMethod.Wechat -> R.drawable.ic_pay_method_wechat
                        PayMethod.UnionPay -> R.drawable.ic_pay_method_union_pay
                        PayMethod.USDT -> R.drawable.ic_pay_method_usdt
                        else -> R.drawable.ic_pay_method_alipay
                    }
                )
                itemRoot.findViewById<TextView>(R.id.pay_method_name).setText(
                    when (payMethod) {
                        PayMethod.Wechat -> R.string.wechat_pay
                        PayMethod.UnionPay -> R.string.union_pay
                        PayMethod.USDT -> R.string.usdt
                        else -> R.string.action_pay_by_alipay
                    }
                )
                check.visibility = if (adapter.hideCheckIcon) View.GONE else View.VISIBLE
                check.setImageResource(
                    if (adapter.selectedPayMethod === payMethod)
                        if (adapter.isVipScreen) R.drawable.ic_vip_radio_cehcked_dark else R.drawable.ic_vip_radio_cehcked_light
                    else
                        if (adapter.isVipScreen) R.drawable.ic_vip_radio_uncehcked_dark else R.drawable.ic_vip_radio_uncehcked_light
                )
                logo.setBackgroundResource(
                    if (adapter.selectedPayMethod === payMethod)
                        if (adapter.isVipScreen) R.drawable.shape_vip_rounded8_card_bg_light else R.drawable.shape_vip_rounded8_card_bg_dark
                    else
                        R.drawable.shape_modal_rounded16_item_bg
                )

                // Only the logo takes taps.
                logo.setOnClickListener { adapter.selectedPayMethod = payMethod }
            }
        }
    }
}
