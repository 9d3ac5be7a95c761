/*
 * Passes each traced-operation log call to the matching Logger extension from app.util, with the
 * stage, trace context, message and fields unchanged. Only failure also carries an error, and that
 * error may be null.
 */
package app.tracing

import app.util.logEnd
import app.util.logError
import app.util.logStart
import app.vpn.log.LogStage
import app.vpn.log.TraceContext
import logging.Logger

/** A traced operation's start, success and failure lines. */
object TraceLog {
    fun start(logger: Logger, stage: LogStage, trace: TraceContext, message: String, fields: Map<String, Any?>) =
        logger.logStart(stage, trace, message, fields)

    fun success(logger: Logger, stage: LogStage, trace: TraceContext, message: String, fields: Map<String, Any?>) =
        logger.logEnd(stage, trace, message, fields)

    fun failure(logger: Logger, stage: LogStage, trace: TraceContext, message: String, error: Throwable?, fields: Map<String, Any?>) =
        logger.logError(stage, trace, message, error, fields)
}
