package com.free.vpn.proxy.hotspot

/** Tutorial actions handed to MainVM.pushAction, matched by identity. */
class ServiceStopper private constructor() : MainAction {
    companion object {
        /** Go on to the next tutorial step. */
        @JvmField val nextStep = ServiceStopper()

        /** Skip the tutorial. */
        @JvmField val skipTutorial = ServiceStopper()

        /** The support step has no support panel to accent: go on past it. */
        @JvmField val SKIP_SUPPORT_STEP = ServiceStopper()
    }
}
