/*
 * Keeps a suspended AlwaysOnCoordinator.startSystem call alive, holding a key, a SystemStartMutex
 * and one saved object across suspension. invokeSuspend stores the result, sets the sign bit of
 * label and re-enters startSystem with itself.
 */
package app.vpn.alwayson;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import startup.SystemStartMutex;

public final class DecisionContinuation extends ContinuationImpl {
    public String key;
    public SystemStartMutex mutex;
    public Object savedObject;
    public Object result;
    public int label;
    public final AlwaysOnCoordinator owner;

    public DecisionContinuation(AlwaysOnCoordinator alwaysOnCoordinator, ContinuationImpl continuation) {
        super(continuation);
        this.owner = alwaysOnCoordinator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.startSystem(null, this);
    }
}
