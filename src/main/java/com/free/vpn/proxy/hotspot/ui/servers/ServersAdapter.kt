/*
 * Feeds a RecyclerView with Server2 rows and picks one of six holder kinds for each row based on
 * its flags. Assigning viewModels diffs the old list against the new one, marks the rows that
 * match the server saved in settings, stores the list and redraws it. getItemViewType turns a
 * row's flags into a ServerSelectionType value. onCreateViewHolder and onBindViewHolder turn that
 * value back into a type through VariantHelper, so both directions must agree. Every holder reads
 * the adapter's context, locale and list type, and on a tap it hands the row and its type to
 * serverSelectedListener.
 */
package com.free.vpn.proxy.hotspot.ui.servers

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.free.vpn.proxy.hotspot.AllServersListType
import com.free.vpn.proxy.hotspot.AppSettings
import com.free.vpn.proxy.hotspot.AppSettingsEditor
import coil.request.CachePolicy
import coil.transform.CircleCropTransformation
import coil.imageLoader
import coil.request.ImageRequest
import com.free.vpn.proxy.hotspot.LocaleUtils
import com.free.vpn.proxy.hotspot.PersonalListType
import com.free.vpn.proxy.hotspot.R
import com.free.vpn.proxy.hotspot.Server2
import com.free.vpn.proxy.hotspot.ServerDiffCallback
import com.free.vpn.proxy.hotspot.ServerListType
import com.free.vpn.proxy.hotspot.ServerSelectionType
import com.free.vpn.proxy.hotspot.VariantHelper
import com.free.vpn.proxy.hotspot.autoNotify
import com.free.vpn.proxy.hotspot.data.model.vpn.Server
import com.free.vpn.proxy.hotspot.databinding.BtnBuyDedicatedServerBinding
import com.free.vpn.proxy.hotspot.databinding.ItemListHeaderBinding
import com.free.vpn.proxy.hotspot.databinding.ItemServerBinding
import com.free.vpn.proxy.hotspot.databinding.ItemSimpleServerBinding
import com.free.vpn.proxy.hotspot.getFlagResId
import com.free.vpn.proxy.hotspot.orDefault
import com.free.vpn.proxy.hotspot.ui.base.BaseViewHolder
import java.util.Locale

/**
 * listType changes how rows are matched to the saved server and which label the buy button shows.
 * serverSelectedListener is the only way a tap is reported out of the adapter.
 */
