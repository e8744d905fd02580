package com.free.vpn.proxy.hotspot

/**
 * Estimated GPT token count of a text: one token per four characters, rounded up (the usual
 * estimate for GPT tokenizers on English text); null counts as 0.
 */
fun String?.countTokens(): Long = if (this == null) 0L else (length + 3L) / 4L
