/*
 * Turns an integer kind into one of many construction recipes. The invoke method switches on the
 * kind fixed at construction. For each constructor argument it reads the shared ComponentContainer
 * through a ServiceKey made of a type key and a qualifier string, then returns the built object.
 * An empty qualifier selects the unqualified binding, while names such as "default_dispatcher",
 * "main_dispatcher", "io_dispatcher", "sdk" or "ad_req" select one particular binding of the same
 * type. Several kinds read types that other kinds here construct, so the container must hold every
 * key a kind reads before that kind's invoke runs.
 */
package app.di;

import gd.y_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlinx.coroutines.CoroutineExceptionHandler;

import app.display.BroadcastEvents;
import app.display.ChannelHolder;
import app.display.CoroutineScopeHolder;
import app.display.DependencyHolder;

import app.telemetry.ProtoHelper;

import talnetix.ActivityTracker;
import talnetix.AppForegroundObserver;
import talnetix.ProtoFileStore;

import qd.a0_2;
import qd.c1_2;
import qd.v_2;

import ads.events.ComponentContainer;

import td.v0_2;

import app.identity.AdRepository;
import app.identity.AdSessionManager;
import app.identity.AppInfoProvider;
import app.identity.CacheDirectoryProvider2;
import app.identity.CampaignStore;
import app.identity.DeviceInfoRepository;
import app.identity.FocusRepository;
import app.identity.OpportunityAdCache;
import app.identity.OrientationRepository;
import app.identity.SessionRepository;

import app.state.VpnUiState;

import app.flow2.WebViewConfig;

import app.ads.AdsTracker;
import app.ads.BillingLogger;
import app.ads.GetOperativeEventApi;

import app.billing2.BillingRepository;

import ads.support.ApplicationContextProvider;

import app.banner.BannerController;

import ad.webview.AdDisplayHandler;

import ad.webview.AdEventTracker;
import ad.webview.AdLoadCoordinator;
import ad.webview.AdMediationCache;
import ad.webview.AdMetricsReporter;
import ad.webview.AdPlayerRegistry;
import ad.webview.AdRequestHandler;
import ad.webview.AdSessionLifecycle;
import ad.webview.AdConfigStore;
import ad.webview.ClockSource;
import ad.webview.ClickTracker;
import ad.webview.CacheWarmer;
import ad.webview.CacheFile;
import ad.webview.ComposeCanvas;
import ad.webview.ConnectivityMonitor;
import ad.webview.DispatcherSet;
import ad.webview.GameIdAccessors;
import ad.webview.GetAdPlayer;
import ad.webview.GetHandleInvocationsFromAdViewer;
import ad.webview.GetSessionId;
import ad.webview.ImpressionTracker;
import ad.webview.InitFailureReporter;
import ad.webview.LocalStorage;
import ad.webview.MainDispatcherHolder;
import ad.webview.NativeAdRecoveryHandler;
import ad.webview.NativeAssetCache;
import ad.webview.SessionAccessor;
import ad.webview.SessionComponents;
import ad.webview.SessionConfigProvider;
import ad.webview.StatusCollector;
import ad.webview.TimeoutResolver;
import ad.webview.TrackingSource;
import ad.webview.UniversalRequestFactory;
import ad.webview.ValidateExtrasSize;
import ad.webview.WebViewAdLoader;
import ad.webview.WebViewBridge;
import ad.webview.WebViewErrorDependencies;

import app.dispatch.DispatcherHolder;

import app.attribution.AndroidAttribution;

import app.retry.InitRetryHandler;
import app.retry.RetryPolicy;

import app.logging.Logger;

import app.loader.AdLoaderFactory;

// Builds the dependency selected by kind from the container.
public final class ServiceFactory implements fd.a_2 {
    /**
     * Selects the switch branch in invoke. Values 0 to 27 each have their own case, and every
     * other value, including negatives, falls to the default branch that builds
     * ValidateExtrasSize.
     */
    public final int kind;


    /**
     * Container that every branch of invoke queries for its constructor arguments. Both
     * constructors store it unchanged.
     */
    public final ComponentContainer scope;

