package com.free.vpn.proxy.hotspot.ui.splash.guide

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.free.vpn.proxy.hotspot.R
import com.free.vpn.proxy.hotspot.TaskLambda
import com.free.vpn.proxy.hotspot.databinding.FragmentSplashGuideBinding

/** The splash guide: its pages (TaskLambda task 19 builds the adapter) in the guide pager. */
class SplashGuideFragment : Fragment(R.layout.fragment_splash_guide) {

    val adapter by lazy { TaskLambda(this, 19).invoke() as GuidePagerAdapter }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentSplashGuideBinding.bind(view).guidePager.adapter = adapter
    }
}
