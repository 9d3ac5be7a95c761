package a0

import app.settings.VpnViewModel
import com.alsazo.app.data.model.VpnProtocol
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * A merged coroutine body under its R8 name. Kind 26, the one that the app's files create here
 * (VpnActionRunner kind 8, on the settings view model's scope): the protocol picked on the
 * settings screen is stored.
 */
class p0_2(
    private val viewModel: VpnViewModel,
    private val protocol: VpnProtocol,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.authManager.saveProtocol(protocol)
    }
}