    /**
     * Does no range check on kind. A value outside 0 to 27 is accepted here and only shows up
     * later, when invoke returns a ValidateExtrasSize.
     */
    public ServiceFactory(ComponentContainer scope, int kind) {
        this.kind = kind;
        this.scope = scope;
    }

    /**
     * invoke reads only kind and scope, so instances made by either constructor build the same
     * objects for the same kind.
     */
    public ServiceFactory(ProtoHelper protoHelper, ComponentContainer scope, int kind) {
        this.kind = kind;
        this.scope = scope;
    }

    /**
     * Every branch runs its container lookups again on each call. Most branches then use new, so
     * each call returns a distinct object. For example, kind 7 looks up the unqualified
     * SessionRepository and wraps it in a fresh SessionAccessor.
     */
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                ComponentContainer container = scope;
                // The six lookups do not depend on one another. What matters is that the
                // constructor call below receives them in this exact order: storage, config,
                // clock, session, retry policy, logger.
                LocalStorage localStorage = (LocalStorage) container.get(new ServiceKey(y_2.a(LocalStorage.class), ""));
                AdConfigStore configStore = (AdConfigStore) container.get(new ServiceKey(y_2.a(AdConfigStore.class), ""));
                ClockSource clockSource = (ClockSource) container.get(new ServiceKey(y_2.a(ClockSource.class), ""));
                SessionRepository sessionRepository = (SessionRepository) container.get(new ServiceKey(y_2.a(SessionRepository.class), ""));
                RetryPolicy retryPolicy = (RetryPolicy) container.get(new ServiceKey(y_2.a(RetryPolicy.class), ""));
                Logger logger = (Logger) container.get(new ServiceKey(y_2.a(Logger.class), ""));
                return new InitRetryHandler(localStorage, configStore, clockSource, sessionRepository, retryPolicy, logger);
            }
            case 1: {
                ComponentContainer container = scope;
                // The dispatcher comes from the v_2 binding qualified "default_dispatcher". The
                // clock uses the unqualified ClockSource key, as every branch here that needs a
                // clock does.
                return new BannerController((v_2) container.get(new ServiceKey(y_2.a(v_2.class), "default_dispatcher")), (ClockSource) container.get(new ServiceKey(y_2.a(ClockSource.class), "")));
            }
            case 2: {
                gd.l_2.f((ApplicationContextProvider) scope.get(new ServiceKey(y_2.a(ApplicationContextProvider.class), "")), "applicationContextProvider");
                VpnUiState adPlayer = new VpnUiState(0);
                new ArrayList<>();
                return adPlayer;
            }
            case 3: {
                ComponentContainer container = scope;
                ApplicationContextProvider android_context = (ApplicationContextProvider) container.get(new ServiceKey(y_2.a(ApplicationContextProvider.class), ""));
                DispatcherHolder dispatchers = (DispatcherHolder) container.get(new ServiceKey(y_2.a(DispatcherHolder.class), ""));
                SessionRepository session = (SessionRepository) container.get(new ServiceKey(y_2.a(SessionRepository.class), ""));
                return new AndroidAttribution(android_context, dispatchers, session);
            }
            // Pairs the default dispatcher with the exception handler registered under "sdk".
            // AdLoadCoordinator (kind 14) takes a CoroutineScopeHolder from the container, the
            // type this branch builds.
            case 4: {
                ComponentContainer container = scope;
                v_2 defaultDispatcher = (v_2) container.get(new ServiceKey(y_2.a(v_2.class), "default_dispatcher"));
                CoroutineExceptionHandler sdkExceptionHandler = (CoroutineExceptionHandler) container.get(new ServiceKey(y_2.a(CoroutineExceptionHandler.class), "sdk"));
                return new CoroutineScopeHolder(defaultDispatcher, sdkExceptionHandler);
            }
            case 5: {
                ComponentContainer container = scope;
                // Takes two v_2 dispatchers by qualifier, "main_dispatcher" before
                // "default_dispatcher". Both have the same static type, so swapping the two keys
                // would still compile; only the WebViewErrorDependencies parameter order says
                // which is which.
                return new WebViewErrorDependencies((ApplicationContextProvider) container.get(new ServiceKey(y_2.a(ApplicationContextProvider.class), "")), (AdPlayerRegistry) container.get(new ServiceKey(y_2.a(AdPlayerRegistry.class), "")), (ImpressionTracker) container.get(new ServiceKey(y_2.a(ImpressionTracker.class), "")), (v_2) container.get(new ServiceKey(y_2.a(v_2.class), "main_dispatcher")), (v_2) container.get(new ServiceKey(y_2.a(v_2.class), "default_dispatcher")), (ClockSource) container.get(new ServiceKey(y_2.a(ClockSource.class), "")));
            }
            case 6: {
                ComponentContainer container = scope;
                // Of the ten arguments, AdLoadCoordinator (kind 14), InitRetryHandler (kind 0) and
                // ValidateExtrasSize (default branch) are types built by other kinds in this
                // switch. SessionConfigProvider is read under the "ad_req" qualifier rather than
                // the unqualified key.
                return new AdRequestHandler((v_2) container.get(new ServiceKey(y_2.a(v_2.class), "default_dispatcher")), (ComposeCanvas) container.get(new ServiceKey(y_2.a(ComposeCanvas.class), "")), (UniversalRequestFactory) container.get(new ServiceKey(y_2.a(UniversalRequestFactory.class), "")), (SessionConfigProvider) container.get(new ServiceKey(y_2.a(SessionConfigProvider.class), "ad_req")), (AdLoadCoordinator) container.get(new ServiceKey(y_2.a(AdLoadCoordinator.class), "")), (SessionRepository) container.get(new ServiceKey(y_2.a(SessionRepository.class), "")), (InitRetryHandler) container.get(new ServiceKey(y_2.a(InitRetryHandler.class), "")), (OpportunityAdCache) container.get(new ServiceKey(y_2.a(OpportunityAdCache.class), "")), (ClockSource) container.get(new ServiceKey(y_2.a(ClockSource.class), "")), (ValidateExtrasSize) container.get(new ServiceKey(y_2.a(ValidateExtrasSize.class), "")));
            }
            case 7: {
                // Wraps the unqualified SessionRepository alone. AdDisplayHandler (kind 16) reads
                // this SessionAccessor type from the container.
                return new SessionAccessor((SessionRepository) scope.get(new ServiceKey(y_2.a(SessionRepository.class), "")));
            }
            case 8: {
                ComponentContainer container = scope;
                // Reads TimeoutResolver, which kind 10 constructs, alongside six other unqualified
                // bindings, with the Logger passed last.
                return new AdSessionLifecycle((StatusCollector) container.get(new ServiceKey(y_2.a(StatusCollector.class), "")), (ClockSource) container.get(new ServiceKey(y_2.a(ClockSource.class), "")), (SessionComponents) container.get(new ServiceKey(y_2.a(SessionComponents.class), "")), (SessionRepository) container.get(new ServiceKey(y_2.a(SessionRepository.class), "")), (TimeoutResolver) container.get(new ServiceKey(y_2.a(TimeoutResolver.class), "")), (ClickTracker) container.get(new ServiceKey(y_2.a(ClickTracker.class), "")), (Logger) container.get(new ServiceKey(y_2.a(Logger.class), "")));
            }
            case 9: {
                ComponentContainer container = scope;
                SessionRepository session = (SessionRepository) container.get(new ServiceKey(y_2.a(SessionRepository.class), ""));
                FocusRepository focusRepository = (FocusRepository) container.get(new ServiceKey(y_2.a(FocusRepository.class), ""));
                ClockSource clockSource = (ClockSource) container.get(new ServiceKey(y_2.a(ClockSource.class), ""));
                ApplicationContextProvider sessionAccessor = (ApplicationContextProvider) container.get(new ServiceKey(y_2.a(ApplicationContextProvider.class), ""));
                OrientationRepository orientationRepository = (OrientationRepository) container.get(new ServiceKey(y_2.a(OrientationRepository.class), ""));
                // The label strings given to gd.l_2.f here are separate from the ServiceKey
                // qualifiers, which are all empty in this branch. The ClockSource value carries
                // the label "sendDiagnosticEvent".
                gd.l_2.f(session, "sessionRepository");
                gd.l_2.f(focusRepository, "focusRepository");
                gd.l_2.f(clockSource, "sendDiagnosticEvent");
                gd.l_2.f(sessionAccessor, "contextProvider");
                gd.l_2.f(orientationRepository, "orientationRepository");
                // The constructor order differs from the lookup order. The
                // ApplicationContextProvider local goes second, ahead of focusRepository and
                // clockSource.
                return new DependencyHolder(session, sessionAccessor, focusRepository, clockSource, orientationRepository);
            }
            case 10: {
                ComponentContainer container = scope;
                SessionRepository session = (SessionRepository) container.get(new ServiceKey(y_2.a(SessionRepository.class), ""));
                AdRepository adRepositoryAccess = (AdRepository) container.get(new ServiceKey(y_2.a(AdRepository.class), ""));
                TrackingSource impressionValidator = (TrackingSource) container.get(new ServiceKey(y_2.a(TrackingSource.class), ""));
                // All three inputs are unqualified bindings. The result is the TimeoutResolver
                // type that kind 8 feeds into AdSessionLifecycle.
                return new TimeoutResolver(session, adRepositoryAccess, impressionValidator);
            }
            case 11: {
                // The WebViewConfig comes from the binding qualified "privacy.pb". That name
                // differs from the "privacy_fsm.pb" file name kind 22 passes to
                // ProtoHelper.buildPipeline, and the two are not interchangeable.
                WebViewConfig dataStore = (WebViewConfig) scope.get(new ServiceKey(y_2.a(WebViewConfig.class), "privacy.pb"));
                gd.l_2.f(dataStore, "dataStore");
                return new ProtoFileStore(dataStore);
            }
            case 12: {
                ComponentContainer container = scope;
                DeviceInfoRepository ipAddressAccess = (DeviceInfoRepository) container.get(new ServiceKey(y_2.a(DeviceInfoRepository.class), ""));
                SessionRepository localStorageAccess = (SessionRepository) container.get(new ServiceKey(y_2.a(SessionRepository.class), ""));
                ClockSource configCache = (ClockSource) container.get(new ServiceKey(y_2.a(ClockSource.class), ""));
                v_2 defaultDispatcher = (v_2) container.get(new ServiceKey(y_2.a(v_2.class), "default_dispatcher"));
                AppInfoProvider connectivityStatus = (AppInfoProvider) container.get(new ServiceKey(y_2.a(AppInfoProvider.class), ""));
                BillingRepository retryPolicy = (BillingRepository) container.get(new ServiceKey(y_2.a(BillingRepository.class), ""));
                OpportunityAdCache logger = (OpportunityAdCache) container.get(new ServiceKey(y_2.a(OpportunityAdCache.class), ""));
                // GetAdPlayer takes twelve positional arguments: the seven locals above, then five
                // inline lookups, including the DependencyHolder type that kind 9 builds. When
                // matching arguments to parameters, go by the cast types rather than the local
                // names.
                return new GetAdPlayer(ipAddressAccess, localStorageAccess, configCache, defaultDispatcher, connectivityStatus, retryPolicy, logger, (AppForegroundObserver) container.get(new ServiceKey(y_2.a(AppForegroundObserver.class), "")), (OrientationRepository) container.get(new ServiceKey(y_2.a(OrientationRepository.class), "")), (ApplicationContextProvider) container.get(new ServiceKey(y_2.a(ApplicationContextProvider.class), "")), (DependencyHolder) container.get(new ServiceKey(y_2.a(DependencyHolder.class), "")), (ActivityTracker) container.get(new ServiceKey(y_2.a(ActivityTracker.class), "")));
            }
            case 13: {
                ComponentContainer container = scope;
                // Builds CacheWarmer from the unqualified cache-directory provider and session
                // repository. This is the type kind 14 reads as its assetCache argument for
                // AdLoadCoordinator.
                return new CacheWarmer((CacheDirectoryProvider2) container.get(new ServiceKey(y_2.a(CacheDirectoryProvider2.class), "")), (SessionRepository) container.get(new ServiceKey(y_2.a(SessionRepository.class), "")));
            }
            case 14: {
                ComponentContainer container = scope;
                OpportunityAdCache opportunityAdCache = (OpportunityAdCache) container.get(new ServiceKey(y_2.a(OpportunityAdCache.class), ""));
                CampaignStore campaignStore = (CampaignStore) container.get(new ServiceKey(y_2.a(CampaignStore.class), ""));
                ClockSource clockSource = (ClockSource) container.get(new ServiceKey(y_2.a(ClockSource.class), ""));
                AdEventTracker adEventTracker = (AdEventTracker) container.get(new ServiceKey(y_2.a(AdEventTracker.class), ""));
                CoroutineScopeHolder mediationRepo = (CoroutineScopeHolder) container.get(new ServiceKey(y_2.a(CoroutineScopeHolder.class), ""));
                WebViewAdLoader webViewAdLoader = (WebViewAdLoader) container.get(new ServiceKey(y_2.a(WebViewAdLoader.class), ""));
                CacheWarmer assetCache = (CacheWarmer) container.get(new ServiceKey(y_2.a(CacheWarmer.class), ""));
                NativeAssetCache videoAssetCache = (NativeAssetCache) container.get(new ServiceKey(y_2.a(NativeAssetCache.class), ""));
                SessionRepository sessionRepository = (SessionRepository) container.get(new ServiceKey(y_2.a(SessionRepository.class), ""));
                // Five of the ten arguments are types built by other kinds here, so those bindings
                // have to exist first: WebViewAdLoader (kind 20), CacheWarmer (13),
                // NativeAssetCache (17), AdMediationCache (18) and CoroutineScopeHolder (4). Only
                // AdMediationCache is fetched inline, as the final argument.
                return new AdLoadCoordinator(opportunityAdCache, campaignStore, clockSource, adEventTracker, mediationRepo, webViewAdLoader, assetCache, videoAssetCache, sessionRepository, (AdMediationCache) container.get(new ServiceKey(y_2.a(AdMediationCache.class), "")));
            }
            case 15: {
                ComponentContainer container = scope;
                // The last argument is not a looked-up object. It is a new ProviderFactory over
                // this same container with kind 12, passed alongside the seven resolved values.
                return new NativeAdRecoveryHandler((WebViewErrorDependencies) container.get(new ServiceKey(y_2.a(WebViewErrorDependencies.class), "")), (WebViewBridge) container.get(new ServiceKey(y_2.a(WebViewBridge.class), "")), (GetAdPlayer) container.get(new ServiceKey(y_2.a(GetAdPlayer.class), "")), (GetHandleInvocationsFromAdViewer) container.get(new ServiceKey(y_2.a(GetHandleInvocationsFromAdViewer.class), "")), (DeviceInfoRepository) container.get(new ServiceKey(y_2.a(DeviceInfoRepository.class), "")), (SessionRepository) container.get(new ServiceKey(y_2.a(SessionRepository.class), "")), (ClockSource) container.get(new ServiceKey(y_2.a(ClockSource.class), "")), new ProviderFactory(container, 12));
            }
            case 16: {
                ComponentContainer container = scope;
                // Has eleven arguments, including the AdRequestHandler type from kind 6 and the
                // SessionAccessor type from kind 7. GetOperativeEventApi and AdsTracker come last,
                // in that order.
                return new AdDisplayHandler((AdRequestHandler) container.get(new ServiceKey(y_2.a(AdRequestHandler.class), "")), (ClockSource) container.get(new ServiceKey(y_2.a(ClockSource.class), "")), (SessionComponents) container.get(new ServiceKey(y_2.a(SessionComponents.class), "")), (SessionAccessor) container.get(new ServiceKey(y_2.a(SessionAccessor.class), "")), (SessionRepository) container.get(new ServiceKey(y_2.a(SessionRepository.class), "")), (OpportunityAdCache) container.get(new ServiceKey(y_2.a(OpportunityAdCache.class), "")), (ClickTracker) container.get(new ServiceKey(y_2.a(ClickTracker.class), "")), (AdMetricsReporter) container.get(new ServiceKey(y_2.a(AdMetricsReporter.class), "")), (Logger) container.get(new ServiceKey(y_2.a(Logger.class), "")), (GetOperativeEventApi) container.get(new ServiceKey(y_2.a(GetOperativeEventApi.class), "")), (AdsTracker) container.get(new ServiceKey(y_2.a(AdsTracker.class), "")));
            }
            case 17: {
                ComponentContainer container = scope;
                // Needs only the unqualified CacheFile and clock. Kinds 14 and 18 both read this
                // NativeAssetCache type from the container.
                return new NativeAssetCache((CacheFile) container.get(new ServiceKey(y_2.a(CacheFile.class), "")), (ClockSource) container.get(new ServiceKey(y_2.a(ClockSource.class), "")));
            }
            case 18: {
                ComponentContainer container = scope;
                // From here to the end of this block, the name scope refers to this qd.y_2 local
                // and hides the field. Any new lookup added to this block must go through the
                // container alias taken on the line above, not through scope.
                qd.y_2 scope = (qd.y_2) container.get(new ServiceKey(y_2.a(qd.y_2.class), "ad_refresh_scope"));
                OpportunityAdCache adRepositoryAccess = (OpportunityAdCache) container.get(new ServiceKey(y_2.a(OpportunityAdCache.class), ""));
                NativeAssetCache cacheAssets = (NativeAssetCache) container.get(new ServiceKey(y_2.a(NativeAssetCache.class), ""));
                DispatcherSet refresh = (DispatcherSet) container.get(new ServiceKey(y_2.a(DispatcherSet.class), ""));
                ClockSource sendDiagnosticEvent = (ClockSource) container.get(new ServiceKey(y_2.a(ClockSource.class), ""));
                ChannelHolder.INSTANCE.getClass();
                v0_2 broadcastEvents = BroadcastEvents.events;
                // All six values pass through gd.l_2.f with their labels before the
                // AdMediationCache is constructed. This includes the static
                // BroadcastEvents.events, which does not come from the container.
                gd.l_2.f(scope, "scope");
                gd.l_2.f(adRepositoryAccess, "adRepository");
                gd.l_2.f(cacheAssets, "cacheAssets");
                gd.l_2.f(refresh, "refresh");
                gd.l_2.f(sendDiagnosticEvent, "sendDiagnosticEvent");
                gd.l_2.f(broadcastEvents, "broadcastEvents");
                AdMediationCache adMediationCache = new AdMediationCache();
                Collections.newSetFromMap(new ConcurrentHashMap<>());
                new AtomicBoolean(false);
                return adMediationCache;
            }
            case 19: {
                ComponentContainer container = scope;
                DispatcherHolder dispatchers = (DispatcherHolder) container.get(new ServiceKey(y_2.a(DispatcherHolder.class), ""));
                CoroutineExceptionHandler errorHandler = (CoroutineExceptionHandler) container.get(new ServiceKey(y_2.a(CoroutineExceptionHandler.class), "sdk"));
                // Reads the "public_job" binding as c1_2 and holds it through the wc.h_2 type,
                // whose n method the return line chains.
                wc.h_2 parentJob = (c1_2) container.get(new ServiceKey(y_2.a(c1_2.class), "public_job"));
                gd.l_2.f(dispatchers, "dispatchers");
                gd.l_2.f(errorHandler, "errorHandler");
                gd.l_2.f(parentJob, "parentJob");
                // Folds four parts together by repeated n calls, starting from the parent job. It
                // adds, in order, the DispatcherHolder's dispatcher field, a qd.x_2 named
                // "ilrd_scope" and the "sdk" exception handler, then hands the combined value to
                // a0_2.b.
                return a0_2.b(parentJob.n(dispatchers.dispatcher).n(new qd.x_2("ilrd_scope")).n(errorHandler));
            }
            case 20: {
                ComponentContainer container = scope;
                // Shares its first five argument types and their order with
                // NativeAdRecoveryHandler (kind 15). It then ends with the clock and has neither
                // the SessionRepository nor a ProviderFactory.
                return new WebViewAdLoader((WebViewErrorDependencies) container.get(new ServiceKey(y_2.a(WebViewErrorDependencies.class), "")), (WebViewBridge) container.get(new ServiceKey(y_2.a(WebViewBridge.class), "")), (GetAdPlayer) container.get(new ServiceKey(y_2.a(GetAdPlayer.class), "")), (GetHandleInvocationsFromAdViewer) container.get(new ServiceKey(y_2.a(GetHandleInvocationsFromAdViewer.class), "")), (DeviceInfoRepository) container.get(new ServiceKey(y_2.a(DeviceInfoRepository.class), "")), (ClockSource) container.get(new ServiceKey(y_2.a(ClockSource.class), "")));
            }
            case 21: {
                // Wraps only the "main_dispatcher" v_2 binding. Kind 23, by contrast, uses
                // "default_dispatcher".
                return new MainDispatcherHolder((v_2) scope.get(new ServiceKey(y_2.a(v_2.class), "main_dispatcher")));
            }
            case 22: {
                ComponentContainer container = scope;
                ApplicationContextProvider applicationContextProvider = (ApplicationContextProvider) container.get(new ServiceKey(y_2.a(ApplicationContextProvider.class), ""));
                v_2 ioDispatcher = (v_2) container.get(new ServiceKey(y_2.a(v_2.class), "io_dispatcher"));
                gd.l_2.f(applicationContextProvider, "applicationContextProvider");
                gd.l_2.f(ioDispatcher, "dispatcher");
                // Builds the pipeline on the "io_dispatcher" binding with the file name
                // "privacy_fsm.pb". This is one of two branches, with kind 19, whose result comes
                // from a method call rather than a constructor.
                return ProtoHelper.buildPipeline(applicationContextProvider, ioDispatcher, "privacy_fsm.pb");
            }
            case 23: {
                return new AdLoaderFactory((v_2) scope.get(new ServiceKey(y_2.a(v_2.class), "default_dispatcher")));
            }
            case 24: {
                // ConnectivityMonitor and GetSessionId (kind 25) each wrap the unqualified
                // SessionRepository alone, and kind 26 combines the two.
                return new ConnectivityMonitor((SessionRepository) scope.get(new ServiceKey(y_2.a(SessionRepository.class), "")));
            }
            case 25: {
                return new GetSessionId((SessionRepository) scope.get(new ServiceKey(y_2.a(SessionRepository.class), "")));
            }
            case 26: {
                ComponentContainer container = scope;
                // Passes GetSessionId first, then ConnectivityMonitor, which are the types built
                // by kinds 25 and 24 respectively.
                return new GameIdAccessors((GetSessionId) container.get(new ServiceKey(y_2.a(GetSessionId.class), "")), (ConnectivityMonitor) container.get(new ServiceKey(y_2.a(ConnectivityMonitor.class), "")));
            }
            case 27: {
                ComponentContainer container = scope;
                // Built from three unqualified bindings: AdSessionManager, BillingLogger and
                // AppForegroundObserver.
                return new InitFailureReporter((AdSessionManager) container.get(new ServiceKey(y_2.a(AdSessionManager.class), "")), (BillingLogger) container.get(new ServiceKey(y_2.a(BillingLogger.class), "")), (AppForegroundObserver) container.get(new ServiceKey(y_2.a(AppForegroundObserver.class), "")));
            }
            // Catches every kind not matched above, for example 28 or -1, so an unexpected kind
            // yields a ValidateExtrasSize rather than an exception. Kind 6 reads this
            // ValidateExtrasSize type for AdRequestHandler.
            default: {
                ComponentContainer container = scope;
                return new ValidateExtrasSize((SessionRepository) container.get(new ServiceKey(y_2.a(SessionRepository.class), "")), (ClockSource) container.get(new ServiceKey(y_2.a(ClockSource.class), "")));
            }
        }
    }



}
