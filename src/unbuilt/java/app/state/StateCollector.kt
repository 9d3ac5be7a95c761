/*
 * Builds a StateUpdateRequest from 20 and the owner, and runs a StateUpdater for it on the given
 * scope.
 */
package app.state

import app.statesync.StateUpdateRequest
import m0.C_2

class StateCollector(private val owner: StateHolder) : suspend (C_2) -> Unit {

    override suspend fun invoke(scope: C_2) {
        val request = StateUpdateRequest(20, owner)
        k0.d_2.i(scope, StateUpdater(request))
    }
}
