package vd;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

/**
 * kotlinx.coroutines' main dispatcher (MainDispatcherLoader.dispatcher) under the name that the
 * decompiled files call it by.
 */
public final class n_2 {
    public static final MainCoroutineDispatcher a = Dispatchers.getMain();

    private n_2() {
    }
}
