/*
 * Collects a source flow through an AdEventFilter wrapped around the downstream collector,
 * choosing the filter variant from the mode: 27 gives variant 0, 28 gives variant 1 and any other
 * mode gives variant 2.
 */
package app.flow;

import app.display.AdEventFilter;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The modes of MappedFlow that wrap the downstream collector in the ad SDK's AdEventFilter, moved
 * here unchanged so that MappedFlow's preference modes compile on their own.
 */
final class MappedFlowAdCases {
    private MappedFlowAdCases() {
    }

    /**
     * COROUTINE_SUSPENDED is passed straight back so that the caller is resumed later. Any other
     * result of collect is dropped and replaced by Unit, so a mode of 5 behaves exactly like every
     * other unmatched mode.
     */
    static Object collect(int mode, Flow source, FlowCollector collector, Continuation continuation) {
        switch (mode) {
            case 27: {
                AdEventFilter filter = new AdEventFilter(collector, 0);
                Object outcome = source.collect(filter, continuation);
                if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return outcome;
                }
                return Unit.INSTANCE;
            }
            case 28: {
                AdEventFilter filter = new AdEventFilter(collector, 1);
                Object outcome = source.collect(filter, continuation);
                if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return outcome;
                }
                return Unit.INSTANCE;
            }
            default: {
                AdEventFilter filter = new AdEventFilter(collector, 2);
                Object outcome = source.collect(filter, continuation);
                if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return outcome;
                }
                return Unit.INSTANCE;
            }
        }
    }
}
