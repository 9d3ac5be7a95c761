/*
 * Holds four untyped slots, first to fourth, whose meaning depends on which constructor or setter
 * filled them, and runs several unrelated jobs over those slots. In registry mode, four hash maps
 * hold serializers and parsers keyed by an index object. In dispatch mode, three queues and a
 * lazily made executor move calls from waiting to running. In animation mode, the per-index specs
 * sit in first and the cached result vectors in second, third and fourth are overwritten on each
 * call. Every read is an unchecked cast, so each method must only run on an instance whose slots
 * were set up for it.
 */
@file:Suppress("UNCHECKED_CAST")

package app.rpc

import android.graphics.Typeface
import android.net.LocalSocket
import androidx.fragment.app.Fragment
import callbacks.SyncCallback
import clients.ClientRegistry
import com.android.billingclient.api.zzcm
import com.lanlevio.basevpn.vpn.internal.service.ServiceDelegate
import config.ConfigText
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import app.injection.ActivityComponentImpl
import app.injection.ActivityRetainedComponentImpl
import app.injection.FragmentComponentImpl
import app.injection.SingletonComponentImpl
import dispatch.StateEvents
import failure.FailureChannel
import failure.FailureSource
import failure.FailureTracker
import ipc.FrameChannel
import ipc.HandshakeTask
import ipc.InternalFailure
import ipc.InvalidParams
import ipc.InvalidState
import ipc.NoParams
import ipc.RpcError
import ipc.RpcFailure
import ipc.RpcJson
import ipc.RpcRequest
import ipc.RpcResponse
import ipc.RpcResultOk
import ipc.RpcResultState
import ipc.StartParams
import ipc.StopParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import logging.SessionLogger
import notify.StateNotifier
import statesync.EpochMetrics
import statesync.StateSyncFailure
import statesync.StateTransition
import statesync.SyncSettings
import unixserver.ClientOutbox
import unixserver.DecodedRequest
import unixserver.ReadFrameTask
import unixserver.RejectedRequest
import unixserver.StartCall
import unixserver.StateCall
import unixserver.StopCall
import unixserver.WriteFrameTask
import util.IpcHelpers
import app.vpn.protocol.FailureReason
import vpn.IpcErrorDetails
import vpn.IpcErrorKind
import vpn.IpcFailure
import vpn.IpcSuccess
import app.vpn.protocol.LogLevel
import vpn.VpnConnected
import vpn.VpnConnecting
import vpn.VpnErrorCode
import vpn.VpnFailed
import app.vpn.protocol.VpnLogger
import vpn.VpnReconnecting
import com.alsazo.app.data.model.VpnState
import java.io.EOFException
import java.io.IOException
import java.io.InterruptedIOException
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass

/**
 * The members of RpcSession that belong to renamed library internals (Tink's registries, Compose's
 * animation specs and emoji metadata, Hilt's fragment builder, Firebase transport, OkHttp's
 * dispatcher, DataStore's init tasks), moved here
 * unchanged so that the RPC and events servers' kinds compile on their own. Not built.
 */
class RpcSessionOtherKinds : C1.d_2, l.J0_2, FragmentComponentBuilder {
    /**
     * Per mode this holds the key-serializer map, the lazily made thread pool, the per-index spec
     * list, the metadata list, the lock, the transport context, the singleton component, the
     * ServiceDelegate, the ViewModel store or the key size.
     */
    @JvmField
    var first: Any? = null

    /**
     * Per mode this holds the key-parser map, the waiting-call queue, the cached value vector, the
     * code point char array, the primitives map, the init deferred, the encoding or the tag size.
     */
    @JvmField
    var second: Any? = null

    /**
     * Per mode this holds the parameter-serializer map, the running-call queue, the cached
     * velocity vector, the i1.s_2 built from the metadata, the primary entry or the hash type.
     */
    @JvmField
    var third: Any? = null

    /**
     * Per mode this holds the parameter-parser map, the third call queue, the cached end-velocity
     * or target vector, the typeface, the fragment or the variant.
     */
    @JvmField
    var fourth: Any? = null

