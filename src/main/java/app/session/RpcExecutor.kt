package app.session

import app.vpn.RpcException
import app.vpn.control2.VpnSessionController
import app.vpn.protocol.StatusException
import app.vpn.protocol.AuthFailed
import app.vpn.protocol.Generic
import app.vpn.protocol.Internal
import app.vpn.protocol.InvalidState
import app.vpn.protocol.Timeout
import ipc.OkResult
import errors.rpcErrorInfo
import java.util.concurrent.CancellationException
import sync.NotReady
import sync.ReadinessGate
import sync.Ready
import sync.RpcErrorCode

/**
 * Обёртка над RPC-вызовами с гейтом готовности и единственным ретраем при рестарте сервиса.
 */
class RpcExecutor(
    val client: VpnClient,
    private val readinessGate: ReadinessGate
) {

    /**
     * Waits at most 2500 ms. NotReady becomes a StatusException carrying the gate's last error as
     * its cause. readinessGate must be a VpnSessionController, or the cast throws.
     */
    @Throws(StatusException::class)
    suspend fun awaitIpcReady(contextTag: String) {
        // мягкий таймаут, чтобы не блокировать бесконечно
        when (val readiness = (readinessGate as VpnSessionController).waitForIpcReady(contextTag, timeoutMs = 2500)) {
            is Ready -> Unit // OK
            is NotReady -> throw StatusException(
                InvalidState("IPC not ready: $contextTag"),
                readiness.lastError
            )
        }
    }

    /**
     * Универсальная исполняемая обёртка для ok-RPC:
     *  - ожидание readiness;
     *  - исполнение блока;
     *  - при RpcException с кодом ServiceRestarting — единственный повтор after ready;
     *  - маппинг ошибок в VpnError/исключение.
     */
    suspend fun executeRpc(
        contextTag: String,
        okErrorMessage: String,
        block: suspend () -> OkResult
    ) {
        awaitIpcReady(contextTag)
        val first = attempt(block)
        // Only a failed RpcException with code ServiceRestarting is retried. The retry's own
        // result is final, so block runs at most twice.
        val res = if (first.isFailure && (first.exceptionOrNull() as? RpcException)?.let { rpcErrorInfo(it).code } == RpcErrorCode.ServiceRestarting) {
            retryAfterRestart(block)
        } else first
        // An ok=false reply turns into a failure here, so it also goes through the mapping below.
        // Cancellation is rethrown unchanged so it still cancels the caller.
        res.mapCatching { ok ->
            if (!ok.ok) throw StatusException(InvalidState(okErrorMessage), null)
        }.onFailure { e ->
            if (e is CancellationException) throw e
            // Any failure that is not an RpcException, including the StatusException raised above,
            // becomes Internal with its message.
            val vErr = when (e) {
                is RpcException -> {
                    val info = rpcErrorInfo(e)
                    val msg = info.message ?: "Transport error"
                    when (info.code) {
                        RpcErrorCode.Validation,
                        RpcErrorCode.Unknown,
                        RpcErrorCode.Disconnected,
                        RpcErrorCode.ChannelClosed,
                        RpcErrorCode.ServiceRestarting -> Generic(info.statusCode ?: 100, msg)
                        RpcErrorCode.VpnNotPrepared,
                        RpcErrorCode.ClientNotInitialized -> InvalidState(msg)
                        RpcErrorCode.Rpc,
                        RpcErrorCode.Internal -> Timeout(msg)
                        RpcErrorCode.VpnAlreadyRunning -> InvalidState(msg)
                        RpcErrorCode.PermissionDenied -> AuthFailed(msg)
                        RpcErrorCode.Unexpected -> Internal(msg)
                    }
                }
                else -> Internal(e.message ?: "Unexpected failure")
            }
            // The original exception is kept as the cause.
            throw StatusException(vErr, e)
        }
    }

    private suspend fun attempt(block: suspend () -> OkResult): Result<OkResult> =
        runCatching { block() }

    /**
     * Waits at most 1500 ms, shorter than the first wait. If IPC is still not ready, the result is
     * an InvalidState failure and block is not called again.
     */
    private suspend fun retryAfterRestart(block: suspend () -> OkResult): Result<OkResult> {
        return runCatching {
            // короткий повтор после явного подтверждения готовности
            val ready = (readinessGate as VpnSessionController).waitForIpcReady("retry-after-409", timeoutMs = 1500)
            if (ready is NotReady) {
                // не дождались готовности
                throw StatusException(InvalidState("VPN process is shutting down"), ready.lastError)
            }
            block()
        }
    }
}
