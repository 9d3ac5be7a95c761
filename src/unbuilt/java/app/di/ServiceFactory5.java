/*
 * Maps an integer index, fixed at construction, to one object-building recipe: indexes 0 to 28
 * each have their own branch, and any other value reaches a fallback branch. On each invoke call
 * the switch picks a branch and resolves every constructor argument from the shared
 * ComponentContainer through a ServiceKey made of the value from y_2.a and a qualifier string. It
 * then returns the new object typed as Object. Several products here are arguments of others, for
 * example RequestPipeline into SuspendStepOne and that into SdkInitContext, so those keys must
 * resolve when the dependent branch runs. Three branches assemble a combined value from a job, a
 * dispatcher, a label and an error handler instead of calling a constructor.
 */
package app.di;

import app.ads.AdRevenueCollector;
import app.ads.BannerRevenueCollector;
import app.ads.BillingClient2;
import app.ads.BillingLogger;
import app.ads.BillingResultHandler;
import app.ads.ClientFactory;
import app.ads.DiagnosticsRepository;
import app.ads.EventFlushPolicy;
import app.ads.EventStore;
import app.ads.GetOperativeEventApi;
import app.ads.LoadRevenueCollector;
import app.ads.PurchaseUpdater;
import app.ads.RequestPipeline;
import app.ads.SuspendStepFour;
import app.ads.SuspendStepOne;
import app.ads.SuspendStepThree;

import app.billing2.BillingIntegration;
import app.billing2.CacheStore;
import app.billing2.OptimisticInit;
import app.billing2.SdkPropertiesManager;

import app.identity.AccelerometerRepository;
import app.identity.AdRepository;
import app.identity.AdSessionManager;
import app.identity.AuxEventFlowHolder;
import app.identity.DeviceInfoRepository;
import app.identity.EventBuffer;
import app.identity.OpportunityAdCache;
import app.identity.SessionRepository;

import app.telemetry.ProtoHelper;

import ads.events.ComponentContainer;
import ads.events.InitPolicy;

import ads.init.ContextHolder;
import ads.init.WorkManagerFallback;

import ads.support.ApplicationContextProvider;

import talnetix.TalneTixConfig;
import talnetix.TalneTixStatus;
import talnetix.AppForegroundObserver;
import talnetix.BillingDataSource;
import talnetix.UniversalRequestStoreWriter;
import talnetix.WebViewConfigHolder;

import ad.webview.AdComponents;
import ad.webview.AdConfigProvider;
import ad.webview.AdLoadCoordinator;
import ad.webview.AdViewFactory;
import ad.webview.CacheAccessor;
import ad.webview.ClockSource;
import ad.webview.ForegroundDurationProvider;
import ad.webview.GetIsModulesInitEnabled;
import ad.webview.GetSessionId;
import ad.webview.InitDependencies;
import ad.webview.InitRequestBuilder;
import ad.webview.InitRequestExecutor;
import ad.webview.InitStateHolder;
import ad.webview.InitializationRequestSender;
import ad.webview.LoadErrorContinuation;
import ad.webview.MetricsProvider;
import ad.webview.ModuleInitializer;
import ad.webview.ModuleRegistry;
import ad.webview.NativeAdRecoveryHandler;
import ad.webview.PayloadRequestHolder;
import ad.webview.PayloadRequestSender;
import ad.webview.PrivacyWarmUpCoordinator;
import ad.webview.RefreshStateContinuation;
import ad.webview.RenderGoneContinuation;
import ad.webview.SdkInitContext;
import ad.webview.SessionComponents;
import ad.webview.SessionConfigProvider;
import ad.webview.SessionInfoProvider;
import ad.webview.TrackingSource;
import ad.webview.UniversalRequestSource;
import ad.webview.ValidateExtrasSize;
import ad.webview.WebViewConfigReader;

