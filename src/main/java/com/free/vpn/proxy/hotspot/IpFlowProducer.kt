package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.auth.Device
import com.free.vpn.proxy.hotspot.ui.main.profile.devices.DevicesVM
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/** IpFetcher.ipFlow's body: asks the lookup URL the failed attempts so far point at; a failed lookup throws, for the retry. */
fun IpFlowProducer(failAttempts: AtomicInteger, continuation: Continuation<*>?): suspend FlowCollector<Result<String>>.() -> Unit = {
    val urls = IpFetcher.ipUrls
    val result = IpFetcher.fetchCurrentIp(urls[failAttempts.get() % urls.size])
    result.exceptionOrNull()?.let { throw it }
    emit(result)
}

/** IpFetcher.ipFlow's retry: counts the failure (the next attempt asks the next URL) and retries a second later. */
fun IpRetryPolicy(selector: Int, failAttempts: AtomicInteger, continuation: Continuation<*>?):
    suspend FlowCollector<Result<String>>.(Throwable, Long) -> Boolean = { _, _ ->
    failAttempts.incrementAndGet()
    delay(1000)
    true
}

/** SwitchingFlowCollector's devices step: the account's signed-in devices become the devices screen's list. */
fun DevicesLoadAction(vm: DevicesVM, devices: List<Device>, continuation: Continuation<*>?): suspend CoroutineScope.() -> Unit = {
    vm.emitEvent(DevicesEvent.DevicesLoaded(devices))
}
