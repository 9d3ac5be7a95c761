/*
 * Decides whether WorkManager's androidx.startup initializer is unusable in the host app and, if
 * so, sends a one-time diagnostic event. tryInitialize is the entry point: it needs the
 * configuration flag and a global application context, then runs findInitializerProblem once under
 * a lock and caches the resulting reason pair for later calls. A non-null pair means the fallback
 * is needed, and each such call passes it to reportFallback, whose atomic flag lets only the first
 * send through. The lock, the volatile checked flag and cachedResult are shared across threads,
 * while fallbackSent works on its own.
 */
package ads.init;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import util.CollectionUtils;
import util.IterableUtils;
import util.VpnStateBase;

import app.identity.DataSource;
import app.identity.SessionRepository;

import ad.webview.ClockSource;

import app.billing.LambdaDispatcher;

import ads.support.ApplicationContextProvider;
import ads.support.Globals;

import func.ContextCheck;
import func.Factory;

import results.ResultFactory;

import diagnostics.AnalyticsEvents;

import payload.InitEventPayload;

import core.ValuePair;
import core.FailureResult;
import core.ResultUtils;

import runtime.Checks;

public final class WorkManagerFallback {
    public static final Refreshed strippedFinder = new Refreshed();
    public final ApplicationContextProvider contextProvider;
    public final AtomicBoolean fallbackSent;
    public final Factory strippedConstructorProvider;
    public final Object lock;
    public final SessionRepository sessionRepository;
    public final ClockSource diagnosticSender;
    public final ContextCheck providerCheck;
    /**
     * Volatile, so a thread that reads true also sees the cachedResult written before it; this
     * makes the lock-free fast path in tryInitialize sound.
     */
    public volatile boolean checked;
    /**
     * Null after a finished check means no problem was found; the field only has meaning once
     * checked is true.
     */
    public ValuePair cachedResult;

    public WorkManagerFallback(ApplicationContextProvider contextProvider,
                                SessionRepository sessionRepository,
                                ClockSource diagnosticSender) {
        // Factory whose invoke result, when non-null, names a stripped constructor and cuts
        // findInitializerProblem short.
        Factory finder = new PreferenceFlow(0, 0,
                Refreshed.class,
                strippedFinder,
                "findStrippedConstructor",
                "findStrippedConstructor$unity_ads_defaultRelease(Ljava/util/List;)Ljava/lang/String;");
        LambdaDispatcher check = new LambdaDispatcher(24);
        Checks.requireNonNullParam(contextProvider, "contextProvider");
        Checks.requireNonNullParam(sessionRepository, "sessionRepository");
        Checks.requireNonNullParam(diagnosticSender, "sendDiagnosticEvent");
        this.contextProvider = contextProvider;
        this.sessionRepository = sessionRepository;
        this.diagnosticSender = diagnosticSender;
        this.strippedConstructorProvider = finder;
        this.providerCheck = check;
        this.lock = new Object();
        this.fallbackSent = new AtomicBoolean(false);
    }

    /**
     * Joins the throwable's class name and message with ": " for the reason_debug field.
     */
    public static String describeThrowable(Throwable throwable) {
        String[] classAndMessage = new String[]{throwable.getClass().getName(), throwable.getMessage()};
        List parts = CollectionUtils.nonNullList(classAndMessage);

        return IterableUtils.joinToString(parts, ": ", null, null, null, 62);
    }

