package a0

import app.login.PaywallViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * A merged coroutine body under its R8 name. Kind 15, the one that the app's files create here
 * (VpnActionRunner kind 6, on the paywall view model's scope): the paywall's sign-in row hands on
 * to its callback.
 */
class r0_2(
    private val then: () -> Any?,
    @Suppress("UNUSED_PARAMETER") viewModel: PaywallViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        then()
    }
}
