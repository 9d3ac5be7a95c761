/*
 * Defers a coroutine launch until a click happens. invoke() packs the stored clipboard manager,
 * name, context, UI state and the two mutable states into a new SupportTaskContinuation. It then
 * passes that continuation, together with the scope, to qd.a0_2.x. Nothing runs at construction,
 * and each invoke builds a fresh continuation, so repeated clicks never share one.
 */
package app.settings;

import android.content.Context;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.BuildersKt;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.ui.platform.ClipboardManager;

public final class CoroutineLaunchAction implements Function0 {
    public final CoroutineScope scope;
    /**
     * Despite its name, this holds a Compose ClipboardManager. It is passed unchanged as the first
     * continuation argument.
     */
    public final ClipboardManager vpnState;
    public final String name;
    public final Context context;
    public final State uiState;
    public final MutableState exemptState;
    public final MutableState restrictState;


    public CoroutineLaunchAction(CoroutineScope scope, ClipboardManager vpnState, String name,
                                 Context context, State uiState,
                                 MutableState exemptState, MutableState restrictState) {
        this.scope = scope;
        this.vpnState = vpnState;
        this.name = name;
        this.context = context;
        this.uiState = uiState;
        this.exemptState = exemptState;
        this.restrictState = restrictState;
    }

    @Override
    public final Object invoke() {

        // The trailing null fills the last constructor parameter of SupportTaskContinuation.
        SupportTaskContinuation continuation = new SupportTaskContinuation(
                vpnState,
                name,
                context,
                uiState,
                exemptState,
                restrictState,
                null
        );

        // The null and 3 are passed as they stand. The call's result is not read, so invoke yields
        // Unit.INSTANCE whatever happens.
        qd.a0_2.x(scope, null, continuation, 3);
        return Unit.INSTANCE;
    }
}