    /**
     * Variant 20 sets up dispatch mode: it creates three empty queues and leaves first null, so
     * promoteAndExecute creates the executor when it is first needed. Any other variant gives four
     * empty registry maps.
     */
    constructor(variant: Int) {
        when (variant) {
            20 -> {
                second = ArrayDeque<Any?>()
                third = ArrayDeque<Any?>()
                fourth = ArrayDeque<Any?>()
            }
            else -> {
                first = HashMap<Any?, Any?>()
                second = HashMap<Any?, Any?>()
                third = HashMap<Any?, Any?>()
                fourth = HashMap<Any?, Any?>()
            }
        }
    }

    /**
     * Each of the registry's four maps is copied into a new HashMap, so later registrations here
     * leave the source maps unchanged, although the entries themselves are shared.
     */
    constructor(registry: n2.s_2) {
        first = HashMap(registry.a)
        second = HashMap(registry.b)
        third = HashMap(registry.c)
        fourth = HashMap(registry.d)
    }

    /**
     * Builds a code point table from the metadata: second gets two chars per item, and third, made
     * with 1024, is filled with every item over its index range.
     */
    constructor(typeface: Typeface, metadataList: j1.b_2) {
        fourth = typeface
        first = metadataList
        third = i1.s_2(1024)
        // A zero offset from a(6) means the field is absent, so the length is 0. Otherwise the int
        // at the field position is a relative offset to the vector, and the first int of the
        // vector is its element count.
        val listOffset = metadataList.a(6)
        val listLength: Int
        if (listOffset != 0) {
            val vectorOffset = listOffset + metadataList.d
            val vectorStart = (metadataList.g as ByteBuffer).getInt(vectorOffset) + vectorOffset
            listLength = (metadataList.g as ByteBuffer).getInt(vectorStart)
        } else {
            listLength = 0
        }
        // Two chars per item leave room for any code point, because Character.toChars writes a
        // surrogate pair, for example for a code point above 0xFFFF, as two chars starting at
        // index*2.
        second = CharArray(listLength * 2)
        // The count is read the same way from the same buffer, so it equals listLength and the
        // loop stays inside the char array.
        val countOffset = metadataList.a(6)
        val count: Int
        if (countOffset != 0) {
            val vectorOffset = countOffset + metadataList.d
            val vectorStart = (metadataList.g as ByteBuffer).getInt(vectorOffset) + vectorOffset
            count = (metadataList.g as ByteBuffer).getInt(vectorStart)
        } else {
            count = 0
        }
        for (index in 0 until count) {
            val rasterizer = i1.t_2(this, index)
            val item = rasterizer.c()
            val idOffset = item.a(4)
            // An absent id field, where the offset is 0, is read as code point 0.
            val id = if (idOffset != 0) (item.g as ByteBuffer).getInt(idOffset + item.d) else 0
            Character.toChars(id, second as CharArray, index * 2)
            // b() must be positive, because the last index passed below is b() minus one, and a
            // value of 0 would give -1.
            if (rasterizer.b() <= 0) {
                throw IllegalArgumentException("invalid metadata codepoint length")
            }
            val lastIndex = rasterizer.b() - 1
            (third as i1.s_2).a(rasterizer, 0, lastIndex)
        }
    }

    /**
     * decayTarget and decayVelocity later cast this ServiceDelegate's delegate to k.J_2 and use it
     * for the fling math.
     */
    constructor(density: l.D) {
        first = ServiceDelegate(13, density)
    }

    /**
     * Keyed by n2.q_2 built from n2.p_2's class and parser.a. Registering an equal parser again
     * does nothing, and a non-equal one under the same index throws, so the first registration
     * stays.
     */
    @Throws(GeneralSecurityException::class)
    fun registerParametersParser(parser: n2.j_2) {
        val index = n2.q_2(n2.p_2::class.java, parser.a)
        val parsers = fourth as HashMap<Any?, Any?>
        if (parsers.containsKey(index)) {
            val existing = parsers.get(index) as n2.j_2
            // Equality is tested in both directions, so a parser whose equals is one-sided still
            // counts as a mismatch.
            if (existing != parser || parser != existing) {
                throw GeneralSecurityException(
                    "Attempt to register non-equal parser for already existing object of type: $index"
                )
            }
        } else {
            parsers.put(index, parser)
        }
    }

