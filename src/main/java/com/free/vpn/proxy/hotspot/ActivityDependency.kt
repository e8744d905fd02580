package com.free.vpn.proxy.hotspot

import android.app.Activity

/**
 * Router tied to an Activity: the activity (MainActivity) does the routing.
 */
class ActivityDependency(context: Activity) : Router by (context as Router)
