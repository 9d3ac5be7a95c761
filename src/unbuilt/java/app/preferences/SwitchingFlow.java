/*
 * A Flow that, when collected, collects its upstream into a new MappingCollector wrapping the
 * downstream collector. The MappingCollector's mode is picked from this flow's own mode.
 * Collection runs in the caller's coroutine on the caller's continuation, and nothing here buffers
 * or changes dispatcher.
 */
package app.preferences;

import flows.MappingCollector;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class SwitchingFlow implements Flow {
    public final Flow upstream;
    /**
     * Values 0 to 9 each have their own branch in collect. Any other int, including negatives and
     * 10, takes the default branch.
     */
    public final int mode;

    public SwitchingFlow(Flow upstream, int mode) {
        this.mode = mode;
        this.upstream = upstream;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // The mapping is not a plain offset: 0 gives 2, 1 gives 3, 2 gives 1, 3 through 9 give
        // mode plus one, and every other value gives 11. For example, mode 4 collects with
        // MappingCollector mode 5 and mode 10 with mode 11.
        switch (this.mode) {
            case 0: {
                Flow iFlow = upstream;
                // Each collect call makes its own MappingCollector, so separate collections of
                // this flow never share a wrapper.
                Object collect = iFlow.collect(new MappingCollector(collector, 2), continuation);
                // If upstream collection finished without suspending, its result is replaced by
                // Unit. If it returned COROUTINE_SUSPENDED, that marker is passed back so the
                // caller suspends too, and completion later arrives through continuation.
                return collect != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect;
            }
            case 1: {
                Flow iFlow2 = upstream;
                Object collect2 = iFlow2.collect(new MappingCollector(collector, 3), continuation);
                return collect2 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect2;
            }
            // Mode 2 is the only branch that maps downward, to MappingCollector mode 1.
            case 2: {
                Flow iFlow3 = upstream;
                Object collect3 = iFlow3.collect(new MappingCollector(collector, 1), continuation);
                return collect3 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect3;
            }
            case 3: {
                Flow iFlow4 = upstream;
                Object collect4 = iFlow4.collect(new MappingCollector(collector, 4), continuation);
                return collect4 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect4;
            }
            case 4: {
                Flow iFlow5 = upstream;
                Object collect5 = iFlow5.collect(new MappingCollector(collector, 5), continuation);
                return collect5 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect5;
            }
            case 5: {
                Flow iFlow6 = upstream;
                Object collect6 = iFlow6.collect(new MappingCollector(collector, 6), continuation);
                return collect6 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect6;
            }
            case 6: {
                Flow iFlow7 = upstream;
                Object collect7 = iFlow7.collect(new MappingCollector(collector, 7), continuation);
                return collect7 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect7;
            }
            case 7: {
                Flow iFlow8 = upstream;
                Object collect8 = iFlow8.collect(new MappingCollector(collector, 8), continuation);
                return collect8 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect8;
            }
            case 8: {
                Flow iFlow9 = upstream;
                Object collect9 = iFlow9.collect(new MappingCollector(collector, 9), continuation);
                return collect9 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect9;
            }
            case 9: {
                Flow iFlow10 = upstream;
                Object collect10 = iFlow10.collect(new MappingCollector(collector, 10), continuation);
                return collect10 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect10;
            }
            // The default branch catches mode 10 and every value outside 0..9, so every int mode
            // selects some branch.
            default: {
                Flow iFlow11 = upstream;
                Object collect11 = iFlow11.collect(new MappingCollector(collector, 11), continuation);
                return collect11 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect11;
            }
        }
    }
}
