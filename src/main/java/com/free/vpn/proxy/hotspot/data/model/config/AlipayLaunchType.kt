package com.free.vpn.proxy.hotspot.data.model.config

/**
 * Without SerializedName, Gson matches these by their exact, case-sensitive constant names.
 */
enum class AlipayLaunchType {
    QrCode,           // 使用二维码启动
    Deeplink,         // 使用 Deeplink 启动
    Undefined         // 未定义，尚未设置启动类型
}
