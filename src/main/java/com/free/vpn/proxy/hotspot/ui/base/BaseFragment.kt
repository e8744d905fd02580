package com.free.vpn.proxy.hotspot.ui.base

import com.free.vpn.proxy.hotspot.ui.main.toolbar.NewToolbarFragment

/** The screens' base: the fragment with the toolbar settings its subclasses override. */
typealias BaseFragment = NewToolbarFragment
