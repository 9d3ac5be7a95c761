package app.login

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The paywall view model's start-up jobs, launched from its constructor: kind 0 records when the
 * paywall was shown, kind 1 prepares the account (LoginRequestJob holds both bodies).
 */
class PaywallInitJob(
    private val owner: PaywallViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        LoginRequestJob(owner, kind).run()
    }
}
