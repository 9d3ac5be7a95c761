/*
 * Keeps the values of several unrelated helper objects in one class: each constructor records a
 * kind number and fills two untyped slots, and each method casts those slots to whatever its kind
 * put there. No method checks the kind first, so a method called on an instance of another kind
 * fails with a ClassCastException. Kind 18 collects "name=value" strings through add and prints
 * them in toString. Kind 0 looks up the input method manager lazily, and kind 5 loads a backend
 * map once and caches it. Kind 17 resolves instances through the container's registry, and kind 27
 * holds the two weak maps that failPending drains.
 */
package app.statesync

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.net.LocalSocket
import android.net.LocalSocketAddress
import android.os.BaseBundle
import android.util.Log
import android.util.SparseIntArray
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.google.android.datatransport.cct.CctBackendFactory
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery
import com.google.android.gms.common.api.Status
import app.vpn.protocol.LogLevel
import common.Logger
import app.vpn.protocol.StatusException
import config.Settings
import connection.ConnectionStateManager
import di.Container
import editing.EditCommand
import editing.EditState
import editing.EditingBuffer
import errors.asIpcException
import ipc.GenericError
import ipc.MessageChannel
import ipc.RpcRequest
import ipc.TimeoutAfterSend
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.text.BreakIterator
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicLong
import keys.KeyRegistry
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import layout.EdgeInsets
import logging.AppLogger
import naming.qualifiedNameOf
import ranges.textRangeOf
import resolution.ResolutionContext
import retry.RetryPolicy
import app.vpn.control.AnnotatedText
import rpcserver.EventClient
import rpcserver.RequestTracker
import rpcserver.StateListener
import app.rpc.unixserver.UnixRpcServer
import saver.SaverScope
import saver.StateSaver
import scope.ResolutionScope
import segment.BreakIteratorWrapper
import segment.TextBoundaryFinder
import session.RpcClientSession
import store.ItemStore
import app.tunnel.util.InstanceFactory
import support.toIpcException
import tasks.TaskCompletion
import tracing.Tracer
import vpncontrol.AwaitCommandBlock
import vpncontrol.CommandResult
import vpncontrol.StatusProbe
import vpncontrol.VpnAction
import app.command.VpnCommand
import com.alsazo.app.vpn.VpnController
import vpnipc.Connection
import vpnipc.ConnectOptions
import vpnipc.EventRegistrar
import vpnipc.IpcException
import vpnipc.IpcStage
import vpnipc.RpcCall

/**
 * The members of ServiceHelper that belong to renamed library internals (Compose text and state
 * savers, Play services, Firebase transport, Koin's scope resolution) and two SDK members that
 * nothing calls (registerEventsClient, whose EventRegistrar exists nowhere: the built events
 * server registers its clients in EventsSessionManager.handle; execute, whose AwaitCommandBlock
 * exists nowhere) moved here unchanged so that the VPN process's kinds compile on their own. Not
 * built. Kinds 4, 19 and 27 of the int constructor are below its other members.
 */
class ServiceHelperOtherKinds : Logger, TextBoundaryFinder, StateSaver {
    /**
     * Set once by the constructor that ran. Only toString branches on it; every other method
     * assumes the slots already hold its own types.
     */
    val kind: Int
    /**
     * Holds a different object for each kind, such as a view, a context, a container, a list of
     * strings or the latest EditState.
     */
    var primary: Any? = null
    /**
     * Holds a different object for each kind. For kind 5 it starts null and is replaced by the
     * cached backend map.
     */
    var secondary: Any? = null

    /**
     * Kind 14 keeps the service and the API name string. The tracer argument is not stored.
     */
    constructor(service: com.google.android.gms.common.internal.service.b_2, tracer: Tracer) {
        kind = 14
        secondary = "ClientTelemetry.API"
        primary = service
    }

    /**
     * Kind 18 uses the target only for its simple class name in toString. The entries themselves
     * build up in primary through add.
     */
    constructor(target: Any?) {
        kind = 18
        secondary = target
        primary = ArrayList<String>()
    }

    /**
     * Kind 8 pairs the controller with a new StatusProbe built from the arguments 2 and null.
     */
    constructor(controller: VpnController) {
        kind = 8
        val probe = StatusProbe(2, null)
        primary = controller
        secondary = probe
    }

