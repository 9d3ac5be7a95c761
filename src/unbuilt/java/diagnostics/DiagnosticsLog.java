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

import kotlinx.coroutines.BuildersKt;
import coroutines.HandleUpdateContinuation;
import coroutines.VpnConfigStore;

import results.FailureResult;
import kotlin.Result;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;
import collections.DefaultProtocol;

import strings.Strings;

import scopes.LogResult;

import events.AnalyticsEvents;

import kotlin.ResultKt;

import kotlin.text.Charsets;

import ui.UiHelpers;

import kotlin.jvm.internal.Intrinsics;

import scheduling.DefaultScheduler;
import scheduling.IoScheduler;

/**
 * Static log writer. Until appContext is set, log writes only to Logcat.
 */
public abstract class DiagnosticsLog {
    public static volatile Context appContext;
    public static final AtomicBoolean initialized;
    public static final Object lock;
    public static final LogResult scope;

    static {
        VpnConfigStore defaultConfigStore = BuildersKt.defaultConfigStore();
        DefaultScheduler defaultScheduler = HandleUpdateContinuation.dispatcher;
        scope = BuildersKt.newScope(AnalyticsEvents.withDispatcher(defaultConfigStore, IoScheduler.INSTANCE));
        lock = new Object();
        initialized = new AtomicBoolean(false);
    }

    /**
     * Appends one line with a trailing newline, creating parent directories first.
     */
    public static void appendLine(File file, String line) throws IOException {
        File parentFile = file.getParentFile();
        if (parentFile != null) {
            parentFile.mkdirs();
        }
        Charset charset = Charsets.DEFAULT;
        String withSuffix = Strings.withSuffix(line, "\n");
        Intrinsics.checkNotNullParameter(withSuffix, "text");
        Intrinsics.checkNotNullParameter(charset, "charset");
        // The stream is opened in append mode and closed on both the normal and the failure path.
        FileOutputStream fileOutputStream = new FileOutputStream(file, true);
        try {
            AnalyticsEvents.writeText(fileOutputStream, withSuffix, charset);
        } catch (Throwable throwable) {
            try {
                throw throwable;
            } finally {
                UiHelpers.closeSuppressed(fileOutputStream, throwable);
            }
        }
        fileOutputStream.close();
        // Rewrite the file once it grows past 256 KiB
        if (file.length() > 262144) {
            Object lines;
            try {
                lines = CollectionsKt.toList(AnalyticsEvents.readLines(file));
            } catch (Throwable throwable) {
                lines = ResultKt.createFailure(throwable);
            }
            List list = (List) (lines instanceof FailureResult ? DefaultProtocol.EMPTY : lines);
            if (list.isEmpty()) {
                AnalyticsEvents.overwriteFile(file, "");
            } else {
                AnalyticsEvents.overwriteFile(file, CollectionsKt.joinToString((Iterable) list, "\n", null, "\n", null, 58));
            }
        }
    }

    /**
     * Always logs to Logcat. The timestamped file write is launched on scope and runs in the
     * background.
     */
    public static void log(String tag, String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        String line = timestamp() + " [" + tag + "] " + message;
        Log.d(tag, message);
        Context context = appContext;
        if (context == null) {
            return;
        }
        BuildersKt.launch(scope, null, new androidx.lifecycle.q_2(context, line, null, 6), 3);
    }

    public static String timestamp() {
        // A new formatter is made per call because SimpleDateFormat is not thread-safe. Locale.US
        // keeps the digits fixed whatever the device locale.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
    }

    public static void writeDiagnostics(Context context, String line) {
        // lock serializes writers so lines from different threads don't interleave in either file.
        synchronized (lock) {
            Object result;
            try {
                appendLine(new File(context.getFilesDir(), "runtime-diagnostics.log"), line);
                // The external copy is written only when external storage is available. If the
                // internal write fails, the external one is not tried. Failures are only logged as
                // warnings and never thrown.
                File externalFilesDir = context.getExternalFilesDir("diagnostics");
                if (externalFilesDir != null) {
                    appendLine(new File(externalFilesDir, "runtime-diagnostics.log"), line);
                    result = Unit.INSTANCE;
                } else {
                    result = null;
                }
            } catch (Throwable throwable) {
                result = ResultKt.createFailure(throwable);
            }
            Throwable error = Result.exceptionOrNull(result);
            if (error != null) {
                Log.w("AppDiagnostics", "Failed to write diagnostics: " + error.getMessage());
            }
        }
    }
}
