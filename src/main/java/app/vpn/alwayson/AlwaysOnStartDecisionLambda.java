/*
 * Turns a VpnStateExtras snapshot into an AlwaysOnSnapshotMutation, paired with whether that
 * snapshot was waiting for user unlock. f passes the snapshot to create, which binds it as state
 * on a fresh instance with the given continuation, and then runs invokeSuspend on that new
 * instance.
 */
package app.vpn.alwayson;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import O3.e_2;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class AlwaysOnStartDecisionLambda extends SuspendLambda implements e_2 {
    public Object state;

    @Override
    public final Continuation create(final Object obj, final Continuation continuation) {
        final AlwaysOnStartDecisionLambda alwaysOnStartDecisionLambda = new AlwaysOnStartDecisionLambda(2, continuation);
        alwaysOnStartDecisionLambda.state = obj;
        return alwaysOnStartDecisionLambda;
    }

    @Override
    public final Object f(final Object obj, final Object obj2) {
        return ((AlwaysOnStartDecisionLambda) create((VpnStateExtras) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        VpnStateExtras vpnStateExtras = (VpnStateExtras) this.state;
        final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        p3.a_2.t0(obj);
        // A snapshot that is not waiting passes through unchanged, paired with FALSE.
        if (!vpnStateExtras.waitingForUserUnlock) {
            return new AlwaysOnSnapshotMutation(vpnStateExtras, Boolean.FALSE);
        }
        // Mask 15 keeps alwaysOn, lockdownEnabled, startedBySystem and alwaysOnAllowed from the
        // source, and resets startBlockedReason to null and waitingForUserUnlock to false.
        return new AlwaysOnSnapshotMutation(
                VpnStateExtras.copy(vpnStateExtras, null, null, false, false, null, false, 15), Boolean.TRUE);
    }

    public AlwaysOnStartDecisionLambda(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
