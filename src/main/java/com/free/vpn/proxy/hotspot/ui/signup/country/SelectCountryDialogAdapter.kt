/*
 * Shows a list of countries, each with its name, dial code, round flag and a selected or
 * unselected mark. Tapping a row passes that country to the callback given to the adapter.
 * Assigning a new list to countries lets autoNotify send change notifications from the old list to
 * the new one. Both bind overloads redraw the whole row.
 */
package com.free.vpn.proxy.hotspot.ui.signup.country

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.request.CachePolicy
import coil.transform.CircleCropTransformation
import com.free.vpn.proxy.hotspot.CountryItem
import coil.imageLoader
import coil.request.ImageRequest
import com.free.vpn.proxy.hotspot.ImageResource
import coil.size.Scale
import com.free.vpn.proxy.hotspot.R
import com.free.vpn.proxy.hotspot.UrlFlagModel
import com.free.vpn.proxy.hotspot.ViewHolderBindingProperty
import com.free.vpn.proxy.hotspot.autoNotify
import com.free.vpn.proxy.hotspot.databinding.CountrySelectItemBinding
import com.free.vpn.proxy.hotspot.inflate
import com.free.vpn.proxy.hotspot.ui.base.BaseViewHolder

class SelectCountryDialogAdapter(
    private val onCountrySelectedCallback: (CountryItem) -> Unit
) : RecyclerView.Adapter<SelectCountryDialogAdapter.CountryItemViewHolder>() {

    var countries: List<CountryItem> = emptyList()
        set(value) {
            // Dispatches item change notifications between the old and the new list
            autoNotify(field, value) { oldItem, newItem -> oldItem.code == newItem.code }
            field = value
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CountryItemViewHolder(parent.inflate(R.layout.country_select_item))

    override fun onBindViewHolder(holder: CountryItemViewHolder, position: Int) {
        holder.bind(countries[position])
    }

    /**
     * Payloads are ignored, so a partial update redraws the full row, just as the two-argument
     * overload does.
     */
    override fun onBindViewHolder(
        holder: CountryItemViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        holder.bind(countries[position])
    }

    override fun getItemCount() = countries.size

    /**
     * This is an inner class so rows can reach onCountrySelectedCallback from the enclosing
     * adapter.
     */
    inner class CountryItemViewHolder(itemView: View) : BaseViewHolder(itemView) {

        private val vb by ViewHolderBindingProperty(CountrySelectItemBinding::bind)

        @SuppressLint("SetTextI18n")
        fun bind(country: CountryItem) {
            vb.title.text = country.name
            vb.code.text = country.code
            val icon = vb.icon
            // Resource flags load at their default scale, while URL flags use Scale.FIT. Both are
            // circle-cropped. For any other flag type, a recycled row keeps the previous row's
            // icon.
            when (val flag = country.flag) {
                is ImageResource -> {
                    val imageLoader = icon.context.imageLoader
                    val request = ImageRequest.Builder(icon.context)
                    request.data(flag.resId)
                    request.target(icon)
                    request.networkCachePolicy(CachePolicy.ENABLED)
                    request.transformations(CircleCropTransformation())
                    imageLoader.enqueue(request.build())
                }
                is UrlFlagModel -> {
                    val imageLoader = icon.context.imageLoader
                    val request = ImageRequest.Builder(icon.context)
                    request.data(flag.url)
                    request.target(icon)
                    request.scale(Scale.FIT)
                    request.networkCachePolicy(CachePolicy.ENABLED)
                    request.transformations(CircleCropTransformation())
                    imageLoader.enqueue(request.build())
                }
                else -> {}
            }
            // The mark comes only from country.selected. Rows do not track selection themselves.
            vb.checkbox.setImageResource(if (country.selected) R.drawable.ic_country_selected else R.drawable.ic_country_unselected)
            // The listener is set again on each bind, so a recycled row reports the country it
            // shows now, not one it showed before.
            itemView.setOnClickListener { onCountrySelectedCallback(country) }
        }
    }
}
