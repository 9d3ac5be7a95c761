/*
 * Records an uncaught exception in the diagnostics log and then passes it to the handler it wraps.
 * When DiagnosticsLog.appContext is set, it writes one summary line with the thread name,
 * exception class and message, followed by the full stack trace as a series of timestamped lines.
 * With no context, nothing is written. The wrapped handler is called last in either case, so the
 * usual crash handling still runs after the logging.
 */
package diagnostics;

import android.content.Context;



import kotlin.jvm.internal.Intrinsics;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Iterator;

import kotlinx.coroutines.CoroutineScope;

public final class CrashReporter implements Thread.UncaughtExceptionHandler {
    /**
     * Handler that was installed before this one. It may be null, in which case the exception goes
     * no further than the log.
     */
    public final Thread.UncaughtExceptionHandler previousHandler;

    public CrashReporter(Thread.UncaughtExceptionHandler previousHandler) {
        this.previousHandler = previousHandler;
    }

    @Override // java.lang.Thread.UncaughtExceptionHandler
    public final void uncaughtException(Thread thread, Throwable throwable) {
        String message;
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = this.previousHandler;
        CoroutineScope logResult = DiagnosticsLog.scope;
        Context context = DiagnosticsLog.appContext;
        if (context != null) {
            StringBuilder builder = new StringBuilder().append(DiagnosticsLog.timestamp()).append(" [Crash] thread=");
            builder.append(thread.getName());
            builder.append(" exception=");
            builder.append(throwable.getClass().getSimpleName());
            builder.append(" message=");
            message = throwable.getMessage();
            // A null message is written as "none", so the summary line keeps the same shape.
            builder.append(message == null ? "none" : message);
            // Written directly on the crashing thread, before the wrapped handler gets the
            // exception.
            DiagnosticsLog.writeDiagnostics(context, builder.toString());
            StringWriter stringWriter = new StringWriter();
            PrintWriter printWriter = new PrintWriter(stringWriter);
            throwable.printStackTrace(printWriter);
            printWriter.flush();
            String stackTrace = stringWriter.toString();
            Intrinsics.checkNotNullExpressionValue(stackTrace, "toString(...)");
            // Cuts the whole trace text into 80-character pieces without regard to line breaks, so
            // a piece can hold a line break. A 200-character trace gives three entries of 80, 80
            // and 40 characters, each with its own timestamp.
            for (Iterator iterator = kotlin.text.StringsKt.chunked(stackTrace, 80).iterator(); iterator.hasNext();) {
                String chunk = (String) iterator.next();
                DiagnosticsLog.writeDiagnostics(context, DiagnosticsLog.timestamp() + " [Crash] " + chunk);
            }
        }
        if (uncaughtExceptionHandler != null) {
            uncaughtExceptionHandler.uncaughtException(thread, throwable);
        }
    }
}
