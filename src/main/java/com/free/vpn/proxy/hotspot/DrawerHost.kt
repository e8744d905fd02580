package com.free.vpn.proxy.hotspot

import androidx.drawerlayout.widget.DrawerLayout

/**
 * The main screen's drawer: screens register their focus action on it, and its layout is closed
 * from tasks posted by the drawer.
 */
interface DrawerHost {
    val drawerLayout: DrawerLayout?
}
