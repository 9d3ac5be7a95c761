package app.coroutines

import app.scope.ManagedScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/** Makes the state holder's scopes. */
object Scopes {
    /** A scope on the dispatcher whose jobs fail alone, named for the logs. */
    @JvmStatic
    fun create(name: String, dispatcher: CoroutineDispatcher): ManagedScope {
        val job = SupervisorJob()
        return ManagedScope(CoroutineScope(job + dispatcher + CoroutineName(name)), job)
    }
}
