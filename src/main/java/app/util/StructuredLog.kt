/*
 * Maps each level to a single logEvent call with the same stage, trace, message and fields. Only
 * error passes a throwable, which moves from its fourth parameter to logEvent's last argument;
 * debug and info send null there.
 */
package app.util

import app.vpn.log.LogLevel
import app.vpn.log.LogStage
import app.vpn.log.TraceContext
import logging.Logger

/** The IPC client's structured lines at a level: each is one logEvent. */
object StructuredLog {
    fun debug(logger: Logger, stage: LogStage, trace: TraceContext, message: String, fields: Map<String, Any?>) =
        logger.logEvent(LogLevel.DEBUG, stage, trace, message, fields, null)

    fun info(logger: Logger, stage: LogStage, trace: TraceContext, message: String, fields: Map<String, Any?>) =
        logger.logEvent(LogLevel.INFO, stage, trace, message, fields, null)

    fun error(logger: Logger, stage: LogStage, trace: TraceContext, message: String, error: Throwable?, fields: Map<String, Any?>) =
        logger.logEvent(LogLevel.ERROR, stage, trace, message, fields, error)
}

