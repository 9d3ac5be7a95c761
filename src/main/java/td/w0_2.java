/*
 * Forwards kotlinx.coroutines flow functions as static methods: creating shared and state flows,
 * dropping repeated values, draining a channel into a collector, launching collection in a scope,
 * merging two flows and awaiting the first value.
 */
package td;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.ReceiveChannel;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * kotlinx.coroutines' flow functions under the name that the decompiled files call them by.
 */
public final class w0_2 {
    private w0_2() {
    }

    public static MutableSharedFlow b(int replay, int extraBufferCapacity, BufferOverflow onBufferOverflow, int defaults) {
        // Bit 4 of defaults swaps the passed overflow policy for SUSPEND, the library's default,
        // and no other bit is read. With defaults 4, a full buffer suspends emitters.
        if ((defaults & 4) != 0) {
            onBufferOverflow = BufferOverflow.SUSPEND;
        }
        return SharedFlowKt.MutableSharedFlow(replay, extraBufferCapacity, onBufferOverflow);
    }

    public static MutableStateFlow c(Object value) {
        return StateFlowKt.MutableStateFlow(value);
    }

    public static Flow k(Flow flow) {
        // Drops each value that equals the one before it.
        return FlowKt.distinctUntilChanged(flow);
    }

    public static Object l(FlowCollector collector, ReceiveChannel channel, boolean consume, Continuation continuation) {
        return FlowKt.emitAll(collector, channel, continuation);
    }

    public static Job p(Flow flow, CoroutineScope scope) {
        return FlowKt.launchIn(flow, scope);
    }

    public static Flow q(Flow first, Flow second) {
        return FlowKt.merge(first, second);
    }

    public static Object s(Flow flow, Continuation continuation) {
        // Suspends for the first value, and throws NoSuchElementException if the flow completes
        // without one.
        return FlowKt.first(flow, continuation);
    }
}
