/*
 * Three request phases; GptChatState starts at Idle by default.
 */
package com.free.vpn.proxy.hotspot.data.model.gpt

enum class GptRequestStatus {
    Idle, Failed, Loading
}
