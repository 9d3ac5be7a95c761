/*
 * Gives one class a different role for each constructor. Each constructor fixes kind and fills the
 * untyped slots primary, secondary and tertiary, and each method casts those slots to what its
 * role needs. The roles include a per-thread value store, builders for a backend context and for
 * three AEAD key types with optional 5-byte output prefixes, a keyset that validates its keys and
 * wraps them into one primitive, a prefix-indexed primitive lookup, an engine shutdown sequence,
 * and listener, scope and canvas helpers. Calling a method that belongs to another kind fails on
 * its casts. fromKeyset and readEncrypted are the keyset entry points.
 */
package app.vpn.control2

import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import app.cache.BoundedCache
import app.collections.StopSignal
import app.common.MergedCallback
import app.common.MergedHolder
import app.common.MergedService
import app.config.TunnelConfig
import app.coroutines.DispatcherProvider
import app.coroutines.io.IoScheduler
import app.crypto.aead.AeadVariant
import app.crypto.aead.EaxKey
import app.crypto.aead.EaxParams
import app.crypto.aead.GcmKey
import app.crypto.aead.GcmParams
import app.crypto.aead.GcmSivKey
import app.crypto.aead.GcmSivParams
import app.crypto.core.KeyEntry
import app.crypto.core.KeysetInfoUtil
import app.crypto.core.KeysetSource
import app.crypto.core.PrefixKey
import app.crypto.core.PrimitiveEntry
import keyset.PrimitiveRegistry
import app.crypto.core.PrimitiveWrapper
import app.crypto.internal.KeySerialization
import app.crypto.internal.SerializationRegistry
import app.crypto.internal.WrapperMap
import app.crypto.internal.WrapperRegistry
import app.crypto.master.KeysetAead
import app.crypto.monitoring.KeysetAnnotations
import app.crypto.proto.EncryptedKeysetProto
import app.crypto.proto.KeyMaterialKind
import app.crypto.proto.KeyStatus
import app.crypto.proto.KeysetProto
import app.crypto.proto.PrefixType
import app.crypto.util.SecretBytes
import app.di.DiContainer
import app.diagnostics.DiagnosticStep
import app.diagnostics.TraceContext
import app.draw.CanvasScope
import app.draw.canvas.DrawCanvas
import app.draw.layer.DrawLayer
import app.engine.TimedStopTask
import app.rpc.unixserver.VpnEngine
import app.events.VpnStateEvent
import com.alsazo.app.vpn.DeferredState
import app.events.server.DeliveredState
import app.events.server.OverflowedState
import app.events.server.RetryDelivered
import app.events.server.RetryExhausted
import app.events.server.ServerCallback
import app.events.server.ServerEvent
import app.events.server.ServerStopTask
import app.events.server.UndeliveredState
import app.graph.ScopeRecord
import app.ipc.connect.ConfigSinkGate
import app.ipc.connect.ConnectOptions
import app.vpn.RetryBackoff
import app.ipc.readiness.IpcNotReady
import app.ipc.readiness.IpcReadinessWaiter
import app.ipc.readiness.IpcReady
import app.ipc.readiness.JitterBackoff
import app.ipc.readiness.ReadinessAttemptLogger
import app.ipc.readiness.ReadinessOutcome
import app.ipc.readiness.ReadinessProbe
import app.layout.LayoutDir
import app.layout.ScreenDensity
import app.logging.AppLogger
import app.messaging.Delivery
import app.messaging.QueuedMessage
import app.observability.IpcEvents
import app.observability.LogSink
import app.observability.Observability
import app.observability.SpanCategory
import app.registry.ListenerRegistry
import app.rpc.RpcSocketClient
import app.shutdown.ClientHub
import app.shutdown.EngineJobs
import app.shutdown.ServerHolder
import app.statesync.MultiBuilder
import app.statesync.StartFailed
import app.statesync.StartRetry
import app.statesync.StartSucceeded
import app.statesync.StateSyncCoordinator
import vpn.state.SyncLoop
import app.statesync.SyncPollTask
import app.statesync.SyncTag
import app.preferences.SettingsStore
import app.threading.MainThreadInfo
import app.threading.map.ThreadMap
import app.threading.map.ThreadMapDefaults
import app.tracing.TraceLog
import app.tracing.TraceUtils
import app.transport.BackendContext
import app.transport.DeliveryPriority
import app.view.keyboard.KeyboardControllerApi20
import app.view.keyboard.KeyboardControllerApi30
import app.vpn.alwayson.ContextCompatHelpers
import app.vpn.protocol.LogLevel
import app.vpn.protocol.VpnConnectionStatus
import app.vpn.protocol.VpnLogger
import app.vpn.protocol.VpnStateSnapshot
import com.google.android.gms.internal.play_billing.o_2
import com.lanlevio.basevpn.vpn.internal.service.ConfigSink
import com.lanlevio.basevpn.vpn.internal.service.KindedHolder
import com.lanlevio.basevpn.vpn.platform.state.ConnectionState
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.Serializable
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.util.ArrayList
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference
import kotlin.random.Random

