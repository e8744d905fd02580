/*
 * Models the VPN connection lifecycle as a sealed set of states and maps each one onto a
 * ButtonState for the connect button. Error carries a VpnErrorType with an optional message and
 * cause, and toString turns any state into readable text.
 */
package com.free.vpn.proxy.hotspot.data.model.vpn

import com.free.vpn.proxy.hotspot.ButtonState
import com.free.vpn.proxy.hotspot.neat
import com.free.vpn.proxy.hotspot.neatMessage

sealed class VpnConnectionState {
    /**
     * Idle and Disabled are classes without equals, so two instances never compare equal; match
     * them with is, as toUiState does.
     */
    class Idle : VpnConnectionState()

    object LoadConfig : VpnConnectionState()

    object Connecting : VpnConnectionState()

    class Disabled : VpnConnectionState()

    object LoadConfigError : VpnConnectionState()

    object WaitingTlsCheck : VpnConnectionState()

    object WaitingIpChange : VpnConnectionState()

    object WaitingForVpnPermission : VpnConnectionState()

    object Connected : VpnConnectionState()

    class Error(
        val errorType: VpnErrorType,
        val message: String? = null,
        val originalReason: Throwable? = null
    ) : VpnConnectionState() {
        /**
         * Builds multi-line text: the error type name comes first, then a message line and two
         * cause lines only when they are present, with only the top stack frame shown.
         */
        override fun toString(): String {
            return buildString {
                append("VpnConnectionError: ${errorType.name}")

                message?.let {
                    appendLine()
                    append("message: $it")
                }

                originalReason?.let {
                    appendLine()
                    append("Reason: ${it.neatMessage}")
                    appendLine()
                    append("Reason: ${it.stackTrace.firstOrNull()?.toString().neat}")
                }
            }
        }
    }


    /**
     * The when covers every sealed subclass, so a new state will not compile until it is mapped
     * here. Error collapses into Disabled, and all four waiting or connecting steps show as
     * Connecting.
     */
    fun toUiState(): ButtonState = when (this) {
        is Idle -> ButtonState.Idle

        is LoadConfig -> ButtonState.LoadConfig
        is LoadConfigError -> ButtonState.LoadConfigError
        is Disabled, is Error -> ButtonState.Disabled

        // VPN connection progress
        is WaitingTlsCheck, is WaitingIpChange, is WaitingForVpnPermission, is Connecting -> ButtonState.Connecting
        is Connected -> ButtonState.Connected
    }


    /**
     * Prints the simple class name, for example Connected; Error overrides this with its detailed
     * text.
     */
    override fun toString(): String = this::class.java.simpleName
}
