package app.auth

/** Suspend block that downloads the OpenVPN config for [hostname] and [protocol] from the API. */
class DownloadOvpnConfigCoroutine(
    private val repository: ServerRepository,
    private val hostname: String,
    private val protocol: String
) {
    /**
     * Returns the raw API result; exceptions from the call reach the caller.
     */
    suspend operator fun invoke() = repository.api.downloadOvpnConfig(protocol, hostname)
}
