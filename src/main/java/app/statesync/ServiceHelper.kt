/*
 * ServiceHelper packs several unrelated roles into one class: the constructor used fixes an
 * integer kind and fills two untyped slots, and each method casts those slots back to the types
 * that its kind stored there. Calling a method on a helper built for another kind therefore fails
 * with a ClassCastException. The roles include retrying an RPC under a per-attempt timeout,
 * connecting a filesystem LocalSocket, and awaiting readiness under an overall deadline. Others
 * are level-filtered Android logging, a mutex-guarded socket-to-client registry, a cancellable set
 * of client jobs, and a static handler that serves one RPC client socket until it closes.
 */
package app.statesync

import android.net.LocalSocket
import android.util.Log
import app.vpn.protocol.LogLevel
import app.vpn.protocol.VpnLogger as Logger
import app.rpc.unixserver.SessionManagerDependencies
import ipc.FrameChannel as MessageChannel
import java.io.BufferedOutputStream
import java.io.File
import java.io.IOException
import java.util.Collections
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import rpcserver.RequestTracker
import app.rpc.unixserver.FrameSession as EventClient
import app.rpc.RpcSession as RpcClientSession
import android.net.LocalSocketAddress
import app.command.StateCallbacks as Settings
import app.logging.Logger2 as Tracer
import app.statecache.TaggedFilter
import app.vpn.RpcException as IpcException
import app.vpn.RpcErrorKind as IpcStage
import app.vpn.SocketOptions as ConnectOptions
import app.vpn.SocketPair as Connection
import errors.asIpcException
import ipc.GenericError
import ipc.RpcRequest
import ipc.TimeoutAfterSend
import java.io.FileNotFoundException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import logging.Logger as AppLogger
import retry.RetryPolicy
import support.toIpcException
import sync.PageLoader
import sync.ReadinessOutcome
import sync.RetryListener
import sync.RetryLoop
import sync.RetryPolicy as ReadinessRetryPolicy

/** The RPC call that ServiceHelper.call tries, under the name that its callers give it. */
private typealias RpcCall = suspend () -> Any?

/**
 * Multi-purpose holder; what [primary] and [secondary] hold and which members apply depends on [kind].
 */
class ServiceHelper : Logger {
    // Selects which slot types are valid; for example, 13 means primary holds the server
    // dependencies and secondary the synchronized job set that stopClients reads.
    val kind: Int
    @JvmField
    var primary: Any? = null
    @JvmField
    var secondary: Any? = null

