/*
 * Keeps a suspended StartOrchestrator.startFromRawConfigKey call alive, holding the config key and
 * the raw config between steps. invokeSuspend saves the resumed result, flags label's sign bit as
 * a resume, and hands this object back to startFromRawConfigKey.
 */
package app.vpn.alwayson;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import orchestration.StartOrchestrator;

public final class StartFromRawConfigKeyContinuation extends ContinuationImpl {
    public String configKey;

    public String rawConfig;

    public Object result;
    public int label;
    public final StartOrchestrator orchestrator;

    public StartFromRawConfigKeyContinuation(StartOrchestrator startOrchestrator, ContinuationImpl continuation) {
        super(continuation);
        this.orchestrator = startOrchestrator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.orchestrator.startFromRawConfigKey(null, null, this);
    }
}
