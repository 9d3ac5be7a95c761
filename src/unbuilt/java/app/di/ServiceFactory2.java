/*
 * Builds one object from a fixed set of about thirty types, chosen by an integer id fixed when the
 * factory is made. Each constructor argument comes from the shared ComponentContainer under a
 * ServiceKey made of the argument's class plus a qualifier string. Many built types need others
 * from the same switch: for example, BillingRepository needs OfferwallScope, and TunnelSession
 * needs RequestHandler and SessionHolder2. No state is kept between calls apart from the id and
 * the container. A new object is constructed on each invoke, except where a static helper supplies
 * the result.
 */
package app.di;

import talnetix.TalneTixConfigSource;
import talnetix.TalneTixFlowProvider;
import talnetix.TalneTixStatus;
import talnetix.TalneTixVersionProvider;
import talnetix.AnalyticsInstanceIdSource;
import talnetix.CachedIdSource;
import talnetix.DeferredProvider;
import talnetix.ModuleInitConfig;
import talnetix.ProtoFileStore;
import talnetix.VpnUiState;

import billing.BillingRepository;

import coherence.CoherenceLibraryManager;

import db.GetIsOfferwallAdReady;
import db.LoadOfferwallAd;

import ads.events.ComponentContainer;

import fd.Function0;

import gd.Reflection;

import app.identity.AccelerometerRepository;
import app.identity.CampaignStore;
import app.identity.DeviceInfoRepository;
import identity.IdentityRefresher;
import identity.RequestHandler;
import app.identity.SessionRepository;
import app.identity.TcfStringReader;

import ads.init.ProductStatusSource;

import logging.Logger;

import app.flow2.DataStore;

import offerwall.OfferwallScope;

import qd.CoroutineDispatcher;
import qd.CoroutineScope;

import storage.StorageMigrator;

import ads.support.ApplicationContextProvider;

import app.telemetry.ProtoHelper;

import ad.webview.ActivityEventFlowProvider;
import ad.webview.AdEventsSource;
import webview.AdsConfigSource;
import ad.webview.AdsTokenContext;
import webview.AppLifecycleSource;
import ad.webview.ClockSource;
import ad.webview.ForegroundDurationProvider;
import ad.webview.FileUtils;
import ad.webview.GameIdEventReporter;
import ad.webview.GetIsModulesInitEnabled;
import ad.webview.GetSessionId;
import ad.webview.InitRequestBuilder;
import ad.webview.ManifestPropertyHolder;
import ad.webview.MetricsProvider;
import webview.OfferwallCoordinator;
import webview.OfferwallShown;
import ad.webview.PrivacyWarmUpCoordinator;
import ad.webview.SessionAccessor;
import ad.webview.SessionComponents;
import webview.SessionEventTracker;
import ad.webview.SessionHolder;
import ad.webview.SessionHolder2;
import ad.webview.TimeoutResolver;
import webview.TunnelContext;
import webview.TunnelSession;
import webview.VpnStateBase;

/**
 * As a Function0, invoke takes no arguments, so the id and the container must be fixed at
 * construction for each call to know what to build.
 */
public final class ServiceFactory2 implements Function0 {
    /**
     * Picks the switch branch in invoke: 0 to 28 map to explicit cases, and every other value,
     * negative ones included, falls to the default.
     */
    public final int classId;
    /**
     * Supplies every dependency that invoke looks up; invoke only reads it and never replaces it.
     */
    public final ComponentContainer container;

    /**
     * Stores the same two fields as the two-argument constructor, so both build factories that
     * behave the same.
     */
    public ServiceFactory2(ProtoHelper protoHelper, ComponentContainer componentContainer, int i) {
        this.classId = i;
        this.container = componentContainer;
    }

