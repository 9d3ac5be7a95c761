package app.vpn.log

/** One traced operation: its id and when it began, on the boot clock. */
class TraceContext(val id: String, val startedAt: Long)
