/*
 * Runs one suspend action chosen by kind. Kind 0 runs a ServerRepository task that throws if it
 * takes longer than 12 seconds. Kind 1 does nothing, and any other kind invokes the target as a
 * lambda.
 */
package com.alsazo.app.data.repository

import app.coroutine.TaskContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeout

class TimedActionCoroutine(
    private val target: Any?,
    private val kind: Int
) {
    suspend fun run(): Any? {
        return when (kind) {
            0 -> withTimeout(12_000L, TaskContinuation(target as ServerRepository, null, 2) as suspend CoroutineScope.() -> Any?)
            1 -> Unit
            else -> (target as suspend () -> Any?).invoke()
        }
    }
}
