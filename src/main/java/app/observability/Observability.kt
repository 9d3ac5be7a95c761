/*
 * Pairs each lifecycle step's start with its end or failure through a key made from the event name
 * and request id, so the closing line can report elapsed milliseconds. The companion's static
 * helpers route start-like calls to observe and end-like calls to end.
 */
package app.observability

import app.vpn.state.ConnectRequest
import app.vpn.state.LifecycleEvent
import logging.Logger
import java.util.concurrent.ConcurrentHashMap

/**
 * Traces the controller's connects and disconnects: one log line per step, with the time since
 * the step was started for the request. reset() forgets the open steps once nothing shows them.
 */
class Observability(val logger: Logger) {
    /**
     * Holds the wall-clock start, in milliseconds, of each open step. A concurrent map lets steps
     * open and close from different threads.
     */
    private val started = ConcurrentHashMap<String, Long>()

    /**
     * An event named A with request id 7 gives the key A/7. The same event for another request
     * gets its own entry.
     */
    private fun key(event: LifecycleEvent, request: ConnectRequest) = event.name + "/" + request.requestId

    fun observe(
        event: LifecycleEvent,
        request: ConnectRequest,
        message: String,
        attributes: Map<String, Any?> = emptyMap(),
    ) {
        // putIfAbsent keeps the first start time, so repeated observe calls for one step, such as
        // traceStep, do not restart its clock.
        started.putIfAbsent(key(event, request), System.currentTimeMillis())
        // With attributes x=1 the line ends in " {x=1}". With none, nothing is appended.
        val suffix = if (attributes.isEmpty()) "" else " " + attributes.entries.joinToString(prefix = "{", postfix = "}")
        logger.info("[${request.requestId}] ${event.name}: $message$suffix")
    }

    fun fail(event: LifecycleEvent, request: ConnectRequest, message: String, error: Throwable) {
        // Removing the key closes the step. If the step was never observed or has already ended,
        // the line has no duration. A start at 1000 and a failure at 1250 give " after 250ms".
        val since = started.remove(key(event, request))
        val took = if (since == null) "" else " after ${System.currentTimeMillis() - since}ms"
        logger.error("[${request.requestId}] ${event.name}: $message$took: $error")
    }

    private fun end(event: LifecycleEvent, request: ConnectRequest, message: String) {
        val since = started.remove(key(event, request))
        // Same timing rule as fail, formatted as " (250ms)" and logged at info level.
        val took = if (since == null) "" else " (${System.currentTimeMillis() - since}ms)"
        logger.info("[${request.requestId}] ${event.name}: $message$took")
    }

    fun log(message: String, error: Throwable) {
        logger.error("$message: $error")
    }

    fun error(message: String, error: Throwable) {
        logger.error("$message: $error")
    }

    fun reset() {
        started.clear()
    }

    companion object {
        @JvmStatic
        fun markStarted(o: Observability, event: LifecycleEvent, request: ConnectRequest, message: String) =
            o.observe(event, request, message)

        @JvmStatic
        fun markCompleted(o: Observability, event: LifecycleEvent, request: ConnectRequest, message: String) =
            o.end(event, request, message)

        @JvmStatic
        fun markFailed(o: Observability, event: LifecycleEvent, request: ConnectRequest, message: String, error: Throwable) =
            o.fail(event, request, message, error)

        @JvmStatic
        fun traceStart(o: Observability, event: LifecycleEvent, request: ConnectRequest, message: String) =
            o.observe(event, request, message)

        @JvmStatic
        fun traceEnd(o: Observability, event: LifecycleEvent, request: ConnectRequest, message: String) =
            o.end(event, request, message)

        @JvmStatic
        fun traceStep(o: Observability, event: LifecycleEvent, request: ConnectRequest, message: String) =
            o.observe(event, request, message)

        /**
         * traceState ends the step, just as markCompleted and traceEnd do.
         */
        @JvmStatic
        fun traceState(o: Observability, event: LifecycleEvent, request: ConnectRequest, message: String) =
            o.end(event, request, message)
    }
}
