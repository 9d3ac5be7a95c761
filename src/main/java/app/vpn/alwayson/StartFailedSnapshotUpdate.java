/*
 * Records a failed start in a VpnStateExtras snapshot by setting startBlockedReason from the
 * captured error. create hands the same error to each new instance and binds the snapshot as its
 * state, and f runs create and then invokeSuspend.
 */
package app.vpn.alwayson;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import O3.e_2;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class StartFailedSnapshotUpdate extends SuspendLambda implements e_2 {
    public Object state;
    public final Throwable error;

    public StartFailedSnapshotUpdate(Throwable error, Continuation continuation) {
        super(2, continuation);
        this.error = error;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        final StartFailedSnapshotUpdate startFailedSnapshotUpdate = new StartFailedSnapshotUpdate(this.error, continuation);
        startFailedSnapshotUpdate.state = obj;
        return startFailedSnapshotUpdate;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        return ((StartFailedSnapshotUpdate) create((VpnStateExtras) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        final VpnStateExtras vpnStateExtras = (VpnStateExtras) this.state;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        p3.a_2.t0(obj);
        // Mask 47 keeps every source field except startBlockedReason. An IllegalArgumentException,
        // or any subclass of it, becomes SAVED_CONFIG_INVALID; any other Throwable becomes
        // START_FAILED.
        return VpnStateExtras.copy(vpnStateExtras, null, null, false, false,
                this.error instanceof IllegalArgumentException ? "SAVED_CONFIG_INVALID" : "START_FAILED",
                false, 47);
    }
}
