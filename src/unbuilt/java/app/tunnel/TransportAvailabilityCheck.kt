package app.tunnel

/** Probes whether the app API answers, via a server fetch. */
internal class TransportAvailabilityCheck(private val manager: VpnManager) {
    /**
     * Any successful server fetch counts as available, and the fetched list is discarded.
     */
    suspend fun isAvailable(): Boolean = manager.serverRepository.fetchServers().isSuccess
}
