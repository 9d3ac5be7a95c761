/*
 * Runs the session manager's command processing as a suspendable job.
 */
package app.command

import app.vpn.control.VpnSessionManager

class StartupJob(
    private val worker: VpnSessionManager,
) {
    suspend fun run() {
        worker.processCommands()
    }
}
