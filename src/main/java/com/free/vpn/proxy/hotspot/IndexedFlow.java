/*
 * Flow wrapper that collects its upstream through a StateMappingCollector wrapped around the
 * caller's collector. The collector receives an index taken from mode. Modes 0 to 15 pass through
 * unchanged, and every other value, including negatives and values above 15, becomes 16. Each call
 * to collect builds its own collector. The result is either the coroutine suspension marker,
 * passed up so the caller suspends, or Unit once the upstream has finished.
 */
package com.free.vpn.proxy.hotspot;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class IndexedFlow implements Flow {
    /**
     * Chooses the index handed to StateMappingCollector: mode 3 gives 3, while mode 16, 40 or -1
     * all give 16.
     */
    public final int mode;
    /**
     * Collected again from the start on every collect call on this flow.
     */
    public final Flow upstream;

    public IndexedFlow(Flow upstream, int mode) {
        this.mode = mode;
        this.upstream = upstream;
    }

    // Collects the upstream flow through a StateMappingCollector chosen by mode.
    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // Every branch differs only in the index it passes. Giving a mode above 15 its own
        // behaviour needs a new case, because until then it falls into default.
        switch (this.mode) {
            case 0: {
                // A fresh collector per collection means two collections of this flow never share
                // a collector instance.
                Object result = this.upstream.collect(new StateMappingCollector(flowCollector, 0), continuation);
                // COROUTINE_SUSPENDED means the upstream paused and will resume through the
                // continuation, so it must be returned unchanged. Any other result means the
                // upstream completed, which this flow reports as Unit.
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 1: {
                Object result = this.upstream.collect(new StateMappingCollector(flowCollector, 1), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 2: {
                Object result = this.upstream.collect(new StateMappingCollector(flowCollector, 2), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 3: {
                Object result = this.upstream.collect(new StateMappingCollector(flowCollector, 3), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 4: {
                Object result = this.upstream.collect(new StateMappingCollector(flowCollector, 4), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 5: {
                Object result = this.upstream.collect(new StateMappingCollector(flowCollector, 5), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 6: {
                Object result = this.upstream.collect(new StateMappingCollector(flowCollector, 6), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 7: {
                Object result = this.upstream.collect(new StateMappingCollector(flowCollector, 7), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 8: {
                Object result = this.upstream.collect(new StateMappingCollector(flowCollector, 8), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 9: {
                Object result = this.upstream.collect(new StateMappingCollector(flowCollector, 9), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 10: {
                Object result = this.upstream.collect(new StateMappingCollector(flowCollector, 10), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 11: {
                Object result = this.upstream.collect(new StateMappingCollector(flowCollector, 11), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 12: {
                Object result = this.upstream.collect(new StateMappingCollector(flowCollector, 12), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 13: {
                Object result = this.upstream.collect(new StateMappingCollector(flowCollector, 13), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 14: {
                Object result = this.upstream.collect(new StateMappingCollector(flowCollector, 14), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 15: {
                Object result = this.upstream.collect(new StateMappingCollector(flowCollector, 15), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            default: {
                // Catch-all for every mode without its own case, for example mode 20 gives index
                // 16.
                Object result = this.upstream.collect(new StateMappingCollector(flowCollector, 16), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
        }
    }
}