/**
 * The members of VpnSessionController that belong to renamed library internals (Tink's keysets
 * and primitives, Compose's draw scopes, Firebase transport, thread locals), the older app's
 * settings store (kinds 4 and 5) and a VPN-process engine shutdown (kind 13) that nothing creates
 * (IpcRuntime and ShutdownTask stop the built servers), moved here unchanged
 * so that the SDK's kinds compile on their own. Not built.
 */
class VpnSessionControllerOtherKinds {
    /**
     * Set once by the constructor that was used. Only toString branches on it.
     */
    val kind: Int
    /**
     * The slots are untyped so each kind can reuse them; a read by the wrong kind shows up only
     * when a method casts.
     */
    var primary: Any? = null
    var secondary: Any? = null
    var tertiary: Any? = null

    /**
     * Kind 13 holds the engine, its job holder and the stop signal that shutdown fires.
     */
    constructor(engine: VpnEngine, jobs: EngineJobs?, stopSignal: StopSignal?) {
        kind = 13
        primary = engine
        secondary = jobs
        tertiary = stopSignal
    }

    /**
     * Kind 4 opens the settings store from the context during construction. Kind 5 below does the
     * same with a CoroutineDispatcher.
     */
    constructor(context: Context?, ioDispatcher: IoScheduler) {
        kind = 4
        primary = context
        secondary = ioDispatcher
        tertiary = SettingsStore.open(context)
    }

    /**
     * Reads without locking. The main thread's value lives in tertiary, and every other thread's
     * value lives in the ThreadMap snapshot held by primary, found by thread id. A negative index
     * from find means this thread never stored a value, so null is returned. This works only on
     * objects from the default branch of constructor(kind).
     */
    fun getThreadLocalValue(): Any? {
        val tid = Thread.currentThread().id
        return if (tid == MainThreadInfo.id) tertiary
        else {
            val map = (primary as AtomicReference<ThreadMap>).get()
            val index = map.find(tid)
            if (index >= 0) map.values[index] else null
        }
    }

    /**
     * The main thread writes tertiary with no lock. Other threads lock on the object in secondary,
     * so two first-time writers cannot both copy the same snapshot and lose an entry. An existing
     * entry is overwritten in place; a thread without one gets a new map from newWith swapped into
     * primary.
     */
    fun setThreadLocalValue(value: Any?) {
        val tid = Thread.currentThread().id
        if (tid == MainThreadInfo.id) {
            tertiary = value
        } else {
            synchronized(secondary!!) {
                val v = (primary as AtomicReference<ThreadMap>).get()
                val i = v.find(tid)
                if (i >= 0) {
                    v.values[i] = value
                    return
                }
                (primary as AtomicReference<ThreadMap>).set(v.newWith(tid, value))
            }
        }
    }

    /**
     * Rejects null at once, so buildContext only has to detect a name that was never set.
     */
    fun setBackendName(backendName: String?) {
        if (backendName == null) {
            throw NullPointerException("Null backendName")
        }
        primary = backendName
    }

    /**
     * The canvas, density, direction and size accessors all read and write the params of the
     * CanvasScope that the kind 24 constructor put in tertiary. getState and setState use
     * secondary directly.
     */
    fun getPolicy(): DrawCanvas = (tertiary as CanvasScope).params.canvas

    fun setPolicy(value: DrawCanvas) { (tertiary as CanvasScope).params.canvas = value }

    fun getDetails(): ScreenDensity = (tertiary as CanvasScope).params.density

    fun setDetails(value: ScreenDensity) { (tertiary as CanvasScope).params.density = value }

    fun getState(): DrawLayer = secondary as DrawLayer

    fun setState(value: DrawLayer) { secondary = value }

