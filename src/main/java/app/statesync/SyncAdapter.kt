/*
 * Wraps one untyped target that each method casts to the type it expects: a clock function for
 * timestamp checks, an MMKV store for string writes, or a sync context for the VPN state sync.
 * syncStateIfNeeded decides from the last-event and trigger times whether to skip, then checks
 * that the socket file exists, and only then calls syncStateRpc. syncStateRpc returns the remote
 * state, or reports a classified failure and returns null. An accepted state is mapped, pushed
 * into the state store and logged as a transition.
 */
package app.statesync

import com.tencent.mmkv.MMKV
import android.os.Build
import android.util.SparseArray
import androidx.collection.MutableScatterMap
import app.collections.FunctionDispatcher as StoreCallback
import app.logging.Logger2
import app.mapping.FailureMapping
import app.statecache.CurrentTimeMillis
import app.suspend.SignalSource
import app.vpn.RpcException
import app.vpn.StateRpcCommand
import app.vpn.VpnEventHandler as StateUpdate
import app.vpn.protocol.Connected
import app.vpn.protocol.Disconnected as Idle
import app.vpn.protocol.DisconnectedWithReason as Disconnected
import app.vpn.protocol.FailureReason
import app.vpn.protocol.IpcRejectionKind as RpcErrorKind
import app.vpn.protocol.LogLevel
import app.vpn.protocol.VpnLogger as Telemetry2
import ipc.VpnState2 as VpnState3
import util.IpcHelpers as RpcErrors
import vpn.state.NoVpnServiceDeclared as StateMapper
import vpn.state.PeriodicSyncDependencies as StateSyncContext
import vpn.state.VpnPeriodicSyncPreconditionsConfig as SyncConfig
import java.io.EOFException
import java.io.File
import java.io.IOException
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference

/**
 * Holds a single target object; which type it has depends on the operations used on it.
 */
@Suppress("UNCHECKED_CAST")
class SyncAdapter {
    /**
     * Each method casts this to its own expected type, so calling a method that doesn't match the
     * target fails with a cast error; the no-argument constructor leaves it null, which fails
     * every cast.
     */
    @JvmField
    var target: Any? = null

    constructor(a: Any?) {
        this.target = a
    }

    constructor()

    // Accepts timestamps from 2020-01-01 up to one year past the clock's current time.
    fun isPlausibleTimestamp(timestamp: Long): Boolean {
        // The bound itself passes; only strictly earlier values are rejected.
        if (timestamp < 1577836800000L) return false
        // The target must be a no-argument function returning a Number in milliseconds, and it is
        // read again on every call.
        val sourceObj = this.target as Function0<*>
        val ts = (sourceObj.invoke() as Number).toLong()
        val maxAllowed = ts + 31_536_000_000L
        // Inclusive: with the clock at T, T + 31_536_000_000 passes and one millisecond more
        // fails.
        return timestamp <= maxAllowed
    }

    fun onReset() {
        // no-op
    }

    /**
     * Stores a string value in the key-value storage, or removes the key when the value is null.
     */
    fun storeString(key: String?, str: String?) {
        val store = this.target as MMKV
        if (str == null) {
            store.remove(key)
        } else {
            store.encode(key, str)
        }
    }


    /*
     * The state holder's kinds: the state cache's clock (choice 10) and the periodic state sync
     * over RPC, whose context is the target.
     */

    constructor(choice: Int) {
        // Choices other than 7, 8, 10 and 22 all give a Logger2, whose argument depends on whether
        // the SDK level is at least 28.
        this.target = when (choice) {
            7    -> SparseArray<Any>(10)
            8    -> MutableScatterMap<Any?, Any?>()
            10   -> CurrentTimeMillis.CLOCK
            22   -> AtomicReference<Any?>()
            else -> if (Build.VERSION.SDK_INT >= 28) Logger2(8) else Logger2(9)
        }
    }

