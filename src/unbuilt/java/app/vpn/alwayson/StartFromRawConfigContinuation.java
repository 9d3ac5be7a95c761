/*
 * Keeps a suspended StartOrchestrator.startFromRawConfig call alive, holding the config key and
 * the raw config across suspension. invokeSuspend records the resumed result, sets the sign bit of
 * label to mark a resume, and calls startFromRawConfig again with this object.
 */
package app.vpn.alwayson;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import orchestration.StartOrchestrator;

public final class StartFromRawConfigContinuation extends ContinuationImpl {
    public String configKey;

    public String rawConfig;

    public Object result;
    public int label;
    public final StartOrchestrator orchestrator;

    public StartFromRawConfigContinuation(StartOrchestrator startOrchestrator, ContinuationImpl continuation) {
        super(continuation);
        this.orchestrator = startOrchestrator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.orchestrator.startFromRawConfig(null, null, this);
    }
}