    fun getOptions(): LayoutDir = (tertiary as CanvasScope).params.direction

    fun setOptions(value: LayoutDir) { (tertiary as CanvasScope).params.direction = value }

    fun getTimeout(): Long = (tertiary as CanvasScope).params.size

    fun setTimeout(value: Long) { (tertiary as CanvasScope).params.size = value }

    /**
     * Collects every missing required field before failing, so both gaps appear in one message:
     * with no name and no priority the text is "Missing required properties: backendName
     * priority". The byte array in secondary is optional and may be null.
     */
    fun buildContext(): BackendContext {
        var missing = if (primary as String? == null) " backendName" else ""
        if (tertiary as DeliveryPriority? == null) {
            missing = missing + " priority"
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$missing")
        }
        return BackendContext(primary as String, secondary as ByteArray?, tertiary as DeliveryPriority)
    }

    /**
     * Needs parameters in primary and key material in secondary; without either, the final throw
     * runs. The material's length must equal keySize, and an ID must be in tertiary exactly when
     * the variant is not the no-prefix one.
     */
    @Throws(GeneralSecurityException::class)
    fun buildEaxKey(): EaxKey {
        val parameters = primary as EaxParams?
        if (parameters != null) {
            val material = secondary as KindedHolder?
            if (material != null) {
                val length = (material.secret as SecretBytes).data.size
                if (parameters.keySize != length) {
                    throw GeneralSecurityException("Key size mismatch")
                }
                val noPrefix = AeadVariant.EAX_NO_PREFIX
                val variant = parameters.variant
                if (variant != noPrefix && tertiary as Int? == null) {
                    throw GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement")
                }
                if (variant == noPrefix && tertiary as Int? != null) {
                    throw GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement")
                }
                // The output prefix is empty for no-prefix keys and otherwise 5 bytes: a marker
                // byte (0 for CRUNCHY, 1 for TINK) followed by the ID in big-endian order. For
                // example, ID 0x01020304 with TINK gives 01 01 02 03 04.
                val outputPrefix = if (variant == noPrefix) {
                    SecretBytes.copyFrom(ByteArray(0))
                } else if (variant == AeadVariant.EAX_CRUNCHY) {
                    SecretBytes.copyFrom(ByteBuffer.allocate(5).put(0.toByte()).putInt(tertiary as Int).array())
                } else {
                    if (variant != AeadVariant.EAX_TINK) {
                        throw IllegalStateException("Unknown AesEaxParameters.Variant: " + (primary as EaxParams).variant)
                    }
                    SecretBytes.copyFrom(ByteBuffer.allocate(5).put(1.toByte()).putInt(tertiary as Int).array())
                }
                // tertiary is passed as the ID requirement, which is null for no-prefix keys.
                return EaxKey(parameters, material.secret as SecretBytes, outputPrefix, tertiary as Int?)
            }
        }
        throw GeneralSecurityException("Cannot build without parameters and/or key material")
    }

    /**
     * Same checks and prefix layout as buildEaxKey, with GCM parameters and variants.
     */
    @Throws(GeneralSecurityException::class)
    fun buildGcmKey(): GcmKey {
        val parameters = primary as GcmParams?
        if (parameters != null) {
            val material = secondary as KindedHolder?
            if (material != null) {
                val length = (material.secret as SecretBytes).data.size
                if (parameters.keySize != length) {
                    throw GeneralSecurityException("Key size mismatch")
                }
                val noPrefix = AeadVariant.GCM_NO_PREFIX
                val variant = parameters.variant
                if (variant != noPrefix && tertiary as Int? == null) {
                    throw GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement")
                }
                if (variant == noPrefix && tertiary as Int? != null) {
                    throw GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement")
                }
                val outputPrefix = if (variant == noPrefix) {
                    SecretBytes.copyFrom(ByteArray(0))
                } else if (variant == AeadVariant.GCM_CRUNCHY) {
                    SecretBytes.copyFrom(ByteBuffer.allocate(5).put(0.toByte()).putInt(tertiary as Int).array())
                } else {
                    if (variant != AeadVariant.GCM_TINK) {
                        throw IllegalStateException("Unknown AesGcmParameters.Variant: " + (primary as GcmParams).variant)
                    }
                    SecretBytes.copyFrom(ByteBuffer.allocate(5).put(1.toByte()).putInt(tertiary as Int).array())
                }
                return GcmKey(parameters, material.secret as SecretBytes, outputPrefix, tertiary as Int?)
            }
        }
        throw GeneralSecurityException("Cannot build without parameters and/or key material")
    }

