package app.rpc2

import app.ipc.IpcChannel
import app.ipc.NoRequestParams
import ipc.RpcRequest
import ipc.StartRequest
import ipc.StopRequest
import app.logger.AppLogger
import app.statesync.ServiceHelper
import app.trace.LogTopics
import app.trace.RequestTrace
import app.trace.TraceCategory
import app.util.StructuredLog
import app.util.TraceFactory
import app.vpn.Handshaker
import app.vpn.RpcErrorKind
import app.vpn.RpcRequestSender
import app.vpn.SocketFactory
import app.vpn.SocketOptions
import android.view.Menu
import android.view.MenuItem
import java.security.GeneralSecurityException
import java.util.HashMap
import java.util.concurrent.CancellationException

/**
 * The fields are shared between several roles; each method casts them to the type it needs.
 */
class RpcClient() {

    var logger: Any? = null
    var scope: Any? = null
    var transport: Any? = null
    var metadata: Any? = null
    var nonce: Any? = null
    var transportName: Any? = null

    constructor(
        logger: T1.l_2,
        scope: T4.a_2,
        transport: kotlin.reflect.KClass,
        metadata: Q4.a_2?,
        nonce: P4.a_2?,
    ) : this() {
        this.logger = logger
        this.scope = scope
        this.transport = transport
        this.metadata = metadata
        this.nonce = nonce
        // Combines the transport and metadata into one label that later serves as the logged
        // endpoint.
        transportName = "t:'${U4.a_2.a(transport)}' - q:'$metadata'"
    }

    @Suppress("UNCHECKED_CAST")
    fun addMetadata(key: String, value: String) {
        // Fails with an explicit message rather than a null error when metadata was never set.
        val autoMetadata = metadata as HashMap<String, String>?
            ?: throw IllegalStateException("Property \"autoMetadata\" has not been set")
        autoMetadata[key] = value
    }

    @Suppress("UNCHECKED_CAST")
    fun build(): F1.h_2 {
        // Builds up every missing name before throwing, so a single exception lists all absent
        // fields. The nonce is optional and never checked.
        var missing = if (transportName == null) " transportName" else ""
        if (logger == null) {
            missing += " encodedPayload"
        }
        if (scope == null) {
            missing += " eventMillis"
        }
        if (transport == null) {
            missing += " uptimeMillis"
        }
        if (metadata == null) {
            missing += " autoMetadata"
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$missing")
        }
        return F1.h_2(
            transportName as String,
            nonce as Int?,
            logger as F1.l_2,
            scope as Long,
            transport as Long,
            metadata as HashMap<String, String>,
        )
    }

    suspend fun sendRequest(
        callback: RpcRequest,
        context: B3.a_2,
    ): Any? {
        val appLogger = transport as AppLogger
        val trace = TraceFactory.create(TraceCategory.Ipc)
        val start = System.nanoTime()
        val paramFields: Map<String, Any?> = when (val requestParams = callback.params) {
            is StartRequest -> {
                val startParams = requestParams.params
                mapOf(
                    "clientEpoch" to startParams.clientEpoch,
                    "operationId" to startParams.operationId,
                    "config" to M4.c_2.l(startParams.config),
                )
            }
            is StopRequest -> {
                val stopParams = requestParams.params
                mapOf(
                    "clientEpoch" to stopParams.clientEpoch,
                    "operationId" to stopParams.operationId,
                )
            }
            NoRequestParams -> emptyMap()
        }
        val fields: Map<String, Any?> = mapOf<String, Any?>(
            "requestId" to callback.requestId,
            "method" to callback.method.name,
            "endpoint" to (transportName as String),
        ) + paramFields
        StructuredLog.debug(appLogger, LogTopics.request, trace, "rpc request", fields)
        // runCatching also traps coroutine cancellation, so the error is inspected below instead
        // of being left to propagate.
        val result = runCatching {
            val helper = nonce as ServiceHelper
            val sendData = RpcRequestSender(start, context, null, callback, trace, fields, this)
            helper.callWithRetry(callback, sendData)
        }
        val error = result.exceptionOrNull()
        if (error == null) {
            return result.getOrNull()
        }
        // Cancellation is rethrown untouched and unlogged, so a cancelled caller is not reported
        // as a failed request.
        if (error is CancellationException) {
            throw error
        }
        // Failures are logged with the request fields plus latency, then rethrown unchanged to the
        // caller.
        StructuredLog.error(
            appLogger,
            LogTopics.request,
            trace,
            "rpc request failed",
            error,
            fields + ("latencyMs" to elapsedMillis(start)),
        )
        throw error
    }

