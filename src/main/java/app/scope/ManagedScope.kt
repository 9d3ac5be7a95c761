package app.scope

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

/** A named scope and the supervisor job that cancelling it cancels. */
class ManagedScope(val scope: CoroutineScope, val job: Job)

/** A child of [parent]'s job, so cancelling the parent cancels it, while its own children fail alone. */
fun createManagedScope(parent: CoroutineScope, name: String, dispatcher: CoroutineDispatcher): ManagedScope {
    val job = SupervisorJob(parent.coroutineContext[Job])
    return ManagedScope(CoroutineScope(parent.coroutineContext + job + dispatcher + CoroutineName(name)), job)
}
