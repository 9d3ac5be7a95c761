package va

import androidx.lifecycle.withResumed
import com.alsazo.app.MainActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * A merged coroutine body under its R8 name. Kind 9, the one that the app's files create here
 * (VpnActionRunner kind 3, on the activity's lifecycle scope): the VPN permission prompt asked for
 * while the activity was not in the foreground waits until it is resumed, then runs.
 */
class a1_2(
    private val activity: MainActivity,
    private val prompt: () -> Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.lifecycle.withResumed { prompt() }
    }
}
