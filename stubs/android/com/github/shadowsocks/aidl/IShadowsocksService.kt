// Stand-in for the Shadowsocks engine's (com.github.shadowsocks) service interface: no registry serves the engine.
package com.github.shadowsocks.aidl

interface IShadowsocksService
