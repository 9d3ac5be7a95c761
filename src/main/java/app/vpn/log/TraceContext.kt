package app.vpn.log

/** One traced operation: its id and when it began, on the boot clock. */
class TraceContext(val id: String, val startedAt: Long) {
    companion object {
        private val counter = java.util.concurrent.atomic.AtomicLong()

        /** A new trace of the given category, starting now. */
        @JvmStatic
        fun start(category: Any): TraceContext =
            TraceContext(category.toString().lowercase() + "-" + counter.incrementAndGet(), android.os.SystemClock.elapsedRealtime())
    }
}