    // Returns why WorkManager's startup initializer is unusable, or null when it is in place.
    public final ValuePair findInitializerProblem(Context context) {
        // A non-null answer from this probe wins over every meta-data check below.
        String constructor = (String) strippedConstructorProvider.invoke();
        if (constructor != null) {
            return new ValuePair("constructor_stripped", constructor);
        }
        Object metaBundleOrFailure;
        try {
            PackageManager packageManager = context.getPackageManager();
            ComponentName component = new ComponentName(context.getPackageName(), "androidx.startup.InitializationProvider");
            // Flag 128 is PackageManager.GET_META_DATA, without which metaData would be null; any
            // throw, including NameNotFoundException, is kept as a failure value so it can be
            // classified later.
            metaBundleOrFailure = packageManager.getProviderInfo(component, 128).metaData;
        } catch (Throwable throwable) {
            metaBundleOrFailure = ResultFactory.failure(throwable);
        }
        Bundle metaBundle = metaBundleOrFailure instanceof FailureResult ? null : (Bundle) metaBundleOrFailure;
        String value = metaBundle != null ? metaBundle.getString("androidx.work.WorkManagerInitializer") : null;
        // The expected setup: WorkManagerInitializer registered with the value androidx.startup,
        // so no fallback.
        if (Checks.isEqual(value, "androidx.startup")) {
            return null;
        }
        context.getApplicationContext();
        // This check can still clear the app even when the meta-data entry is absent or has
        // another value.
        if (((Boolean) providerCheck.invoke(context)).booleanValue()) {
            return null;
        }
        // Null when the meta-data lookup succeeded, even if it returned no bundle.
        Throwable error = ResultUtils.errorOf(metaBundleOrFailure);
        String problem;
        if (error == null) {
            if (metaBundle == null) {
                problem = "initializer_removed";
            } else {
                value = metaBundle.getString("androidx.work.WorkManagerInitializer");
                if (value != null) {
                    problem = "initializer_value:" + value;
                } else {
                    // With the WorkManagerInitializer key missing, other keys that still map to
                    // androidx.startup are collected so the report shows what is registered, e.g.
                    // keys "b.Init" and "a.Init" give "initializer_removed:a.Init,b.Init".
                    Set keys = metaBundle.keySet();
                    Checks.requireNonNullValue(keys, "keySet(...)");
                    Iterable keyIterable = (Iterable) keys;
                    ArrayList destination = new ArrayList<>();
                    for (Object key : keyIterable) {
                        String keyCopy = (String) key;
                        if (Checks.isEqual(metaBundle.getString(keyCopy), "androidx.startup")) {
                            destination.add(keyCopy);
                        }
                    }
                    List keysWithValue;
                    // Zero or one key needs no sorting; longer lists are sorted so the reported
                    // order is stable.
                    if (destination.size() <= 1) {
                        keysWithValue = IterableUtils.toList(destination);
                    } else {
                        Comparable[] sortedKeys = (Comparable[]) destination.toArray(new Comparable[0]);
                        Arrays.sort(sortedKeys);
                        keysWithValue = CollectionUtils.asList(sortedKeys);
                    }
                    problem = !keysWithValue.isEmpty()
                            ? "initializer_removed:" + IterableUtils.joinToString((Iterable) keysWithValue, ",", null, null, null, 62)
                            : "initializer_removed";
                }
            }
        } else if (error instanceof PackageManager.NameNotFoundException) {
            problem = "provider_missing";
        } else {
            // Any other lookup failure still signals the fallback, only without a detail string.
            problem = null;
        }
        // Never null on this path, so reaching it always means the fallback is needed.
        return new ValuePair("initializer_missing", problem);
    }

    // Returns true when the WorkManager fallback is needed; the result of the check is cached.
    public boolean tryInitialize() {
        this.contextProvider.getClass();
        Context appContext = Globals.appContext;
        boolean enabled = ((DataSource) this.sessionRepository).getConfiguration().isWorkManagerCheckEnabled();
        // Returns before anything is cached, so a call made before the context or flag is
        // available does not stop a later call from running the check.
        if (!enabled || appContext == null) {
            return false;
        }
        ValuePair result;
        // Fast path without the lock; the second test inside the synchronized block stops two
        // threads that both saw false from running the check twice.
        if (checked) {
            result = this.cachedResult;
        } else {
            synchronized (this.lock) {
                if (checked) {
                    result = cachedResult;
                } else {
                    try {
                        result = findInitializerProblem(appContext);
                    } catch (LinkageError error) {
                        String message = describeThrowable(error);
                        result = new ValuePair("workmanager_missing", message);
                    }
                    // cachedResult must be written before checked turns true, or a fast-path
                    // reader could take a stale null as "no problem".
                    cachedResult = result;
                    checked = true;
                }
            }
        }
        // Called on every positive call; reportFallback itself drops all but the first.
        if (result != null) {
            reportFallback((String) result.first, (String) result.second);
        }
        return result != null;
    }

    // Sends the fallback diagnostic at most once.
    public final void reportFallback(String mode, String error) {
        // Only the first caller flips the flag; later or concurrent callers return without
        // building a payload, even with a different reason.
        if (!fallbackSent.compareAndSet(false, true)) {
            return;
        }
        InitEventPayload payload = VpnStateBase.createBuilder();
        payload.put("reason", mode);
        // reason_debug is left out rather than sent as null, as for "initializer_missing" with an
        // unclassified error.
        if (error != null) {
            payload.put("reason_debug", error);
        }
        String gameId = ((DataSource) this.sessionRepository).getGameId();
        // An unknown game id is sent as an empty string.
        payload.put("game_id", gameId != null ? gameId : "");
        InitEventPayload metadata = VpnStateBase.build(payload);
        AnalyticsEvents
                .sendEvent(this.diagnosticSender, "native_workmanager_fallback",
                        null, metadata, null, null, null, null, 250);
    }
}
