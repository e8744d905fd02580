package com.free.vpn.proxy.hotspot.ui.splash.guide

import android.content.res.TypedArray
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.free.vpn.proxy.hotspot.R
import com.free.vpn.proxy.hotspot.databinding.SplashGuidePageItemBinding

/**
 * The splash guide's pages: one per title, each with the description and image at the same index.
 * The image ids are copied out of the TypedArray, which is then recycled.
 */
class GuidePagerAdapter(
    private val titles: Array<String>,
    private val descriptions: Array<String>,
    images: TypedArray,
    fm: FragmentManager,
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val imageIds = IntArray(images.length()) { images.getResourceId(it, 0) }.also { images.recycle() }

    override fun getCount(): Int = minOf(titles.size, descriptions.size, imageIds.size)

    override fun getItem(position: Int): Fragment = GuidePageFragment().apply {
        arguments = bundleOf(
            GuidePageFragment.TITLE to titles[position],
            GuidePageFragment.DESCRIPTION to descriptions[position],
            GuidePageFragment.IMAGE to imageIds[position],
        )
    }
}

/** One page of the splash guide, shown from its arguments. */
class GuidePageFragment : Fragment(R.layout.splash_guide_page_item) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        val vb = SplashGuidePageItemBinding.bind(view)
        vb.title.text = args.getString(TITLE)
        vb.description.text = args.getString(DESCRIPTION)
        vb.image.setImageResource(args.getInt(IMAGE))
    }

    companion object {
        const val TITLE = "title"
        const val DESCRIPTION = "description"
        const val IMAGE = "image"
    }
}
