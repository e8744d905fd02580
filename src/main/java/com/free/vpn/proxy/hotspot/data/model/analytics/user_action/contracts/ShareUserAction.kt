/*
 * Lists the share-screen analytics actions as singleton objects; each supplies its name through
 * the private constructor and inherits the group "Share".
 */
package com.free.vpn.proxy.hotspot.data.model.analytics.user_action.contracts

sealed class ShareUserAction private constructor(
    override val actionName: String
) : UserAction() {
    override val actionGroup: String get() = GROUP_SHARE

    /**
     * This name is the same "ScreenLaunch" literal used by the settings and sign-in launch
     * objects, so only the group tells these launches apart.
     */
    object ScreenLaunch : ShareUserAction("ScreenLaunch")
    object ShareClicked : ShareUserAction(ACT_SHARE_CLICKED)
    object CopyInvitationText : ShareUserAction(ACT_COPY_INVITATION_TEXT)
    object CodeCopied : ShareUserAction(ACT_CODE_COPIED)
    object ShareNow : ShareUserAction(ACT_SHARE_NOW)

    companion object {
        private const val GROUP_SHARE = "Share"
        private const val ACT_SHARE_CLICKED = "share_clicked"
        private const val ACT_COPY_INVITATION_TEXT = "copy_invitation_text"
        private const val ACT_CODE_COPIED = "code_copied"
        private const val ACT_SHARE_NOW = "share_now"
    }

}