    constructor(connectionStateManager: ConnectionStateManager, listener: StateListener?) {
        kind = 29
        primary = connectionStateManager
        secondary = listener
    }

    /**
     * Kind 17 uses the container for registry lookups in resolve. The list in secondary is
     * consulted only when resolve is not searching linked scopes.
     */
    constructor(_koin: Container) {
        kind = 17
        primary = _koin
        secondary = ArrayList<Any?>()
    }

    /**
     * The lambda reads primary when it first runs, not at construction. LazyThreadSafetyMode.NONE
     * adds no locking, so the first getInputMethodManager call must not race with another thread.
     */
    constructor(view: View) {
        kind = 0
        primary = view
        secondary = lazy(LazyThreadSafetyMode.NONE) {
            (primary as View).context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        }
    }

    /**
     * A null secondary means the backend map has not been loaded yet. The first getBackendFactory
     * call fills it.
     */
    constructor(context: Context) {
        kind = 5
        secondary = null
        primary = context
    }

    /**
     * Primary must hold a two-argument function, and whatever that function returns is the saved
     * form.
     */
    @Suppress("UNCHECKED_CAST")
    override fun save(scope: SaverScope, value: Any?): Any? {
        return (primary as (SaverScope, Any?) -> Any?).invoke(scope, value)
    }

    /**
     * Steps back one break-iterator boundary at a time and skips boundaries that sit on
     * whitespace. For "ab cd" with word boundaries 0, 2, 3 and 5, offset 5 gives preceding 3,
     * where 'c' is not whitespace, so the result is 3. It returns -1 when no earlier boundary
     * exists.
     */
    override fun precedingWordStart(offset: Int): Int {
        var boundary = offset
        do {
            val wrapper = secondary as BreakIteratorWrapper
            // The check runs on every pass, so each boundary found by an earlier pass is checked
            // before it is used as the next offset.
            wrapper.checkOffset(boundary)
            boundary = (wrapper.breakIterator as BreakIterator).preceding(boundary)
            if (boundary == -1) {
                return -1
            }
        } while (Character.isWhitespace((primary as CharSequence)[boundary]))
        return boundary
    }

    /**
     * Tests the character just before each boundary, so the boundary ends a word. For "ab cd",
     * offset 2 gives 3, whose preceding char is a space, so the loop moves on to 5, where 'd'
     * precedes it, and returns 5.
     */
    override fun followingWordEnd(offset: Int): Int {
        var boundary = offset
        do {
            val wrapper = secondary as BreakIteratorWrapper
            wrapper.checkOffset(boundary)
            boundary = (wrapper.breakIterator as BreakIterator).following(boundary)
            if (boundary == -1) {
                return -1
            }
        } while (Character.isWhitespace((primary as CharSequence)[boundary - 1]))
        return boundary
    }

    /**
     * Returns the first boundary after offset that sits on a non-whitespace character. For "ab
     * cd", offset 0 first finds 2, which is a space, then 3, which is 'c', and returns 3.
     */
    override fun followingNonWhitespace(offset: Int): Int {
        var boundary = offset
        while (true) {
            val wrapper = secondary as BreakIteratorWrapper
            wrapper.checkOffset(boundary)
            boundary = (wrapper.breakIterator as BreakIterator).following(boundary)
            if (boundary == -1) {
                return -1
            }
            val text = primary as CharSequence
            // A boundary at the end of the text has no character to test, so the search ends with
            // -1 instead of returning the length.
            if (boundary == text.length) {
                break
            }
            if (!Character.isWhitespace(text[boundary])) {
                return boundary
            }
        }
        return -1
    }

    /**
     * Looks for a boundary whose preceding character is not whitespace. Boundary 0 also gives -1
     * because nothing comes before it. For "ab cd", offset 5 gives 3 (a space precedes it), then 2
     * (preceded by 'b'), so the result is 2.
     */
    override fun precedingNonWhitespace(offset: Int): Int {
        var boundary = offset
        do {
            val wrapper = secondary as BreakIteratorWrapper
            wrapper.checkOffset(boundary)
            boundary = (wrapper.breakIterator as BreakIterator).preceding(boundary)
            if (boundary == -1 || boundary == 0) {
                return -1
            }
        } while (Character.isWhitespace((primary as CharSequence)[boundary - 1]))
        return boundary
    }

