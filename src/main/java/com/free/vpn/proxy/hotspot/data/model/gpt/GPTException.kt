package com.free.vpn.proxy.hotspot.data.model.gpt

/** A failed GPT answer stream: the HTTP code when there was an answer, and the failure's message. */
class GPTException(val errorCode: Int?, val errorMessage: String?) : Exception(errorMessage)
