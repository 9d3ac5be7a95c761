package login

/**
 * What the login screen shows: the form's fields, sign-in or sign-up mode, progress, the last
 * error, and whether a session now exists.
 */
data class LoginUiState(
    val username: String = "",
    val email: String = "",
    val password: String = "",
    val rememberMe: Boolean = false,
    val isSignUpMode: Boolean = false,
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val isLoggedIn: Boolean = false,
)
