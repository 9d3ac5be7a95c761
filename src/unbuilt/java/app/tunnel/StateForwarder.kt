package app.tunnel

import repository.StateRepository

/** Forwards every state emitted by the repository to the listener; never returns. */
internal class StateForwarder(
    private val repository: StateRepository,
    private val listener: StateListener,
) {
    suspend fun forward(): Nothing {
        // Returning Nothing means the state flow never completes, so only cancellation or an error
        // ends forwarding.
        repository.state.collect { listener.onState(it) }
    }
}