    // Builds the dependency selected by classId, resolving its arguments from the container.
    @Override
    public final Object invoke() {
        // Each branch returns at once, so there is no fall-through between cases. Each cast must
        // match the type in its ServiceKey; if the container returns an object of another type,
        // the cast throws ClassCastException at that point.
        switch (this.classId) {
            case 0:
                // Takes eighteen arguments in constructor order. Only the CoroutineScope uses a
                // named qualifier, "device_info_scope", which tells it apart from the
                // "offerwall_scope" and "init_scope" scopes used in cases 9 and 23. Reordering
                // these lookups without changing the constructor would pass arguments to the wrong
                // parameters or fail a cast.
                return new AdsTokenContext((MetricsProvider) this.container.i(new ServiceKey(Reflection.a(MetricsProvider.class), "")), (AdsConfigSource) this.container.i(new ServiceKey(Reflection.a(AdsConfigSource.class), "")), (ForegroundDurationProvider) this.container.i(new ServiceKey(Reflection.a(ForegroundDurationProvider.class), "")), (AppLifecycleSource) this.container.i(new ServiceKey(Reflection.a(AppLifecycleSource.class), "")), (OfferwallCoordinator) this.container.i(new ServiceKey(Reflection.a(OfferwallCoordinator.class), "")), (SessionComponents) this.container.i(new ServiceKey(Reflection.a(SessionComponents.class), "")), (SessionAccessor) this.container.i(new ServiceKey(Reflection.a(SessionAccessor.class), "")), (TimeoutResolver) this.container.i(new ServiceKey(Reflection.a(TimeoutResolver.class), "")), (DeviceInfoRepository) this.container.i(new ServiceKey(Reflection.a(DeviceInfoRepository.class), "")), (SessionRepository) this.container.i(new ServiceKey(Reflection.a(SessionRepository.class), "")), (CampaignStore) this.container.i(new ServiceKey(Reflection.a(CampaignStore.class), "")), (TcfStringReader) this.container.i(new ServiceKey(Reflection.a(TcfStringReader.class), "")), (ManifestPropertyHolder) this.container.i(new ServiceKey(Reflection.a(ManifestPropertyHolder.class), "")), (BillingRepository) this.container.i(new ServiceKey(Reflection.a(BillingRepository.class), "")), (AdEventsSource) this.container.i(new ServiceKey(Reflection.a(AdEventsSource.class), "")), (PrivacyWarmUpCoordinator) this.container.i(new ServiceKey(Reflection.a(PrivacyWarmUpCoordinator.class), "")), (CoroutineScope) this.container.i(new ServiceKey(Reflection.a(CoroutineScope.class), "device_info_scope")), (CoherenceLibraryManager) this.container.i(new ServiceKey(Reflection.a(CoherenceLibraryManager.class), "")));
            case 1:
                return new GameIdEventReporter((GetSessionId) this.container.i(new ServiceKey(Reflection.a(GetSessionId.class), "")), (ClockSource) this.container.i(new ServiceKey(Reflection.a(ClockSource.class), "")));
            case 2:
                return new ProductStatusSource((SessionRepository) this.container.i(new ServiceKey(Reflection.a(SessionRepository.class), "")));
            case 3:
                return new StorageMigrator((Logger) this.container.i(new ServiceKey(Reflection.a(Logger.class), "")));
            case 4:
                // The DataStore is fetched under the "privacy_fsm.pb" qualifier. Case 26 wraps the
                // same class but uses "native_configuration.pb", so the two ProtoFileStore results
                // sit on different stores.
                DataStore dataStore = (DataStore) this.container.i(new ServiceKey(Reflection.a(DataStore.class), "privacy_fsm.pb"));
                return new ProtoFileStore(dataStore);
            case 5:
                // The dispatcher is requested as "default_dispatcher", not "io_dispatcher". The
                // qualifier alone decides which CoroutineDispatcher is passed.
                return new RequestHandler((ActivityEventFlowProvider) this.container.i(new ServiceKey(Reflection.a(ActivityEventFlowProvider.class), "")), (CoroutineDispatcher) this.container.i(new ServiceKey(Reflection.a(CoroutineDispatcher.class), "default_dispatcher")), (Logger) this.container.i(new ServiceKey(Reflection.a(Logger.class), "")));
            case 6:
                return new SessionHolder2((SessionRepository) this.container.i(new ServiceKey(Reflection.a(SessionRepository.class), "")));
            case 7:
                return new ActivityEventFlowProvider((ApplicationContextProvider) this.container.i(new ServiceKey(Reflection.a(ApplicationContextProvider.class), "")), (Logger) this.container.i(new ServiceKey(Reflection.a(Logger.class), "")));
            case 8:
                // RequestHandler and SessionHolder2 are types that cases 5 and 6 of this switch
                // also construct. Here they are taken from the container instead of being built
                // inline.
                return new TunnelSession((SessionRepository) this.container.i(new ServiceKey(Reflection.a(SessionRepository.class), "")), (RequestHandler) this.container.i(new ServiceKey(Reflection.a(RequestHandler.class), "")), (SessionHolder2) this.container.i(new ServiceKey(Reflection.a(SessionHolder2.class), "")), (CoroutineDispatcher) this.container.i(new ServiceKey(Reflection.a(CoroutineDispatcher.class), "default_dispatcher")), (Logger) this.container.i(new ServiceKey(Reflection.a(Logger.class), "")));
            case 9:
                // The scope handed to OfferwallScope is the one keyed "offerwall_scope".
                // BillingRepository in case 10 then depends on the OfferwallScope built here.
                return new OfferwallScope((CoroutineScope) this.container.i(new ServiceKey(Reflection.a(CoroutineScope.class), "offerwall_scope")));
            case 10:
                return new BillingRepository((OfferwallScope) this.container.i(new ServiceKey(Reflection.a(OfferwallScope.class), "")), (Logger) this.container.i(new ServiceKey(Reflection.a(Logger.class), "")));
            case 11:
                return new SessionHolder((SessionRepository) this.container.i(new ServiceKey(Reflection.a(SessionRepository.class), "")));
            case 12:
                // LoadOfferwallAd and the next case both take only BillingRepository from the
                // container, so they share whatever instance the container returns for that key.
                return new LoadOfferwallAd((BillingRepository) this.container.i(new ServiceKey(Reflection.a(BillingRepository.class), "")));
            case 13:
                return new GetIsOfferwallAdReady((BillingRepository) this.container.i(new ServiceKey(Reflection.a(BillingRepository.class), "")));
            case 14:
                // The AnalyticsInstanceIdSource is created inline rather than looked up. Each
                // CachedIdSource built here therefore gets its own new AnalyticsInstanceIdSource,
                // while the dispatcher is the container's "io_dispatcher".
                return new CachedIdSource((CoroutineDispatcher) this.container.i(new ServiceKey(Reflection.a(CoroutineDispatcher.class), "io_dispatcher")), new AnalyticsInstanceIdSource((ApplicationContextProvider) this.container.i(new ServiceKey(Reflection.a(ApplicationContextProvider.class), ""))));
            case 15:
                // The only branch whose result comes from a static call rather than a constructor.
                // It passes "native_configuration.pb", the same string that case 26 uses as a
                // DataStore qualifier.
                return ProtoHelper.buildPipeline((ApplicationContextProvider) this.container.i(new ServiceKey(Reflection.a(ApplicationContextProvider.class), "")), (CoroutineDispatcher) this.container.i(new ServiceKey(Reflection.a(CoroutineDispatcher.class), "io_dispatcher")), "native_configuration.pb");
            case 16:
                return new TalneTixVersionProvider((Logger) this.container.i(new ServiceKey(Reflection.a(Logger.class), "")));
            case 17:
                return new SessionEventTracker((CoroutineDispatcher) this.container.i(new ServiceKey(Reflection.a(CoroutineDispatcher.class), "default_dispatcher")), (Logger) this.container.i(new ServiceKey(Reflection.a(Logger.class), "")), (SessionRepository) this.container.i(new ServiceKey(Reflection.a(SessionRepository.class), "")));
            case 18:
                return new IdentityRefresher((ActivityEventFlowProvider) this.container.i(new ServiceKey(Reflection.a(ActivityEventFlowProvider.class), "")), (CoroutineDispatcher) this.container.i(new ServiceKey(Reflection.a(CoroutineDispatcher.class), "default_dispatcher")), (Logger) this.container.i(new ServiceKey(Reflection.a(Logger.class), "")));
            case 19:
                return new AccelerometerRepository((ApplicationContextProvider) this.container.i(new ServiceKey(Reflection.a(ApplicationContextProvider.class), "")), (SessionRepository) this.container.i(new ServiceKey(Reflection.a(SessionRepository.class), "")), (Logger) this.container.i(new ServiceKey(Reflection.a(Logger.class), "")));
            case 20:
                return new TalneTixStatus((ApplicationContextProvider) this.container.i(new ServiceKey(Reflection.a(ApplicationContextProvider.class), "")));
            case 21:
                return new OfferwallCoordinator((InitRequestBuilder) this.container.i(new ServiceKey(Reflection.a(InitRequestBuilder.class), "")), (TunnelContext) this.container.i(new ServiceKey(Reflection.a(TunnelContext.class), "")), (OfferwallShown) this.container.i(new ServiceKey(Reflection.a(OfferwallShown.class), "")));
            case 22:
                return new TalneTixConfigSource((ApplicationContextProvider) this.container.i(new ServiceKey(Reflection.a(ApplicationContextProvider.class), "")));
            case 23:
                // The "init_scope" qualifier selects a third CoroutineScope, distinct from the
                // scopes used in cases 0 and 9.
                return new VpnUiState((ApplicationContextProvider) this.container.i(new ServiceKey(Reflection.a(ApplicationContextProvider.class), "")), (ClockSource) this.container.i(new ServiceKey(Reflection.a(ClockSource.class), "")), (CoroutineScope) this.container.i(new ServiceKey(Reflection.a(CoroutineScope.class), "init_scope")));
            case 24:
                return new DeferredProvider((ApplicationContextProvider) this.container.i(new ServiceKey(Reflection.a(ApplicationContextProvider.class), "")));
            case 25:
                // Mixes unqualified lookups with the "io_dispatcher" dispatcher. The four
                // arguments must stay in the constructor's parameter order.
                return new ModuleInitConfig((VpnStateBase) this.container.i(new ServiceKey(Reflection.a(VpnStateBase.class), "")), (ClockSource) this.container.i(new ServiceKey(Reflection.a(ClockSource.class), "")), (CoroutineDispatcher) this.container.i(new ServiceKey(Reflection.a(CoroutineDispatcher.class), "io_dispatcher")), (GetIsModulesInitEnabled) this.container.i(new ServiceKey(Reflection.a(GetIsModulesInitEnabled.class), "")));
            case 26:
                // Same wrapping as case 4, but over the store keyed "native_configuration.pb";
                // only the qualifier distinguishes the two results.
                DataStore dataStore2 = (DataStore) this.container.i(new ServiceKey(Reflection.a(DataStore.class), "native_configuration.pb"));
                return new ProtoFileStore(dataStore2);
            case 27:
                // Logger is built here from SessionRepository and FileUtils. Many other cases ask
                // the container for a Logger, so changes to this constructor affect all of them.
                return new Logger((SessionRepository) this.container.i(new ServiceKey(Reflection.a(SessionRepository.class), "")), (FileUtils) this.container.i(new ServiceKey(Reflection.a(FileUtils.class), "")));
            case 28:
                return new TalneTixFlowProvider((ApplicationContextProvider) this.container.i(new ServiceKey(Reflection.a(ApplicationContextProvider.class), "")));
            // Any id not matched above lands here. For example, ids 29 and -1 both return a
            // TunnelContext, so a mistyped id gives no error and yields this type.
            default:
                return new TunnelContext((InitRequestBuilder) this.container.i(new ServiceKey(Reflection.a(InitRequestBuilder.class), "")));
        }
    }

    /**
     * Sets the same two fields as the three-argument constructor. The id stays fixed for this
     * factory's life, so one instance always builds the same type.
     */
    public ServiceFactory2(ComponentContainer componentContainer, int i) {
        this.classId = i;
        this.container = componentContainer;
    }
}
