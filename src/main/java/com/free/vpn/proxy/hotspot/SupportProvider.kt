package com.free.vpn.proxy.hotspot

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** The support chat as the screens use it: open it, and the count of unread support messages. */
interface SupportProvider {
    /** Unread support messages; posted after each sync. */
    val liveData: MutableLiveData<Int?>

    val unreadMessageCount: LiveData<Int?>

    fun openSupport(activity: Activity)
}
