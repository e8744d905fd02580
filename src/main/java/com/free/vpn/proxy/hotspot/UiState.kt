package com.free.vpn.proxy.hotspot

/** Tags the data classes that a screen's view model holds as its state. */
interface UiState
