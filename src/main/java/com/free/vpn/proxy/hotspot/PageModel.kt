package com.free.vpn.proxy.hotspot

/** One tutorial page: its step, the text of its finishing button (last page only), its actions and description. */
data class PageModel(
    val step: TutorialStep,
    val buttonText: LocalizedText?,
    val mainAction: LocalizedText?,
    val secondaryAction: LocalizedText?,
    val description: LocalizedText,
)
