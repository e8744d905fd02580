package com.free.vpn.proxy.hotspot

import androidx.work.Data
import com.free.vpn.proxy.hotspot.data.model.push.PushMessageEntity

/** A stored push message to show: its key in the push store and the message. */
class PushMessage(val id: String, val entity: PushMessageEntity)

/** Builds the message a push-show run (OneTimePushNotificationShowWorker) shows from its input data, or null when none may be shown. */
interface PushMessageFactory {
    fun create(data: Data): PushMessage?
}
