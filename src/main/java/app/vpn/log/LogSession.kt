package app.vpn.log

/** The session tag of the thread's log lines, when one is set. */
object LogSession {
    @JvmField
    val current: ThreadLocal<String?> = ThreadLocal()
}
