/*
 * Wraps an upstream flow so that each collection passes its values through an EmitFlow adapter
 * before they reach the downstream collector. The mode chosen at construction picks the EmitFlow
 * variant number. The numbers do not match the modes one to one, so the table in collect is where
 * that mapping is defined. Each collect call builds a new adapter and starts a new collection of
 * the source. It then returns either the coroutine suspension marker, passed straight up, or Unit
 * once the source has finished.
 */
package app.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Holds only its two final fields, so one instance can be collected repeatedly, and no adapter is
 * shared between collections.
 */
public final class MappedFlow implements Flow {
    // Selects which collector variant wraps the downstream collector.
    public final int mode;
    /**
     * Upstream flow feeding the adapter. It is collected once per call to collect, so a cold
     * source runs its producer again for each collector.
     */
    public final Flow source;

    public MappedFlow(Flow source, int mode) {
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // Mode to variant: 0 stays 0, modes 1 through 9 go to mode plus one, 10 goes to 1, and 11
        // and 12 swap. Modes 13 through 20 keep their number, then 21 goes to 22, 22 to 24, 23 to
        // 25, 24 to 26, 25 to 28 and 26 to 29. For example, mode 4 collects through variant 5.
        switch (mode) {
            case 0: {
                // Mode 0 is the only mode below 13 whose variant number equals the mode.
                EmitFlow emitter = new EmitFlow(collector, 0);
                // The caller's continuation goes straight to the source. If the source suspends,
                // the caller resumes when the whole collection ends, not after one value.
                Object outcome = source.collect(emitter, continuation);
                // The suspension marker must be returned unchanged. Turning it into Unit would
                // tell the caller the collection had finished while it is still running.
                if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return outcome;
                }
                // Any other result from the source is dropped; collect completes with Unit
                // whatever the source returned.
                return Unit.INSTANCE;
            }
            case 1: {
                // Modes 1 through 9 shift up by one, so mode 1 uses variant 2 and mode 9 uses
                // variant 10.
                EmitFlow emitter = new EmitFlow(collector, 2);
                Object outcome = source.collect(emitter, continuation);
                if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return outcome;
                }
                return Unit.INSTANCE;
            }
            case 2: {
                EmitFlow emitter = new EmitFlow(collector, 3);
                Object outcome = source.collect(emitter, continuation);
                if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return outcome;
                }
                return Unit.INSTANCE;
            }
            case 3: {
                EmitFlow emitter = new EmitFlow(collector, 4);
                Object outcome = source.collect(emitter, continuation);
                if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return outcome;
                }
                return Unit.INSTANCE;
            }
            case 4: {
                EmitFlow emitter = new EmitFlow(collector, 5);
                Object outcome = source.collect(emitter, continuation);
                if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return outcome;
                }
                return Unit.INSTANCE;
            }
            case 5: {
                EmitFlow emitter = new EmitFlow(collector, 6);
                Object outcome = source.collect(emitter, continuation);
                if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return outcome;
                }
                return Unit.INSTANCE;
            }
            case 6: {
                EmitFlow emitter = new EmitFlow(collector, 7);
                Object outcome = source.collect(emitter, continuation);
                if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return outcome;
                }
                return Unit.INSTANCE;
            }
            case 7: {
                EmitFlow emitter = new EmitFlow(collector, 8);
                Object outcome = source.collect(emitter, continuation);
                if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return outcome;
                }
                return Unit.INSTANCE;
            }
            case 8: {
                EmitFlow emitter = new EmitFlow(collector, 9);
                Object outcome = source.collect(emitter, continuation);
                if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return outcome;
                }
                return Unit.INSTANCE;
            }
            case 9: {
                EmitFlow emitter = new EmitFlow(collector, 10);
                Object outcome = source.collect(emitter, continuation);
                if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return outcome;
                }
                return Unit.INSTANCE;
            }
            case 10: {
                // Mode 10 wraps around to variant 1, the one variant the shift above leaves out.
                EmitFlow emitter = new EmitFlow(collector, 1);
                Object outcome = source.collect(emitter, continuation);
                if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return outcome;
                }
                return Unit.INSTANCE;
            }
            case 11: {
                // Modes 11 and 12 trade numbers: 11 uses variant 12 and 12 uses variant 11.
                EmitFlow emitter = new EmitFlow(collector, 12);
                Object outcome = source.collect(emitter, continuation);
                if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return outcome;
                }
                return Unit.INSTANCE;
            }
            case 12: {
                EmitFlow emitter = new EmitFlow(collector, 11);
                Object outcome = source.collect(emitter, continuation);
                if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return outcome;
                }
                return Unit.INSTANCE;
            }
            case 13: {
                // From mode 13 through mode 20, the mode and the variant number are the same.
                EmitFlow emitter = new EmitFlow(collector, 13);
                Object outcome = source.collect(emitter, continuation);
                if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return outcome;
                }
                return Unit.INSTANCE;
            }
            case 14: {
                EmitFlow emitter = new EmitFlow(collector, 14);
                Object outcome = source.collect(emitter, continuation);
                if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return outcome;
                }
                return Unit.INSTANCE;
            }
            case 15: {
                EmitFlow emitter = new EmitFlow(collector, 15);
                Object outcome = source.collect(emitter, continuation);
                if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return outcome;
                }
                return Unit.INSTANCE;
            }
            case 16: {
                EmitFlow emitter = new EmitFlow(collector, 16);
                Object outcome = source.collect(emitter, continuation);
                if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return outcome;
                }
                return Unit.INSTANCE;
            }
            case 17: {
                EmitFlow emitter = new EmitFlow(collector, 17);
                Object outcome = source.collect(emitter, continuation);
                if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return outcome;
                }
                return Unit.INSTANCE;
            }
            case 18: {
                EmitFlow emitter = new EmitFlow(collector, 18);
                Object outcome = source.collect(emitter, continuation);
                if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return outcome;
                }
                return Unit.INSTANCE;
            }
            case 19: {
                EmitFlow emitter = new EmitFlow(collector, 19);
                Object outcome = source.collect(emitter, continuation);
                if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return outcome;
                }
                return Unit.INSTANCE;
            }
            case 20: {
                EmitFlow emitter = new EmitFlow(collector, 20);
                Object outcome = source.collect(emitter, continuation);
                if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return outcome;
                }
                return Unit.INSTANCE;
            }
            case 21: {
                // From here the numbers skip. Variants 21, 23 and 27 are never chosen by any mode
                // this switch handles.
                EmitFlow emitter = new EmitFlow(collector, 22);
                Object outcome = source.collect(emitter, continuation);
                if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return outcome;
                }
                return Unit.INSTANCE;
            }
            case 22: {
                EmitFlow emitter = new EmitFlow(collector, 24);
                Object outcome = source.collect(emitter, continuation);
                if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return outcome;
                }
                return Unit.INSTANCE;
            }
            case 23: {
                EmitFlow emitter = new EmitFlow(collector, 25);
                Object outcome = source.collect(emitter, continuation);
                if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return outcome;
                }
                return Unit.INSTANCE;
            }
            case 24: {
                EmitFlow emitter = new EmitFlow(collector, 26);
                Object outcome = source.collect(emitter, continuation);
                if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return outcome;
                }
                return Unit.INSTANCE;
            }
            case 25: {
                EmitFlow emitter = new EmitFlow(collector, 28);
                Object outcome = source.collect(emitter, continuation);
                if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return outcome;
                }
                return Unit.INSTANCE;
            }
            case 26: {
                EmitFlow emitter = new EmitFlow(collector, 29);
                // Mode 26 is the last mode handled here and uses variant 29, the highest variant
                // number this switch passes to EmitFlow.
                Object outcome = source.collect(emitter, continuation);
                if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return outcome;
                }
                return Unit.INSTANCE;
            }
            // Modes 27 and up, and any other value, wrap the collector in the ad SDK's AdEventFilter;
            // those cases stand in MappedFlowAdCases, which is not built.
            default:
                throw new IllegalStateException("MappedFlow mode " + mode + " is not built");
        }
    }
}