    /**
     * Same rule as parameter parsers, but the index comes from n2.r_2 with its arguments in the
     * other order, and entries are stored in third.
     */
    @Throws(GeneralSecurityException::class)
    fun registerParametersSerializer(serializer: n2.k_2) {
        val index = n2.r_2(serializer.a, n2.p_2::class.java)
        val serializers = third as HashMap<Any?, Any?>
        if (serializers.containsKey(index)) {
            val existing = serializers.get(index) as n2.k_2
            if (existing != serializer || serializer != existing) {
                throw GeneralSecurityException(
                    "Attempt to register non-equal serializer for already existing object of type: $index"
                )
            }
        } else {
            serializers.put(index, serializer)
        }
    }

    // Runs the init tasks once under the lock and completes the deferred afterwards.
    suspend fun runIfNeeded() {
        // Checked once before locking and again after it, so callers that waited on the lock while
        // another ran the tasks return without running them a second time.
        val initialized = second as a4.n_2
        if (initialized.R()) {
            return
        }
        val lock = first as i4.c_2
        lock.c(null)
        try {
            if (initialized.R()) {
                return
            }
            runInitTasks()
            // The deferred is completed only after runInitTasks returns normally. If it throws,
            // finally still releases the lock, and the deferred stays uncompleted for the next
            // caller.
            initialized.T(Unit)
        } finally {
            lock.e(null)
        }
    }

    /**
     * Builds the event context from first's a and b with DEFAULT priority. The payload is event.a
     * turned into bytes by the zzcm transformer and paired with the encoding in second, and the
     * two times come from runtime.a and runtime.b. The send is queued on the scheduler's executor
     * instead of running on this thread.
     */
    override fun E(event: C1.a_2) {
        val callback = B0.G_2(6)
        val transportContext = first as F1.i_2
        val transformer = third as zzcm
        val encoding = second as C1.b_2
        val runtime = fourth as F1.s_2
        val priority = C1.c_2.DEFAULT
        val contextBuilder = F1.i_2.a()
        contextBuilder.B(transportContext.a)
        contextBuilder.d = priority
        contextBuilder.c = transportContext.b
        val eventContext = contextBuilder.e()
        val eventBuilder = n2.o_2()
        eventBuilder.f = HashMap<Any?, Any?>()
        eventBuilder.d = runtime.a.n()
        eventBuilder.e = runtime.b.n()
        eventBuilder.a = "PLAY_BILLING_LIBRARY"
        eventBuilder.c = F1.l_2(encoding, transformer.apply(event.a) as ByteArray)
        eventBuilder.b = null
        val internalEvent = eventBuilder.e()
        val scheduler = runtime.c as K1.c_2
        val task = K1.a_2(scheduler, eventContext, callback, internalEvent)
        scheduler.b.execute(task)
    }

    /**
     * The result is the longest per-component duration, for example 350 from durations 200 and
     * 350, so every component has finished by then. With zero components the result is 0.
     */
    override fun b(initialValue: l.s_2, targetValue: l.s_2, initialVelocity: l.s_2): Long {
        var duration = 0L
        for (index in 0 until initialValue.b()) {
            duration = Math.max(
                duration,
                (first as l.t_2).get(index).d(initialValue.a(index), targetValue.a(index), initialVelocity.a(index))
            )
        }
        return duration
    }

    /**
     * Passes the Fragment class and the fragment in fourth to app.ui.V_2.b, so fragment() must be
     * called before build().
     */
    override fun build(): FragmentComponent {
        app.ui.V_2.b(Fragment::class.java, fourth as Fragment)
        val activityComponent = third as ActivityComponentImpl
        val singletonComponent = first as SingletonComponentImpl
        val retainedComponent = second as ActivityRetainedComponentImpl
        return FragmentComponentImpl(singletonComponent, retainedComponent, activityComponent)
    }

    /**
     * The end-velocity vector is created once from initialVelocity.c() and then overwritten and
     * returned on every call, so each caller gets the same instance back.
     */
    override fun c(initialValue: l.s_2, targetValue: l.s_2, initialVelocity: l.s_2): l.s_2 {
        if (fourth as l.s_2? == null) {
            fourth = initialVelocity.c()
        }
        val endVelocityVector = fourth as l.s_2
        val size = endVelocityVector.b()
        for (index in 0 until size) {
            (fourth as l.s_2).e(
                (first as l.t_2).get(index).f(initialValue.a(index), targetValue.a(index), initialVelocity.a(index)),
                index
            )
        }
        return fourth as l.s_2
    }

