package a4;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** kotlinx.coroutines' Dispatchers under the name that the decompiled SDK files call them by: e is IO. */
public final class f0_2 {
    public static final CoroutineDispatcher e = Dispatchers.getIO();

    private f0_2() {
    }
}
