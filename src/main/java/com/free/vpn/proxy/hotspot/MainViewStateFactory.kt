package com.free.vpn.proxy.hotspot

/** MainVM's first state: not loading, no tutorial step. */
object MainViewStateFactory : () -> MainState {
    override fun invoke(): MainState = MainState(isLoading = false, tutorialStep = null)
}
