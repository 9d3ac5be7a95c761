/*
 * Runs the native module init handshake for one listener. It looks up that module's config bytes
 * in the native configuration by case-insensitive name, then hands them to the listener or reports
 * a failure. It sends diagnostic events for start, success and failure, each with the elapsed time
 * since the attempt began. initModule is static and takes the initializer explicitly: the start
 * event goes through logModuleEvent, and outcomes go straight to sendEvent. sendEvent turns the
 * name, reason and details into a payload and forwards it with the duration to
 * AnalyticsEvents.send through the diagnostic sender.
 */
package ad.webview;

import com.google.protobuf.ByteString;
import com.unity3d.ads.UnityAdsInitModuleListener;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import a.SearchIcons;
import ads.events.DiagnosticEventType;
import ads.events.ModuleConfig;
import ads.events.NativeConfiguration;
import app.identity.SessionRepository;
import gd.Intrinsics;
import id.ResultKt;
import o1.ImageLoader;
import od.StringsKt;
import pd.Clock;
import pd.Stopwatch;
import pe.AnalyticsEvents;
import qd.ContinuationHelper;
import qd.DefaultDispatcher;
import tc.PayloadFactory;
import uc.InitEventPayload;

/** Доменный сервис рекламы. */
public final class ModuleInitializer {

    public final VpnStateBase getInitModuleListeners;

    public final SessionRepository sessionRepository;

    public final DiagnosticEventSender sendDiagnosticEvent;

    public final ContinuationHelper scope;

    public final DefaultDispatcher ioDispatcher;

    public final GetIsModulesInitEnabled getIsModulesInitEnabled;

    public final ConcurrentHashMap pendingModules;

    public ModuleInitializer(
            VpnStateBase getInitModuleListeners,
            SessionRepository sessionRepository,
            DiagnosticEventSender sendDiagnosticEvent,
            ContinuationHelper scope,
            DefaultDispatcher ioDispatcher,
            GetIsModulesInitEnabled getIsModulesInitEnabled) {

        Intrinsics.checkNotNullParameter(
                getInitModuleListeners, "getInitModuleListeners");

        Intrinsics.checkNotNullParameter(
                sessionRepository, "sessionRepository");

        Intrinsics.checkNotNullParameter(
                sendDiagnosticEvent, "sendDiagnosticEvent");

        Intrinsics.checkNotNullParameter(scope, "scope");

        Intrinsics.checkNotNullParameter(
                ioDispatcher, "ioDispatcher");

        Intrinsics.checkNotNullParameter(
                getIsModulesInitEnabled, "getIsModulesInitEnabled");

        this.getInitModuleListeners = getInitModuleListeners;
        this.sessionRepository = sessionRepository;
        this.sendDiagnosticEvent = sendDiagnosticEvent;
        this.scope = scope;
        this.ioDispatcher = ioDispatcher;
        this.getIsModulesInitEnabled = getIsModulesInitEnabled;

        this.pendingModules = new ConcurrentHashMap();
    }