import coherence.CoherenceLibraryManager;
import dispatch.DispatcherHolder;
import fd.a_2;
import gameserver.GameServerIdReader;
import gd.l_2;
import gd.y_2;
import logging.Logger;
import qd.a0_2;
import qd.c1_2;
import qd.v_2;
import qd.x_2;
import reporting.AdQualityReporter;
import reporting.InitEventReporter;
import reporting.SessionEventReporter;
import retry.InitRetryHandler;
import startup.StartupTracker;
import wc.h_2;
import webview.probe.WebViewProbe;

import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * Builds one of the registered services from the container, selected by index.
 */
public final class ServiceFactory5 implements a_2 {
    /**
     * Chooses the branch in invoke and never changes, so a given instance always builds the same
     * kind of product. Values 0 to 28 have their own branch, and any other value, negative ones
     * included, lands in the default branch.
     */
    public final int index;
    /**
     * Source of every argument used by invoke; it is asked again on each call, and nothing it
     * returns is kept in this class.
     */
    public final ComponentContainer container;

    /**
     * Sets the same two fields as the two-argument constructor at the end of the class; the index
     * passed here decides what invoke will build from then on.
     */
    public ServiceFactory5(ProtoHelper protoHelper, ComponentContainer componentContainer, int n2) {
        this.index = n2;
        this.container = componentContainer;
    }

