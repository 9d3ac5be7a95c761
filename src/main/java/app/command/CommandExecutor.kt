/*
 * Runs a command loop as a coroutine body. It pulls each command from the owner's session manager
 * and hands connect and disconnect commands to the owner. If a command throws, its still-pending
 * result is answered with a rejection, so the caller awaiting it still gets an answer. The loop
 * repeats while the shared running flag reads false. It ends when that flag turns true or when a
 * CommandQueueClosedException escapes the loop body.
 */
package app.command

import app.vpn.control2.ConnectionController
import app.vpn.protocol.RejectionReason
import app.vpn.protocol.Rejected
import app.vpn.protocol.VpnLogger
import app.vpn.control.VpnSessionManager
import app.vpn.protocol.LogLevel
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Main command executor loop.
 * Processes commands from queue until shutdown.
 */
class CommandExecutor(
    private val owner: ConnectionController,
    private val running: AtomicBoolean,
) : suspend (CoroutineScope) -> Unit {
    /** As a coroutine body, launched by the runtime starter. */
    constructor(owner: ConnectionController, running: AtomicBoolean, completion: Continuation<*>?) : this(owner, running)

    /**
     * Lets the executor be launched directly as a suspend lambda; the scope argument is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val config = owner.config as VpnCommandExecutorConfig
        val logger = owner.logger as VpnLogger
        logger.log(LogLevel.DEBUG, config.tag, "Command executor started", null)
        try {
            while (!running.get()) {
                // This call sits outside the per-command try, so any exception it throws skips
                // that handler; a CommandQueueClosedException from it ends the loop through the
                // outer catch.
                val command = (owner.scope as VpnSessionManager).requestConnection()
                try {
                    when (command) {
                        is ConnectCommand -> owner.connect(command)
                        is DisconnectCommand -> owner.disconnect(command)
                    }
                } catch (e: Exception) {
                    logger.log(
                        LogLevel.ERROR,
                        config.tag,
                        "Command execution failed: ${e.javaClass.simpleName}",
                        e
                    )
                    // A result the command already received before throwing is kept; only a
                    // still-pending one is completed with UNKNOWN_ERROR.
                    val deferred = command.result
                    if (!deferred.isCompleted) {
                        deferred.complete(Rejected(RejectionReason.UNKNOWN_ERROR))
                    }
                }
            }
        } catch (e: CommandQueueClosedException) {
            logger.log(
                LogLevel.DEBUG,
                config.tag,
                "Command executor received shutdown signal: ${e.message}",
                null
            )
        }
        // Logged after either normal exit; any other exception escaping the loop propagates and
        // skips this line.
        logger.log(LogLevel.DEBUG, config.tag, "Command executor stopped", null)
    }
}
