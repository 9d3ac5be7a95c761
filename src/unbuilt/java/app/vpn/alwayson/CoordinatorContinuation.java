/*
 * Keeps a suspended ServiceGate.runExclusive call alive: its fields hold the lock flag, the block,
 * the mutex, the snapshot and an int across suspension.
 */
package app.vpn.alwayson;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.sync.Mutex;

public final class CoordinatorContinuation extends ContinuationImpl {
    public boolean locked;

    public Function2 block;

    public Mutex mutex;

    public VpnStateExtras snapshot;
    public int savedInt;
    public Object result;
    public int label;
    public final ServiceGate coordinator;

    public CoordinatorContinuation(ServiceGate serviceGate, ContinuationImpl continuation) {
        super(continuation);
        this.coordinator = serviceGate;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Records the resumed result and sets the sign bit of label, the Kotlin coroutine marker
        // for a resume, then re-enters runExclusive with this object.
        this.label |= Integer.MIN_VALUE;
        return this.coordinator.runExclusive(false, null, this);
    }
}