    /**
     * Same checks and prefix layout as buildEaxKey, with GCM-SIV parameters and variants.
     */
    @Throws(GeneralSecurityException::class)
    fun buildGcmSivKey(): GcmSivKey {
        val parameters = primary as GcmSivParams?
        if (parameters != null) {
            val material = secondary as KindedHolder?
            if (material != null) {
                val length = (material.secret as SecretBytes).data.size
                if (parameters.keySize != length) {
                    throw GeneralSecurityException("Key size mismatch")
                }
                val noPrefix = AeadVariant.GCM_SIV_NO_PREFIX
                val variant = parameters.variant
                if (variant != noPrefix && tertiary as Int? == null) {
                    throw GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement")
                }
                if (variant == noPrefix && tertiary as Int? != null) {
                    throw GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement")
                }
                val outputPrefix = if (variant == noPrefix) {
                    SecretBytes.copyFrom(ByteArray(0))
                } else if (variant == AeadVariant.GCM_SIV_CRUNCHY) {
                    SecretBytes.copyFrom(ByteBuffer.allocate(5).put(0.toByte()).putInt(tertiary as Int).array())
                } else {
                    if (variant != AeadVariant.GCM_SIV_TINK) {
                        throw IllegalStateException("Unknown AesGcmSivParameters.Variant: " + (primary as GcmSivParams).variant)
                    }
                    SecretBytes.copyFrom(ByteBuffer.allocate(5).put(1.toByte()).putInt(tertiary as Int).array())
                }
                return GcmSivKey(parameters, material.secret as SecretBytes, outputPrefix, tertiary as Int?)
            }
        }
        throw GeneralSecurityException("Cannot build without parameters and/or key material")
    }

    /**
     * Kind 25 holds the keyset plus the list from fromKeyset, whose entries line up by index with
     * the keyset's keys. Annotations start empty.
     */
    constructor(keyset: KeysetProto?, entries: List<*>?) {
        kind = 25
        primary = keyset
        secondary = entries
        tertiary = KeysetAnnotations.EMPTY
    }

    /**
     * Kind 22 prints the name in primary, then every value on the chain that starts at secondary's
     * b and follows each b link. For name Foo with values 1 and null the text is "Foo{1, null}".
     */
    override fun toString(): String = when (kind) {
        22 -> {
            val result = StringBuilder(32)
            result.append(primary as String)
            result.append('{')
            var notFirst = ""
            var c = (secondary as o_2).b
            while (c != null) {
                val v: Any? = c.a
                result.append(notFirst)
                // An array is passed to deepToString inside a one-element array, and the outer
                // brackets are cut off. An int array {1, 2} therefore prints as [1, 2] rather than
                // a type and hash.
                if (v != null && v.javaClass.isArray) {
                    val n = java.util.Arrays.deepToString(arrayOfNulls<Any?>(1).also { it[0] = v })
                    result.append(n, 1, n.length - 1)
                } else {
                    result.append(v)
                }
                c = c.b
                notFirst = ", "
            }
            result.append('}').toString()
        }
        // Kind 25 prints the summary built by KeysetInfoUtil.
        25 -> KeysetInfoUtil.info(primary as KeysetProto).toString()
        else -> super.toString()
    }

