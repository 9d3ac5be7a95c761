package handles

import app.vpn.state.RequestHandle

/** Request handles, each with an id unique in the process. */
object HandleFactory {
    private val counter = java.util.concurrent.atomic.AtomicLong()

    fun create(tag: String): RequestHandle = RequestHandle(tag, tag + "-" + counter.incrementAndGet())
}
