/*
 * Holds one shared flow created with sizes 0 and 64 that drops its oldest buffered value on
 * overflow.
 */
package app.identity;

import channels.BufferOverflow;
import flows.FlowUtils;
import kotlinx.coroutines.flow.MutableSharedFlow;

public final class EventBuffer {

    public final MutableSharedFlow eventChannel = FlowUtils.mutableSharedFlow(0, 64, BufferOverflow.DROP_OLDEST);

}
