package com.free.vpn.proxy.hotspot.ui.chat.error

import com.free.vpn.proxy.hotspot.R
import com.free.vpn.proxy.hotspot.SupportProvider

/**
 * The chat assistant's error screen (MainActivity opens it with toChatGptError). It shows
 * fragment_gpt_error; the toolbar, back action and support icon come from BaseGptFragment.
 */
class GptErrorFragment : Hilt_GptErrorFragment(R.layout.fragment_gpt_error) {

    // Filled by Hilt_GptErrorFragment.inject()
    lateinit var _supportProvider: SupportProvider

    override val supportProvider: SupportProvider
        get() = _supportProvider
}
