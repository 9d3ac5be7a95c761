/*
 * Runs one of thirteen background jobs, chosen by an int kind, against a single captured object
 * whose type differs per kind. The jobs build a sorted list of launchable apps, tear down an ad
 * view, register a lifecycle observer, gather module init parameters with diagnostic events, cache
 * an id and persist an init marker. Others measure a cache directory, read a clock, warm a data
 * source, post work, fail pending init listeners and pick a view to capture. Each job checks the
 * resume value first and then finishes without suspending, returning its result directly.
 */
package app.home;

import home.HomeViewModel;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.alsazo.app.MainActivity;
import com.alsazo.app.data.api.ApiClient;
import com.alsazo.app.data.api.EndpointManifest;
import com.alsazo.app.vpn.CollatorComparator;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.InitializationListener;
import com.unity3d.ads.UnityAdsInitModuleListener;

import java.io.File;
import java.text.Collator;
import java.util.AbstractCollection;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

import ad.webview.AdsTokenContext;
import ad.webview.PrivacyWarmUpCoordinator;
import talnetix.AppForegroundObserver;
import talnetix.CachedIdSource;
import talnetix.ModuleInitConfig;
import ads.events.AdType;
import ads.events.DiagnosticEventType;
import ads.events.DiagnosticModuleParams;
import ads.events.ErrorCode;
import ads.model.ResponseHolder;
import ads.support.AppStartTime;
import ads.support.Globals;
import ads.support.InitState;
import analytics.AnalyticsEvents;
import app.display.AdViewHolder;
import app.display.AdWebBridge;
import app.display.WebViewSource;
import app.flow3.FilteredFileWalk;
import app.identity.CacheDirectoryProvider2;
import app.identity.IsFileReference;
import applist.AppListItem;
import applist.AppListProvider;
import app.billing.SortComparator;
import builders.ListBuilder;
import bytestream.ByteSource;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import collections.EmptyMap;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import failures.InitException;
import filewalk.FileWalk;
import filewalk.FilteredIterator;
import filewalk.WalkDirection;
import functions.Factory;
import functions.SuspendFunction2;
import http.HttpRequest;
import http.HttpRequestBuilder;
import http.HttpResponse;
import http.HttpResponseBody;
import httpcall.HttpCall;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import loader.ImageLoader;
import metrics.Durations;
import platform.ErrorCodeRunnable;
import platform.ListenerRunnable;
import platform.ResolveFlagsFactory;
import kotlin.ResultKt;
import runnables.FactoryRunnable;
import scopes.ContinuationHelper;
import startup.InitResult;
import stdlib.FailureResult;
import kotlin.Pair;
import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import text.StringUtils;
import timing.Clock;
import timing.TimeMark;
import ui.UiHelpers;
import app.vpn.ui.VpnUiKt;

import okhttp3.OkHttpClient;

/**
 * BackgroundTaskLambda's jobs 2 to 14, moved here as they stood: they work on the ad SDK's renamed
 * internals and an app list, which this build does not hold yet.
 * BackgroundTaskLambda hands these kinds here through MovedCases; no caller in the app reaches
 * them.
 */
public final class BackgroundTaskAdJobs {
    /**
     * Holds the one object every job reads. It is set once by the constructor, and each case casts
     * it to the type its kind needs, so pairing a kind with the wrong object throws
     * ClassCastException.
     */
    public final Object captured;

    public BackgroundTaskAdJobs(Object captured) {
        this.captured = captured;
    }