    /**
     * Throws if second is null, if both primitives are null, or if the key's state is not ENABLED.
     */
    @Throws(GeneralSecurityException::class)
    fun addPrimitive(fullPrimitive: Any?, primitive: Any?, key: s2.f0_2, asPrimary: Boolean) {
        if (second as ConcurrentHashMap<*, *>? == null) {
            throw IllegalStateException("addPrimitive cannot be called after build")
        }
        if (fullPrimitive == null && primitive == null) {
            throw GeneralSecurityException("at least one of the `fullPrimitive` or `primitive` must be set")
        }
        if (key.F() != app.crypto.keys.Z_2.ENABLED) {
            throw GeneralSecurityException("only ENABLED key is allowed")
        }
        val primitives = second as ConcurrentHashMap<Any?, Any?>
        val keyId = key.D()
        // RAW keys get no id requirement in the serialization, while every other prefix type uses
        // the key id.
        val idRequirement = if (key.E() == s2.r0_2.RAW) null else keyId
        val keySerialization = n2.i_2.b.a(
            n2.o_2.f(key.C().D(), key.C().E(), key.C().C(), key.E(), idRequirement)
        )
        // The prefix is chosen by the ordinal of the prefix type. Ordinal 1 gives byte 1 followed
        // by the big-endian key id, ordinals 2 and 4 give byte 0 followed by the id, ordinal 3
        // gives g2.b_2.a, and any other ordinal throws. For example, id 0x0102 with ordinal 1
        // gives 01 00 00 01 02.
        val outputPrefix: ByteArray = when (key.E().ordinal) {
            1 -> ByteBuffer.allocate(5).put(1.toByte()).putInt(key.D()).array()
            2 -> ByteBuffer.allocate(5).put(0.toByte()).putInt(key.D()).array()
            3 -> g2.b_2.a
            4 -> ByteBuffer.allocate(5).put(0.toByte()).putInt(key.D()).array()
            else -> throw GeneralSecurityException("unknown output prefix type")
        }
        val entry = g2.k_2(
            fullPrimitive,
            primitive,
            outputPrefix,
            key.F(),
            key.E(),
            key.D(),
            key.C().D(),
            keySerialization
        )
        val entries = ArrayList<Any?>()
        entries.add(entry)
        val prefix = entry.c
        // The map key wraps a copy of the prefix, so writes to the entry's array cannot change a
        // key already in the map.
        val prefixCopy = if (prefix != null) Arrays.copyOf(prefix, prefix.size) else null
        val prefixKey = g2.l_2(prefixCopy)
        // Entries with the same prefix accumulate: put stores a one-element list, and if a list
        // was already there it is replaced by the old entries plus this one, in insertion order.
        // Each stored list is unmodifiable.
        val previous = primitives.put(prefixKey, Collections.unmodifiableList(entries)) as List<*>?
        if (previous != null) {
            val merged = ArrayList<Any?>()
            merged.addAll(previous)
            merged.add(entry)
            primitives.put(prefixKey, Collections.unmodifiableList(merged))
        }
        // A second asPrimary call throws, but only after its entry has been added to the map.
        if (asPrimary) {
            if (third as g2.k_2? != null) {
                throw IllegalStateException("you cannot set two primary primitives")
            }
            third = entry
        }
    }

    /**
     * Computes each component's value at playTimeNanos into the vector cached in second, which is
     * created from initialValue.c() on the first call, and returns that same instance each time.
     */
    override fun e(playTimeNanos: Long, initialValue: l.s_2, targetValue: l.s_2, initialVelocity: l.s_2): l.s_2 {
        if (second as l.s_2? == null) {
            second = initialValue.c()
        }
        val valueVector = second as l.s_2
        val size = valueVector.b()
        for (index in 0 until size) {
            (second as l.s_2).e(
                (first as l.t_2).get(index)
                    .b(playTimeNanos, initialValue.a(index), targetValue.a(index), initialVelocity.a(index)),
                index
            )
        }
        return second as l.s_2
    }

