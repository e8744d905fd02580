/*
 * Sets up the subscription view model's payment methods and personal servers while a setup job
 * runs alongside, then cancels that job and marks the state as not loading.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.ui.billing.subscription.SubscriptionVM
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun CoroutineScope.updateSubscriptionState(vm: SubscriptionVM) {
    val job = launch { subscriptionSetupJob(vm) }
    val showGPBilling = false
    vm._showGPBilling = showGPBilling
    vm.setUpPaymentMethods(showGPBilling)
    vm.updatePersonalServers()
    job.cancel()
    vm.updateState(NotLoadingReference)

    if (!showGPBilling) {
        return
    }

    if (!vm.billingManager.isConnected()) {
        vm.updateState(PayMethodsConfig.billingUnavailable)
    }
}
