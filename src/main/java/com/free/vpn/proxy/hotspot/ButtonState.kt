package com.free.vpn.proxy.hotspot

/** What the connect button shows; VpnConnectionState.toUiState maps each connection state to one of these. */
enum class ButtonState {
    Idle,
    LoadConfig,
    LoadConfigError,
    Disabled,
    Connecting,
    Connected,
}