    /**
     * Computes each component's velocity at playTimeNanos into the vector cached in third, which
     * is created from initialVelocity.c() on the first call.
     */
    override fun f(playTimeNanos: Long, initialValue: l.s_2, targetValue: l.s_2, initialVelocity: l.s_2): l.s_2 {
        if (third as l.s_2? == null) {
            third = initialVelocity.c()
        }
        val velocityVector = third as l.s_2
        val size = velocityVector.b()
        for (index in 0 until size) {
            (third as l.s_2).e(
                (first as l.t_2).get(index)
                    .c(playTimeNanos, initialValue.a(index), targetValue.a(index), initialVelocity.a(index)),
                index
            )
        }
        return third as l.s_2
    }

    /**
     * Stores the fragment for build() and returns this so the calls can be chained.
     */
    override fun fragment(fragment: Fragment): FragmentComponentBuilder {
        fourth = fragment
        return this
    }

    /**
     * All four fields must be set, the key size must be at least 16 and the tag size at least 10,
     * and the tag size's upper bound depends on the hash type.
     */
    @Throws(GeneralSecurityException::class)
    fun buildParameters(): o2.k_2 {
        val keySize = first as Int?
        if (keySize == null) {
            throw GeneralSecurityException("key size is not set")
        }
        if (second as Int? == null) {
            throw GeneralSecurityException("tag size is not set")
        }
        if (third as o2.d_2? == null) {
            throw GeneralSecurityException("hash type is not set")
        }
        if (fourth as o2.d_2? == null) {
            throw GeneralSecurityException("variant is not set")
        }
        if (keySize < 16) {
            throw InvalidAlgorithmParameterException(
                String.format("Invalid key size in bytes %d; must be at least 16 bytes", first as Int?)
            )
        }
        val tagSize = second as Int
        val hashType = third as o2.d_2
        if (tagSize < 10) {
            throw GeneralSecurityException(
                String.format("Invalid tag size in bytes %d; must be at least 10 bytes", tagSize)
            )
        }
        // The upper tag bound is 20 for g, 28 for h, 32 for i, 48 for j and 64 for k, and any
        // other hash type throws. For example, hash i accepts a tag size of 32 and rejects 33.
        if (hashType === o2.d_2.g) {
            if (tagSize > 20) {
                throw GeneralSecurityException(
                    String.format("Invalid tag size in bytes %d; can be at most 20 bytes for SHA1", tagSize)
                )
            }
        } else if (hashType === o2.d_2.h) {
            if (tagSize > 28) {
                throw GeneralSecurityException(
                    String.format("Invalid tag size in bytes %d; can be at most 28 bytes for SHA224", tagSize)
                )
            }
        } else if (hashType === o2.d_2.i) {
            if (tagSize > 32) {
                throw GeneralSecurityException(
                    String.format("Invalid tag size in bytes %d; can be at most 32 bytes for SHA256", tagSize)
                )
            }
        } else if (hashType === o2.d_2.j) {
            if (tagSize > 48) {
                throw GeneralSecurityException(
                    String.format("Invalid tag size in bytes %d; can be at most 48 bytes for SHA384", tagSize)
                )
            }
        } else {
            if (hashType !== o2.d_2.k) {
                throw GeneralSecurityException("unknown hash type; must be SHA256, SHA384 or SHA512")
            }
            if (tagSize > 64) {
                throw GeneralSecurityException(
                    String.format("Invalid tag size in bytes %d; can be at most 64 bytes for SHA512", tagSize)
                )
            }
        }
        // The arguments are key size and tag size followed by fourth and then third, which is the
        // reverse of the field order.
        return o2.k_2(first as Int, second as Int, fourth as o2.d_2, third as o2.d_2)
    }

    /**
     * With no init tasks, the data is read directly through P_2.h(dataStore, false). Otherwise the
     * data comes from running e1.n_2 through the coordinator from dataStore.i(). In both cases the
     * result is passed to dataStore.h.v.
     */
    suspend fun runInitTasks() {
        val dataStore = fourth as app.alwayson2.P_2
        val initTasks = third as List<*>?
        val data: e1.d_2
        if (initTasks == null || initTasks.isEmpty()) {
            data = app.alwayson2.P_2.h(dataStore, false) as e1.d_2
        } else {
            val coordinator = dataStore.i()
            data = coordinator.e(e1.n_2(dataStore, this, null) as suspend () -> Any?) as e1.d_2
        }
        dataStore.h.v(data)
    }

