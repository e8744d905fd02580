package com.free.vpn.proxy.hotspot

/** A sandbox list row that acts on a click (switch, multi-choice). */
interface ClickableListItem : InputItemModel
