package com.free.vpn.proxy.hotspot

import android.content.Context

/**
 * Stand-in for the ad service's loader: the app component builds it (provider 57), nothing asks it
 * for an ad, and it loads none.
 */
class AdLoader(context: Context)