class ServersAdapter(
    private val context: Context,
    private val settings: AppSettings,
    private val serverSelectedListener: (Server2, ServerSelectionType) -> Unit,
    private val listType: ServerListType,
) : RecyclerView.Adapter<ServersAdapter.BaseServerViewHolder>() {
    private var selectedPosition: Int = 0

    /**
     * Built once from the constructor context and shared by every onCreateViewHolder call.
     */
    private val inflater = LayoutInflater.from(context)

    var viewModels: List<Server2> = emptyList()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            // Runs while field still holds the old list, so ServerDiffCallback compares old
            // against new. Assigning first would make it compare the new list with itself.
            autoNotify(field, value, ServerDiffCallback)

            // Marks the item that matches the currently chosen server
            value.forEach { item ->
                val currentServer = getCurrentServer()
                // There are three matching rules. If the saved server is personal, only dedicated
                // rows of the same country match, compared case-insensitively: a saved "DE"
                // selects a dedicated row with "de" but not a plain row with "de".
                // orDefault(false) treats a missing saved server as not personal.
                item.isSelected = if (currentServer?.personal.orDefault(false)) {
                    item.isDedicated
                            && item.server?.country?.lowercase() == getCurrentServer()?.country?.lowercase()
                } else if (listType == AllServersListType) {
                    item.server?.country?.lowercase() == getCurrentServer()?.country?.lowercase()
                } else {
                    // In any other list only the row with the same guid is marked.
                    item.server?.guid == getCurrentServer()?.guid
                }
            }

            field = value

            // Redraws every row after the list is stored, so each row binds against the new list
            // and the selection flags set above.
            notifyDataSetChanged()
        }

    private fun getCurrentLocale(): Locale {
        val localeFlow = LocaleUtils.appLocaleFlow
        // Reading .value returns the flow's current locale.
        val appLocale = localeFlow.value
        return appLocale.locale
    }

    private fun getCurrentServer(): Server? {
        // The cast throws ClassCastException unless settings is really an AppSettingsEditor. It
        // reads the stored server under a fixed key with null as the default, and it returns null
        // when nothing is saved.
        return (settings as AppSettingsEditor).getObject(null, Server::class.java, "revres_npv_curr")
    }

    override fun getItemViewType(position: Int): Int {
        val item = viewModels[position]

        // The first matching flag wins. A row flagged both isCountry and isDedicated becomes
        // Country, and a row with no flags becomes SimpleServer.
        val type = when {
            item.isOptimal -> ServerSelectionType.Optimal
            item.isCountry -> ServerSelectionType.Country
            item.isDedicated -> ServerSelectionType.DedicatedServer
            item.isBuyDedicated -> ServerSelectionType.BuyDedicated
            item.isHeader -> ServerSelectionType.Header
            else -> ServerSelectionType.SimpleServer
        }

        // Only the int value crosses RecyclerView, and VariantHelper.findByValue maps it back in
        // the two methods below.
        return type.value
    }

    override fun onBindViewHolder(holder: BaseServerViewHolder, position: Int) {
        // The type is worked out again from the row, so the holder always receives the same type
        // that picked its layout.
        holder.bind(viewModels[position], VariantHelper.findByValue(getItemViewType(position)), position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseServerViewHolder {
        // The when covers all six types. Optimal, Country and SimpleServer share the simple item
        // layout, and each of the other three has its own layout.
        return when (VariantHelper.findByValue(viewType)) {
            ServerSelectionType.Optimal -> OptimalServerVH(this, ItemSimpleServerBinding.inflate(inflater, parent, false))
            ServerSelectionType.Country -> CountrySelectVH(this, ItemSimpleServerBinding.inflate(inflater, parent, false))
            ServerSelectionType.SimpleServer -> SimpleServerVH(this, ItemSimpleServerBinding.inflate(inflater, parent, false))
            ServerSelectionType.DedicatedServer -> DedicatedServerVH(this, ItemServerBinding.inflate(inflater, parent, false))
            ServerSelectionType.BuyDedicated -> BuyDedicatedServerButtonVH(this, BtnBuyDedicatedServerBinding.inflate(inflater, parent, false))
            ServerSelectionType.Header -> HeaderVH(this, ItemListHeaderBinding.inflate(inflater, parent, false))
        }
    }

    override fun getItemCount(): Int {
        return viewModels.size
    }

    /**
     * Keeping the adapter lets each nested holder read its private context, listType, listener and
     * locale helper.
     */
    abstract class BaseServerViewHolder(protected val adapter: ServersAdapter, vb: ViewBinding) : BaseViewHolder(vb.root) {
        abstract fun bind(vm: Server2, type: ServerSelectionType, position: Int)
    }

    class HeaderVH(adapter: ServersAdapter, val vb: ItemListHeaderBinding) : BaseServerViewHolder(adapter, vb) {
        override fun bind(vm: Server2, type: ServerSelectionType, position: Int) {
            // A null resource leaves that view as it was.
            vm.titleRes?.let { vb.title.setText(it) }
            vm.iconRes?.let { vb.icon.setImageResource(it) }
        }
    }

    class OptimalServerVH(adapter: ServersAdapter, val vb: ItemSimpleServerBinding) : BaseServerViewHolder(adapter, vb) {
        override fun bind(vm: Server2, type: ServerSelectionType, position: Int) {
            // Shows a fixed label and icon whatever the row holds. vm is still passed to the
            // listener.
            vb.title.text = adapter.context.getString(R.string.aro_free_optimal)
            vb.icCountry.setImageResource(R.drawable.ic_optimal_server_2)
            vb.icCheck.isVisible = false
            vb.icArrow.isVisible = false

            itemView.setOnClickListener { adapter.serverSelectedListener(vm, type) }
        }
    }

    class BuyDedicatedServerButtonVH(adapter: ServersAdapter, val vb: BtnBuyDedicatedServerBinding) : BaseServerViewHolder(adapter, vb) {
        override fun bind(vm: Server2, type: ServerSelectionType, position: Int) {
            // The personal list shows the renew label and every other list shows the get-dedicated
            // label. isLocked switches between the arrow and the lock.
            vb.title.text = adapter.context.getString(if (adapter.listType == PersonalListType) R.string.aro_free_renew_now else R.string.aro_free_get_dedicated)
            vb.icArrow.isVisible = !vm.isLocked
            vb.icLock.isVisible = vm.isLocked

            itemView.setOnClickListener { adapter.serverSelectedListener(vm, type) }
        }
    }

    class CountrySelectVH(adapter: ServersAdapter, val vb: ItemSimpleServerBinding) : BaseServerViewHolder(adapter, vb) {
        override fun bind(vm: Server2, type: ServerSelectionType, position: Int) {
            vm.server?.let {
                // Builds a Locale with an empty language and the server's country code.
                // getDisplayCountry then names the country in the app locale, for example "DE"
                // with an English app locale gives "Germany".
                vb.title.text = Locale("", it.country).getDisplayCountry(adapter.getCurrentLocale())
                val flagRes = adapter.context.getFlagResId(it.country)
                // Coil loads the flag drawable asynchronously, crops it to a circle and sets it on
                // icCountry when it is done.
                val imageLoader = vb.icCountry.context.imageLoader
                val request = ImageRequest.Builder(vb.icCountry.context)
                request.data(flagRes)
                request.target(vb.icCountry)
                request.networkCachePolicy(CachePolicy.ENABLED)
                request.transformations(CircleCropTransformation())
                imageLoader.enqueue(request.build())
            }

            // Country rows always show the arrow and never the check, so they act as a way into
            // another list.
            vb.icCheck.isVisible = false
            vb.icArrow.isVisible = true

            itemView.setOnClickListener { adapter.serverSelectedListener(vm, type) }
        }
    }

    class SimpleServerVH(adapter: ServersAdapter, val vb: ItemSimpleServerBinding) : BaseServerViewHolder(adapter, vb) {
        override fun bind(vm: Server2, type: ServerSelectionType, position: Int) {
            vm.server?.let {
                // Server rows show the city, not the country name.
                vb.title.text = it.city
                val flagRes = adapter.context.getFlagResId(it.country)
                val imageLoader = vb.icCountry.context.imageLoader
                val request = ImageRequest.Builder(vb.icCountry.context)
                request.data(flagRes)
                request.target(vb.icCountry)
                request.networkCachePolicy(CachePolicy.ENABLED)
                request.transformations(CircleCropTransformation())
                imageLoader.enqueue(request.build())
            }

            // The check stays visible. Its selected state lets the drawable show whether this row
            // is marked.
            vb.icCheck.setSelected(vm.isSelected)
            vb.icArrow.isVisible = false

            itemView.setOnClickListener { adapter.serverSelectedListener(vm, type) }
        }
    }

    class DedicatedServerVH(adapter: ServersAdapter, val vb: ItemServerBinding) : BaseServerViewHolder(adapter, vb) {
        override fun bind(vm: Server2, type: ServerSelectionType, position: Int) {
            vm.server?.let {
                vb.title.text = Locale("", it.country).getDisplayCountry(adapter.getCurrentLocale())
                val flagRes = adapter.context.getFlagResId(it.country)
                val imageLoader = vb.icCountry.context.imageLoader
                val request = ImageRequest.Builder(vb.icCountry.context)
                request.data(flagRes)
                request.target(vb.icCountry)
                request.networkCachePolicy(CachePolicy.ENABLED)
                request.transformations(CircleCropTransformation())
                imageLoader.enqueue(request.build())
            }

            // A primary border marks the selected dedicated row and a gray border marks every
            // other one.
            vb.itemRoot.setBackgroundResource(if (vm.isSelected) R.drawable.shape_primary_border else R.drawable.shape_gray_border)
            // The subtitle is shown only for rows that have a personal record, and its text is the
            // renews label followed by endAt.
            vb.subtitle.isVisible = vm.personalRecord != null
            vb.subtitle.text = adapter.context.getString(R.string.aro_free_renews) + " " + vm.personalRecord?.endAt
            // Locked rows hide the check and show the lock; unlocked rows do the opposite.
            vb.icCheck.isVisible = !vm.isLocked
            vb.icCheck.setSelected(vm.isSelected)
            vb.icArrow.isVisible = false
            vb.icLock.isVisible = vm.isLocked

            itemView.setOnClickListener { adapter.serverSelectedListener(vm, type) }
        }
    }
}
