package app.auth

/**
 * Suspend block that fetches the server list from the API.
 */
class FetchServersCoroutine(
    private val repository: ServerRepository,
) {
    /**
     * Returns the raw API result; exceptions from the call reach the caller.
     */
    suspend operator fun invoke() = repository.api.getServers()
}
