/*
 * Keeps a line-based diagnostics log in the app's internal files directory and, when one is
 * available, in an external "diagnostics" directory. log sends each message to logcat and, once
 * appContext is set, hands a timestamped line and the context to a call on the shared scope.
 * writeDiagnostics appends a line to both files while holding one lock, so writes made through it
 * never overlap. appendLine creates the parent directories, appends in UTF-8 and cuts the file to
 * its newer half when it passes 256 KiB. While appContext is null, log writes nothing to files.
 */
package diagnostics;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;

import kotlin.Result.Failure;
import kotlin.Result;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;


import kotlinx.coroutines.CoroutineScope;


import kotlin.ResultKt;

import kotlin.text.Charsets;

import kotlin.io.CloseableKt;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Dispatchers;

import kotlin.io.FilesKt;

public abstract class DiagnosticsLog {
    /**
     * Stays null until it is assigned from outside this class, and both log and CrashReporter skip
     * file output while it is null. It is volatile so that a value set on one thread is seen by
     * the logging threads.
     */
    public static volatile Context appContext;
    public static final AtomicBoolean initialized;
    /**
     * Held by writeDiagnostics so that each line's appends and any half-file trim finish before
     * the next write starts.
     */
    public static final Object lock;
    public static final CoroutineScope scope;

    static {
        CompletableJob defaultConfigStore = kotlinx.coroutines.SupervisorKt.SupervisorJob(null);
        CoroutineDispatcher defaultScheduler = Dispatchers.getDefault();
        // The SupervisorJob keeps one failed child from cancelling the scope, and the IO
        // dispatcher keeps its work off the calling thread.
        scope = CoroutineScopeKt.CoroutineScope(defaultConfigStore.plus(Dispatchers.getIO()));
        lock = new Object();
        initialized = new AtomicBoolean(false);
    }

    public static void appendLine(File file, String line) throws IOException {
        File parentFile = file.getParentFile();
        if (parentFile != null) {
            parentFile.mkdirs();
        }
        Charset charset = Charsets.UTF_8;
        String withSuffix = line + "\n";
        Intrinsics.checkNotNullParameter(withSuffix, "text");
        Intrinsics.checkNotNullParameter(charset, "charset");
        // Opened in append mode, so the existing lines stay and the new line goes at the end.
        FileOutputStream fileOutputStream = new FileOutputStream(file, true);
        try {
            fileOutputStream.write(withSuffix.getBytes(charset));
        } catch (Throwable throwable) {
            try {
                throw throwable;
            } finally {
                CloseableKt.closeFinally(fileOutputStream, throwable);
            }
        }
        fileOutputStream.close();
        // Rewrite the file with only its newer half of lines once it grows past 256 KiB
        if (file.length() > 262144) {
            Object lines;
            try {
                // A read failure is caught and turned into an empty list, so the oversized file is
                // then emptied instead of being left as it is.
                lines = CollectionsKt.toList(FilesKt.readLines(file, Charsets.UTF_8));
            } catch (Throwable throwable) {
                lines = ResultKt.createFailure(throwable);
            }
            List list = (List) (lines instanceof Failure ? CollectionsKt.emptyList() : lines);
            // Drops the first half of the lines, rounded up. With 7 lines, (7+1)/2 = 4, so indexes
            // 0 to 3 go and 3 lines stay. A single oversized line gives an empty list and so an
            // empty file.
            list = list.subList((list.size() + 1) / 2, list.size());
            if (list.isEmpty()) {
                FilesKt.writeText(file, "", Charsets.UTF_8);
            } else {
                FilesKt.writeText(file, tc.l_2.m0((Iterable) list, "\n", null, "\n", null, 58), Charsets.UTF_8);
            }
        }
    }

    public static void log(String tag, String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        // The file line carries the timestamp and tag, while logcat gets only the message under
        // the tag.
        String line = timestamp() + " [" + tag + "] " + message;
        Log.d(tag, message);
        Context context = appContext;
        if (context == null) {
            return;
        }
        qd.a0_2.x(scope, null, new androidx.lifecycle.q_2(context, line, null, 6), 3);
    }

    public static String timestamp() {
        // SimpleDateFormat is not thread-safe, so a new instance on each call lets any thread call
        // this.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
    }

    public static void writeDiagnostics(Context context, String line) {
        synchronized (lock) {
            Object result;
            try {
                // The internal copy is written first. If it throws, the external copy is skipped
                // for this line.
                appendLine(new File(context.getFilesDir(), "runtime-diagnostics.log"), line);
                // getExternalFilesDir returns null when shared storage is unavailable, and then
                // only the internal file gets the line.
                File externalFilesDir = context.getExternalFilesDir("diagnostics");
                if (externalFilesDir != null) {
                    appendLine(new File(externalFilesDir, "runtime-diagnostics.log"), line);
                    result = Unit.INSTANCE;
                } else {
                    result = null;
                }
            } catch (Throwable throwable) {
                // Any failure from either write is caught here rather than reaching callers such
                // as the crash handler.
                result = ResultKt.createFailure(throwable);
            }
            Throwable error = sc.l_2.a(result);
            if (error != null) {
                Log.w("AppDiagnostics", "Failed to write diagnostics: " + error.getMessage());
            }
        }
    }
}
