/*
 * Owns one shared flow created with sizes 10 and 10 that drops its oldest value when full, and
 * exposes it read-only through flow.
 */
package app.identity;

import channels.BufferOverflow;
import flows.FlowUtils;
import kotlinx.coroutines.flow.MutableSharedFlow;
import flows.ReadonlySharedFlow;

public final class AuxEventFlowHolder {

    public final MutableSharedFlow channel = FlowUtils.mutableSharedFlow(
            10,
            10,
            BufferOverflow.DROP_OLDEST);

    public final ReadonlySharedFlow flow = new ReadonlySharedFlow(channel);

}
