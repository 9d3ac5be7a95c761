package support

import app.vpn.state.FlowSpec
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

object Runtimes {
    /** The tag of a flow's requests. */
    fun tagFor(flow: FlowSpec): String = flow.id

    /** A root scope whose children fail alone. */
    fun newScope(name: String, dispatcher: CoroutineDispatcher): CoroutineScope =
        CoroutineScope(SupervisorJob() + dispatcher + CoroutineName(name))
}
