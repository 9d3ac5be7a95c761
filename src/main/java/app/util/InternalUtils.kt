/*
 * Formats structured VPN log lines and builds the context that wires the VPN state holder.
 * `logEvent` renders extras as key=value text and measures time since the trace started. It
 * resolves a session tag, adds cause and stack text, and sends the line to the logger method
 * matching the level. `logError`, `logStart` and `logEnd` prefix the message and add a phase
 * field. `createWiringContext` opens an MMKV-backed state cache, or an empty no-op cache on
 * failure, and copies the request fields into the context.
 */
package app.util

import app.statecache.MmkvStateCache
import app.statecache.NoOpStateCache
import app.statecache.StateCache
import app.storage.StoreIds
import app.statecache.TaggedFilter as StateCacheLogger
import app.statesync.SyncAdapter as MmkvStore
import app.statesync.ServiceHelper as StateCodec
import app.vpn.log.LogComponent
import app.vpn.log.LogLevel
import app.vpn.log.LogSession
import app.vpn.log.LogStage
import app.vpn.log.TraceContext
import logging.Logger as VpnLogger
import android.os.Process
import android.os.SystemClock
import android.util.Log
import java.io.PrintWriter
import java.io.StringWriter
import com.tencent.mmkv.MMKV
import vpn.state.VpnStateHolderWiringContext
import vpn.state.VpnStateHolderWiringRequest

fun VpnLogger.logEvent(
    level: LogLevel,
    stage: LogStage,
    trace: TraceContext,
    message: String,
    extras: Map<String, Any?>,
    error: Throwable?
) {
    // Null values become the text "null", so every extras key is printed.
    val fields = extras.mapValues { (_, value) -> value?.toString() ?: "null" }

    // If the Android clock call throws a RuntimeException, wall-clock milliseconds are used
    // instead.
    val now = try {
        SystemClock.elapsedRealtime()
    } catch (e: RuntimeException) {
        System.currentTimeMillis()
    }
    val elapsed = now - trace.startedAt

    // Falls back to the process (or thread) id when no session tag is set
    val session = LogSession.current.get() ?: run {
        val id = try {
            Process.myPid().toLong()
        } catch (e: RuntimeException) {
            Thread.currentThread().id
        }
        "unknown:$id"
    }

    val threadName = Thread.currentThread().name
    val fieldsText =
        if (fields.isEmpty()) "" else fields.entries.joinToString(" ", " ", "") { "${it.key}=${it.value}" }
    val causeText = error?.let { " cause=" + it.javaClass.simpleName + ":" + it.message } ?: ""
    val stackText = if (error != null) {
        val stack = try {
            Log.getStackTraceString(error)
        } catch (e: RuntimeException) {
            val writer = StringWriter()
            val printWriter = PrintWriter(writer)
            error.printStackTrace(printWriter)
            printWriter.flush()
            writer.toString()
        }
        " stack=$stack"
    } else {
        ""
    }

    LogComponent.BaseVpn
    // Layout is [BVN][tag][step][traceId][elapsed ms][session][thread], then the message, cause,
    // fields and stack.
    val line = "[BVN][" + stage.component.tag + "][" + stage.step + "][" + trace.id + "][" + elapsed +
        "ms][" + session + "][" + threadName + "] " + message + causeText + fieldsText + stackText

    // Ordinals 0 to 3 map to debug, info, warn and error, and any other ordinal throws.
    when (level.ordinal) {
        0 -> debug(line)
        1 -> info(line)
        2 -> warn(line)
        3 -> error(line)
        else -> throw NoWhenBranchMatchedException()
    }
}

fun VpnLogger.logError(
    stage: LogStage,
    trace: TraceContext,
    message: String,
    error: Throwable?,
    extras: Map<String, Any?>
) {
    // The phase pair is added last, so it replaces any "phase" key already in extras.
    logEvent(LogLevel.ERROR, stage, trace, "ERROR $message", extras + ("phase" to "error"), error)
}

fun VpnLogger.logStart(stage: LogStage, trace: TraceContext, message: String, extras: Map<String, Any?>) {
    logEvent(LogLevel.INFO, stage, trace, "START $message", extras + ("phase" to "start"), null)
}

fun VpnLogger.logEnd(stage: LogStage, trace: TraceContext, message: String, extras: Map<String, Any?>) {
    // A finished stage is logged with phase "success" and no throwable.
    logEvent(LogLevel.INFO, stage, trace, "END $message", extras + ("phase" to "success"), null)
}

fun createWiringContext(request: VpnStateHolderWiringRequest): VpnStateHolderWiringContext {
    val storeName = request.cacheNamespace
    val context = request.context
    val logger = StateCacheLogger()
    // Any exception while initializing or opening MMKV yields `NoOpStateCache.EMPTY`, so wiring
    // still returns a context.
    val stateCache: StateCache = try {
        MMKV.initialize(context)
        val mmkv = MMKV.mmkvWithID(StoreIds.fromName(storeName), context.filesDir.absolutePath)
        MmkvStateCache(MmkvStore(mmkv), StateCodec(7), logger)
    } catch (e: Exception) {
        val message = "Failed to initialize MMKV, falling back to NoOpVpnStateCache. Error: " + e.message
        Log.e(logger.tag, message, e)
        NoOpStateCache.EMPTY
    }
    val filesDir = context.filesDir
    val socketNames = request.socketNames
    // The rpc socket name is passed as the primary socket and the events name as the secondary,
    // matching the constructor's argument order.
    val primary = socketNames.rpc
    val secondary = socketNames.events
    val serviceClass = request.serviceClass
    val componentKey = request.logger
    return VpnStateHolderWiringContext(context, serviceClass, filesDir, primary, secondary, componentKey, stateCache)
}

