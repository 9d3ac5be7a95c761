/*
 * Owns a shared flow created with sizes 10 and 10 and DROP_OLDEST overflow, and exposes it
 * read-only through flow.
 */
package app.identity;

import channels.BufferOverflow;
import flows.FlowUtils;
import kotlinx.coroutines.flow.MutableSharedFlow;
import flows.ReadonlySharedFlow;

public final class EventFlowHolder {

    public final MutableSharedFlow channel = FlowUtils.mutableSharedFlow(
            10,
            10,
            BufferOverflow.DROP_OLDEST);

    public final ReadonlySharedFlow flow = new ReadonlySharedFlow(channel);

}
