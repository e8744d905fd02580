package kotlinx.coroutines.flow.internal

import kotlinx.coroutines.flow.FlowCollector

// Block run by collectWithContextUndispatched: hands the collector to the operator's flowCollect.
internal fun <S, T> ChannelFlowOperator<S, T>.collectWithContextUndispatchedBlock(): suspend (FlowCollector<T>) -> Unit =
    { collector -> flowCollect(collector) }
