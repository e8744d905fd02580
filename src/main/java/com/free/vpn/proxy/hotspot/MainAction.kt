package com.free.vpn.proxy.hotspot

/** An action MainActivity and its screens hand to MainVM.pushAction (tutorial steps, accents, opening the chat). */
interface MainAction