    /**
     * Validates the keyset, builds one entry per enabled key, then hands the set to the wrapper
     * registered for primitiveClass. It throws GeneralSecurityException when no wrapper exists,
     * when no key is enabled, or when the primary is missing while some enabled key is not a
     * public asymmetric key.
     */
    @Throws(GeneralSecurityException::class)
    fun getPrimitive(primitiveClass: Class<*>): Any? {
        var inputClass: Class<*>? = null
        try {
            inputClass = WrapperRegistry.GLOBAL.inputPrimitiveOf(primitiveClass)
        } catch (e: GeneralSecurityException) {
            // a missing wrapper is reported below
        }
        if (inputClass == null) {
            throw GeneralSecurityException("No wrapper found for " + primitiveClass.name)
        }
        val keyset = primary as KeysetProto
        val primaryKeyId = keyset.primaryKeyId()
        var allPublicKeys = true
        var enabledKeys = 0
        var hasPrimary = false
        // Only enabled keys are checked and counted. Keys with any other status are skipped here
        // and again when entries are built.
        for (key in keyset.keyList()) {
            if (key.status() != KeyStatus.ENABLED) {
                continue
            }
            if (!key.hasKeyData()) {
                throw GeneralSecurityException(String.format("key %d has no key data", key.keyId()))
            }
            if (key.prefixType() == PrefixType.UNKNOWN_PREFIX) {
                throw GeneralSecurityException(String.format("key %d has unknown prefix", key.keyId()))
            }
            if (key.status() == KeyStatus.UNKNOWN_STATUS) {
                throw GeneralSecurityException(String.format("key %d has unknown status", key.keyId()))
            }
            // A second enabled key carrying the primary's ID is rejected.
            if (key.keyId() == primaryKeyId) {
                if (hasPrimary) {
                    throw GeneralSecurityException("keyset contains multiple primary keys")
                }
                hasPrimary = true
            }
            if (key.keyData().materialType() != KeyMaterialKind.ASYMMETRIC_PUBLIC) {
                allPublicKeys = false
            }
            enabledKeys++
        }
        if (enabledKeys == 0) {
            throw GeneralSecurityException("keyset must contain at least one ENABLED key")
        }
        // A keyset made only of public asymmetric keys may lack a primary; any other keyset needs
        // one.
        if (!hasPrimary && !allPublicKeys) {
            throw GeneralSecurityException("keyset doesn't contain a valid primary key")
        }
        val builder = MultiBuilder()
        builder.entries = ConcurrentHashMap<Any, Any>()
        builder.primitiveClass = inputClass
        builder.annotations = KeysetAnnotations.EMPTY
        if (builder.entries as ConcurrentHashMap<*, *>? == null) {
            throw IllegalStateException("setAnnotations cannot be called after build")
        }
        builder.annotations = tertiary as KeysetAnnotations
        // Indexing by position relies on secondary having one entry per key, in keyset order, as
        // fromKeyset builds it.
        for (index in 0 until keyset.keyCount()) {
            val key = keyset.key(index)
            if (key.status() == KeyStatus.ENABLED) {
                var legacyPrimitive: Any?
                try {
                    val keyData = key.keyData()
                    legacyPrimitive = PrimitiveRegistry.primitiveFromData(keyData.typeUrl(), keyData.value(), inputClass)
                } catch (e: GeneralSecurityException) {
                    // Failures whose message says the key type has no manager or is not supported
                    // leave the legacy primitive null; any other failure propagates.
                    if (!e.message!!.contains("No key manager found for key type ")
                        && !e.message!!.contains(" not supported by key manager of type ")
                    ) {
                        throw e
                    }
                    legacyPrimitive = null
                }
                val entries = secondary as List<KeyEntry?>
                var fullPrimitive: Any?
                if (entries[index] != null) {
                    val parsedKey = entries[index]!!.key
                    fullPrimitive = try {
                        PrimitiveRegistry.primitiveFor(parsedKey, inputClass)
                    } catch (e: GeneralSecurityException) {
                        null
                    }
                } else {
                    fullPrimitive = null
                }
                // Only the key whose ID equals the primary ID is added as primary.
                if (key.keyId() == keyset.primaryKeyId()) {
                    builder.addPrimitive(fullPrimitive, legacyPrimitive, key, true)
                } else {
                    builder.addPrimitive(fullPrimitive, legacyPrimitive, key, false)
                }
            }
        }
        // Taking the entries map and then nulling it makes the builder single-use: a second build
        // sees null and throws.
        val builtEntries = builder.entries as ConcurrentHashMap<*, *>?
            ?: throw IllegalStateException("build cannot be called twice")
        val setClass = builder.primitiveClass as Class<*>
        val primitiveSet = VpnSessionController(
            builtEntries,
            builder.primaryEntry as PrimitiveEntry?,
            builder.annotations as KeysetAnnotations,
            setClass
        )
        builder.entries = null
        val wrappers = (WrapperRegistry.GLOBAL.current.get() as WrapperMap).wrappers
        if (!wrappers.containsKey(primitiveClass)) {
            throw GeneralSecurityException("No wrapper found for $primitiveClass")
        }
        val wrapper = wrappers[primitiveClass] as PrimitiveWrapper
        // The wrapper must take exactly the class the set was built for, or wrapping is refused.
        if (setClass != wrapper.inputPrimitiveClass() || wrapper.inputPrimitiveClass() != setClass) {
            throw GeneralSecurityException("Input primitive type of the wrapper doesn't match the type of primitives in the provided PrimitiveSet")
        }
        return wrapper.wrap(primitiveSet)
    }