    /**
     * Removes the call under the instance lock and throws AssertionError if it was not there.
     * promoteAndExecute then runs after the lock is released and takes the lock itself, so a
     * waiting call can use the freed slot.
     */
    fun <T> finished(calls: ArrayDeque<T>, call: T) {
        synchronized(this) {
            if (!calls.remove(call)) {
                throw AssertionError("Call wasn't in-flight!")
            }
        }
        promoteAndExecute()
    }

    /**
     * Decrements the call's counter e, undoing the increment that promoteAndExecute made when it
     * started the call.
     */
    fun finished(call: v4.f_2) {
        call.e.decrementAndGet()
        finished(third as ArrayDeque<Any?>, call)
    }

    /**
     * Each target is the value plus sign(velocity) times exp(r/(r-1) * deceleration) * (a*b),
     * where r is k.K_2.a and a and b come from the fling calculator. A zero velocity has signum 0,
     * so the target equals the starting value.
     */
    fun decayTarget(initialValue: l.s_2, initialVelocity: l.s_2): l.s_2 {
        if (fourth as l.s_2? == null) {
            fourth = initialValue.c()
        }
        val targetVector = fourth as l.s_2
        val size = targetVector.b()
        for (index in 0 until size) {
            val value = initialValue.a(index)
            val velocity = initialVelocity.a(index)
            val flingCalculator = (first as ServiceDelegate).delegate as k.J_2
            val splineDeceleration = flingCalculator.b(velocity)
            val decelerationRate = k.K_2.a
            val friction = flingCalculator.a * flingCalculator.b
            val distance = (Math.exp(decelerationRate / (decelerationRate - 1.0) * splineDeceleration) * friction).toFloat()
            (fourth as l.s_2).e(Math.signum(velocity) * distance + value, index)
        }
        return fourth as l.s_2
    }

    /**
     * Nanos are converted to whole millis by integer division, so 1,500,000 ns becomes 1 ms. The
     * fraction passed to k.b_2.a is the elapsed millis over the fling duration, or 1 when the
     * duration is not positive, and the resulting velocity is scaled by 1000.
     */
    fun decayVelocity(playTimeNanos: Long, initialValue: l.s_2, initialVelocity: l.s_2): l.s_2 {
        if (third as l.s_2? == null) {
            third = initialValue.c()
        }
        val velocityVector = third as l.s_2
        val size = velocityVector.b()
        for (index in 0 until size) {
            val velocity = initialVelocity.a(index)
            val delegate = first as ServiceDelegate
            val playTimeMillis = playTimeNanos / 1000000L
            val flingInfo = (delegate.delegate as k.J_2).a(velocity)
            val duration = flingInfo.c
            val flingResult = k.b_2.a(if (duration > 0L) playTimeMillis.toFloat() / duration else 1.0f)
            (third as l.s_2).e(
                Math.signum(flingInfo.a) * flingResult.b * flingInfo.b / duration * 1000.0f,
                index
            )
        }
        return third as l.s_2
    }

    /**
     * Runs under the lock on fourth. An existing model of the requested class under key is reused,
     * and it is passed to a(...) if the factory is an OnRequeryFactory. Otherwise a new model is
     * made with extras carrying the key and stored under that key, and the model it replaces, if
     * any, is cleared.
     */
    fun <T : androidx.lifecycle.ViewModel> getViewModel(modelClass: KClass<T>, key: String): T {
        val viewModel: T
        synchronized(fourth as s1.c_2) {
            val store = first as androidx.lifecycle.b0_2
            val existing = store.a.get(key) as androidx.lifecycle.ViewModel?
            if (modelClass.isInstance(existing)) {
                val factory = second as androidx.lifecycle.ViewModelProvider.Factory
                if (factory is androidx.lifecycle.ViewModelProvider.OnRequeryFactory) {
                    factory.a(existing!!)
                }
                viewModel = existing as T
            } else {
                val extras = q1.d_2(third as q1.c_2)
                extras.b(androidx.lifecycle.ViewModelProvider.VIEW_MODEL_KEY, key)
                val factory = second as androidx.lifecycle.ViewModelProvider.Factory
                // Tries the KClass overload, then Class with extras, then plain Class, moving to
                // the next one whenever the factory has no implementation of an overload and the
                // call throws AbstractMethodError.
                viewModel = try {
                    factory.create(modelClass, extras)
                } catch (e: AbstractMethodError) {
                    try {
                        factory.create(modelClass.java, extras)
                    } catch (error: AbstractMethodError) {
                        factory.create(modelClass.java)
                    }
                }
                val previous = store.a.put(key, viewModel) as androidx.lifecycle.ViewModel?
                previous?.`clear$lifecycle_viewmodel_release`()
            }
        }
        return viewModel
    }

