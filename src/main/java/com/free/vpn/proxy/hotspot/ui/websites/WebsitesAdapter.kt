/*
 * Shows a list of SiteEvent rows, all inflated from the one item_web_site layout, and picks the
 * holder class from each item's getContentType: 0 gives an add-new-site row and 1 a site row.
 * Assigning a new list diffs it against the old one with autoNotify before storing it. Tapping the
 * row root sends the item to onItemClick. Site rows also send their url to the delete callback, or
 * their url with the edited title to the save callback. The edit and save actions switch the row's
 * mode through SiteHolderAnimator.
 */
package com.free.vpn.proxy.hotspot.ui.websites

import com.free.vpn.proxy.hotspot.asString
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.free.vpn.proxy.hotspot.ImageResource
import coil.size.Scale
import com.free.vpn.proxy.hotspot.R
import com.free.vpn.proxy.hotspot.Site
import com.free.vpn.proxy.hotspot.SiteEvent
import com.free.vpn.proxy.hotspot.SiteHolderAnimator
import com.free.vpn.proxy.hotspot.StringUtils
import com.free.vpn.proxy.hotspot.UrlFlagModel
import com.free.vpn.proxy.hotspot.ViewBindingProperty
import com.free.vpn.proxy.hotspot.ViewUtils
import com.free.vpn.proxy.hotspot.autoNotify
import com.free.vpn.proxy.hotspot.databinding.ItemWebSiteBinding
import com.free.vpn.proxy.hotspot.hideKeyboard
import coil.imageLoader
import com.free.vpn.proxy.hotspot.inflate
import com.free.vpn.proxy.hotspot.ui.base.BaseViewHolder

@SuppressLint("ClickableViewAccessibility")
class WebsitesAdapter(
    private val onItemClick: (SiteEvent) -> Unit,
    private val onItemDeleteClick: (String) -> Unit,
    private val onSaveEditTitleClick: (id: String, newTitle: String) -> Unit,
) :
    RecyclerView.Adapter<WebsitesAdapter.Holder>() {

    /**
     * The setter runs autoNotify while field still holds the old list, because the assignment
     * comes after it; two items that compare equal with == count as the same.
     */
    var items: List<SiteEvent> = emptyList()
        set(value) {
            // Notify the adapter about the changes between the old and the new list
            autoNotify(field, value) { oldItem, newItem -> oldItem == newItem }
            field = value
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = parent.inflate(R.layout.item_web_site)
        // viewType comes from getItemViewType below; any value other than 0 or 1 makes error()
        // throw an IllegalStateException.
        return when (viewType) {
            0 -> AddNewSiteHolder(view)

            1 -> SiteHolder(view)

            else -> error("Unknown view type: $viewType")
        }
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bind(items[position])
    }

    /**
     * Payloads are ignored, so a partial update rebinds the whole row just as the two-argument
     * overload does.
     */
    override fun onBindViewHolder(holder: Holder, position: Int, payloads: MutableList<Any>) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size
    /**
     * Each item's getContentType must return 0 or 1, or onCreateViewHolder throws.
     */
    override fun getItemViewType(position: Int): Int = items[position].getContentType()

    abstract inner class Holder(view: View) : BaseViewHolder(view) {

        open fun bind(item: SiteEvent) {
            binding.root.setOnClickListener { onItemClick(item) }
        }

        // The binding is built from this holder's itemView, so every subclass reaches the same
        // item_web_site views through it.
        val binding: ItemWebSiteBinding by ViewBindingProperty { holder: RecyclerView.ViewHolder ->
            ItemWebSiteBinding.bind(holder.itemView)
        }
    }

    inner class AddNewSiteHolder(view: View) : Holder(view) {
        override fun bind(item: SiteEvent) {
            super.bind(item)
            binding.siteLogo.setImageResource(R.drawable.ic_feature_websites_add_new_site)
            binding.siteTitle.setText(R.string.feature_websites_add_new_site_title)
            // The listener passes each title touch to the root view and returns true, which
            // consumes the event, so the title never handles it and the row's click listener can
            // fire instead.
            binding.siteTitle.setOnTouchListener { _, event ->
                binding.root.onTouchEvent(event)
                true
            }
        }
    }

    inner class SiteHolder(view: View) : Holder(view) {
        override fun bind(item: SiteEvent) {
            // Any item that is not a Site returns here before super.bind, so the row gets neither
            // content nor a click listener.
            val site = item as? Site ?: return
            super.bind(item)
            val siteLogo = binding.siteLogo
            val icon = site.icon
            // Only ImageResource and UrlFlagModel icons are loaded; URL flags are also scaled to fit.
            if (icon is ImageResource) {
                val loader = siteLogo.context.imageLoader
                val request = ImageRequest.Builder(siteLogo.context)
                request.data(icon.resId)
                request.target(siteLogo)
                request.networkCachePolicy(CachePolicy.ENABLED)
                loader.enqueue(request.build())
            } else if (icon is UrlFlagModel) {
                val loader = siteLogo.context.imageLoader
                val request = ImageRequest.Builder(siteLogo.context)
                request.data(icon.url)
                request.target(siteLogo)
                request.scale(Scale.FIT)
                request.networkCachePolicy(CachePolicy.ENABLED)
                loader.enqueue(request.build())
            }

            val title = site.title.asString(itemView.context)
            binding.siteTitle.setText(title)
            // The title view is hidden when StringUtils.isBlank reports the resolved text as
            // blank.
            binding.siteTitle.isVisible = !StringUtils.isBlank(title)
            binding.btnEdit.isVisible = true
            // Delete sends only the site's url and then hides the keyboard, using the clicked
            // view.
            binding.btnDelete.setOnClickListener {
                onItemDeleteClick(site.url)
                hideKeyboard(it)
            }
            binding.btnEdit.setOnClickListener { editMode() }
            // Save and the editor action below do the same work: they send the url with the
            // title's current text, then run staticMode.
            binding.btnSave.setOnClickListener {
                onSaveEditTitleClick(site.url, binding.siteTitle.text.toString())
                staticMode()
            }
            // The listener handles every editor action, whatever its id, and returns true to
            // consume it.
            binding.siteTitle.setOnEditorActionListener { _, _, _ ->
                onSaveEditTitleClick(site.url, binding.siteTitle.text.toString())
                staticMode()
                true
            }
            // btnEdit is made visible a few lines above, so this branch runs on every bind of a
            // Site.
            if (binding.btnEdit.isVisible) {
                // Forward touches on the title to the item root
                binding.siteTitle.setOnTouchListener { _, event ->
                    binding.root.onTouchEvent(event)
                    true
                }
            }
        }

        /** Editing is over: focus goes back to the row, as TV navigation expects. */
        fun finishEditing() {
            binding.root.requestFocus()
        }

        private fun editMode() {
            // editMode passes 0 and staticMode passes 1 to SiteHolderAnimator, along with this
            // holder; each call invokes it with a new ValueAnimator running from 0f to 1f.
            SiteHolderAnimator(this, 0)(ValueAnimator.ofFloat(0f, 1f))
        }

        private fun staticMode() {
            SiteHolderAnimator(this, 1)(ValueAnimator.ofFloat(0f, 1f))
        }
    }
}