    /**
     * The string template turns a null value into "null". Duplicate names are kept, in the order
     * they were added.
     */
    @Suppress("UNCHECKED_CAST")
    fun add(value: Any?, name: String) {
        (primary as ArrayList<String>).add("$name=$value")
    }

    /**
     * Applies the commands in order to the EditingBuffer in secondary. Commands that ran before a
     * failure are not undone here. On success it builds a new EditState from the buffer's text,
     * selection and composition.
     */
    fun applyEditCommands(commands: List<EditCommand>): EditState {
        var failedCommand: EditCommand? = null
        try {
            for (index in 0 until commands.size) {
                val command = commands[index]
                // Assigned before applyTo runs, so after a throw it names the command that failed.
                failedCommand = command
                command.applyTo(secondary as EditingBuffer)
            }
        } catch (e: Exception) {
            val message = buildString {
                val buffer = secondary as EditingBuffer
                append(
                    "Error while applying EditCommand batch to buffer (length=" + buffer.text.length +
                        ", composition=" + buffer.composition +
                        ", selection=" + textRangeOf(buffer.selectionStart, buffer.selectionEnd) + "):"
                )
                append('\n')
                // With commands A, B and C where B threw, the listed lines read "   A", " > B" and
                // "   C".
                commands.joinTo(this, separator = "\n") { command ->
                    (if (command === failedCommand) " > " else "   ") + command
                }
            }
            throw RuntimeException(message, e)
        }
        // On this path primary must still hold the previous EditState, because the selection
        // direction is read from it.
        val buffer = secondary as EditingBuffer
        val text = AnnotatedText(buffer.text.toString())
        val range = textRangeOf(buffer.selectionStart, buffer.selectionEnd)
        // Keeps the direction of the previous selection.
        val selection = range.takeIf { !(primary as EditState).selection.reversed }
            ?: textRangeOf(range.end, range.start)
        val state = EditState(text, selection, buffer.composition)
        // Storing the new state here lets the next batch copy this selection's direction. For
        // example, a reversed old selection and a buffer range of 2..5 give a new selection of
        // 5..2.
        primary = state
        return state
    }

    /**
     * Wraps the socket's streams in buffered streams and hands the channel to the registrar in
     * secondary. When registration is refused or throws, it closes both the channel and the
     * socket, ignores errors from the socket close and returns null.
     */
    suspend fun registerEventsClient(socket: LocalSocket): MessageChannel? {
        val channel = MessageChannel(socket.inputStream.buffered(), socket.outputStream.buffered())
        try {
            val registered = (secondary as EventRegistrar).register(channel)
            if (registered) {
                return channel
            }
            channel.close()
            try {
                socket.close()
            } catch (e: Throwable) {
            }
            return null
        } catch (e: Throwable) {
            (primary as AppLogger).log("RpcSession: Failed to register events client: $e")
            channel.close()
            try {
                socket.close()
            } catch (closeError: Throwable) {
            }
            return null
        }
    }

