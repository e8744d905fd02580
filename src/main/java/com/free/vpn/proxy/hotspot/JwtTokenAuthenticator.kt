/*
 * Answers the chat SDK's token request with jwtUserIdentifier from the owner's createIdentity(); a
 * null completion is ignored.
 */
package com.free.vpn.proxy.hotspot

import zendesk.chat.JwtAuthenticator

class JwtTokenAuthenticator(val owner: ZendeskSupportManager) : JwtAuthenticator {
    override fun getToken(completion: JwtAuthenticator.JwtCompletion?) {
        completion?.onTokenLoaded(owner.createIdentity().jwtUserIdentifier)
    }
}
