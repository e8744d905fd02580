/*
 * Suspend helpers for VPN connection failures, country search and tutorial steps. On a cascade
 * error the helper logs and tracks the failure. It then moves on to the next server on the IO
 * dispatcher while the cascade is active, or otherwise records the error and disconnects. A
 * failure caused by a timeout goes to the caller's skip callback. Country search re-emits the
 * repository's mapped search results, and the tutorial helper builds a step descriptor only for a
 * shown step that has accent info.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.analytics.CascadeEventV2
import com.free.vpn.proxy.hotspot.data.model.vpn.VpnConnectionState.Error
import com.free.vpn.proxy.hotspot.data.model.vpn.VpnErrorType
import com.free.vpn.proxy.hotspot.ui.main.MainVM
import com.free.vpn.proxy.hotspot.ui.signup.country.SelectCountryVM
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.withContext

class MultiSuspendLambda {

    private suspend fun onCascadeError(
        serverData: VpnStateHolder,
        error: Error,
        connectionManager: ConnectionManager
    ) {
        AppLogger.log(
            connectionManager.tag + connectionManager.connectionState.label
        )
        AppLogger.log(connectionManager.tag + "Error received:" + error)

        // IP check errors are tracked as Fail_2 and every other error type as Fail_1, before the
        // cascade decision is made.
        val event = when (error.errorType) {
            VpnErrorType.IpCheckError -> CascadeEventV2.Fail_2
            else -> CascadeEventV2.Fail_1
        }
        connectionManager.trackCascade(event, serverData, error.errorType, error.message)
        // cascadeActive chooses between trying another server and ending the session; when it is
        // false, the error becomes the connection state before the disconnect.
        if (connectionManager.connectionState.cascadeActive.get()) {
            serverData.markFailed()
            connectionManager.trackCascade(CascadeEventV2.NextServer, serverData)
            withContext(Dispatchers.IO) {
                CascadeNextServerAction(connectionManager)
            }
        } else {
            connectionManager.logMessage("Cascade Failed, Closing! session")
            connectionManager.updateState(error)
            connectionManager.disconnect(false)
        }
    }

    suspend fun onTimeout(
        serverData: VpnStateHolder,
        error: Throwable?,
        attemptSkipToNextServer: (VpnStateHolder) -> Unit
    ) {
        // Only a failure whose cause is a TimeoutException triggers a skip; a null error or any
        // other cause is ignored.
        if (error?.cause is TimeoutException) {
            attemptSkipToNextServer(serverData)
        }
    }

    private suspend fun FlowCollector<Any?>.searchCountries(
        search: String,
        selectCountryVM: SelectCountryVM
    ) {
        emitAll(
            MappedFlow(selectCountryVM.repository.getCountriesBySearch(search), 15)
        )
    }

    /**
     * Returns null unless the step is a ShownEvent and accent info is present; on the last step no
     * previous action is offered and the other resource id is passed.
     */
    private suspend fun showTutorialStep(
        tutAccentInfo: AccentInfo?,
        stepState: ScreenState2?,
        mainVM: MainVM
    ): NavigatorKey2? =
        if (stepState is ShownEvent && tutAccentInfo != null) {
            // the previous-step action is only offered before the last step
            val onPreviousClick: (() -> Unit)? =
                if (!(mainVM.tutorialController as TutorialStepper).isLastStep()) {
                    { mainVM.previousStep() }
                } else {
                    null
                }
            // This one handler fills two callback slots of the descriptor.
            val onNextClick = { mainVM.nextStep() }
            NavigatorKey2(
                stepState.model,
                tutAccentInfo,
                if ((mainVM.tutorialController as TutorialStepper).isLastStep()) {
                    2131099673
                } else {
                    2131099706
                },
                onPreviousClick,
                onNextClick,
                onNextClick,
                null
            )
        } else {
            null
        }
}
