package vpn.state;

/**
 * Shared static coroutine dispatcher and context, assigned once at class load.
 */
public final class StateHolderDefaults {
    public static final h4.d_2 stateDispatcher;
    public static final h4.e_2 stateContext;

    static {
        h4.e_2 coroutineContext = app.coroutines.D.a;
        stateDispatcher = h4.d_2.f;
        stateContext = app.coroutines.D.a;
    }
}
