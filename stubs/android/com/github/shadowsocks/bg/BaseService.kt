// Stand-in for the Shadowsocks engine's (com.github.shadowsocks) BaseService states: no registry serves the engine.
package com.github.shadowsocks.bg

object BaseService {
    enum class State {
        Idle,
        Connecting,
        Connected,
        Stopping,
        Stopped,
    }
}
