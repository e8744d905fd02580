package com.free.vpn.proxy.hotspot

/** The app update manager as the main screen's view model takes it (UpdateManagerImpl is the one the app builds). */
interface UpdateManager
