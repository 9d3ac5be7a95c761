package app.tunnel

import repository.StateRepository

/** Runs a single refresh on the repository and hands back its result. */
internal class RepositoryRefresh(private val repository: StateRepository) {
    /**
     * Returns whatever refresh() returns, and nothing is caught here.
     */
    suspend fun run() = repository.refresh()
}
