package app.vpn.log

import java.util.concurrent.atomic.AtomicLong

/** The levels of the SDK's structured log lines, in the order that logEvent maps them. */
enum class LogLevel { DEBUG, INFO, WARN, ERROR }

/** The part of the SDK that writes a line: its tag opens the line. */
enum class LogComponent(val tag: String) { BaseVpn("BVN"), VpnClient("CLIENT") }

/** One step of a component's work, named in the line. */
class LogStage(val component: LogComponent, val step: String)

/** One traced operation: its id and when it started on the boot clock. */
class TraceContext(val id: String, val startedAt: Long) {
    companion object {
        private val counter = AtomicLong()

        /** A new trace of the given category, starting now. */
        @JvmStatic
        fun start(category: Any): TraceContext =
            TraceContext(category.toString().lowercase() + "-" + counter.incrementAndGet(), android.os.SystemClock.elapsedRealtime())
    }
}

/** The session that a line belongs to, when the thread has one. */
object LogSession {
    @JvmField
    val current: ThreadLocal<String?> = ThreadLocal()
}

/** The stages that the SDK's IPC client names in its structured lines. */
object LogStages {
    @JvmField val request = LogStage(LogComponent.VpnClient, "rpc.request")
    @JvmField val handshake = LogStage(LogComponent.VpnClient, "rpc.handshake")
    @JvmField val vpnClient = LogStage(LogComponent.VpnClient, "events.subscribe")
    @JvmField val READINESS_STARTED = LogStage(LogComponent.VpnClient, "ipc.readiness")
    @JvmField val READY = LogStage(LogComponent.VpnClient, "ipc.ready")
    @JvmField val READINESS_TIMEOUT = LogStage(LogComponent.VpnClient, "ipc.readiness.timeout")
}