    companion object {

        @Throws(GeneralSecurityException::class)
        fun createFromKey(
            method: String,
            request: com.google.crypto.tink.shaded.protobuf.h_2,
            response: app.crypto.keys.X_2,
            registry: s2.r0_2,
            context: Int?,
        ): RpcClient {
            // Raw keys must have no id, and all other types must have one. This is checked before
            // any field is set, so a rejected key never produces a half-filled client.
            if (registry == s2.r0_2.RAW) {
                if (context != null) {
                    throw GeneralSecurityException("Keys with output prefix type raw should not have an id requirement.")
                }
            } else if (context == null) {
                throw GeneralSecurityException("Keys with output prefix type different from raw should have an id requirement.")
            }
            val client = RpcClient()
            client.transportName = method
            client.logger = n2.t_2.b(method)
            client.scope = request
            client.transport = response
            client.metadata = registry
            client.nonce = context
            return client
        }

        suspend fun performHandshake(
            client: RpcClient,
            trace: RequestTrace,
            params: RpcRequest,
            continuation: suspend (IpcChannel) -> Any?,
        ): Any? {
            val ep = client.transportName as String
            val sockets = (client.scope as SocketFactory).open(ep, client.logger as SocketOptions)
            // The socket stays open only for the handshake and the continuation. The continuation
            // must not keep the channel once it returns.
            try {
                val socket = sockets.channel
                val start = System.nanoTime()
                val result = runCatching {
                    (client.metadata as Handshaker).perform(socket, RpcErrorKind.Handshake)
                }
                val error = result.exceptionOrNull()
                val appLogger = client.transport as AppLogger
                if (error != null) {
                    // Handshake cancellation propagates without a failure log, as in sendRequest.
                    if (error is CancellationException) {
                        throw error
                    }
                    StructuredLog.error(
                        appLogger,
                        LogTopics.handshake,
                        trace,
                        "rpc handshake failed",
                        error,
                        mapOf(
                            "requestId" to params.requestId,
                            "method" to params.method.name,
                            "endpoint" to ep,
                            "latencyMs" to elapsedMillis(start),
                        ),
                    )
                    throw error
                }
                StructuredLog.info(
                    appLogger,
                    LogTopics.handshake,
                    trace,
                    "rpc handshake completed",
                    mapOf(
                        "requestId" to params.requestId,
                        "method" to params.method.name,
                        "endpoint" to ep,
                        "latencyMs" to elapsedMillis(start),
                    ),
                )
                // The continuation runs only after a successful handshake. Its result or exception
                // passes straight to the caller.
                return continuation(socket)
            } finally {
                // Runs on success, handshake failure, continuation failure and cancellation alike.
                sockets.close()
            }
        }

        fun elapsedMillis(t0: Long): Long {
            // Integer division truncates, so 2_999_999 ns gives 2 ms.
            return R3.a_2.t((System.nanoTime() - t0) / 1_000_000L, 0L)
        }

        fun addEditMenuItem(itemId: Int, menu: Menu) {
            val id = l.j_2.c(itemId)
            // Unmapped values throw instead of adding an item without a title.
            val titleRes = when (v0.b_2.`$EnumSwitchMapping$0`[l.j_2.c(itemId)]) {
                1 -> android.R.string.copy
                2 -> android.R.string.paste
                3 -> android.R.string.cut
                4 -> android.R.string.selectAll
                else -> throw NoWhenBranchMatchedException()
            }
            // The same mapped value serves as both the item id and its order.
            menu.add(
                Menu.NONE, id, l.j_2.c(itemId), titleRes
            ).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        }

        fun updateMenuItem(menu: Menu, itemId: Int, listener: (() -> Unit)?) {
            // Only adds when a listener exists and the item is absent, and only removes in the
            // opposite case. Repeated calls therefore never duplicate an item.
            when {
                listener != null && menu.findItem(l.j_2.c(itemId)) == null ->
                    addEditMenuItem(itemId, menu)
                listener == null && menu.findItem(l.j_2.c(itemId)) != null ->
                    menu.removeItem(l.j_2.c(itemId))
            }
        }
    }
}
