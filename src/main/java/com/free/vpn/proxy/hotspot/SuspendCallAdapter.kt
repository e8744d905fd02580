/*
 * Turns a service method's call into a suspend result. The continuation is taken from the last
 * argument and wrapped in a cancellable continuation; cancelling it triggers an action on the
 * call. The call is then enqueued with a callback that resumes the wrapper.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.free.vpn.proxy.hotspot

import kotlin.coroutines.intrinsics.CoroutineSingletons as CoroutineState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellableContinuationImpl
import okhttp3.Call

class SuspendCallAdapter<T: Any>(
    descriptor: RequestDescriptor,
    callFactory: Call.Factory,
    converter: Converter,
    private val adapter: Resolvable
)
    : ServiceMethod<T>(descriptor, callFactory, converter) {

    override fun adapt(call: Task2, args: Array<Any>): Any? {
        val call = adapter.resolve(call) as AdaptedCall

        @Suppress("UNCHECKED_CAST")
        val continuation = args[args.size - 1] as Continuation<T>

        try {
            val cancellable = CancellableContinuationImpl<T>(ContinuationUtils.intercepted(continuation), 1)
            cancellable.initCancellability()
            cancellable.invokeOnCancellation(CancelAction(call, 0))
            call.enqueue(ResumeCallback(cancellable, 0))
            // getResult returns the value if the call already completed, otherwise
            // COROUTINE_SUSPENDED.
            return cancellable.getResult()
        } catch (e: Exception) {
            // A setup failure is rethrown through the continuation, and the method still reports
            // itself as suspended.
            ViewUtils2.suspendAndThrow(e, continuation)
            return CoroutineState.COROUTINE_SUSPENDED
        }
    }
}
