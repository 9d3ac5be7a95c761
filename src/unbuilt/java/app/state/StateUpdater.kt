/*
 * Reads a state from the scope, calls its a(), stores its c as Loaded in the holder's data value,
 * then calls T0.d with Main.
 */
package app.state

import app.statesync.StateUpdateRequest
import m0.A_2
import o.T0

class StateUpdater(private val request: StateUpdateRequest) : suspend (A_2) -> Unit {

    override suspend fun invoke(scope: A_2) {
        val state = R3.a_2.j(scope)
        state.a()
        (request.holder as StateHolder).data.value = Loaded(state.c)
        T0.d(scope, m0.j_2.Main)?.a()
    }
}
