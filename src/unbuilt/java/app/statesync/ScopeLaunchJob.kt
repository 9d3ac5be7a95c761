/*
 * Runs ViewBinderJob for the given session inside a new coroutineScope, so any children it
 * launches must end before this call does; typed Nothing, it never returns normally.
 */
package app.statesync

import app.input.PlatformInputSession
import kotlinx.coroutines.coroutineScope

class ScopeLaunchJob(
    private val callbacks: BinderCallback?,
    private val holder: SessionHolder,
    private val state: TextInputNode,
) : suspend (PlatformInputSession) -> Nothing {

    override suspend fun invoke(session: PlatformInputSession): Nothing {
        coroutineScope<Nothing>(ViewBinderJob(session, callbacks, holder, state))
    }
}
