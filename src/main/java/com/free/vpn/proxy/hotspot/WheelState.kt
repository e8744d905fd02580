/*
 * Immutable UiState for the wheel screen; the counts, message and gained item default to null, and
 * the other fields must be given.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.config.SpinItem

data class WheelState(
    val coins: Int? = null,
    val freeCoins: Int? = null,
    val isSpinning: Boolean,
    val showFreeCoinsEndedDialog: Boolean,
    val loadingMessage: UiText? = null,
    val gainedSpinItem: SpinItem? = null,
    val spinItems: ArrayList<SpinItem>,
) : UiState
