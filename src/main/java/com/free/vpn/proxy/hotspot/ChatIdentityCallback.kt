/*
 * When a chat call completes, sets the chat identity to a JwtTokenAuthenticator built from the
 * held OrderFilterState.
 */
package com.free.vpn.proxy.hotspot

import zendesk.chat.Chat
import zendesk.chat.CompletionCallback

/** Register user identity */
class ChatIdentityCallback(
    private val chat: Chat,
    private val context: OrderFilterState
) : CompletionCallback<Void?> {
    override fun onCompleted(result: Void?) {
        chat.setIdentity(JwtTokenAuthenticator(context))
    }
}
