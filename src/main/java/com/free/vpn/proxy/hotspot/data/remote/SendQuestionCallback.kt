package com.free.vpn.proxy.hotspot.data.remote

import com.free.vpn.proxy.hotspot.ChatGptMessageEntity
import kotlin.jvm.internal.Ref

/**
 * Takes each chunk of the answer stream and appends the text it carries to the assistant message
 * being written (see appendAiResponseLine).
 */
internal class SendQuestionCallback(
    private val repository: ChatGPTRepository,
    private val baseAiResponse: ChatGptMessageEntity,
    private val aiResponse: Ref.ObjectRef<ChatGptMessageEntity>,
    private val newLineRegex: Regex,
) : suspend (String) -> Unit {
    override suspend fun invoke(line: String) {
        repository.appendAiResponseLine(line, baseAiResponse, aiResponse, newLineRegex)
    }
}
