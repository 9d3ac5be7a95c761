package app.vpn.alwayson

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The always-on snapshot that the service publishes with its state. Every read-modify-write runs
 * under one lock; a changed snapshot is published when the caller asks for it.
 */
class SnapshotFacade(private val notifyIpcStateSnapshot: () -> Any?) {
    private val mutex = Mutex()

    @Volatile
    var snapshot: VpnStateExtras = VpnStateExtras()
        private set

    /**
     * Runs [block] on the current snapshot, keeps the snapshot that it returns and hands back its
     * value.
     */
    suspend fun awaitReady(notify: Boolean, block: suspend (VpnStateExtras) -> AlwaysOnSnapshotMutation): Any? {
        val (previous, mutation) = mutex.withLock {
            val previous = snapshot
            val mutation = block(previous)
            snapshot = mutation.nextSnapshot
            previous to mutation
        }
        if (notify && mutation.nextSnapshot != previous) {
            notifyIpcStateSnapshot()
        }
        return mutation.value
    }
}
