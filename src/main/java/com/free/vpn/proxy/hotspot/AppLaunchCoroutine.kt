package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.app.PandaApp

/** On each launch the sandbox flag is refreshed from the device's public IP. */
suspend fun AppLaunchCoroutine(app: PandaApp) {
    app.sandboxIPCheckUseCase.refreshSandboxFlag()
}
