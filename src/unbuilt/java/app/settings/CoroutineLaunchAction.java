package app.settings;

import android.content.Context;

import kotlin.jvm.functions.Function0;

import app.ads2.k2_2;
import app.ads2.y0_2;

import kotlinx.coroutines.BuildersKt;

import kotlin.Unit;

import vd.d_2;

import x1.a1_2;

/**
 * Function0 for the support task. Each invoke builds a new SupportTaskContinuation from the
 * captured values, so repeated calls never share one continuation.
 */
public final class CoroutineLaunchAction implements Function0 {
    public final d_2 scope;
    public final a1_2 vpnState;
    public final String name;
    public final Context context;
    public final k2_2 uiState;
    public final y0_2 exemptState;
    public final y0_2 restrictState;


    public CoroutineLaunchAction(d_2 scope, a1_2 vpnState, String name,
                                 Context context, k2_2 uiState,
                                 y0_2 exemptState, y0_2 restrictState) {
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

        SupportTaskContinuation continuation = new SupportTaskContinuation(
                vpnState,
                name,
                context,
                uiState,
                exemptState,
                restrictState,
                null
        );

        // The value returned by BuildersKt.x is discarded, and invoke always returns Unit.
        BuildersKt.x(scope, null, continuation, 3);
        return Unit.INSTANCE;
    }
}
