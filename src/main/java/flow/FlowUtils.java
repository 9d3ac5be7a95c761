package flow;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * kotlinx.coroutines' flow builders, under the name that the decompiled files call them by.
 */
public final class FlowUtils {
    private FlowUtils() {
    }

    /** A MutableStateFlow holding the initial value. */
    public static MutableStateFlow newStateFlow(Object initial) {
        return StateFlowKt.MutableStateFlow(initial);
    }
}