    /**
     * The first call reads the meta-data of the TransportBackendDiscovery service; 128 is
     * PackageManager.GET_META_DATA. It turns that meta-data into a map from backend name to class
     * name and caches it. Every later call skips the lookup and creates a new factory instance by
     * reflection.
     */
    @Suppress("UNCHECKED_CAST")
    fun getBackendFactory(name: String): CctBackendFactory? {
        if (secondary as Map<String, String>? == null) {
            val context = primary as Context
            val bundle: BaseBundle? = try {
                val packageManager = context.packageManager
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.")
                    null
                } else {
                    val serviceInfo: ServiceInfo? = packageManager.getServiceInfo(
                        ComponentName(context, TransportBackendDiscovery::class.java), 128
                    )
                    if (serviceInfo != null) {
                        serviceInfo.metaData
                    } else {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.")
                        null
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
                Log.w("BackendRegistry", "Application info not found.")
                null
            }
            val backends: Map<String, String>
            if (bundle == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.")
                // The empty map is cached too, so a missing bundle is not read again on later
                // calls.
                backends = Collections.emptyMap()
            } else {
                val found = HashMap<String, String>()
                for (key in bundle.keySet()) {
                    val value = bundle.get(key)
                    // For a key "backend:x.Factory" with the value "cct, alt", substring(8) drops
                    // the 8-character prefix and maps both "cct" and "alt" to "x.Factory". Blank
                    // entries are skipped, and a later key can overwrite a name that was already
                    // mapped.
                    if (value is String && key.startsWith("backend:")) {
                        for (entry in value.split(",")) {
                            val backendName = entry.trim()
                            if (backendName.isNotEmpty()) {
                                found[backendName] = key.substring(8)
                            }
                        }
                    }
                }
                backends = found
            }
            secondary = backends
        }
        // An unknown name returns null without any reflection.
        val className = (secondary as Map<String, String>)[name] ?: return null
        try {
            // Needs a no-argument constructor. asSubclass throws ClassCastException when the class
            // is not a CctBackendFactory, and that exception is not among those caught below.
            return Class.forName(className).asSubclass(CctBackendFactory::class.java)
                .getDeclaredConstructor().newInstance()
        } catch (e: ClassNotFoundException) {
            Log.w("BackendRegistry", "Class $className is not found.", e)
        } catch (e: IllegalAccessException) {
            Log.w("BackendRegistry", "Could not instantiate $className.", e)
        } catch (e: InstantiationException) {
            Log.w("BackendRegistry", "Could not instantiate $className.", e)
        } catch (e: NoSuchMethodException) {
            Log.w("BackendRegistry", "Could not instantiate $className", e)
        } catch (e: InvocationTargetException) {
            Log.w("BackendRegistry", "Could not instantiate $className", e)
        }
        // Each caught reflection failure is logged and ends in null.
        return null
    }

    @Suppress("UNCHECKED_CAST")
    fun getInputMethodManager(): InputMethodManager {
        // The first call runs the lookup built in the kind-0 constructor, and later calls return
        // the cached manager.
        return (secondary as Lazy<InputMethodManager>).value
    }

    /**
     * Searches in this order and returns the first non-null result: injected parameters, the
     * registry factory for a composed key, the first entry of the scope's parameter stack, and
     * then either the linked scopes or, when searchLinked is false, the list in secondary.
     */
    @Throws(StatusException::class)
    fun resolve(scope: ResolutionScope, context: ResolutionContext, searchLinked: Boolean): Any? {
        val clazz = context.clazz
        val parameters = context.parameters
        val label = context.debugTag
        val tracer = context.tracer
        // Empty injected parameters are skipped without logging.
        var value: Any? = if (parameters != null && !parameters.values.isEmpty()) {
            tracer.debug("|- ? $label look in injected parameters")
            parameters.find(clazz)
        } else {
            null
        }
        if (value == null) {
            val registry = (primary as Container).registry
            val scopeQualifier = scope.qualifier
            // Example: class a.B in scope S gives "a.B::S" without a qualifier and "a.B:Q:S"
            // with a qualifier whose value is Q.
            val key = StringBuilder().append(qualifiedNameOf(clazz)).append(':')
                .append(context.qualifier?.value ?: "").append(':').append(scopeQualifier).toString()
            // A missing factory leaves value null, and the search moves on to the stack
            // parameters.
            val factory = registry.factories[key] as InstanceFactory?
            value = factory?.get(context)
            if (value == null) {
                // Only the first entry of the stack is searched, not the whole stack.
                val stack = scope.parameterStack?.get()
                value = if (stack != null && !stack.isEmpty()) {
                    tracer.debug("|- ? $label look in stack parameters")
                    stack.firstOrNull()?.find(clazz)
                } else {
                    null
                }
                if (value == null) {
                    if (searchLinked) {
                        // A root scope stops here with null, and its linked scopes are not
                        // searched.
                        if (scope.isRoot) {
                            return null
                        }
                        tracer.debug("|- ? $label look in other scopes")
                        val linkedScopes = scope.linkedScopes
                        // Collects every linked scope, depth first, without repeats.
                        val visited = LinkedHashSet<ResolutionScope>()
                        // Reversing the list first makes removeLast hand back the linked scopes in
                        // their original order. With links [A, B] where A links to C, the order of
                        // visits is A, C, B.
                        val pending = ArrayDeque(linkedScopes.asReversed())
                        while (!pending.isEmpty()) {
                            val current = pending.removeLast()
                            // The visited set stops cycles and shared links from being expanded
                            // twice.
                            if (!visited.add(current)) {
                                continue
                            }
                            for (next in current.linkedScopes) {
                                if (!visited.contains(next)) {
                                    pending.addLast(next)
                                }
                            }
                        }
                        for (candidate in visited) {
                            tracer.debug("|- ? $label look in scope '_root_'")
                            // A non-root candidate gets a context bound to itself. A root
                            // candidate reuses the caller's context.
                            val candidateContext = if (!candidate.isRoot) {
                                ResolutionContext(context.tracer, candidate, clazz, context.qualifier, context.parameters)
                            } else {
                                context
                            }
                            // Passes false because the visited set is already flattened, so each
                            // candidate searches only its own parameters, registry and stack.
                            val found = resolve(candidate, candidateContext, false)
                            if (found != null) {
                                return found
                            }
                        }
                        return null
                    }
                    // With no linked search, an empty secondary list ends the lookup with null.
                    val iterator = (secondary as ArrayList<*>).iterator()
                    if (iterator.hasNext()) {
                        iterator.next()!!.javaClass
                        throw ClassCastException()
                    }
                    return null
                }
            }
        }
        return value
    }

    /**
     * Runs the block under the timeout. A timeout yields null, and only a true result counts as
     * success. The block fills the attempt count and last failure through the refs, so both are
     * reported even after a timeout.
     */
    suspend fun execute(timeoutMs: Long, command: VpnCommand, action: VpnAction): CommandResult {
        val attempts = Ref.IntRef()
        val failure = Ref.ObjectRef<Throwable?>()
        val result = withTimeoutOrNull(timeoutMs, AwaitCommandBlock(attempts, command, failure, this, action))
        return CommandResult(result == true, attempts.element, failure.element)
    }

    /**
     * For kind 18 with a target of class Foo and add(1, "a") then add(null, "b"), this gives
     * "Foo{a=1, b=null}". Kind 23 prints both insets, and every other kind uses the default.
     */
    override fun toString(): String {
        return when (kind) {
            18 -> {
                val builder = StringBuilder(100)
                builder.append(secondary!!.javaClass.simpleName)
                builder.append('{')
                val entries = primary as ArrayList<*>
                val size = entries.size
                for (index in 0 until size) {
                    builder.append(entries[index] as String)
                    if (index < size - 1) {
                        builder.append(", ")
                    }
                }
                builder.append('}').toString()
            }
            23 -> "Bounds{lower=" + (primary as EdgeInsets) + " upper=" + (secondary as EdgeInsets) + "}"
            else -> super.toString()
        }
    }

    /**
     * Copies each map while holding that map's own lock, then iterates the copies without any
     * lock, so the maps can change during the loops. Entries whose value is true are handled;
     * force handles all of them. Each task is failed with a StatusException built from status.
     */
    @Suppress("UNCHECKED_CAST")
    fun failPending(force: Boolean, status: Status) {
        val listeners = synchronized(primary as Map<*, *>) {
            HashMap(primary as Map<Any?, Boolean>)
        }
        val tasks = synchronized(secondary as Map<*, *>) {
            HashMap(secondary as Map<Any?, Boolean>)
        }
        for ((key, value) in listeners) {
            if (force || value) {
                key!!.javaClass
                throw ClassCastException()
            }
        }
        for ((key, value) in tasks) {
            if (!force && !value) {
                continue
            }
            (key as TaskCompletion).fail(StatusException(status))
        }
    }

    /**
     * Kinds other than 4, 19 and 27 leave both slots null.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            4 -> {
                primary = Tracer(10)
                secondary = ItemStore()
            }
            19 -> {
                val availability = com.google.android.gms.common.e_2.c
                primary = SparseIntArray()
                secondary = availability
            }
            27 -> {
                // Kind 27 builds the two maps used by failPending. Their weak keys let an entry
                // disappear once nothing else references its key.
                primary = Collections.synchronizedMap(WeakHashMap<Any?, Boolean>())
                secondary = Collections.synchronizedMap(WeakHashMap<Any?, Boolean>())
            }
        }
    }
}
