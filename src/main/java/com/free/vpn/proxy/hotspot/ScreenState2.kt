package com.free.vpn.proxy.hotspot

/** The tutorial's state: a page shown (ShownEvent), nothing shown (HiddenEvent) or started again (TutorialInProgress, until its first page shows). */
sealed interface ScreenState2

object HiddenEvent : ScreenState2

object TutorialInProgress : ScreenState2
