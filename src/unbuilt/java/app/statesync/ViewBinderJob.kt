/*
 * Builds a ViewBinder for the session's host view, with an EventHandler for the node and a fresh
 * ViewState. It hands the binder to the optional callback, publishes it in the SessionHolder and
 * runs startInput with it. When debug flags are on, a child ProcessMonitorJob collects into the
 * same ViewState.
 */
package app.statesync

import app.debug.DebugFlags
import app.input.PlatformInputSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ViewBinderJob(
    private val view: PlatformInputSession,
    private val callbacks: BinderCallback?,
    private val holder: SessionHolder,
    private val state: TextInputNode,
) : suspend (CoroutineScope) -> Nothing {

    override suspend fun invoke(scope: CoroutineScope): Nothing {
        val firstState = ViewState(view.hostView)
        val binder = ViewBinder(view.hostView, EventHandler(state), firstState)
        if (DebugFlags.enabled) {
            scope.launch(block = ProcessMonitorJob(holder, firstState))
        }
        callbacks?.invoke(binder)
        // The callback runs before the holder is set, so it sees the binder before other readers
        // of the holder can.
        holder.current = binder
        // startInput never returns normally; drop the binder once it ends.
        try {
            view.startInput(binder)
        } finally {
            holder.current = null
        }
    }
}