    /**
     * Builds the product for index. Java evaluates arguments left to right, so if a resolve
     * throws, the constructor never runs and later arguments are never requested. The result is
     * typed Object, so callers must cast it to the class the chosen branch constructs.
     */
    @Override
    public final Object invoke() {
        // Case order in the source has no effect. Index 0 yields LoadErrorContinuation through the
        // return after the switch, index 28 yields BillingLogger, and index 29 or -1 falls to
        // default and yields GetOperativeEventApi.
        switch (this.index) {
            default: {
                // Catches every index not listed, so an out-of-range index still returns an object
                // instead of failing. AdLoadCoordinator in case 16 takes this same type as an
                // argument.
                return new GetOperativeEventApi((AuxEventFlowHolder)this.container.resolve(new ServiceKey(y_2.a(AuxEventFlowHolder.class), "")), (SuspendStepThree)this.container.resolve(new ServiceKey(y_2.a(SuspendStepThree.class), "")));
            }
            case 28: {
                // Needs only a ForegroundDurationProvider; the object built for index 0 takes a
                // BillingLogger as its second argument.
                return new BillingLogger((ForegroundDurationProvider)this.container.resolve(new ServiceKey(y_2.a(ForegroundDurationProvider.class), "")));
            }
            case 27: {
                // First of three branches, with 17 and 5, that differ only in which dispatcher
                // field they read and the label text. This one pairs the secondary dispatcher with
                // the label omid_scope.
                DispatcherHolder dispatcherHolder = (DispatcherHolder)this.container.resolve(new ServiceKey(y_2.a(DispatcherHolder.class), ""));
                // The error handler comes from the sdk qualifier in all three of these branches.
                CoroutineExceptionHandler coroutineExceptionHandler = (CoroutineExceptionHandler)this.container.resolve(new ServiceKey(y_2.a(CoroutineExceptionHandler.class), "sdk"));
                // The c1_2 registered under public_job is held through an h_2 reference, on which
                // the chain of n calls below starts.
                h_2 job = (c1_2)this.container.resolve(new ServiceKey(y_2.a(c1_2.class), "public_job"));
                // Each of the three values is passed to l_2.f together with the name of the role
                // it plays, before any of them is combined.
                l_2.f(dispatcherHolder, "dispatchers");
                l_2.f(coroutineExceptionHandler, "errorHandler");
                l_2.f(job, "parentJob");
                // Parts are joined in a fixed order: job, then dispatcher, then the labelled x_2,
                // then the error handler, and the a0_2.b result is the product.
                return a0_2.b(job.n(dispatcherHolder.secondary).n(new x_2("omid_scope")).n(coroutineExceptionHandler));
            }
            case 26: {
                // All three dependencies use plain keys, and none of their types is constructed by
                // another branch of this class.
                return new SuspendStepFour((EventBuffer)this.container.resolve(new ServiceKey(y_2.a(EventBuffer.class), "")), (DeviceInfoRepository)this.container.resolve(new ServiceKey(y_2.a(DeviceInfoRepository.class), "")), (ClientFactory)this.container.resolve(new ServiceKey(y_2.a(ClientFactory.class), "")));
            }
            case 25: {
                // Its one dependency type, DeviceInfoRepository, is also an argument in cases 26
                // and 13.
                return new PurchaseUpdater((DeviceInfoRepository)this.container.resolve(new ServiceKey(y_2.a(DeviceInfoRepository.class), "")));
            }
            case 24: {
                // Needs only a MetricsProvider, resolved without a named qualifier.
                return new BillingClient2((MetricsProvider)this.container.resolve(new ServiceKey(y_2.a(MetricsProvider.class), "")));
            }
            case 23: {
                // The RequestPipeline argument is the type case 21 constructs, and SdkInitContext
                // in case 15 takes a SuspendStepOne, so the three form a chain through the
                // container.
                return new SuspendStepOne((EventStore)this.container.resolve(new ServiceKey(y_2.a(EventStore.class), "")), (RequestPipeline)this.container.resolve(new ServiceKey(y_2.a(RequestPipeline.class), "")), (EventFlushPolicy)this.container.resolve(new ServiceKey(y_2.a(EventFlushPolicy.class), "")));
            }
            case 22: {
                // Five dependencies. The product is itself an argument of AdLoadCoordinator in
                // case 16, which also takes the same OpportunityAdCache and ClockSource types
                // directly.
                return new AdComponents((OpportunityAdCache)this.container.resolve(new ServiceKey(y_2.a(OpportunityAdCache.class), "")), (GameServerIdReader)this.container.resolve(new ServiceKey(y_2.a(GameServerIdReader.class), "")), (ClockSource)this.container.resolve(new ServiceKey(y_2.a(ClockSource.class), "")), (ValidateExtrasSize)this.container.resolve(new ServiceKey(y_2.a(ValidateExtrasSize.class), "")), (AccelerometerRepository)this.container.resolve(new ServiceKey(y_2.a(AccelerometerRepository.class), "")));
            }
            case 21: {
                // Nine arguments, three of them qualified: the v_2 under default_dispatcher, the
                // DiagnosticsRepository under diagnostics and the SessionConfigProvider under
                // other_req. Changing one of those strings would hand the pipeline a different
                // registration of the same type.
                return new RequestPipeline((UniversalRequestSource)this.container.resolve(new ServiceKey(y_2.a(UniversalRequestSource.class), "")), (BillingResultHandler)this.container.resolve(new ServiceKey(y_2.a(BillingResultHandler.class), "")), (v_2)this.container.resolve(new ServiceKey(y_2.a(v_2.class), "default_dispatcher")), (AdSessionManager)this.container.resolve(new ServiceKey(y_2.a(AdSessionManager.class), "")), (UniversalRequestStoreWriter)this.container.resolve(new ServiceKey(y_2.a(UniversalRequestStoreWriter.class), "")), (ContextHolder)this.container.resolve(new ServiceKey(y_2.a(ContextHolder.class), "")), (DiagnosticsRepository)this.container.resolve(new ServiceKey(y_2.a(DiagnosticsRepository.class), "diagnostics")), (SessionConfigProvider)this.container.resolve(new ServiceKey(y_2.a(SessionConfigProvider.class), "other_req")), (WorkManagerFallback)this.container.resolve(new ServiceKey(y_2.a(WorkManagerFallback.class), "")));
            }
            case 20: {
                // Takes the v_2 under main_dispatcher, while RequestPipeline in case 21 takes the
                // one under default_dispatcher.
                return new AdConfigProvider((v_2)this.container.resolve(new ServiceKey(y_2.a(v_2.class), "main_dispatcher")));
            }
            case 19: {
                // Uses the SessionConfigProvider under init_req, whereas PayloadRequestSender in
                // case 18 uses other_req with the same InitRetryHandler type.
                return new InitRequestExecutor((InitRequestBuilder)this.container.resolve(new ServiceKey(y_2.a(InitRequestBuilder.class), "")), (SessionConfigProvider)this.container.resolve(new ServiceKey(y_2.a(SessionConfigProvider.class), "init_req")), (InitRetryHandler)this.container.resolve(new ServiceKey(y_2.a(InitRetryHandler.class), "")), (ClockSource)this.container.resolve(new ServiceKey(y_2.a(ClockSource.class), "")));
            }
            case 18: {
                // The PayloadRequestHolder argument is the type case 6 builds, and the
                // InitRetryHandler type is shared with cases 19, 15 and 10.
                return new PayloadRequestSender((PayloadRequestHolder)this.container.resolve(new ServiceKey(y_2.a(PayloadRequestHolder.class), "")), (SessionConfigProvider)this.container.resolve(new ServiceKey(y_2.a(SessionConfigProvider.class), "other_req")), (InitRetryHandler)this.container.resolve(new ServiceKey(y_2.a(InitRetryHandler.class), "")));
            }
            case 17: {
                // Same recipe as case 27, but it reads the primary dispatcher and uses the label
                // coherence_scope. InitDependencies in case 10 asks for a qd.y_2 under a qualifier
                // with that same text.
                DispatcherHolder dispatcherHolder = (DispatcherHolder)this.container.resolve(new ServiceKey(y_2.a(DispatcherHolder.class), ""));
                CoroutineExceptionHandler coroutineExceptionHandler = (CoroutineExceptionHandler)this.container.resolve(new ServiceKey(y_2.a(CoroutineExceptionHandler.class), "sdk"));
                h_2 job = (c1_2)this.container.resolve(new ServiceKey(y_2.a(c1_2.class), "public_job"));
                l_2.f(dispatcherHolder, "dispatchers");
                l_2.f(coroutineExceptionHandler, "errorHandler");
                l_2.f(job, "parentJob");
                // Of the three scope branches, only this one reads dispatcherHolder.primary.
                return a0_2.b(job.n(dispatcherHolder.primary).n(new x_2("coherence_scope")).n(coroutineExceptionHandler));
            }
            case 16: {
                // Nine dependencies, including AdComponents from case 22 and GetOperativeEventApi
                // from the default branch, both of which this class can also build.
                return new AdLoadCoordinator((AdComponents)this.container.resolve(new ServiceKey(y_2.a(AdComponents.class), "")), (OpportunityAdCache)this.container.resolve(new ServiceKey(y_2.a(OpportunityAdCache.class), "")), (ClockSource)this.container.resolve(new ServiceKey(y_2.a(ClockSource.class), "")), (GetOperativeEventApi)this.container.resolve(new ServiceKey(y_2.a(GetOperativeEventApi.class), "")), (SessionComponents)this.container.resolve(new ServiceKey(y_2.a(SessionComponents.class), "")), (SessionRepository)this.container.resolve(new ServiceKey(y_2.a(SessionRepository.class), "")), (AdViewFactory)this.container.resolve(new ServiceKey(y_2.a(AdViewFactory.class), "")), (Logger)this.container.resolve(new ServiceKey(y_2.a(Logger.class), "")), (NativeAdRecoveryHandler)this.container.resolve(new ServiceKey(y_2.a(NativeAdRecoveryHandler.class), "")));
            }
            case 15: {
                // Largest recipe, with twenty-four arguments resolved in order. ModuleInitializer,
                // InitDependencies, SuspendStepOne, AdConfigProvider, GetIsModulesInitEnabled and
                // WebViewProbe are types other branches here construct. Its qd.y_2 comes from
                // device_info_scope rather than init_scope, and its SessionConfigProvider from
                // init_req.
                return new SdkInitContext((v_2)this.container.resolve(new ServiceKey(y_2.a(v_2.class), "default_dispatcher")), (StartupTracker)this.container.resolve(new ServiceKey(y_2.a(StartupTracker.class), "")), (InitializationRequestSender)this.container.resolve(new ServiceKey(y_2.a(InitializationRequestSender.class), "")), (SessionConfigProvider)this.container.resolve(new ServiceKey(y_2.a(SessionConfigProvider.class), "init_req")), (CacheAccessor)this.container.resolve(new ServiceKey(y_2.a(CacheAccessor.class), "")), (InitDependencies)this.container.resolve(new ServiceKey(y_2.a(InitDependencies.class), "")), (ModuleInitializer)this.container.resolve(new ServiceKey(y_2.a(ModuleInitializer.class), "")), (InitRetryHandler)this.container.resolve(new ServiceKey(y_2.a(InitRetryHandler.class), "")), (SessionRepository)this.container.resolve(new ServiceKey(y_2.a(SessionRepository.class), "")), (SuspendStepOne)this.container.resolve(new ServiceKey(y_2.a(SuspendStepOne.class), "")), (AdConfigProvider)this.container.resolve(new ServiceKey(y_2.a(AdConfigProvider.class), "")), (ClockSource)this.container.resolve(new ServiceKey(y_2.a(ClockSource.class), "")), (AdSessionManager)this.container.resolve(new ServiceKey(y_2.a(AdSessionManager.class), "")), (CacheStore)this.container.resolve(new ServiceKey(y_2.a(CacheStore.class), "")), (SdkPropertiesManager)this.container.resolve(new ServiceKey(y_2.a(SdkPropertiesManager.class), "")), (GetSessionId)this.container.resolve(new ServiceKey(y_2.a(GetSessionId.class), "")), (Logger)this.container.resolve(new ServiceKey(y_2.a(Logger.class), "")), (TunnelSession)this.container.resolve(new ServiceKey(y_2.a(TunnelSession.class), "")), (OptimisticInit)this.container.resolve(new ServiceKey(y_2.a(OptimisticInit.class), "")), (GetIsModulesInitEnabled)this.container.resolve(new ServiceKey(y_2.a(GetIsModulesInitEnabled.class), "")), (WebViewProbe)this.container.resolve(new ServiceKey(y_2.a(WebViewProbe.class), "")), (BillingDataSource)this.container.resolve(new ServiceKey(y_2.a(BillingDataSource.class), "")), (qd.y_2)this.container.resolve(new ServiceKey(y_2.a(qd.y_2.class), "device_info_scope")), (PrivacyWarmUpCoordinator)this.container.resolve(new ServiceKey(y_2.a(PrivacyWarmUpCoordinator.class), "")));
            }
            case 14: {
                // Takes two v_2 values that are told apart only by the main_dispatcher and
                // io_dispatcher qualifiers, plus the qd.y_2 under init_scope.
                return new WebViewProbe((ApplicationContextProvider)this.container.resolve(new ServiceKey(y_2.a(ApplicationContextProvider.class), "")), (ClockSource)this.container.resolve(new ServiceKey(y_2.a(ClockSource.class), "")), (qd.y_2)this.container.resolve(new ServiceKey(y_2.a(qd.y_2.class), "init_scope")), (v_2)this.container.resolve(new ServiceKey(y_2.a(v_2.class), "main_dispatcher")), (v_2)this.container.resolve(new ServiceKey(y_2.a(v_2.class), "io_dispatcher")), (Logger)this.container.resolve(new ServiceKey(y_2.a(Logger.class), "")));
            }
            case 13: {
                // Combines session, device, status and session-event sources; no branch here
                // constructs any of these four types.
                return new SessionInfoProvider((SessionRepository)this.container.resolve(new ServiceKey(y_2.a(SessionRepository.class), "")), (DeviceInfoRepository)this.container.resolve(new ServiceKey(y_2.a(DeviceInfoRepository.class), "")), (TalneTixStatus)this.container.resolve(new ServiceKey(y_2.a(TalneTixStatus.class), "")), (SessionEventReporter)this.container.resolve(new ServiceKey(y_2.a(SessionEventReporter.class), "")));
            }
            case 12: {
                // Needs only the Logger and the TalneTixConfig, both under plain keys.
                return new AdQualityReporter((Logger)this.container.resolve(new ServiceKey(y_2.a(Logger.class), "")), (TalneTixConfig)this.container.resolve(new ServiceKey(y_2.a(TalneTixConfig.class), "")));
            }
            case 11: {
                // Depends on the clock alone.
                return new RenderGoneContinuation((ClockSource)this.container.resolve(new ServiceKey(y_2.a(ClockSource.class), "")));
            }
            case 10: {
                // Fourteen arguments, two of them qd.y_2 values: init_scope in seventh place and
                // coherence_scope last. Because both have one type, swapping the qualifiers would
                // still compile but exchange the two scopes. InitRequestExecutor from case 19 and
                // ModuleInitializer from case 9 are built by other branches here.
                return new InitDependencies((BillingIntegration)this.container.resolve(new ServiceKey(y_2.a(BillingIntegration.class), "")), (BannerRevenueCollector)this.container.resolve(new ServiceKey(y_2.a(BannerRevenueCollector.class), "")), (AdRevenueCollector)this.container.resolve(new ServiceKey(y_2.a(AdRevenueCollector.class), "")), (LoadRevenueCollector)this.container.resolve(new ServiceKey(y_2.a(LoadRevenueCollector.class), "")), (InitRequestExecutor)this.container.resolve(new ServiceKey(y_2.a(InitRequestExecutor.class), "")), (SessionRepository)this.container.resolve(new ServiceKey(y_2.a(SessionRepository.class), "")), (qd.y_2)this.container.resolve(new ServiceKey(y_2.a(qd.y_2.class), "init_scope")), (InitStateHolder)this.container.resolve(new ServiceKey(y_2.a(InitStateHolder.class), "")), (RefreshStateContinuation)this.container.resolve(new ServiceKey(y_2.a(RefreshStateContinuation.class), "")), (InitPolicy)this.container.resolve(new ServiceKey(y_2.a(InitPolicy.class), "")), (InitEventReporter)this.container.resolve(new ServiceKey(y_2.a(InitEventReporter.class), "")), (ModuleInitializer)this.container.resolve(new ServiceKey(y_2.a(ModuleInitializer.class), "")), (CoherenceLibraryManager)this.container.resolve(new ServiceKey(y_2.a(CoherenceLibraryManager.class), "")), (qd.y_2)this.container.resolve(new ServiceKey(y_2.a(qd.y_2.class), "coherence_scope")));
            }
            case 9: {
                // Built from ModuleRegistry in case 7 and GetIsModulesInitEnabled in case 8, plus
                // the init_scope qd.y_2 and the io_dispatcher v_2.
                return new ModuleInitializer((ModuleRegistry)this.container.resolve(new ServiceKey(y_2.a(ModuleRegistry.class), "")), (SessionRepository)this.container.resolve(new ServiceKey(y_2.a(SessionRepository.class), "")), (ClockSource)this.container.resolve(new ServiceKey(y_2.a(ClockSource.class), "")), (qd.y_2)this.container.resolve(new ServiceKey(y_2.a(qd.y_2.class), "init_scope")), (v_2)this.container.resolve(new ServiceKey(y_2.a(v_2.class), "io_dispatcher")), (GetIsModulesInitEnabled)this.container.resolve(new ServiceKey(y_2.a(GetIsModulesInitEnabled.class), "")));
            }
            case 8: {
                // Needs only the SessionRepository; ModuleInitializer and SdkInitContext both take
                // the result type.
                return new GetIsModulesInitEnabled((SessionRepository)this.container.resolve(new ServiceKey(y_2.a(SessionRepository.class), "")));
            }
            case 7: {
                // Built from the clock and the logger; ModuleInitializer in case 9 takes the
                // result type.
                return new ModuleRegistry((ClockSource)this.container.resolve(new ServiceKey(y_2.a(ClockSource.class), "")), (Logger)this.container.resolve(new ServiceKey(y_2.a(Logger.class), "")));
            }
            case 6: {
                // Wraps the same UniversalRequestSource type that RequestPipeline receives in case
                // 21.
                return new PayloadRequestHolder((UniversalRequestSource)this.container.resolve(new ServiceKey(y_2.a(UniversalRequestSource.class), "")));
            }
            case 5: {
                // Third scope recipe: the secondary dispatcher, as in case 27, with the label
                // offerwall_scope.
                DispatcherHolder dispatcherHolder = (DispatcherHolder)this.container.resolve(new ServiceKey(y_2.a(DispatcherHolder.class), ""));
                CoroutineExceptionHandler coroutineExceptionHandler = (CoroutineExceptionHandler)this.container.resolve(new ServiceKey(y_2.a(CoroutineExceptionHandler.class), "sdk"));
                h_2 job = (c1_2)this.container.resolve(new ServiceKey(y_2.a(c1_2.class), "public_job"));
                l_2.f(dispatcherHolder, "dispatchers");
                l_2.f(coroutineExceptionHandler, "errorHandler");
                l_2.f(job, "parentJob");
                return a0_2.b(job.n(dispatcherHolder.secondary).n(new x_2("offerwall_scope")).n(coroutineExceptionHandler));
            }
            case 4: {
                // Cases 1, 3 and 4 all build a SessionConfigProvider over the same
                // SessionRepository type and differ only in the trailing int, 3 here. Consumers in
                // this class ask for that type under init_req or other_req, so the qualifier, not
                // the type, picks one instance.
                return new SessionConfigProvider((SessionRepository)this.container.resolve(new ServiceKey(y_2.a(SessionRepository.class), "")), 3);
            }
            case 3: {
                // Same recipe as cases 1 and 4, with 2 as the trailing int.
                return new SessionConfigProvider((SessionRepository)this.container.resolve(new ServiceKey(y_2.a(SessionRepository.class), "")), 2);
            }
            case 2: {
                // Only reads through a WebViewConfigHolder, resolved under a plain key.
                return new WebViewConfigReader((WebViewConfigHolder)this.container.resolve(new ServiceKey(y_2.a(WebViewConfigHolder.class), "")));
            }
            case 1: {
                // Same recipe as cases 3 and 4, with 1 as the trailing int.
                return new SessionConfigProvider((SessionRepository)this.container.resolve(new ServiceKey(y_2.a(SessionRepository.class), "")), 1);
            }
            // No body and no break, so index 0 leaves the switch and reaches the return after it.
            case 0: 
        }
        // Reached only for index 0, because every other index returns inside the switch. The
        // BillingLogger argument is the type case 28 builds.
        return new LoadErrorContinuation((AdSessionManager)this.container.resolve(new ServiceKey(y_2.a(AdSessionManager.class), "")), (BillingLogger)this.container.resolve(new ServiceKey(y_2.a(BillingLogger.class), "")), (AppForegroundObserver)this.container.resolve(new ServiceKey(y_2.a(AppForegroundObserver.class), "")), (AdRepository)this.container.resolve(new ServiceKey(y_2.a(AdRepository.class), "")), (TrackingSource)this.container.resolve(new ServiceKey(y_2.a(TrackingSource.class), "")));
    }

    /**
     * Two-argument form; stores the same pair of fields as the three-argument constructor above.
     */
    public ServiceFactory5(ComponentContainer componentContainer, int n2) {
        this.index = n2;
        this.container = componentContainer;
    }
}
