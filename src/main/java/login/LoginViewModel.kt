package login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alsazo.app.data.repository.AuthRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The login screen's state and actions: sign in with username and password (optionally
 * remembered), or create an account with an email as well. A remembered username is filled in
 * when the screen opens; a successful request sets isLoggedIn, which LoginScreen turns into
 * navigation.
 */
class LoginViewModel(private val authRepository: AuthRepository) : ViewModel() {
    private val _uiState = MutableStateFlow(LoginUiState())
    val uiState: StateFlow<LoginUiState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            val remembered = authRepository.getRememberedUsername()
            if (remembered != null) {
                _uiState.update { if (it.username.isEmpty()) it.copy(username = remembered, rememberMe = true) else it }
            }
        }
    }

    fun onUsernameChange(value: String) = _uiState.update { it.copy(username = value, errorMessage = null) }

    fun onEmailChange(value: String) = _uiState.update { it.copy(email = value, errorMessage = null) }

    fun onPasswordChange(value: String) = _uiState.update { it.copy(password = value, errorMessage = null) }

    fun onRememberMeChange(value: Boolean) = _uiState.update { it.copy(rememberMe = value) }

    /** Switches between sign-in and sign-up; the typed fields stay, the error goes. */
    fun toggleSignUp() = _uiState.update { it.copy(isSignUpMode = !it.isSignUpMode, errorMessage = null) }

    fun submit() {
        val state = _uiState.value
        if (state.isLoading) return
        val username = state.username.trim()
        val email = state.email.trim()
        val error = when {
            username.isEmpty() -> "Enter your username"
            state.isSignUpMode && email.isEmpty() -> "Enter your email"
            state.password.isEmpty() -> "Enter your password"
            else -> null
        }
        if (error != null) {
            _uiState.update { it.copy(errorMessage = error) }
            return
        }
        _uiState.update { it.copy(isLoading = true, errorMessage = null) }
        viewModelScope.launch {
            val result = if (state.isSignUpMode) {
                authRepository.signup(username, state.password, email)
            } else {
                authRepository.login(username, state.password, state.rememberMe)
            }
            val failure = result.exceptionOrNull()
            // A signup that returns no token leaves no session: the user signs in afterwards.
            val loggedIn = failure == null && authRepository.hasSession()
            _uiState.update {
                it.copy(
                    isLoading = false,
                    isLoggedIn = loggedIn,
                    isSignUpMode = if (failure == null && !loggedIn) false else it.isSignUpMode,
                    errorMessage = failure?.let { e -> e.message ?: "Network error" },
                )
            }
        }
    }
}
