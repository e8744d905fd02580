package com.free.vpn.proxy.hotspot

import android.app.Activity

/**
 * Router tied to an Activity. The constructor argument is not kept as a property.
 */
class ActivityDependency(context: Activity) : Router
