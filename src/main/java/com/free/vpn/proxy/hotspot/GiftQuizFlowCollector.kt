/*
 * Runs a coroutine that collects the quiz controller's state flow for a fragment and passes each
 * value to a GiftQuizStateHandler. invoke builds a fresh instance through create and runs its
 * state machine, which starts collection in state 0 and finishes in state 1.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.ui.quiz.GiftQuizFragment
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

        class GiftQuizFlowCollector(
            val fragment: GiftQuizFragment,
            continuation: Continuation<Unit>?)
            : CoroutineLambda(2, continuation), (Any?, Any?) -> Any?
{
    override fun create(value: Any?, continuation: Continuation<*>): Continuation<Unit>
    {
        return GiftQuizFlowCollector(fragment, continuation as Continuation<Unit>)
    }

    override fun invoke(value: Any?, value2: Any?): Any?
    {
        return (create(value as CoroutineScope, value2 as Continuation<*>) as GiftQuizFlowCollector).invokeSuspend(Unit)
    }

    /**
     * 0 before collection starts and 1 once it has started; any other value makes invokeSuspend
     * throw.
     */
    var state: Int = 0

    override fun invokeSuspend(o: Any?): Any?
    {
        return when (state)
        {
            0 ->
            {
                // collectLatest cancels a handler still running for an older value when a newer
                // one arrives.
                val flow = fragment.controller.stateFlow
                val handler = GiftQuizStateHandler(fragment, null)
                state = 1

                // Collects with this coroutine as completion, so a suspension resumes it in state 1
                @Suppress("UNCHECKED_CAST")
                val collect: suspend () -> Unit = { flow.collectLatest(handler as suspend (Any?) -> Unit) }
                val result = collect.startCoroutineUninterceptedOrReturn(this)
                if (result === COROUTINE_SUSPENDED)
                {
                    return result
                }
                Unit
            }
            // Reached on resume after collection ends; nothing is left to do.
            1 ->
            {
                Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
