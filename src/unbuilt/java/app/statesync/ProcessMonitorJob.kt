/*
 * Waits for one frame from the coroutine context's frame clock, then collects the holder's event
 * flow into a StateCollector bound to the view state; when eventFlow() returns null, it returns
 * right after the frame.
 */
package app.statesync

import app.runtime.FrameCallbackAdapter
import app.runtime.StateFactory
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.coroutineContext

class ProcessMonitorJob(
    private val vpnStateManager: SessionHolder,
    private val viewState: ViewState,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Wait for the next frame before collecting.
        StateFactory.frameClock(coroutineContext).awaitFrame(FrameCallbackAdapter(0, FrameTick))
        val flow = vpnStateManager.eventFlow()
        if (flow != null) {
            flow.collect(StateCollector(0, viewState))
        }
    }
}
