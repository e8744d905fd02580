/*
 * Names the analytics events of the platforms screen: a launch event and one copy event each for
 * Android, iOS, Mac and Windows, all in the group "Platforms". Each is a singleton object that
 * sets no extra params here.
 */
package com.free.vpn.proxy.hotspot.data.model.analytics.user_action.contracts

sealed class PlatformsUserAction(override val actionName: String): UserAction() {
    override val actionGroup: String = GROUP_PLATFORMS
    object ScreenLaunch : PlatformsUserAction("ScreenLaunch")
    object AndroidCopied : PlatformsUserAction(ACT_ANDROID_COPIED)
    object IosCopied : PlatformsUserAction(ACT_IOS_COPIED)
    object MacCopied : PlatformsUserAction(ACT_MAC_COPIED)
    object WindowsCopied : PlatformsUserAction(ACT_WINDOWS_COPIED)

    companion object {
        private const val GROUP_PLATFORMS = "Platforms"
        private const val ACT_WINDOWS_COPIED = "Windows_copied"
        private const val ACT_ANDROID_COPIED = "Android_copied"
        private const val ACT_IOS_COPIED = "iOS_copied"
        private const val ACT_MAC_COPIED = "Mac_copied"
    }
}
