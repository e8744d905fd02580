package com.free.vpn.proxy.hotspot

/** Where opening the chat assistant leads (MainActivity maps kind by its order) and whether its tutorial dialog comes first. */
data class GptModel(val kind: Kind, val showTutorial: Boolean) {
    enum class Kind { TrialEnded, Error, Subscribe, Chat }
}
