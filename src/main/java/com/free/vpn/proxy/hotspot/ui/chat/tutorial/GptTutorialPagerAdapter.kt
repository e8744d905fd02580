/*
 * Builds the tutorial pages once, at construction, from three parallel resource arrays of images,
 * titles and subtitles. Each page is then bound into an inflated item layout. Every position
 * shares one view type, so there is one kind of holder.
 */
package com.free.vpn.proxy.hotspot.ui.chat.tutorial

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.free.vpn.proxy.hotspot.R
import com.free.vpn.proxy.hotspot.data.model.ui.BoardingPage
import com.free.vpn.proxy.hotspot.databinding.ItemGptBoardingBinding
import com.free.vpn.proxy.hotspot.ui.base.BaseViewHolder

class GptTutorialPagerAdapter(val context: Context) :
    RecyclerView.Adapter<GptTutorialPagerAdapter.BoardingPageViewHolder>() {

    private val inflater = LayoutInflater.from(context)

    /**
     * zip stops at the shortest input, so extra entries are dropped; for example, 4 images, 3
     * titles and 3 subtitles give 3 pages.
     */
    private val pages: List<BoardingPage> = run {
        val imagesIds = context.resources.obtainTypedArray(R.array.gpt_boarding_images)
        val images = Array(imagesIds.length()) { 0 }
        for (i in 0 until imagesIds.length()) {
            // An entry that is not a resource yields the default of 0 given here.
            images[i] = imagesIds.getResourceId(i, 0)
        }
        // The typed array must be recycled after reading, so its ids are copied into images first.
        imagesIds.recycle()

        val titles = context.resources.getStringArray(R.array.gpt_boarding_titles)
        val titlesWithImages = images.zip(titles)
        val subTitles = context.resources.getStringArray(R.array.gpt_boarding_subtitles)

        titlesWithImages.zip(subTitles) { pair, subtitle ->
            BoardingPage(pair.first, pair.second, subtitle)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BoardingPageViewHolder {
        val binding = ItemGptBoardingBinding.inflate(inflater, parent, false)
        return BoardingPageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BoardingPageViewHolder, position: Int) {
        holder.bind(pages[position])
    }

    override fun getItemCount(): Int = pages.size

    override fun getItemViewType(position: Int): Int {
        // Returns the layout id as the view type; every position shares it, which is why
        // onCreateViewHolder ignores viewType.
        return R.layout.item_gpt_boarding
    }

    inner class BoardingPageViewHolder(private val binding: ItemGptBoardingBinding)
        : BaseViewHolder(binding.root) {

        fun bind(page: BoardingPage) {
            binding.image.setImageResource(page.imageResId)
            binding.title.setText(page.title)
            binding.subtitle.setText(page.subtitle)
        }
    }
}