    /**
     * The locals declared before the switch start as 0 or null on every call and are only read by
     * the cases that assign them, so no value carries over between kinds. obj is the coroutine
     * resume value.
     */
    public final Object invokeSuspend(int kind, Object obj) {
        long fileSize = 0;
        ViewGroup viewGroup = null;
        View parentView = null;
        Object obj2 = null;
        switch (kind) {
            case 2: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // throwOnFailure rethrows when obj holds a failed Result, so a resumed failure
                // surfaces before any work starts. Every case repeats this step.
                ResultKt.throwOnFailure(obj);
                Context context = ((AppListProvider) this.captured).context;
                PackageManager packageManager = context.getPackageManager();
                Intent launcherIntent = new Intent("android.intent.action.MAIN").addCategory("android.intent.category.LAUNCHER");
                Intrinsics.checkNotNullExpressionValue(launcherIntent, "addCategory(...)");
                List<ResolveInfo> activities;
                // From API 33 the query flags come from ResolveFlagsFactory, while older releases
                // pass the int flags directly.
                if (Build.VERSION.SDK_INT >= 33) {
                    activities = packageManager.queryIntentActivities(launcherIntent, ResolveFlagsFactory.launcherFlags());
                } else {
                    activities = packageManager.queryIntentActivities(launcherIntent, 131072);
                }
                Intrinsics.checkNotNull(activities);
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                // Entries lacking activityInfo or applicationInfo are skipped. A null package name
                // becomes the empty string, so blank names are dropped by the same check that
                // drops this app's own package.
                for (ResolveInfo resolveInfo : activities) {
                    ActivityInfo activityInfo = resolveInfo.activityInfo;
                    if (activityInfo != null) {
                        ApplicationInfo applicationInfo = activityInfo.applicationInfo;
                        if (applicationInfo == null) {
                            continue;
                        }
                        String packageName = applicationInfo.packageName;
                        String str;
                        if (packageName != null) {
                            str = StringUtils.trim(packageName).toString();
                        } else {
                            str = null;
                        }
                        if (str == null) {
                            str = "";
                        }
                        if (!StringUtils.isBlank(str) && !str.equals(context.getPackageName())) {
                            // Labels are trimmed and fall back to the package name when blank, so
                            // an app with an empty label is listed under a name such as
                            // com.example.notes.
                            String label = StringUtils.trim(packageManager.getApplicationLabel(applicationInfo).toString()).toString();
                            if (StringUtils.isBlank(label)) {
                                label = str;
                            }
                            // putIfAbsent keeps the first launcher activity per package. An app
                            // with two launcher entries therefore yields one item, labelled from
                            // whichever entry the package manager returned first.
                            linkedHashMap.putIfAbsent(str, new AppListItem(label, str));
                        }
                    }
                }
                Collator collator = Collator.getInstance();
                // Strength 0 is Collator.PRIMARY, which ignores case and accent differences, so
                // labels such as Éclair and eclair compare as equal.
                collator.setStrength(0);
                Collection collectionValues = linkedHashMap.values();
                Intrinsics.checkNotNullExpressionValue(collectionValues, "<get-values>(...)");
                CollatorComparator collatorComparator = new CollatorComparator(5, collator);
                // sortedWith returns a new list; the map's values keep their insertion order and
                // only the returned list is sorted.
                return CollectionsKt.sortedWith((Iterable) collectionValues, new SortComparator(0, collatorComparator));
            }
            case 3: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Kind 3 detaches the ad view when its parent is a ViewGroup and destroys it in
                // every case. A parent that is not a ViewGroup leaves the view attached when
                // destroy runs.
                AdViewHolder adViewHolder = (AdViewHolder) this.captured;
                ViewParent parent = adViewHolder.view.getParent();
                if (parent instanceof ViewGroup) {
                    viewGroup = (ViewGroup) parent;
                    obj2 = viewGroup;
                }
                if (obj2 != null) {
                    viewGroup.removeView(adViewHolder.view);
                }
                adViewHolder.view.destroy();
                return Unit.INSTANCE;
            }
            case 4: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                ProcessLifecycleOwner processLifecycleOwner = ProcessLifecycleOwner.B;
                // Kind 4 hands the captured AppForegroundObserver to addObserver; a captured
                // object of any other type fails at the cast before anything is registered.
                ProcessLifecycleOwner.B.y.addObserver((AppForegroundObserver) this.captured);
                return Unit.INSTANCE;
            }
            case 5: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Kind 5 asks every module listener for init parameters and wraps each non-null
                // byte array with its module name and listener class name. For each module it
                // sends a started event, then either a success or a failure timing event.
                ModuleInitConfig moduleInitConfig = (ModuleInitConfig) this.captured;
                moduleInitConfig.getClass();
                ListBuilder moduleParams = new ListBuilder(10);
                EmptyMap emptyMap = EmptyMap.INSTANCE;
                // Each listener runs inside its own try block, so a throwing listener records a
                // failure and the loop still moves on to the next one.
                for (UnityAdsInitModuleListener unityAdsInitModuleListener : (List<UnityAdsInitModuleListener>) moduleInitConfig.initModuleListeners.listeners.getValue()) {
                    // The mark is taken before moduleName is read, so the reported duration covers
                    // naming, the started event and initParams.
                    long startMark = Clock.markNow();
                    Object outcome;
                    try {
                        String moduleName = unityAdsInitModuleListener.moduleName();
                        AnalyticsEvents.send(moduleInitConfig.diagnosticEventSender, DiagnosticEventType.DIAGNOSTIC_EVENT_TYPE_NATIVE_MODULE_INIT_PARAMS_STARTED, null, MapsKt.mapOf(new Pair("module_name", moduleName)), null, null, null, null, null, 250);
                        byte[] initParams = unityAdsInitModuleListener.initParams(emptyMap);
                        // A listener that returns null still counts as a success and sends the
                        // success timing event, but adds no entry to the returned list.
                        if (initParams != null) {
                            com.google.protobuf.GeneratedMessageLite.Builder builder = DiagnosticModuleParams.newBuilder();
                            Intrinsics.checkNotNullExpressionValue(builder, "newBuilder(...)");
                            builder.c();
                            DiagnosticModuleParams.setModuleName((DiagnosticModuleParams) builder.u, moduleName);
                            // copyFrom copies the whole array from offset 0, so the built message
                            // keeps the bytes as they were at this point.
                            com.google.protobuf.ByteString paramsBytes = com.google.protobuf.ByteString.copyFrom(initParams, 0, initParams.length);
                            builder.c();
                            DiagnosticModuleParams.setParams((DiagnosticModuleParams) builder.u, paramsBytes);
                            String name = unityAdsInitModuleListener.getClass().getName();
                            builder.c();
                            DiagnosticModuleParams.setClassName((DiagnosticModuleParams) builder.u, name);
                            moduleParams.add((DiagnosticModuleParams) builder.build());
                        }
                        AnalyticsEvents.send(moduleInitConfig.diagnosticEventSender, DiagnosticEventType.DIAGNOSTIC_EVENT_TYPE_NATIVE_MODULE_INIT_PARAMS_SUCCESS_TIME, Durations.elapsedMillis(new TimeMark(startMark)), MapsKt.mapOf(new Pair("module_name", moduleName)), null, null, null, null, null, 248);
                        outcome = Unit.INSTANCE;
                    } catch (Throwable th) {
                        outcome = ResultKt.createFailure(th);
                    }
                    // A successful run leaves outcome as Unit, whose exceptionOrNull is null; only
                    // a caught throwable produces an error here.
                    Throwable error = Result.exceptionOrNull(outcome);
                    if (error != null) {
                        Object failedModuleName;
                        // moduleName is called again because the first call may itself have been
                        // what threw. If it throws again, the name sent becomes the empty string.
                        try {
                            failedModuleName = unityAdsInitModuleListener.moduleName();
                        } catch (Throwable th2) {
                            failedModuleName = ResultKt.createFailure(th2);
                        }
                        if (failedModuleName instanceof FailureResult) {
                            failedModuleName = "";
                        }
                        // The failure event carries the reason uncaught_exception and the full
                        // stack trace text of the error as reason_debug.
                        AnalyticsEvents.send(moduleInitConfig.diagnosticEventSender, DiagnosticEventType.DIAGNOSTIC_EVENT_TYPE_NATIVE_MODULE_INIT_PARAMS_FAILURE_TIME, Durations.elapsedMillis(new TimeMark(startMark)), MapsKt.mapOf(new Pair[]{new Pair("module_name", (String) failedModuleName), new Pair("reason", "uncaught_exception"), new Pair("reason_debug", ImageLoader.stackTraceToString(error))}), null, null, null, null, null, 248);
                    }
                }
                // Parameters come back in listener order, one per listener that gave non-null
                // bytes. When no listener gives any, finalizeOrEmpty receives an empty builder.
                return VpnUiKt.finalizeOrEmpty(moduleParams);
            }
            case 6: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                CachedIdSource cachedIdSource = (CachedIdSource) this.captured;
                // Kind 6 overwrites cachedId with a fresh result from analyticsSource on every
                // run, whatever that result is.
                cachedIdSource.cachedId = cachedIdSource.analyticsSource.invoke();
                return Unit.INSTANCE;
            }
            case 7: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Kind 7 does no work beyond the resume check and hands back the captured
                // InitResult.
                return (InitResult) this.captured;
            }
            case 8: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                String lastInitSuccess = (String) this.captured;
                // Mode 0 is Context.MODE_PRIVATE. When the preferences lookup yields null, nothing
                // is written and the job still returns Unit.
                SharedPreferences sharedPreferences = Globals.appContext.getSharedPreferences("unityads-optimistic-init", 0);
                if (sharedPreferences != null) {
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("last_init_success", lastInitSuccess);
                    // commit writes synchronously on the calling thread and returns a boolean that
                    // this job does not read.
                    editor.commit();
                }
                return Unit.INSTANCE;
            }
            case 9: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // A null cache directory yields 0 without walking any files.
                File cacheDirectory = ((CacheDirectoryProvider2) this.captured).getCacheDirectory();
                if (cacheDirectory != null) {
                    // Sum the sizes of all regular files below the cache directory.
                    FilteredIterator fileIterator = new FilteredIterator(new FilteredFileWalk(new FileWalk(cacheDirectory, 0, WalkDirection.TOP_DOWN), true, IsFileReference.IS_FILE));
                    while (fileIterator.hasNext()) {
                        fileSize += ((File) fileIterator.next()).length();
                    }
                }
                // For example, files of 100 and 250 bytes add up to 350, which is returned boxed
                // as a Long.
                return new Long(fileSize);
            }
            case 10: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Kind 10 returns the reading of the captured context's clock as is.
                return ((AdsTokenContext) this.captured).clock.now();
            }
            // Kind 11 only triggers warmUp on the captured coordinator's privacyDataSource and
            // returns Unit.
            case 11: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                ((PrivacyWarmUpCoordinator) this.captured).privacyDataSource.warmUp();
                return Unit.INSTANCE;
            }
            case 12: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Kind 12 posts the captured factory, wrapped in FactoryRunnable with variant 3,
                // and returns at once without waiting for it to run.
                ImageLoader.post(new FactoryRunnable((Factory) this.captured, 3));
                return Unit.INSTANCE;
            }
            case 13: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Kind 13 marks init as failed and notifies every listener registered so far.
                // Legacy listeners get the message, and the newer listeners get the message plus a
                // numeric error code.
                InitException initException = (InitException) this.captured;
                AbstractCollection legacyListeners = AppStartTime.legacyListeners;
                // The two listener sets are locked in a fixed nesting, legacy first, so the state
                // change, snapshot and clear happen as one step for both sets. Code that takes
                // both locks in the opposite order could deadlock against this block.
                synchronized (legacyListeners) {
                    AbstractCollection initializationListeners = AppStartTime.initializationListeners;
                    synchronized (initializationListeners) {
                        InitState initState = InitState.INITIALIZED_FAILED;
                        AppStartTime.state.set(initState);
                        // Each set is copied before it is cleared, so the loops below walk a
                        // snapshot and each listener is notified at most once by this failure.
                        // Listeners added after the clear are not notified here.
                        AbstractCollection legacyCopy = new LinkedHashSet<>(legacyListeners);
                        legacyListeners.clear();
                        AbstractCollection initializationCopy = new LinkedHashSet<>(initializationListeners);
                        initializationListeners.clear();
                        for (IUnityAdsInitializationListener listener : (AbstractCollection<IUnityAdsInitializationListener>) legacyCopy) {
                            String message = initException.message;
                            // Callbacks are posted instead of called, so no listener code runs
                            // while both locks are held.
                            ImageLoader.post(new ListenerRunnable(listener, 8, message));
                        }
                        for (InitializationListener initializationListener : (AbstractCollection<InitializationListener>) initializationCopy) {
                            String str2 = initException.message;
                            ErrorCode errorCode = initException.code;
                            // An exception without an error code reports the number of
                            // PUBLIC_ERROR_CODE_UNSPECIFIED instead.
                            int code = errorCode != null ? errorCode.getNumber() : ErrorCode.PUBLIC_ERROR_CODE_UNSPECIFIED.getNumber();
                            ImageLoader.post(new ErrorCodeRunnable(code, 2, initializationListener, str2));
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 14: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                ResponseHolder responseHolder = (ResponseHolder) this.captured;
                // Kind 14 picks the view to capture. For a banner it uses the ad view's parent
                // when that parent is a View, otherwise the ad view itself; for any other ad type
                // it uses the ad view's root view.
                AdWebBridge adWebBridge = responseHolder.webBridge;
                WebViewSource viewState = adWebBridge != null ? adWebBridge.getState() : null;
                AdViewHolder adViewHolder2 = viewState instanceof AdViewHolder ? (AdViewHolder) viewState : null;
                if (adViewHolder2 != null) {
                    View captureView = adViewHolder2.view;
                    if (captureView != null) {
                        if (responseHolder.adType == AdType.DIAGNOSTIC_AD_TYPE_BANNER) {
                            ViewParent parent2 = captureView.getParent();
                            if (parent2 instanceof View) {
                                parentView = (View) parent2;
                                obj2 = parentView;
                            }
                            if (obj2 != null) {
                                captureView = parentView;
                            }
                        } else {
                            captureView = captureView.getRootView();
                        }
                        return captureView;
                    }
                }
                // Reached when there is no bridge, when the bridge state is not an AdViewHolder,
                // or when the holder's view is null.
                throw new IllegalStateException("No web view container available to capture");
            }
            default:
                // Any kind without its own case, such as 1 or 15, throws with that kind in the
                // message.
                throw new IllegalArgumentException("BackgroundTaskAdJobs runs jobs 1 to 14, not " + kind);
        }
    }
}
