package com.free.vpn.proxy.hotspot

/** Sign-up state updates that show or hide the loading indicator. */
enum class LoadingState(private val isLoading: Boolean) : (SignUpState) -> SignUpState {
    SHOWN(true),
    HIDDEN(false);

    override fun invoke(state: SignUpState): SignUpState = state.copy(isLoading = isLoading)
}