    constructor(kind: Int, secondary: Any?, primary: Any?, flag: Boolean) {
        this.kind = kind
        this.secondary = secondary
        this.primary = primary
    }

    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(primary: Any?, kind: Int, secondary: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    // Kind 21: both slots get their own AtomicLong starting at the same value, so the two counters
    // begin equal but change independently.
    constructor(initial: Long) {
        kind = 21
        primary = AtomicLong(initial)
        secondary = AtomicLong(initial)
    }

    // Kind 9, read by connect: socket names are resolved under filesDir, and the blocking connect
    // runs on ioDispatcher.
    constructor(filesDir: File, ioDispatcher: CoroutineDispatcher) {
        kind = 9
        primary = filesDir
        secondary = ioDispatcher
    }

    // Kind 13: the job set is synchronized, and stopClients also locks it while copying and
    // clearing, so a job added concurrently is either stopped or left in the set, not lost between
    // the two steps.
    constructor(dependencies: SessionManagerDependencies) {
        kind = 13
        primary = dependencies
        secondary = Collections.synchronizedSet(LinkedHashSet<Job>())
    }

    constructor(output: BufferedOutputStream) {
        kind = 11
        primary = output
        secondary = Any()
    }

    // Kind 16 gets the mutex and map that the client-registry methods use; kinds other than 7 and
    // 16 get two empty insertion-ordered maps.
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            7 -> {
                val buffer = SyncAdapter(10)
                val registry = TaggedFilter()
                primary = buffer
                secondary = registry
            }
            16 -> {
                primary = Mutex()
                secondary = LinkedHashMap<LocalSocket, EventClient>()
            }
            else -> {
                primary = LinkedHashMap<Any?, Any?>()
                secondary = LinkedHashMap<Any?, Any?>()
            }
        }
    }

    /*
     * The SDK client's kinds: the command facade (24), the socket connector (9), the RPC call
     * with retries (26), the readiness retry (28) and the state cache's clock and logger (7).
     */

    constructor(logger: Logger, tracer: Tracer, settings: Settings) {
        kind = 24
        primary = logger
        secondary = settings
    }

    // Each attempt runs under withTimeout; retryable failures back off by attempt number. With
    // maxAttempts 3 and two retryable failures, it waits delayMillis(1), then delayMillis(2), and
    // returns the third attempt's result.
    suspend fun call(request: RpcRequest, rpcCall: RpcCall): Any? {
        val logger = primary as AppLogger
        val policy = secondary as RetryPolicy
        val timeoutMs = policy.timeoutMs
        val maxAttempts = policy.maxAttempts
        var attempt = 0
        var lastError: IpcException? = null
        while (true) {
            // After the first pass, a retry happens only when attempt is below maxAttempts, so
            // this throw fires only when maxAttempts is zero or less, and then lastError is null
            // and the generic error is used.
            if (attempt >= maxAttempts) {
                throw lastError ?: asIpcException(GenericError("RPC failed"), null, 3)
            }
            attempt++
            try {
                return withTimeout(timeoutMs) { rpcCall() }
            } catch (e: TimeoutCancellationException) {
                val error = asIpcException(
                    TimeoutAfterSend("RPC " + request.method + " id=" + request.id + " timed out after " + timeoutMs + "ms"),
                    e,
                    1
                )
                logger.log("VpnIpcClient: " + error.message)
                throw error
            } catch (e: Throwable) {
                val error = toIpcException(e, IpcStage.Rpc)
                if (!error.retryable || attempt >= maxAttempts) {
                    throw error
                }
                val delayMs = policy.backoff.delayMillis(attempt)
                logger.log(
                    "VpnIpcClient: RPC " + request.method + " id=" + request.id + " retrying attempt=" + attempt +
                        " in " + delayMs + "ms due to " + error.message
                )
                lastError = error
                delay(delayMs)
            }
        }
    }

    // The file check gives a FileNotFoundException naming the directory instead of a connect
    // error, and the socket is closed on each failure path so its descriptor does not outlive the
    // call.
    suspend fun connect(name: String, options: ConnectOptions): Connection {
        val socket = LocalSocket()
        val dir = primary as File
        val file = File(dir, name)
        if (!file.exists()) {
            runCatching { socket.close() }
            throw FileNotFoundException("Socket " + name + " not found at " + dir.absolutePath)
        }
        val address = LocalSocketAddress(file.absolutePath, LocalSocketAddress.Namespace.FILESYSTEM)
        try {
            withContext(secondary as CoroutineDispatcher) {
                socket.connect(address)
            }
        } catch (e: Throwable) {
            runCatching { socket.close() }
            throw e
        }
        // A 15000 ms read timeout, set after connecting, makes a blocking read on the channel
        // throw instead of waiting forever.
        socket.soTimeout = 15000
        val channel = MessageChannel(socket.inputStream.buffered(), socket.outputStream.buffered())
        return Connection(channel, socket)
    }

    /** The readiness retry: its backoff policy and its sleep. */
    constructor(policy: ReadinessRetryPolicy) {
        kind = 28
        primary = policy
        secondary = SleepFunction
    }

    /**
     * Tries the probe with backoff until it succeeds or fails for good, at most timeoutMs in all:
     * whether it got ready, after how many attempts, and the last failure.
     */
    suspend fun awaitReady(timeoutMs: Long, probe: PageLoader, listener: RetryListener): ReadinessOutcome {
        // Ref holders let RetryLoop update the attempt count and last error in place, so their
        // values survive even when withTimeoutOrNull cancels it; a timeout yields null, read as
        // not ready.
        val attempts = Ref.IntRef()
        val lastError = Ref.ObjectRef<Exception?>()
        val ready = withTimeoutOrNull(timeoutMs) { RetryLoop(attempts, probe, lastError, this@ServiceHelper, listener)() } ?: false
        return ReadinessOutcome(ready, attempts.element, lastError.element)
    }

    // Messages ranked below the threshold in secondary by LogLevel's ordering are dropped before
    // any text is built.
    override fun log(level: LogLevel, tag: String, message: String, throwable: Throwable?) {
        if (level < (secondary as LogLevel)) {
            return
        }
        val text = "[$tag] $message"
        val logTag = primary as String
        // Each level goes to the Android Log method of matching severity, and the throwable
        // overload is used only when one is given.
        when (level) {
            LogLevel.VERBOSE -> if (throwable == null) Log.v(logTag, text) else Log.v(logTag, text, throwable)
            LogLevel.DEBUG -> if (throwable == null) Log.d(logTag, text) else Log.d(logTag, text, throwable)
            LogLevel.INFO -> if (throwable == null) Log.i(logTag, text) else Log.i(logTag, text, throwable)
            LogLevel.WARNING -> if (throwable == null) Log.w(logTag, text) else Log.w(logTag, text, throwable)
            LogLevel.ERROR -> if (throwable == null) Log.e(logTag, text) else Log.e(logTag, text, throwable)
        }
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun drainClients(): List<Pair<LocalSocket, EventClient>> {
        val clients = secondary as LinkedHashMap<LocalSocket, EventClient>
        return (primary as Mutex).withLock {
            val list = clients.toList()
            clients.clear()
            list
        }
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun stopClients(awaitTermination: Boolean): Int {
        val clientJobs = secondary as MutableSet<Job>
        val jobs = synchronized(clientJobs) {
            val list = clientJobs.toList()
            clientJobs.clear()
            list
        }
        for (job in jobs) {
            job.cancel(null)
        }
        if (awaitTermination) {
            for (job in jobs) {
                try {
                    // A CancellationException from join is swallowed, so the remaining jobs are
                    // still joined.
                    job.join()
                } catch (e: CancellationException) {
                }
            }
        }
        return jobs.count { !it.isCompleted }
    }

    // Registering a socket that is already present replaces its client.
    @Suppress("UNCHECKED_CAST")
    suspend fun addClient(socket: LocalSocket, client: EventClient) {
        (primary as Mutex).withLock {
            (secondary as LinkedHashMap<LocalSocket, EventClient>)[socket] = client
        }
    }

    // Returns null when the socket was not registered.
    @Suppress("UNCHECKED_CAST")
    suspend fun removeClient(socket: LocalSocket): EventClient? {
        return (primary as Mutex).withLock {
            (secondary as LinkedHashMap<LocalSocket, EventClient>).remove(socket)
        }
    }

    // Returns a copy taken under the mutex, so callers can iterate without holding the lock while
    // the map changes.
    @Suppress("UNCHECKED_CAST")
    suspend fun snapshotClients(): List<Pair<LocalSocket, EventClient>> {
        return (primary as Mutex).withLock {
            (secondary as LinkedHashMap<LocalSocket, EventClient>).toList()
        }
    }

    companion object {
        /**
         * Serves one client until readLoop returns; cancellation is rethrown so the coroutine
         * still ends as cancelled, while I/O failures and other crashes are only logged. Channel
         * and socket are closed in separate runCatching calls, so a failure closing one still
         * closes the other.
         */
        @JvmStatic
        suspend fun handleClient(helper: ServiceHelper, socket: LocalSocket) {
            val server = helper.primary as SessionManagerDependencies
            val logger = server.logger
            val channel = MessageChannel(socket.inputStream.buffered(), socket.outputStream.buffered())
            val session = RpcClientSession(server.engine, logger, Dispatchers.IO, RequestTracker())
            try {
                session.readLoop(channel)
            } catch (e: CancellationException) {
                throw e
            } catch (e: IOException) {
                logger.log("UnixRpcServer: Client io failure: $e")
            } catch (e: Throwable) {
                logger.log("UnixRpcServer: Client handler crash: $e")
            } finally {
                runCatching { channel.close() }
                runCatching { socket.close() }
            }
        }
    }
}

/** The readiness retry's sleep between attempts. */
private object SleepFunction : suspend (Long) -> Unit {
    /**
     * Suspends with delay instead of blocking a thread, so a pending sleep can be cancelled.
     */
    override suspend fun invoke(millis: Long) = delay(millis)
}
