/*
 * Wraps a fixed coroutine delay as a callable suspend function.
 */
package sync

import kotlinx.coroutines.delay

class DelayCoroutine(private val delayMillis: Long) {
    suspend operator fun invoke() {
        delay(delayMillis)
    }
}
