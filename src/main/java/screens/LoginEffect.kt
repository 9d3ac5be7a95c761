package screens

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import login.LoginUiState
import kotlin.coroutines.Continuation

/**
 * LoginScreen's effect, keyed on isLoggedIn: once a session exists, onLoginSuccess runs (the
 * navigation away from the login screen). Kind 1 is the only kind.
 */
class LoginEffect(
    private val onLoginSuccess: () -> Unit,
    private val state: State<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        check(kind == 1) { "LoginEffect kind $kind has no body here" }
        if ((state.value as LoginUiState).isLoggedIn) {
            onLoginSuccess()
        }
    }
}
