/*
 * Shared coroutine dispatchers, assigned once when the class is first loaded: stateDispatcher uses
 * the IO pool and stateContext uses the Default pool.
 */
package vpn.state;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class StateHolderDefaults {
    public static final CoroutineDispatcher stateDispatcher;
    public static final CoroutineDispatcher stateContext;

    static {
        CoroutineDispatcher coroutineContext = Dispatchers.getDefault();
        stateDispatcher = Dispatchers.getIO();
        stateContext = Dispatchers.getDefault();
    }
}
