package com.free.vpn.proxy.hotspot

/**
 * What the VPN action button and the state views show. The order is read by position: the
 * button's text (0 none: the button is hidden while the config loads; 1 wait, 2 and 3 connect, 4 disconnect,
 * 5 reconnect) and the state images.
 */
enum class ButtonState {
    LoadConfig,
    Connecting,
    Idle,
    Disabled,
    Connected,
    LoadConfigError,
}
