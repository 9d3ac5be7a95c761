package screens

import app.settings.VpnViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The settings screen's load, run once when the screen enters composition (LaunchedEffect keyed on
 * Unit): the view model reads its current state. Kind 1 is the only kind.
 */
class SettingsLoadEffect(
    private val viewModel: VpnViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        check(kind == 1) { "SettingsLoadEffect kind $kind has no body here" }
        viewModel.load()
    }
}