    suspend fun syncStateRpc(timestamp: Long): VpnState3? {
        val context = this.target as StateSyncContext
        val failure: Throwable
        try {
            // A reply that fails the cast throws inside the try, so it is handled like any other
            // RPC failure.
            return context.ipcClient.delegate.send(StateRpcCommand.INSTANCE) as VpnState3
        } catch (e: CancellationException) {
            // Cancellation is rethrown before the catch-all, so the caller's coroutine still stops
            // instead of being reported as a sync failure.
            throw e
        } catch (e: Throwable) {
            failure = e
        }
        context.logger.log(LogLevel.DEBUG, context.config.tag, "State sync RPC failed: " + failure.message, failure)
        val error = RpcErrors.classify(failure)
        val reason = FailureMapping.toFailureReason(error)
        val kind = error.category
        // Checked in order: for example, a plain IOException whose category is neither rejection
        // kind nor REMOTE_CLOSED maps to STATE_SYNC_RPC_IO, while an RpcException in the same case
        // maps to STATE_SYNC_RPC_ERROR.
        val signal = when {
            kind == RpcErrorKind.HANDSHAKE_REJECTED -> SignalSource.STATE_SYNC_RPC_HANDSHAKE
            kind == RpcErrorKind.SERVICE_RESTARTING -> SignalSource.STATE_SYNC_RPC_RESTARTING
            // EOFException is itself an IOException, so it is excluded here to reach the EOF
            // branch rather than the IO one.
            kind != RpcErrorKind.REMOTE_CLOSED && failure !is EOFException ->
                if (failure is IOException && failure !is RpcException) {
                    SignalSource.STATE_SYNC_RPC_IO
                } else {
                    SignalSource.STATE_SYNC_RPC_ERROR
                }
            else -> SignalSource.STATE_SYNC_RPC_EOF
        }
        // The timestamp is forwarded unchanged; syncStateIfNeeded passes its own reading of the
        // clock.
        context.failureHandler.onStateSyncFailure(reason, signal, timestamp)
        return null
    }

    suspend fun syncStateIfNeeded(trigger: Long?) {
        val context = this.target as StateSyncContext
        val eventTimes = context.contactTracker
        val now = (context.config.timeProvider.invoke() as Number).toLong()
        // The primary slot holds the last event time that drives both skip checks; a successful
        // sync writes only the secondary slot.
        val lastEventTs = (eventTimes.primary as AtomicLong).get()
        val skipLog = context.preconditions
        val sinceEvent = now - lastEventTs
        val syncConfig = skipLog.secondary as SyncConfig
        // Without a trigger, recent events already keep the state current.
        val recentEvents = trigger == null && sinceEvent < 40000L
        val logger = skipLog.primary as Telemetry2
        val tag = syncConfig.tag
        if (recentEvents) {
            logger.log(
                LogLevel.VERBOSE, tag,
                "State sync skipped: events received ${sinceEvent}ms ago (threshold: 40000ms)", null
            )
        }
        // Applies only when a trigger exists, so this and the recent-events skip never both hold:
        // with trigger 1000 and last event 1500, the sync is skipped.
        val appliedAfterTrigger = trigger != null && lastEventTs > trigger
        if (appliedAfterTrigger) {
            logger.log(
                LogLevel.VERBOSE, tag,
                "State sync skipped: event applied after command trigger (eventTs=$lastEventTs, triggerTs=$trigger)",
                null
            )
        }
        val skipped = recentEvents || appliedAfterTrigger
        var socketMissing = false
        if (!skipped) {
            val socketPath = context.socketProbe
            // The socket file is built from a directory in the primary slot and a name in the
            // secondary slot, and is probed only when no skip applied.
            if (!File(socketPath.primary as File, socketPath.secondary as String).exists()) {
                val currentState = context.stateStore.currentState()
                // An Idle current state reports ProcessNotRunning; any other state reports
                // ProcessDead, and no RPC is attempted.
                val reason = if (currentState is Idle) FailureReason.ProcessNotRunning else FailureReason.ProcessDead
                context.failureHandler.onStateSyncFailure(reason, SignalSource.STATE_SYNC_SOCKET_MISSING, now)
                socketMissing = true
            }
        }
        if (skipped || socketMissing) {
            return
        }
        val state = syncStateRpc(now)
        // Stores and timestamps change only when the RPC returned a state and observeEpoch
        // returned true for its epoch.
        if (state != null && context.epochGate.observeEpoch(state.epoch, "state-sync")) {
            (eventTimes.secondary as AtomicLong).set(now)
            context.healthResolver.recordSuccess(SignalSource.STATE_SYNC_RPC, now)
            val store = context.stateStore
            val callback = StoreCallback(11, context)
            val nextState = StateMapper.INSTANCE.mapIpcState(state, callback)
            val update = StateUpdate(nextState, 2, context.stateApplier)
            val transition = store.updateState(update as (app.vpn.protocol.VpnState3) -> app.vpn.protocol.VpnState3?)
            // A null transition writes no log line.
            if (transition != null) {
                val level = LogLevel.INFO
                val storeTag = context.config.tag
                val previousName = transition.previous.javaClass.simpleName
                // Asserted non-null, so a transition without a current state throws here.
                val current = transition.current!!
                val message = "State: " + previousName + " \u2192 " + current.javaClass.simpleName + " (sync)"
                val storeLogger = context.logger
                storeLogger.log(level, storeTag, message, null)
                // Only Connected and Disconnected results add the cache line; Idle and other
                // states do not.
                if (current is Connected || current is Disconnected) {
                    storeLogger.log(LogLevel.VERBOSE, storeTag, "Stable state cached", null)
                }
            }
        }
    }

}
