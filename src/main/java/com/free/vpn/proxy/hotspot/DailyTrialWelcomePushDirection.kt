package com.free.vpn.proxy.hotspot

/** Opens the daily trial welcome dialog of a push notification. */
object DailyTrialWelcomePushDirection : SphincsKeyMarker
