/*
 * A coroutine lambda that takes a VpnStateExtras snapshot, rereads the always-on and lockdown
 * settings from the controller's settings source, and returns an AlwaysOnSnapshotMutation. That
 * result pairs the refreshed snapshot with an AlwaysOnStopRejectionDecision. create makes a fresh
 * copy holding the input, invoke runs that copy at once, and invokeSuspend does all the work with
 * no suspension point.
 */
package app.vpn.alwayson;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class SnapshotMutationBuilder extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object input;
    public final AlwaysOnController coordinator;

    public SnapshotMutationBuilder(AlwaysOnController alwaysOnController, Continuation continuation) {
        super(2, continuation);
        this.coordinator = alwaysOnController;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SnapshotMutationBuilder snapshotMutationBuilder = new SnapshotMutationBuilder(this.coordinator, continuation);
        // Each call gets its own instance, so concurrent uses never share the input field.
        snapshotMutationBuilder.input = obj;
        return snapshotMutationBuilder;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SnapshotMutationBuilder) create((VpnStateExtras) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    // Refreshes the always-on and lockdown state from the system and decides whether a stop request is rejected.
    @Override
    public final Object invokeSuspend(Object obj) {
        VpnStateExtras snapshot = (VpnStateExtras) this.input;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the lambda was resumed with a failure result, before any settings are read.
        ResultKt.throwOnFailure(obj);
        AlwaysOnController coordinator = this.coordinator;
        Boolean alwaysOn = (Boolean) coordinator.getSettingsSource().getAlwaysOn().invoke();
        Boolean lockdownEnabled = (Boolean) coordinator.getSettingsSource().getLockdown().invoke();
        Intrinsics.checkNotNullParameter(snapshot, "snapshot");
        // mask 60 keeps the remaining fields of the snapshot
        VpnStateExtras updatedSnapshot = VpnStateExtras.copy(snapshot, alwaysOn, lockdownEnabled, false, false, null, false, 60);
        // The Boolean fields are nullable, so a move from null to false also counts as a change;
        // for example, an alwaysOn of null read back as false sets changed.
        boolean changed = !Intrinsics.areEqual(snapshot.alwaysOn, alwaysOn) || !Intrinsics.areEqual(snapshot.lockdownEnabled, lockdownEnabled);
        Boolean isTrue = Boolean.TRUE;
        // Lockdown takes precedence and gives its message even when always-on is also set. The
        // always-on message needs both alwaysOn true and alwaysOnAllowed; otherwise the message is
        // null and the stop is not rejected.
        String rejectionMessage = Intrinsics.areEqual(updatedSnapshot.lockdownEnabled, isTrue) ? "VPN disconnect is blocked by Lockdown mode"
                : Intrinsics.areEqual(updatedSnapshot.alwaysOn, isTrue) && updatedSnapshot.alwaysOnAllowed ? "VPN disconnect is controlled by Always-on system settings" : null;
        AlwaysOnStopRejectionDecision decision = new AlwaysOnStopRejectionDecision(updatedSnapshot, rejectionMessage, changed);
        return new AlwaysOnSnapshotMutation(updatedSnapshot, decision);
    }
}
