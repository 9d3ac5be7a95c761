/*
 * Acts as a provider for the container. Each instance is fixed to one index at construction, and
 * each invoke call resolves that index's dependencies from the ComponentContainer and returns the
 * object built from them. Indices 0 to 28 each build a different service, such as event routers,
 * revenue collectors, measurement session recorders and cache helpers. Any other index builds a
 * proto pipeline for "privacy.pb" on the IO dispatcher. Several builders ask for types that other
 * cases here construct, such as ContextHolder, WorkManagerFallback, EventRouter, ScopedEventSender
 * and LoggerHolder, so those bindings must be resolvable whenever the consuming index is invoked.
 */
package app.di;

import ad.webview.CacheAccessor;
import ad.webview.CacheFile;
import ad.webview.ClockSource;
import ad.webview.GetSessionId;
import ad.webview.MetricsProvider;
import ad.webview.OpportunityAccessor;
import ad.webview.RequestPolicy;
import ad.webview.UniversalRequestSource;
import ads.events.ComponentContainer;
import ads.init.ContextHolder;
import ads.init.InitStateHolder;
import ads.init.WorkManagerFallback;
import ads.model.InitRequestType;
import ads.support.ApplicationContextProvider;
import talnetix.AppForegroundObserver;
import talnetix.ProtoFileStore;
import talnetix.ScopedEventSender;
import talnetix.UniversalRequestStoreWriter;
import app.ads.AdRevenueCollector;
import app.ads.BannerRevenueCollector;
import app.ads.BillingConnector;
import app.ads.EventRouter;
import app.ads.GetOperativeEventApi;
import app.ads.HomeUiState;
import app.ads.LoadRevenueCollector;
import app.ads.LoggerHolder;
import app.ads.OperativeEventReporter;
import app.ads.PurchaseStarter;
import app.ads.SuspendStepFour;
import app.ads.SuspendStepThree;
import app.ads.UniversalEventPipeline;
import app.billing2.CacheStore;
import app.identity.AdSessionManager;
import app.identity.AuxEventFlowHolder;
import app.identity.CacheDirectoryProvider2;
import app.identity.CampaignStore;
import app.identity.DeviceInfoRepository;
import app.identity.EventBuffer;
import app.identity.EventFlowHolder;
import app.identity.EventStore;
import app.identity.OpportunityAdCache;
import app.identity.SessionRepository;
import app.identity.VpnUiState;
import app.telemetry.ProtoHelper;
import appcontext.AppContextAccessor;
import coherence.CoherenceLibraryManager;
import debugging.DebugSettingsSender;
import gd.Intrinsics;
import gd.Reflection;
import gd.f_2;
import logging.Logger;
import measurement.OmAdEventRecorder;
import measurement.OmEventSender;
import measurement.OmFinishSession;
import measurement.OmImpressionOccurred;
import measurement.OmSessionRecorder;
import measurement.OmStartSession;
import qd.a0_2;
import qd.j1_2;
import qd.v_2;
import qd.y_2;
import retry.InitRetryHandler;

/**
 * Builds the service selected by {@code index}, resolving its dependencies from the container.
 */
public final class ServiceFactory6 implements fd.a_2 {
    /**
     * Container that every lookup in invoke goes through; it is shared by all calls and is never
     * replaced after construction.
     */
    public final ComponentContainer component;
    /**
     * Chooses the service invoke builds; values outside 0 to 28, such as 29 or -1, take the
     * default branch and produce the privacy pipeline.
     */
    public final int index;

    public ServiceFactory6(ProtoHelper protoHelper, ComponentContainer componentContainer, int n) {
        this.index = n;
        this.component = componentContainer;
    }

    /**
     * Stores only the container and the index; no dependency is resolved until invoke runs.
     */
    public ServiceFactory6(ComponentContainer componentContainer, int n) {
        this.index = n;
        this.component = componentContainer;
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable, checked or
        // not, is thrown unchanged. The RuntimeException return type exists only so callers can
        // write throw rethrow(e), which lets the compiler treat the call site as ending the
        // method.
        throw (T) throwable;
    }

