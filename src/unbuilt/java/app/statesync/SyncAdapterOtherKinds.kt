/*
 * Gives one field, target, a different type in each method: a wrapper for connection results, a
 * scatter map from scope to values, an edit holder, or a SyncAdapter holding an RPC holder. The
 * three scope methods keep each key mapped to either a single value or a non-empty set.
 * registerListener returns a live value tied to the health holder, and getSyncSnapshot makes one
 * state call to build a snapshot. updateSelection derives the cursor or selection state.
 */
package app.statesync

import android.os.Build
import android.util.SparseArray
import androidx.collection.MutableScatterMap
import androidx.collection.MutableScatterSet
import app.api.client.ConnectionFailedListener
import app.callbacks.StoreCallback
import app.statecache.CurrentTimeMillis
import app.health.HealthHolder
import app.live.InstantLiveData
import app.live.Listener
import app.mapping.FailureMapping
import app.rpc.error.RpcErrorKind
import app.rpc.error.RpcErrors
import app.runtime.EqualityPolicies
import app.runtime.LiveValue
import app.runtime.StateFactory
import app.statecache.AutofillWrapper
import app.suspend.SignalSource
import app.suspend.VpnHealthPingSnapshot
import app.text.SelectionState
import app.text.input.EditValue
import app.text.layout.SelectionMode
import app.text.layout.TextRanges
import app.text.selection.EditHolder
import app.vpn.RpcCommand
import app.vpn.RpcException
import app.vpn.StateUpdate
import app.vpn.core.StateCell
import app.vpn.protocol.VpnState3
import app.vpn.protocol.Connected
import app.vpn.protocol.Disconnected
import app.vpn.protocol.FailureReason
import app.vpn.protocol.Idle
import app.vpn.protocol.LogLevel
import app.vpn.protocol.Telemetry2
import app.vpn.sync.RpcHolder
import app.vpn.sync.StateMapper
import app.vpn.sync.StateSyncContext
import app.vpn.sync.StoreIdentity
import app.vpn.sync.SyncConfig
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.internal.m_2
import com.tencent.mmkv.MMKV
import compat.ConnectionReportCallback
import compat.Logger2
import java.io.EOFException
import java.io.File
import java.io.IOException
import java.util.Arrays
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.locks.ReadWriteLock

/**
 * The members of SyncAdapter that belong to renamed library internals (Compose's scope maps and
 * selection, Play services' connection callbacks and availability listeners) and to the SDK's
 * client side (getSyncSnapshot, a health-ping snapshot through an RpcHolder that exists nowhere,
 * called only by app/suspend/ProviderSuspendLambda, which nothing makes), moved here unchanged so that
 * the wire protocol's reader compiles on its own. Not built.
 */
@Suppress("UNCHECKED_CAST")
class SyncAdapterOtherKinds : ConnectionReportCallback {
    /**
     * Each method casts target to its own expected type, so the object must match the method being
     * called.
     */
    @JvmField
    var target: Any? = null

    /**
     * Error code 0 counts as success and finishes the wrapper with its stored argument. Any other
     * code is forwarded to the failure callback's delegate, and only when such a callback exists.
     */
    override fun onConnectionFailed(result: ConnectionResult) {
        val connected = (result.errorCode == 0)
        val sen = this.target as AutofillWrapper
        if (connected) {
            sen.finish(null, sen.finishArgument)
        } else {
            sen.failureCallback?.let {
                (it.delegate as ConnectionFailedListener).onConnectionFailed(result)
            }
        }
    }

    /**
     * A first value is stored as it is, and a second distinct value turns the entry into a set.
     * For example, add(s, a) stores a, then add(s, b) stores {a, b}. Adding a again while a is the
     * single value changes nothing, because that case compares by identity.
     */
    fun addScope(scope: Any?, value: Any?) {
        val map = this.target as MutableScatterMap<Any?, Any?>
        map.compute(scope) { _, existing ->
            when {
                existing == null -> value
                existing is MutableScatterSet<*> -> {
                    (existing as MutableScatterSet<Any?>).add(value)
                    existing
                }
                existing !== value -> MutableScatterSet<Any?>().apply {
                    add(existing)
                    add(value)
                }
                else -> existing
            }
        }
    }

    /**
     * An emptied set removes its key. A single value is compared with ==, which is equality rather
     * than identity, so the result is true only when something was removed.
     */
    fun removeScope(scope: Any?, value: Any?): Boolean {
        val map = this.target as MutableScatterMap<Any?, Any?>
        val existing = map[scope] ?: return false

        return if (existing is MutableScatterSet<*>) {
            val set = existing as MutableScatterSet<Any?>
            set.remove(value).also { removed ->
                if (removed && set.isEmpty()) {
                    map.remove(scope)
                }
            }
        } else if (existing == value) {
            map.remove(scope)
            true
        } else {
            false
        }
    }

    /**
     * Removes the argument from every entry. It drops keys whose set becomes empty or whose single
     * value is that same object.
     */
    fun removeFromAllScopes(scope: Any?) {
        val map = this.target as MutableScatterMap<Any?, Any?>
        map.removeIf { _, value ->
            if (value is MutableScatterSet<*>) {
                val set = value as MutableScatterSet<Any?>
                set.remove(scope)
                set.isEmpty()
            } else {
                value === scope
            }
        }
    }

    /**
     * When the holder count is 1, the result is already true. Otherwise it returns a state that
     * starts false and is handed to a new listener.
     */
    fun registerListener(): LiveValue {
        val holder = HealthHolder.get()
        if (holder.count() == 1) {
            return InstantLiveData(true)
        }

        val connectionResultPair = StateFactory.mutableState(false, EqualityPolicies.DEFAULT)
        val listener = Listener(connectionResultPair, this)

        (holder.lock as ReadWriteLock).writeLock().lock()
        try {
            // The state check and the add to pending happen under one write lock. In states 1 and
            // 2, a message built from a one-element list and the current state is posted to the
            // holder's handler instead.
            if (holder.state != 1 && holder.state != 2) {
                holder.pending.add(listener)
            } else {
                // Already settled: notify on the holder's handler right away.
                val handler = holder.handler
                val state = holder.state
                val listeners = Arrays.asList(listener)
                handler.post(m_2(listeners, state, null))
            }
        } finally {
            (holder.lock as ReadWriteLock).writeLock().unlock()
        }

        return connectionResultPair
    }

    /**
     * Get a snapshot of the sync state.
     */
    suspend fun getSyncSnapshot(): VpnHealthPingSnapshot {
        // Target must be a SyncAdapter whose own target is an RpcHolder. One GET_STATE call
        // supplies the epoch, session id and version.
        val toolAdapter = (this.target as SyncAdapter).target as RpcHolder
        val state = toolAdapter.rpcClient.channel.call(RpcCommand.GET_STATE) as VpnState3
        return VpnHealthPingSnapshot(state.epoch, state.sessionId, state.version)
    }

    /**
     * Computes the selection with the given arguments and both fixed flags false. A collapsed
     * range sets Cursor, and any other range sets Selection.
     */
    fun updateSelection(selection: EditValue, position: Long, flag: Boolean, owner: SelectionMode) {
        val holder = this.target as EditHolder
        val t = TextRanges.isCollapsed(
            EditHolder.computeSelection(holder, selection, position, flag, false, owner, false)
        )
        val state = if (t) SelectionState.Cursor else SelectionState.Selection
        holder.update(state)
    }

}
