package com.free.vpn.proxy.hotspot

/** The tutorial as the config gives it: the finishing button's text and the pages for all users and for VIP users. */
data class TutorialModel(
    val finishButtonText: LocalizedText,
    val steps: List<PageModel>,
    val vipSteps: List<PageModel>,
)