    /**
     * Builds one object per call by resolving dependencies in source order and passing them
     * positionally to the chosen constructor; each argument's place must match the constructor's
     * parameter order.
     */
    @Override
    public final Object invoke() {
        // The try covers the whole switch, so a throwable from any resolve call or constructor
        // reaches rethrow and leaves invoke as the original exception, not wrapped in another.
        try {
            switch (this.index) {
                default: {
                    // The class token from Reflection.a and a qualifier name form the lookup key;
                    // an empty name and a named one such as "io_dispatcher" are distinct keys for
                    // the same class.
                    f_2 kClass = Reflection.a(ApplicationContextProvider.class);
                    AndroidCanvasWrapper key = new AndroidCanvasWrapper(kClass, "");
                    ComponentContainer component = this.component;
                    ApplicationContextProvider applicationContextProvider = (ApplicationContextProvider) component.resolve(key);
                    // Qualified "io_dispatcher", so this is looked up separately from the
                    // "default_dispatcher" binding that index 3 uses, even though both are v_2.
                    v_2 dispatcher = (v_2) component.resolve(new AndroidCanvasWrapper(Reflection.a(v_2.class), "io_dispatcher"));
                    Intrinsics.f(applicationContextProvider, "applicationContextProvider");
                    Intrinsics.f(dispatcher, "dispatcher");
                    // The file name passed here picks the backing file; the pipeline gets its
                    // context and dispatcher from the two lookups above.
                    return ProtoHelper.buildPipeline(applicationContextProvider, dispatcher, "privacy.pb");
                }
                // Needs only the session repository; WorkManagerFallback at index 27 also takes
                // that repository, plus the context and clock.
                case 28: {
                    f_2 kClass = Reflection.a(SessionRepository.class);
                    AndroidCanvasWrapper key = new AndroidCanvasWrapper(kClass, "");
                    SessionRepository sessionRepository = (SessionRepository) this.component.resolve(key);
                    return new InitStateHolder(sessionRepository);
                }
                // Index 3 resolves a WorkManagerFallback from the container, so the pipeline built
                // there depends on this binding being available.
                case 27: {
                    f_2 kClass = Reflection.a(ApplicationContextProvider.class);
                    AndroidCanvasWrapper key = new AndroidCanvasWrapper(kClass, "");
                    ComponentContainer component = this.component;
                    ApplicationContextProvider applicationContextProvider = (ApplicationContextProvider) component.resolve(key);
                    SessionRepository sessionRepository = (SessionRepository) component.resolve(new AndroidCanvasWrapper(Reflection.a(SessionRepository.class), ""));
                    ClockSource clockSource = (ClockSource) component.resolve(new AndroidCanvasWrapper(Reflection.a(ClockSource.class), ""));
                    return new WorkManagerFallback(applicationContextProvider, sessionRepository, clockSource);
                }
                // Index 3 resolves a ContextHolder, so this single-dependency wrapper around the
                // context provider is one of the pipeline's inputs.
                case 26: {
                    f_2 kClass = Reflection.a(ApplicationContextProvider.class);
                    AndroidCanvasWrapper key = new AndroidCanvasWrapper(kClass, "");
                    ApplicationContextProvider applicationContextProvider = (ApplicationContextProvider) this.component.resolve(key);
                    return new ContextHolder(applicationContextProvider);
                }
                // Takes the context provider, logger and clock in that order; index 24 asks for
                // the same kinds of dependency but passes clock before logger, so the two orders
                // must not be copied between cases.
                case 25: {
                    f_2 kClass = Reflection.a(ApplicationContextProvider.class);
                    AndroidCanvasWrapper key = new AndroidCanvasWrapper(kClass, "");
                    ComponentContainer component = this.component;
                    ApplicationContextProvider applicationContextProvider = (ApplicationContextProvider) component.resolve(key);
                    Logger logger = (Logger) component.resolve(new AndroidCanvasWrapper(Reflection.a(Logger.class), ""));
                    ClockSource clockSource = (ClockSource) component.resolve(new AndroidCanvasWrapper(Reflection.a(ClockSource.class), ""));
                    return new CoherenceLibraryManager(applicationContextProvider, logger, clockSource);
                }
                // The only case here that needs GetSessionId; the other three lookups are the
                // shared context, clock and logger bindings.
                case 24: {
                    f_2 kClass = Reflection.a(ApplicationContextProvider.class);
                    AndroidCanvasWrapper key = new AndroidCanvasWrapper(kClass, "");
                    ComponentContainer component = this.component;
                    ApplicationContextProvider applicationContextProvider = (ApplicationContextProvider) component.resolve(key);
                    ClockSource clockSource = (ClockSource) component.resolve(new AndroidCanvasWrapper(Reflection.a(ClockSource.class), ""));
                    Logger logger = (Logger) component.resolve(new AndroidCanvasWrapper(Reflection.a(Logger.class), ""));
                    GetSessionId getSessionId = (GetSessionId) component.resolve(new AndroidCanvasWrapper(Reflection.a(GetSessionId.class), ""));
                    return new DebugSettingsSender(applicationContextProvider, clockSource, logger, getSessionId);
                }
                // Combines the context, clock, session repository and event store; most other
                // measurement recorders in this file take just the event store and sometimes the
                // clock.
                case 23: {
                    f_2 kClass = Reflection.a(ApplicationContextProvider.class);
                    AndroidCanvasWrapper key = new AndroidCanvasWrapper(kClass, "");
                    ComponentContainer component = this.component;
                    ApplicationContextProvider applicationContextProvider = (ApplicationContextProvider) component.resolve(key);
                    ClockSource clockSource = (ClockSource) component.resolve(new AndroidCanvasWrapper(Reflection.a(ClockSource.class), ""));
                    SessionRepository sessionRepository = (SessionRepository) component.resolve(new AndroidCanvasWrapper(Reflection.a(SessionRepository.class), ""));
                    EventStore eventStore = (EventStore) component.resolve(new AndroidCanvasWrapper(Reflection.a(EventStore.class), ""));
                    return new OmAdEventRecorder(applicationContextProvider, clockSource, sessionRepository, eventStore);
                }
                // Built from the event store alone, like index 20; the two differ only in the
                // class they construct.
                case 22: {
                    f_2 kClass = Reflection.a(EventStore.class);
                    AndroidCanvasWrapper key = new AndroidCanvasWrapper(kClass, "");
                    EventStore eventStore = (EventStore) this.component.resolve(key);
                    return new OmEventSender(eventStore);
                }
                // Wraps the opportunity ad cache in an accessor; nothing else is resolved for this
                // index.
                case 21: {
                    f_2 kClass = Reflection.a(OpportunityAdCache.class);
                    AndroidCanvasWrapper key = new AndroidCanvasWrapper(kClass, "");
                    OpportunityAdCache opportunityAdCache = (OpportunityAdCache) this.component.resolve(key);
                    return new OpportunityAccessor(opportunityAdCache);
                }
                case 20: {
                    f_2 kClass = Reflection.a(EventStore.class);
                    AndroidCanvasWrapper key = new AndroidCanvasWrapper(kClass, "");
                    EventStore eventStore = (EventStore) this.component.resolve(key);
                    return new OmSessionRecorder(eventStore);
                }
                // Built from the CacheStore alone, with no file name. Index 4 asks for a
                // ProtoFileStore under the qualifier "iap_transaction.pb", so the file choice for
                // that consumer comes from the key, not from this case.
                case 19: {
                    f_2 kClass = Reflection.a(CacheStore.class);
                    AndroidCanvasWrapper key = new AndroidCanvasWrapper(kClass, "");
                    CacheStore cacheStore = (CacheStore) this.component.resolve(key);
                    return new ProtoFileStore(cacheStore);
                }
                // Indices 16, 17 and 18 have the same shape, event store plus clock, and differ
                // only in the recorder class: session start here, impression at 17 and session
                // finish at 16.
                case 18: {
                    f_2 kClass = Reflection.a(EventStore.class);
                    AndroidCanvasWrapper key = new AndroidCanvasWrapper(kClass, "");
                    ComponentContainer component = this.component;
                    EventStore eventStore = (EventStore) component.resolve(key);
                    ClockSource clockSource = (ClockSource) component.resolve(new AndroidCanvasWrapper(Reflection.a(ClockSource.class), ""));
                    return new OmStartSession(eventStore, clockSource);
                }
                case 17: {
                    f_2 kClass = Reflection.a(EventStore.class);
                    AndroidCanvasWrapper key = new AndroidCanvasWrapper(kClass, "");
                    ComponentContainer component = this.component;
                    EventStore eventStore = (EventStore) component.resolve(key);
                    ClockSource clockSource = (ClockSource) component.resolve(new AndroidCanvasWrapper(Reflection.a(ClockSource.class), ""));
                    return new OmImpressionOccurred(eventStore, clockSource);
                }
                case 16: {
                    f_2 kClass = Reflection.a(EventStore.class);
                    AndroidCanvasWrapper key = new AndroidCanvasWrapper(kClass, "");
                    ComponentContainer component = this.component;
                    EventStore eventStore = (EventStore) component.resolve(key);
                    ClockSource clockSource = (ClockSource) component.resolve(new AndroidCanvasWrapper(Reflection.a(ClockSource.class), ""));
                    return new OmFinishSession(eventStore, clockSource);
                }
                // Indices 13, 14 and 15 resolve the same three dependencies and build an
                // EventRouter each; only the InitRequestType passed last tells them apart.
                case 15: {
                    f_2 kClass = Reflection.a(InitRetryHandler.class);
                    AndroidCanvasWrapper key = new AndroidCanvasWrapper(kClass, "");
                    ComponentContainer component = this.component;
                    InitRetryHandler initRetryHandler = (InitRetryHandler) component.resolve(key);
                    BillingConnector billingConnector = (BillingConnector) component.resolve(new AndroidCanvasWrapper(Reflection.a(BillingConnector.class), ""));
                    PurchaseStarter purchaseStarter = (PurchaseStarter) component.resolve(new AndroidCanvasWrapper(Reflection.a(PurchaseStarter.class), ""));
                    // 15 gets OPERATIVE_EVENT, 14 DIAGNOSTIC_EVENT and 13 UNIVERSAL_EVENT; mixing
                    // up these constants would hand a consumer a router tagged for the wrong kind
                    // of request.
                    InitRequestType requestType = InitRequestType.OPERATIVE_EVENT;
                    return new EventRouter(initRetryHandler, billingConnector, purchaseStarter, requestType);
                }
                case 14: {
                    f_2 kClass = Reflection.a(InitRetryHandler.class);
                    AndroidCanvasWrapper key = new AndroidCanvasWrapper(kClass, "");
                    ComponentContainer component = this.component;
                    InitRetryHandler initRetryHandler = (InitRetryHandler) component.resolve(key);
                    BillingConnector billingConnector = (BillingConnector) component.resolve(new AndroidCanvasWrapper(Reflection.a(BillingConnector.class), ""));
                    PurchaseStarter purchaseStarter = (PurchaseStarter) component.resolve(new AndroidCanvasWrapper(Reflection.a(PurchaseStarter.class), ""));
                    InitRequestType requestType = InitRequestType.DIAGNOSTIC_EVENT;
                    return new EventRouter(initRetryHandler, billingConnector, purchaseStarter, requestType);
                }
                case 13: {
                    f_2 kClass = Reflection.a(InitRetryHandler.class);
                    AndroidCanvasWrapper key = new AndroidCanvasWrapper(kClass, "");
                    ComponentContainer component = this.component;
                    InitRetryHandler initRetryHandler = (InitRetryHandler) component.resolve(key);
                    BillingConnector billingConnector = (BillingConnector) component.resolve(new AndroidCanvasWrapper(Reflection.a(BillingConnector.class), ""));
                    PurchaseStarter purchaseStarter = (PurchaseStarter) component.resolve(new AndroidCanvasWrapper(Reflection.a(PurchaseStarter.class), ""));
                    InitRequestType requestType = InitRequestType.UNIVERSAL_EVENT;
                    return new EventRouter(initRetryHandler, billingConnector, purchaseStarter, requestType);
                }
                // Needs five dependencies, two of them types built elsewhere in this factory:
                // ScopedEventSender at index 10 and LoggerHolder at index 9.
                case 12: {
                    f_2 kClass = Reflection.a(SessionRepository.class);
                    AndroidCanvasWrapper key = new AndroidCanvasWrapper(kClass, "");
                    ComponentContainer component = this.component;
                    SessionRepository sessionRepository = (SessionRepository) component.resolve(key);
                    Logger logger = (Logger) component.resolve(new AndroidCanvasWrapper(Reflection.a(Logger.class), ""));
                    AppContextAccessor appContextAccessor = (AppContextAccessor) component.resolve(new AndroidCanvasWrapper(Reflection.a(AppContextAccessor.class), ""));
                    ScopedEventSender scopedEventSender = (ScopedEventSender) component.resolve(new AndroidCanvasWrapper(Reflection.a(ScopedEventSender.class), ""));
                    LoggerHolder loggerHolder = (LoggerHolder) component.resolve(new AndroidCanvasWrapper(Reflection.a(LoggerHolder.class), ""));
                    return new AdRevenueCollector(sessionRepository, logger, appContextAccessor, scopedEventSender, loggerHolder);
                }
                // Index 1 also resolves CacheDirectoryProvider2 but adds a clock and builds a
                // CacheFile; this case builds only an accessor over the provider.
                case 11: {
                    f_2 kClass = Reflection.a(CacheDirectoryProvider2.class);
                    AndroidCanvasWrapper key = new AndroidCanvasWrapper(kClass, "");
                    CacheDirectoryProvider2 cacheDirectoryProvider = (CacheDirectoryProvider2) this.component.resolve(key);
                    return new CacheAccessor(cacheDirectoryProvider);
                }
                case 10: {
                    f_2 kClass = Reflection.a(SuspendStepFour.class);
                    AndroidCanvasWrapper key = new AndroidCanvasWrapper(kClass, "");
                    ComponentContainer component = this.component;
                    SuspendStepFour suspendStepFour = (SuspendStepFour) component.resolve(key);
                    // Qualified "ilrd_scope"; index 5 asks for the same qualifier, so both receive
                    // whatever scope that binding yields.
                    y_2 scope = (y_2) component.resolve(new AndroidCanvasWrapper(Reflection.a(y_2.class), "ilrd_scope"));
                    Logger logger = (Logger) component.resolve(new AndroidCanvasWrapper(Reflection.a(Logger.class), ""));
                    return new ScopedEventSender(suspendStepFour, scope, logger);
                }
                // Wraps the plain logger; index 12 resolves this holder in addition to a separate
                // Logger.
                case 9: {
                    f_2 kClass = Reflection.a(Logger.class);
                    AndroidCanvasWrapper key = new AndroidCanvasWrapper(kClass, "");
                    Logger logger = (Logger) this.component.resolve(key);
                    return new LoggerHolder(logger);
                }
                // Unlike the other cases, this does not return a new service. It returns a
                // job-like object from a0_2.c() after handing it work built from the resolved
                // manager.
                case 8: {
                    f_2 kClass = Reflection.a(AdSessionManager.class);
                    AndroidCanvasWrapper key = new AndroidCanvasWrapper(kClass, "");
                    AdSessionManager adSessionManager = (AdSessionManager) this.component.resolve(key);
                    Intrinsics.f(adSessionManager, "diagnosticEventRepository");
                    // The j1_2 comes from a0_2.c(); h is called with a VpnUiState built from the
                    // manager and the fixed argument 3 before the same object is returned to the
                    // caller.
                    j1_2 job = a0_2.c();
                    job.h(new VpnUiState(adSessionManager, 3));
                    return job;
                }
                case 7: {
                    f_2 kClass = Reflection.a(ApplicationContextProvider.class);
                    AndroidCanvasWrapper key = new AndroidCanvasWrapper(kClass, "");
                    ApplicationContextProvider applicationContextProvider = (ApplicationContextProvider) this.component.resolve(key);
                    return new AppContextAccessor(applicationContextProvider);
                }
                // The widest lookup list except index 3: eight dependencies, with the scope named
                // "lifecycle_scope" and the policy named "other_req".
                case 6: {
                    f_2 kClass = Reflection.a(UniversalRequestSource.class);
                    AndroidCanvasWrapper key = new AndroidCanvasWrapper(kClass, "");
                    ComponentContainer component = this.component;
                    UniversalRequestSource requestSource = (UniversalRequestSource) component.resolve(key);
                    y_2 scope = (y_2) component.resolve(new AndroidCanvasWrapper(Reflection.a(y_2.class), "lifecycle_scope"));
                    AppForegroundObserver appForegroundObserver = (AppForegroundObserver) component.resolve(new AndroidCanvasWrapper(Reflection.a(AppForegroundObserver.class), ""));
                    DeviceInfoRepository deviceInfoRepository = (DeviceInfoRepository) component.resolve(new AndroidCanvasWrapper(Reflection.a(DeviceInfoRepository.class), ""));
                    InitRetryHandler initRetryHandler = (InitRetryHandler) component.resolve(new AndroidCanvasWrapper(Reflection.a(InitRetryHandler.class), ""));
                    // "other_req" selects the policy that indices 4, 5 and 6 all use; index 3
                    // instead asks for "op_event_req", so the two lookups are separate keys.
                    RequestPolicy requestPolicy = (RequestPolicy) component.resolve(new AndroidCanvasWrapper(Reflection.a(RequestPolicy.class), "other_req"));
                    MetricsProvider metricsProvider = (MetricsProvider) component.resolve(new AndroidCanvasWrapper(Reflection.a(MetricsProvider.class), ""));
                    Logger logger = (Logger) component.resolve(new AndroidCanvasWrapper(Reflection.a(Logger.class), ""));
                    return new LoadRevenueCollector(requestSource, scope, appForegroundObserver, deviceInfoRepository, initRetryHandler, requestPolicy, metricsProvider, logger);
                }
                // Same pattern as index 6 but with an EventBuffer in place of the foreground
                // observer and device info, and with the "ilrd_scope" scope; it needs no metrics
                // provider.
                case 5: {
                    f_2 kClass = Reflection.a(UniversalRequestSource.class);
                    AndroidCanvasWrapper key = new AndroidCanvasWrapper(kClass, "");
                    ComponentContainer component = this.component;
                    UniversalRequestSource requestSource = (UniversalRequestSource) component.resolve(key);
                    y_2 scope = (y_2) component.resolve(new AndroidCanvasWrapper(Reflection.a(y_2.class), "ilrd_scope"));
                    EventBuffer eventBuffer = (EventBuffer) component.resolve(new AndroidCanvasWrapper(Reflection.a(EventBuffer.class), ""));
                    InitRetryHandler initRetryHandler = (InitRetryHandler) component.resolve(new AndroidCanvasWrapper(Reflection.a(InitRetryHandler.class), ""));
                    RequestPolicy requestPolicy = (RequestPolicy) component.resolve(new AndroidCanvasWrapper(Reflection.a(RequestPolicy.class), "other_req"));
                    Logger logger = (Logger) component.resolve(new AndroidCanvasWrapper(Reflection.a(Logger.class), ""));
                    return new BannerRevenueCollector(requestSource, scope, eventBuffer, initRetryHandler, requestPolicy, logger);
                }
                // Resolves its scope as "transaction_scope" and its file store as
                // "iap_transaction.pb"; both names must match registered bindings, or the lookup
                // fails for this index only.
                case 4: {
                    f_2 kClass = Reflection.a(UniversalRequestSource.class);
                    AndroidCanvasWrapper key = new AndroidCanvasWrapper(kClass, "");
                    ComponentContainer component = this.component;
                    UniversalRequestSource requestSource = (UniversalRequestSource) component.resolve(key);
                    y_2 scope = (y_2) component.resolve(new AndroidCanvasWrapper(Reflection.a(y_2.class), "transaction_scope"));
                    EventFlowHolder eventFlowHolder = (EventFlowHolder) component.resolve(new AndroidCanvasWrapper(Reflection.a(EventFlowHolder.class), ""));
                    InitRetryHandler initRetryHandler = (InitRetryHandler) component.resolve(new AndroidCanvasWrapper(Reflection.a(InitRetryHandler.class), ""));
                    RequestPolicy requestPolicy = (RequestPolicy) component.resolve(new AndroidCanvasWrapper(Reflection.a(RequestPolicy.class), "other_req"));
                    // ProtoFileStore is looked up under a file-name qualifier, not an empty one,
                    // so the binding must be registered under exactly this name.
                    ProtoFileStore protoFileStore = (ProtoFileStore) component.resolve(new AndroidCanvasWrapper(Reflection.a(ProtoFileStore.class), "iap_transaction.pb"));
                    ClockSource clockSource = (ClockSource) component.resolve(new AndroidCanvasWrapper(Reflection.a(ClockSource.class), ""));
                    return new HomeUiState(requestSource, scope, eventFlowHolder, initRetryHandler, requestPolicy, protoFileStore, clockSource);
                }
                // Assembles the universal event pipeline from nine dependencies, several produced
                // by this factory: ContextHolder (26), WorkManagerFallback (27) and an EventRouter
                // looked up as "operative".
                case 3: {
                    f_2 kClass = Reflection.a(UniversalRequestSource.class);
                    AndroidCanvasWrapper key = new AndroidCanvasWrapper(kClass, "");
                    ComponentContainer component = this.component;
                    UniversalRequestSource requestSource = (UniversalRequestSource) component.resolve(key);
                    // Qualified "default_dispatcher", which is a separate key from the
                    // "io_dispatcher" used by the default branch.
                    v_2 dispatcher = (v_2) component.resolve(new AndroidCanvasWrapper(Reflection.a(v_2.class), "default_dispatcher"));
                    AuxEventFlowHolder auxEventFlowHolder = (AuxEventFlowHolder) component.resolve(new AndroidCanvasWrapper(Reflection.a(AuxEventFlowHolder.class), ""));
                    UniversalRequestStoreWriter storeWriter = (UniversalRequestStoreWriter) component.resolve(new AndroidCanvasWrapper(Reflection.a(UniversalRequestStoreWriter.class), ""));
                    ContextHolder contextHolder = (ContextHolder) component.resolve(new AndroidCanvasWrapper(Reflection.a(ContextHolder.class), ""));
                    // Only this case resolves an EventRouter, and it asks for the "operative"
                    // name; the routers built at 13 to 15 reach consumers only through whatever
                    // names the container binds them to.
                    EventRouter operativeEventRouter = (EventRouter) component.resolve(new AndroidCanvasWrapper(Reflection.a(EventRouter.class), "operative"));
                    RequestPolicy requestPolicy = (RequestPolicy) component.resolve(new AndroidCanvasWrapper(Reflection.a(RequestPolicy.class), "op_event_req"));
                    ClockSource clockSource = (ClockSource) component.resolve(new AndroidCanvasWrapper(Reflection.a(ClockSource.class), ""));
                    WorkManagerFallback workManagerFallback = (WorkManagerFallback) component.resolve(new AndroidCanvasWrapper(Reflection.a(WorkManagerFallback.class), ""));
                    return new UniversalEventPipeline(requestSource, dispatcher, auxEventFlowHolder, storeWriter, contextHolder, operativeEventRouter, requestPolicy, clockSource, workManagerFallback);
                }
                // Combines metrics, device info, the session repository and the campaign store;
                // each is resolved with an empty qualifier.
                case 2: {
                    f_2 kClass = Reflection.a(MetricsProvider.class);
                    AndroidCanvasWrapper key = new AndroidCanvasWrapper(kClass, "");
                    ComponentContainer component = this.component;
                    MetricsProvider metricsProvider = (MetricsProvider) component.resolve(key);
                    DeviceInfoRepository deviceInfoRepository = (DeviceInfoRepository) component.resolve(new AndroidCanvasWrapper(Reflection.a(DeviceInfoRepository.class), ""));
                    SessionRepository sessionRepository = (SessionRepository) component.resolve(new AndroidCanvasWrapper(Reflection.a(SessionRepository.class), ""));
                    CampaignStore campaignStore = (CampaignStore) component.resolve(new AndroidCanvasWrapper(Reflection.a(CampaignStore.class), ""));
                    return new SuspendStepThree(metricsProvider, deviceInfoRepository, sessionRepository, campaignStore);
                }
                // Shares the directory provider with index 11 and adds a clock; every other input
                // is left to the constructor.
                case 1: {
                    f_2 kClass = Reflection.a(CacheDirectoryProvider2.class);
                    AndroidCanvasWrapper key = new AndroidCanvasWrapper(kClass, "");
                    ComponentContainer component = this.component;
                    CacheDirectoryProvider2 cacheDirectoryProvider = (CacheDirectoryProvider2) component.resolve(key);
                    ClockSource clockSource = (ClockSource) component.resolve(new AndroidCanvasWrapper(Reflection.a(ClockSource.class), ""));
                    return new CacheFile(cacheDirectoryProvider, clockSource);
                }
                // Pairs the operative-event API with the logger; this is the lowest index and has
                // nothing to do with the EventRouter built for the operative request type.
                case 0: {
                    f_2 kClass = Reflection.a(GetOperativeEventApi.class);
                    AndroidCanvasWrapper key = new AndroidCanvasWrapper(kClass, "");
                    ComponentContainer component = this.component;
                    GetOperativeEventApi getOperativeEventApi = (GetOperativeEventApi) component.resolve(key);
                    Logger logger = (Logger) component.resolve(new AndroidCanvasWrapper(Reflection.a(Logger.class), ""));
                    return new OperativeEventReporter(getOperativeEventApi, logger);
                }
            }
        }
        catch (Throwable e) {
            // rethrow never returns normally; the throw keyword only satisfies the compiler, since
            // invoke must end in a return or a throw on every path.
            throw ServiceFactory6.rethrow(e);
        }
    }
}
