/*
 * Takes the first capture group of the regex from one streamed line, appends it to the message
 * held in the shared ref, and saves that longer copy.
 */
package com.free.vpn.proxy.hotspot.data.remote

import com.free.vpn.proxy.hotspot.ChatGptMessageEntity
import com.free.vpn.proxy.hotspot.concat
import com.free.vpn.proxy.hotspot.nullSafe
import kotlin.jvm.internal.Ref

internal suspend fun ChatGPTRepository.appendAiResponseLine(
    line: String,
    baseAiResponse: ChatGptMessageEntity,
    aiResponse: Ref.ObjectRef<ChatGptMessageEntity>,
    newLineRegex: Regex,
) {
    if (line.isEmpty()) return
    val match = newLineRegex.find(line) ?: return
    val newLine = match.groupValues.getOrNull(1) ?: return

    val msg = aiResponse.element.message.nullSafe()
    // Copies the base entity so that its other fields stay fixed and only the message grows.
    val ai = baseAiResponse.copy(
        message = concat(msg, newLine),
    )
    aiResponse.element = ai
    dao.insert(ai)
}
