package d4;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * kotlinx.coroutines' MutableStateFlow factory under the name that the decompiled files call it by.
 */
public final class N_2 {
    private N_2() {
    }

    /** MutableStateFlow(value). */
    public static <T> MutableStateFlow<T> b(T value) {
        return StateFlowKt.MutableStateFlow(value);
    }
}
