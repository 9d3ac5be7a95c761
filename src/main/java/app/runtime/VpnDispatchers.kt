package app.runtime

import kotlinx.coroutines.CoroutineDispatcher

/** The controller's dispatchers: its own work, its listener callbacks, and protocol calls. */
interface VpnDispatchers {
    fun dispatcher(): CoroutineDispatcher

    fun callback(): CoroutineDispatcher

    fun io(): CoroutineDispatcher
}