    /**
     * Kind 26 lookup: returns the primitives stored under this prefix, or an empty list when there
     * are none, never null.
     */
    fun primitivesForPrefix(prefix: ByteArray): List<*> {
        val key = PrefixKey(prefix)
        val list = (primary as ConcurrentHashMap<PrefixKey, List<*>>)[key]
        return list ?: Collections.emptyList<Any>()
    }

    /**
     * Fires the stop signal and cancels the engine job first, and either of these may throw. Each
     * later step sits in runCatching, so a failure in one does not skip the next. Closing clients
     * gets 2000 ms. The server stop runs on the IO dispatcher through a TimedStopTask with 2000
     * ms, the stop task and the ServerCallback given as onTimeout.
     */
    suspend fun shutdown(clients: ClientHub, server: ServerHolder) {
        (tertiary as StopSignal).fire()
        val jobs = secondary as EngineJobs
        jobs.job?.cancel(null)
        jobs.job = null
        runCatching {
            val engine = primary as VpnEngine
            synchronized(engine.lock) {
                engine.pendingSession = null
            }
        }
        runCatching {
            clients.connection.closeWithin(2000L)
        }
        runCatching {
            val unixServer = server.server
            val onTimeout = ServerCallback(unixServer, 1)
            val stopTask = ServerStopTask(unixServer)
            val registry = unixServer.registry
            withContext(Dispatchers.IO, TimedStopTask(2000L, registry, stopTask, onTimeout))
        }
    }

    /**
     * Kind 3: secondary is a lazy value computed on first access without synchronization, so it
     * must be read from one thread. The keyboard controller is chosen by API level, with the API
     * 30 one used from Android 11 on.
     */
    constructor(view: View) {
        kind = 3
        primary = view
        secondary = lazy(LazyThreadSafetyMode.NONE, MergedCallback(7, this))
        val holder = MergedHolder()
        if (Build.VERSION.SDK_INT >= 30) {
            val controller = KeyboardControllerApi30(view)
            controller.view = view
            holder.impl = controller
        } else {
            holder.impl = KeyboardControllerApi20(view)
        }
        tertiary = holder
    }

    /**
     * Takes the key's list out of the map, removes this callback from it, and puts the list back
     * only if something remains, so removing the last callback removes the key. A key that is
     * absent leaves the map unchanged.
     */
    fun removeListener() {
        val registry = primary as ListenerRegistry
        val listeners = registry.listeners
        val key = secondary as String
        val list = listeners.remove(key) as MutableList<MergedCallback>?
        list?.remove(tertiary as MergedCallback)
        if (list != null && list.isNotEmpty()) registry.listeners.put(key, list)
    }

    /**
     * Kind 5: same as kind 4, but with a CoroutineDispatcher.
     */
    constructor(context: Context?, ioDispatcher: CoroutineDispatcher) {
        kind = 5
        primary = context
        secondary = ioDispatcher
        tertiary = SettingsStore.open(context)
    }

    /**
     * Returns true if the record's marker is no longer the object captured at construction,
     * without looking at the parent. If the marker is unchanged, the result is false when the
     * parent is null or itself invalid. The parent check recurses up the chain.
     */
    fun isValid(): Boolean {
        if ((primary as ScopeRecord).marker === tertiary) {
            val parent = secondary as VpnSessionController?
            if (parent == null || !parent.isValid()) {
                return false
            }
        }
        return true
    }

    /**
     * Kind 22: secondary and tertiary start as the same o_2 object, which toString walks from its
     * b field.
     */
    constructor(className: String) {
        kind = 22
        primary = className
        secondary = o_2()
        tertiary = secondary
    }

    /**
     * Kind 15 holds the container plus two empty concurrent maps.
     */
    constructor(_koin: DiContainer) {
        kind = 15
        primary = _koin
        secondary = ConcurrentHashMap<Any, Any>()
        tertiary = ConcurrentHashMap<Any, Any>()
    }

