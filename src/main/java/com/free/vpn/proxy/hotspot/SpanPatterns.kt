package com.free.vpn.proxy.hotspot

/**
 * Markup in the subscription config texts that SubscriptionItemVM.formatText turns into spans:
 * `<color=#RRGGBB>text</color>` (group 1 the colour, group 3 the text),
 * `<font=family:style:size>text</font>` (family, style, size in dp, text) and `<s>text</s>`.
 */
object SpanPatterns {
    val colorRegex = Regex("<color=(#([0-9A-Fa-f]{8}|[0-9A-Fa-f]{6}))>(.*?)</color>")
    val fontRegex = Regex("<font=([A-Za-z_]+):([A-Za-z_]+):(\\d+)>(.*?)</font>")
    val strikethroughRegex = Regex("<s>(.*?)</s>")
}