    public static final void initModule(
            ModuleInitializer initializer,
            UnityAdsInitModuleListener unityAdsListener,
            NativeConfiguration nativeConfig,
            Map diagnosticDefaults) {

        DiagnosticEventType failureEvent =
                DiagnosticEventType.DIAGNOSTIC_EVENT_TYPE_NATIVE_MODULE_INIT_FAILURE;
        // Captured before any other work, so every reported duration covers the whole attempt,
        // including the listener callbacks.
        long startMs = Clock.now();
        // Set true just before the listener receives a result. If that callback or any later step
        // throws, the catch block then does not notify the listener a second time.
        boolean reported = false;
        // Stays empty if moduleName() itself throws, so the uncaught_exception event then carries
        // an empty module name.
        String moduleName = "";

        try {
            moduleName = unityAdsListener.moduleName();

            // Flags 28 sets bits 4, 8 and 16, so the started event carries only the module name,
            // with no duration, reason or details.
            logModuleEvent(
                    initializer,
                    DiagnosticEventType.DIAGNOSTIC_EVENT_TYPE_NATIVE_MODULE_INIT_STARTED,
                    moduleName,
                    null,
                    null,
                    28);

            Iterable iterable = nativeConfig.getModulesList();
            Intrinsics.checkNotNullExpressionValue(iterable, "getModulesList(...)");

            Iterator iterator = iterable.iterator();

            ModuleConfig matchedModuleConfig;
            ByteString moduleBytes = null;

            // Linear search for the first entry whose name matches ignoring case, so a module
            // named "Foo" matches an entry "foo". If nothing matches, matchedModuleConfig ends as
            // null.
            while (true) {
                if (!iterator.hasNext()) {
                    matchedModuleConfig = null;
                    break;
                }

                Object item = iterator.next();
                ModuleConfig moduleConfig = (ModuleConfig) item;

                if (StringsKt.equalsIgnoreCase(
                        moduleConfig.getModuleName(),
                        moduleName,
                        true)) {
                    matchedModuleConfig = (ModuleConfig) item;
                    break;
                }
            }

            if (matchedModuleConfig != null) {
                moduleBytes = matchedModuleConfig.getConfig();
            }

            // A missing entry and an entry with empty config bytes are both treated as having no
            // config. The listener gets failure code 2, and the event gets reason no_config with
            // debug text naming the module.
            if (moduleBytes == null || moduleBytes.isEmpty()) {
                String failureReason =
                        "no config for " + moduleName;

                reported = true;
                unityAdsListener.onFailure(failureReason, 2);

                Stopwatch duration =
                        new Stopwatch(startMs);

                Double elapsed =
                        SearchIcons.elapsedMillis(duration);

                initializer.sendEvent(
                        failureEvent,
                        moduleName,
                        elapsed,
                        "no_config",
                        failureReason);

                return;

            } else {
                reported = true;

                byte[] bytes =
                        moduleBytes.toByteArray();

                Intrinsics.checkNotNullExpressionValue(
                        bytes,
                        "toByteArray(...)");

                // The listener receives the config as a byte array together with the caller's
                // diagnosticDefaults map, and success is reported only after this call returns.
                unityAdsListener.onSuccess(
                        bytes,
                        diagnosticDefaults);

                // Success carries the elapsed milliseconds and neither reason nor debug details.
                initializer.sendEvent(
                        DiagnosticEventType.DIAGNOSTIC_EVENT_TYPE_NATIVE_MODULE_INIT_SUCCESS,
                        moduleName,
                        SearchIcons.elapsedMillis(new Stopwatch(startMs)),
                        null,
                        null);

                return;
            }

        } catch (Throwable error) {

            // Falls back to a fixed text when the throwable has no message, so onFailure always
            // receives a non-null message.
            String message =
                    error.getMessage();

            if (message == null) {
                message = "module init failed";
            }

            // Слушатель уведомляется об ошибке, только если он ещё не получил результат
            if (!reported) {
                try {
                    // Code 3 is used on this exception path, distinct from the 2 for a missing
                    // config. An exception thrown by the listener here is only logged, so the
                    // diagnostic event below is still sent.
                    unityAdsListener.onFailure(
                            message,
                            3);

                } catch (Throwable throwable) {
                    ResultKt.logThrowable(throwable);
                }
            }

            // Sent whether or not the listener was just notified, with the stack trace as
            // reason_debug. Anything thrown by this call leaves initModule, since it runs in the
            // catch block.
            initializer.sendEvent(
                    failureEvent,
                    moduleName,
                    SearchIcons.elapsedMillis(
                            new Stopwatch(startMs)),
                    "uncaught_exception",
                    ImageLoader.stackTraceOf(error));
        }
    }

    /** Биты flags: 4 — без длительности, 8 — без причины "failed", 16 — без деталей. */
    public static void logModuleEvent(
            ModuleInitializer initializer,
            DiagnosticEventType eventType,
            String moduleName,
            Double duration,
            String reason,
            int flags) {

        // Bit 4 drops the duration. The reason slot always gets the fixed text "failed" unless bit
        // 8 is set, and the caller's reason is moved into details unless bit 16 is set. For
        // example, flags 0 with reason "x" sends reason "failed", details "x" and the given
        // duration.
        Double adjustedDuration =
                (flags & 4) != 0 ? null : duration;

        String adjustedReason =
                (flags & 8) != 0 ? null : "failed";

        String details =
                (flags & 16) != 0 ? null : reason;

        initializer.sendEvent(
                eventType,
                moduleName,
                adjustedDuration,
                adjustedReason,
                details);
    }

    public final void sendEvent(
            DiagnosticEventType eventType,
            String moduleName,
            Double duration,
            String reason,
            String details) {

        // module_name is put every time, while reason and reason_debug are added only when
        // non-null. With flags 28, the payload therefore holds only module_name.
        InitEventPayload rawPayload =
                PayloadFactory.create();

        rawPayload.put(
                "module_name",
                moduleName);

        if (reason != null) {
            rawPayload.put(
                    "reason",
                    reason);
        }

        if (details != null) {
            rawPayload.put(
                    "reason_debug",
                    details);
        }

        InitEventPayload payload =
                PayloadFactory.build(rawPayload);

        // Duration is passed to the sender separately from the payload; the remaining arguments go
        // through to AnalyticsEvents.send unchanged.
        AnalyticsEvents.send(
                sendDiagnosticEvent,
                eventType,
                duration,
                payload,
                null,
                null,
                null,
                null,
                null,
                248);
    }
}