    /**
     * Under the lock, waiting calls move from second to the running queue third while fewer than
     * 64 are running, and only if their counter e is below 5; calls that fail this check stay
     * queued. For example, with 63 running, one call is promoted and the loop then stops. The
     * calls are started after the lock is released.
     */
    fun promoteAndExecute() {
        val executableCalls = ArrayList<v4.f_2>()
        synchronized(this) {
            val iterator = (second as ArrayDeque<*>).iterator()
            while (iterator.hasNext()) {
                val asyncCall = iterator.next() as v4.f_2
                if ((third as ArrayDeque<*>).size >= 64) {
                    break
                }
                if (asyncCall.e.get() < 5) {
                    iterator.remove()
                    asyncCall.e.incrementAndGet()
                    executableCalls.add(asyncCall)
                    (third as ArrayDeque<Any?>).add(asyncCall)
                }
            }
            synchronized(this) {
                (third as ArrayDeque<*>).size
                (fourth as ArrayDeque<*>).size
            }
        }
        val size = executableCalls.size
        for (index in 0 until size) {
            val asyncCall = executableCalls.get(index)
            // The pool is created on first use with no core threads, no practical maximum, a
            // 60-second idle timeout and a SynchronousQueue, so each task is handed straight to a
            // thread.
            val executor = synchronized(this) {
                if (first as ThreadPoolExecutor? == null) {
                    val unit = TimeUnit.SECONDS
                    val queue = SynchronousQueue<Runnable>()
                    val name = s4.b_2.g + " Dispatcher"
                    val threadFactory = s4.a_2(name, false)
                    first = ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, unit, queue, threadFactory)
                }
                first as ThreadPoolExecutor
            }
            val realCall = asyncCall.f
            var success = false
            try {
                executor.execute(asyncCall)
                success = true
            } catch (e: RejectedExecutionException) {
                val ioException = InterruptedIOException("executor rejected")
                ioException.initCause(e)
                realCall.g(ioException)
                asyncCall.d.onFailure(realCall, ioException)
            } finally {
                if (!success) {
                    realCall.d.d.finished(asyncCall)
                }
            }
        }
    }

    /**
     * Key parsers are keyed by n2.q_2 with n2.o_2's class and stored in second, under the same
     * first-registration rule as the other registries.
     */
    @Throws(GeneralSecurityException::class)
    fun registerKeyParser(parser: n2.a_2) {
        val index = n2.q_2(n2.o_2::class.java, parser.a)
        val parsers = second as HashMap<Any?, Any?>
        if (parsers.containsKey(index)) {
            val existing = parsers.get(index) as n2.a_2
            if (existing != parser || parser != existing) {
                throw GeneralSecurityException(
                    "Attempt to register non-equal parser for already existing object of type: $index"
                )
            }
        } else {
            parsers.put(index, parser)
        }
    }

    /**
     * Key serializers are keyed by n2.r_2 with n2.o_2's class and stored in first, under the same
     * first-registration rule as the other registries.
     */
    @Throws(GeneralSecurityException::class)
    fun registerKeySerializer(serializer: n2.b_2) {
        val index = n2.r_2(serializer.a, n2.o_2::class.java)
        val serializers = first as HashMap<Any?, Any?>
        if (serializers.containsKey(index)) {
            val existing = serializers.get(index) as n2.b_2
            if (existing != serializer || serializer != existing) {
                throw GeneralSecurityException(
                    "Attempt to register non-equal serializer for already existing object of type: $index"
                )
            }
        } else {
            serializers.put(index, serializer)
        }
    }

}
