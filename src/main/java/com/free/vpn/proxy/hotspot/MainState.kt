/*
 * Immutable UI state; closeStep returns a copy with tutorialStep set to null and isLoading kept.
 */
package com.free.vpn.proxy.hotspot

data class MainState(
    val isLoading: Boolean,
    val tutorialStep: QuizTutorialParams?
) : UiState {
    fun closeStep(): MainState = copy(tutorialStep = null)
}