    /**
     * Kind 7 gets a BoundedCache of 10 and kind 9 gets three weak maps. Every other value gets the
     * empty ThreadMap and the lock object that the thread-local methods need.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            7 -> tertiary = BoundedCache(10)
            9 -> {
                primary = WeakHashMap<Any, Any>()
                secondary = WeakHashMap<Any, Any>()
                tertiary = WeakHashMap<Any, Any>()
            }
            else -> {
                primary = AtomicReference(ThreadMapDefaults.EMPTY)
                secondary = Any()
            }
        }
    }

    /**
     * Kind 24: tertiary holds the scope that the canvas accessors use, and primary wraps this
     * object in a KindedHolder.
     */
    constructor(scope: CanvasScope) {
        kind = 24
        tertiary = scope
        primary = KindedHolder(2, this)
    }

    /**
     * Kind 8 saves the record's current marker, which isValid later compares by identity.
     */
    constructor(record: ScopeRecord, parent: VpnSessionController?) {
        kind = 8
        primary = record
        secondary = parent
        tertiary = record.marker
    }

    constructor(
        entries: ConcurrentHashMap<*, *>?,
        primaryEntry: PrimitiveEntry?,
        annotations: KeysetAnnotations?,
        primitiveClass: Class<*>?
    ) {
        kind = 26
        primary = entries
        secondary = primaryEntry
        tertiary = annotations
    }

    companion object {
        @JvmStatic
        @Throws(GeneralSecurityException::class)
        fun fromKeyset(keyset: KeysetProto): VpnSessionController {
            if (keyset.keyCount() <= 0) {
                throw GeneralSecurityException("empty keyset")
            }
            val entries = ArrayList<KeyEntry?>(keyset.keyCount())
            for (key in keyset.keyList()) {
                val keyId = key.keyId()
                // RAW keys carry no ID requirement; every other prefix type uses the key ID.
                val idRequirement: Int? = if (key.prefixType() == PrefixType.RAW) null else keyId
                val serialization = try {
                    KeySerialization.create(
                        key.keyData().typeUrl(),
                        key.keyData().value(),
                        key.keyData().materialType(),
                        key.prefixType(),
                        idRequirement
                    )
                } catch (e: GeneralSecurityException) {
                    // A failure to build the serialization aborts the whole keyset, wrapped in
                    // NoWhenBranchMatchedException.
                    throw NoWhenBranchMatchedException("Creating a protokey serialization failed", e)
                }
                // A key that fails to parse, or whose status ordinal is not 1, 2 or 3, becomes a
                // null entry rather than an error. This keeps the list the same length as the
                // keyset for the index lookups in getPrimitive.
                try {
                    val parsedKey = SerializationRegistry.GLOBAL.parseKey(serialization)
                    val ordinal = key.status().ordinal
                    if (ordinal != 1 && ordinal != 2 && ordinal != 3) {
                        throw GeneralSecurityException("Unknown key status")
                    }
                    entries.add(KeyEntry(parsedKey))
                } catch (e: GeneralSecurityException) {
                    entries.add(null)
                }
            }
            return VpnSessionController(keyset, Collections.unmodifiableList(entries))
        }


        /**
         * Reads an encrypted keyset from the source, decrypts it with the master key using empty
         * associated data, and passes the result to fromKeyset.
         */
        @JvmStatic
        @Throws(IOException::class, GeneralSecurityException::class)
        fun readEncrypted(source: KeysetSource, masterKey: KeysetAead): VpnSessionController {
            val associatedData = ByteArray(0)
            // The source's stream must be a ByteArrayInputStream. It is closed after parsing
            // whether or not parsing succeeded.
            val stream = source.stream as ByteArrayInputStream
            val encrypted: EncryptedKeysetProto
            try {
                encrypted = EncryptedKeysetProto.parseFrom(stream, com.google.crypto.tink.shaded.protobuf.n_2.a())
            } finally {
                stream.close()
            }
            // Empty ciphertext is rejected before any decryption.
            if (encrypted.encryptedKeyset().size() == 0) {
                throw GeneralSecurityException("empty keyset")
            }
            val keyset: KeysetProto
            try {
                keyset = KeysetProto.parseFrom(
                    masterKey.decrypt(encrypted.encryptedKeyset().k(), associatedData),
                    com.google.crypto.tink.shaded.protobuf.n_2.a()
                )
                if (keyset.keyCount() <= 0) {
                    throw GeneralSecurityException("empty keyset")
                }
            } catch (e: com.google.crypto.tink.shaded.protobuf.B_2) {
                throw GeneralSecurityException("invalid keyset, corrupted key material")
            }
            return fromKeyset(keyset)
        }
    }
}
