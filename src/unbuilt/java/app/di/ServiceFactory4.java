/*
 * Builds one service per invoke call for a dependency container. The index fixed at construction
 * selects a branch, which fetches each collaborator from the shared ComponentContainer by a
 * ServiceKey. The key pairs a class token from y_2.a with a qualifier string. The branch then
 * casts each result and passes it to a constructor. Several branches create no service object;
 * instead they combine a dispatcher, a name from x_2 and usually an exception handler, and return
 * the value produced by a0_2.b. Whether repeated lookups return shared instances is decided by the
 * container, not here. Index 16 may return null rather than an adapter.
 */
package app.di;

import android.content.Context;

import adloader.AdLoaderFactory;

import talnetix.TalneTixDependencies;
import talnetix.TalneTixFlowProvider;
import talnetix.TalneTixStatus;
import talnetix.AdvertisingIdInitializer;
import talnetix.BillingDataSource;
import talnetix.ConfigStore;
import talnetix.ConsentSource;
import talnetix.DataStoreProvider;
import talnetix.FileDownloadRepository;
import talnetix.FileDownloader;
import talnetix.FlattenerRulesHolder;
import talnetix.ProductCache;
import talnetix.ProtoFileStore;
import talnetix.RefreshContinuation;
import talnetix.RendererInfoReader;
import talnetix.UniversalRequestStoreWriter;
import talnetix.VpnViewModel;
import talnetix.WebViewConfigHolder;

import app.billing2.BillingIntegration;
import app.billing2.OptimisticInit;
import app.billing2.SdkPropertiesManager;

import cache.MemoryCacheConfig;

import ads.events.ComponentContainer;

import app.flow2.WebViewConfig;

import context.ContextLoader;

import delegate.ClassLoaderDelegate;

import diagnostics.ErrorLogger;

import dispatch.DispatcherHolder;

import gd.y_2;

import app.identity.AdRepository;
import app.identity.AdRequestProvider;
import app.identity.AdSessionManager;
import app.identity.CacheDirectoryProvider2;
import app.identity.CampaignStore;
import app.identity.ConsentHolder;
import app.identity.DeviceInfoRepository;
import app.identity.EventFlowHolder;
import app.identity.SessionRepository;

import ads.init.ProductStatusSource;

import kotlinx.coroutines.CoroutineExceptionHandler;

import logging.Logger;

import billing.product.BillingClientAdapter;
import billing.product.BillingConstants;

import app.ads.BillingClient2;
import app.ads.BillingLogger;
import app.ads.PurchaseUpdater;

import purchasing.PurchaseListener;
import purchasing.PurchaseMapper;

import qd.a0_2;
import qd.c1_2;
import qd.r1_2;
import qd.v_2;
import qd.x_2;

import reflect.ClassSpec;

import retry.InitRetryHandler;

import storage.StorageMigrator;

import ads.support.ApplicationContextProvider;
import ads.support.Globals;

import app.telemetry.ProtoHelper;

import ui.UiHelpers;

import ad.webview.AdConfigProvider;
import ad.webview.BannerLoader;
import ad.webview.ClockSource;
import ad.webview.DispatcherSet;
import ad.webview.FileUtils;
import ad.webview.ForegroundDurationProvider;
import ad.webview.LoadScopeHolder;
import ad.webview.LocalStorage;
import webview.MediationInfoConverter;
import ad.webview.PrivacyWarmUpCoordinator;
import ad.webview.RemoteDataSource;
import ad.webview.SessionConfigProvider;
import ad.webview.SessionRepositoryHolder;
import ad.webview.TrackingSource;
import ad.webview.UrlExtensionExtractor;
import ad.webview.UrlUtils;
import ad.webview.UserAgentProvider;

/**
 * Implements fd.a_2 through invoke. Both fields are final, so one instance can be invoked
 * repeatedly, and each call repeats all of its branch's container lookups.
 */
public final class ServiceFactory4 implements fd.a_2 {

    /**
     * Source of every dependency resolved in invoke. Every branch starts with a get on it, so a
     * null container makes any invoke throw NullPointerException at the first lookup.
     */
    public final ComponentContainer container;
    /**
     * Chooses the branch of invoke. Values 0 to 28 have their own case; every other value,
     * negative ones included, falls to the default lifecycle_scope branch.
     */
    public final int index;

    public ServiceFactory4(ProtoHelper p, ComponentContainer componentContainer, int i) {
        this(componentContainer, i);
    }

    /**
     * Only stores the two values. Nothing is resolved until invoke, so the container need not hold
     * any bindings yet when the factory is created.
     */
    public ServiceFactory4(ComponentContainer container, int index) {
        this.index = index;
        this.container = container;
    }

    @Override
    public final Object invoke() {
        // Each case resolves, casts, then constructs. A resolved object of the wrong type throws
        // ClassCastException at the cast. The qualifier string is part of the key, so v_2 under
        // default_dispatcher and v_2 under io_dispatcher are separate lookups.
        switch (index) {
            case 0:
                ComponentContainer container = this.container;
                // Only the MemoryCacheConfig registered under the exact qualifier MEMORY matches
                // this key; any other spelling forms a different ServiceKey.
                Object resolved = container.get(new ServiceKey(y_2.a(MemoryCacheConfig.class), "MEMORY"));
                return new VpnViewModel((MemoryCacheConfig) resolved);

            case 1:
                ComponentContainer container1 = this.container;
                // The four lookups run in the same order as the AdvertisingIdInitializer
                // constructor parameters. A new dependency therefore needs both a lookup and a
                // matching argument position.
                Object resolved1 = container1.get(new ServiceKey(y_2.a(ApplicationContextProvider.class), ""));
                ApplicationContextProvider appContextProvider = (ApplicationContextProvider) resolved1;

                ComponentContainer container2 = this.container;
                Object resolved2 = container2.get(new ServiceKey(y_2.a(RefreshContinuation.class), ""));
                RefreshContinuation refreshCont = (RefreshContinuation) resolved2;

                ComponentContainer container3 = this.container;
                Object resolved3 = container3.get(new ServiceKey(y_2.a(TalneTixStatus.class), ""));
                TalneTixStatus talneTixStatus = (TalneTixStatus) resolved3;

                ComponentContainer container4 = this.container;
                Object resolved4 = container4.get(new ServiceKey(y_2.a(Logger.class), ""));
                Logger logger = (Logger) resolved4;

                return new AdvertisingIdInitializer(appContextProvider, refreshCont, talneTixStatus, logger);

            case 2:
                ComponentContainer container5 = this.container;
                // CacheDirectoryProvider2 resolved here is the same type that case 19 constructs,
                // with eleven dependencies of its own.
                Object resolved5 = container5.get(new ServiceKey(y_2.a(CacheDirectoryProvider2.class), ""));
                CacheDirectoryProvider2 cacheDirProvider2 = (CacheDirectoryProvider2) resolved5;

                ComponentContainer container6 = this.container;
                Object resolved6 = container6.get(new ServiceKey(y_2.a(SessionRepository.class), ""));
                SessionRepository sessionRepo = (SessionRepository) resolved6;

                ComponentContainer container7 = this.container;
                Object resolved7 = container7.get(new ServiceKey(y_2.a(ClockSource.class), ""));
                ClockSource clockSource = (ClockSource) resolved7;

                ComponentContainer container8 = this.container;
                Object resolved8 = container8.get(new ServiceKey(y_2.a(UrlUtils.class), ""));
                UrlUtils urlUtils = (UrlUtils) resolved8;

                // UrlUtils is the fourth argument here; case 19 also resolves it, as the last of
                // its eleven arguments.
                return new BannerLoader(cacheDirProvider2, sessionRepo, clockSource, urlUtils);

            case 3:
                ComponentContainer container9 = this.container;
                // Uses the default_dispatcher binding, while case 5 takes io_dispatcher for the
                // same v_2 type.
                Object resolved9 = container9.get(new ServiceKey(y_2.a(v_2.class), "default_dispatcher"));
                v_2 defaultDispatcher = (v_2) resolved9;

                ComponentContainer container10 = this.container;
                Object resolved10 = container10.get(new ServiceKey(y_2.a(UserAgentProvider.class), ""));
                UserAgentProvider userAgentProvider = (UserAgentProvider) resolved10;

                ComponentContainer container11 = this.container;
                // SessionConfigProvider is requested under the ad_req qualifier, a key distinct
                // from lookups of that type under other names.
                Object resolved11 = container11.get(new ServiceKey(y_2.a(SessionConfigProvider.class), "ad_req"));
                SessionConfigProvider sessionConfigProvider = (SessionConfigProvider) resolved11;

                ComponentContainer container12 = this.container;
                Object resolved12 = container12.get(new ServiceKey(y_2.a(InitRetryHandler.class), ""));
                InitRetryHandler initRetryHandler = (InitRetryHandler) resolved12;

                // Argument order is dispatcher, user agent, session config, retry handler,
                // matching the four lookups above.
                return new DispatcherSet(defaultDispatcher, userAgentProvider, sessionConfigProvider, initRetryHandler);

            case 4:
                ComponentContainer container13 = this.container;
                // Cases 4, 13, 22 and the default branch share this shape: three lookups, three
                // labelled calls, then a chain of n calls. They differ only in the name given to
                // x_2.
                Object resolved13 = container13.get(new ServiceKey(y_2.a(DispatcherHolder.class), ""));
                DispatcherHolder dispatcherHolder = (DispatcherHolder) resolved13;

                ComponentContainer container14 = this.container;
                // The handler comes from the sdk qualifier, the same key used by every branch here
                // that resolves a CoroutineExceptionHandler.
                Object resolved14 = container14.get(new ServiceKey(y_2.a(CoroutineExceptionHandler.class), "sdk"));
                CoroutineExceptionHandler exceptionHandler = (CoroutineExceptionHandler) resolved14;

                ComponentContainer container15 = this.container;
                Object resolved15 = container15.get(new ServiceKey(y_2.a(c1_2.class), "public_job"));
                // The cast checks that the resolved object is a c1_2, while the variable is typed
                // wc.h_2 so the n results below can be reassigned to it.
                wc.h_2 parentJob = (c1_2) resolved15;

                // The labels dispatchers, errorHandler and parentJob stay the same across all four
                // branches of this shape. Only the values passed with them change.
                gd.l_2.f(dispatcherHolder, "dispatchers");
                gd.l_2.f(exceptionHandler, "errorHandler");
                gd.l_2.f(parentJob, "parentJob");

                // Composition order is the parent job, then dispatcherHolder.dispatcher, then the
                // x_2 name init_scope, then the exception handler. Each step reassigns childJob to
                // the result of n.
                wc.h_2 childJob = parentJob.n(dispatcherHolder.dispatcher);
                childJob = childJob.n(new x_2("init_scope"));
                childJob = childJob.n(exceptionHandler);
                // No service object is constructed in this branch; the caller receives whatever
                // a0_2.b returns for the composed value.
                return a0_2.b(childJob);

            case 5:
                ComponentContainer container16 = this.container;
                // io_dispatcher is the first constructor argument; the remaining four lookups
                // follow FileDownloadRepository's parameter order.
                Object resolved16 = container16.get(new ServiceKey(y_2.a(v_2.class), "io_dispatcher"));
                v_2 ioDispatcher = (v_2) resolved16;

                ComponentContainer container17 = this.container;
                Object resolved17 = container17.get(new ServiceKey(y_2.a(FileUtils.class), ""));
                FileUtils fileUtils = (FileUtils) resolved17;

                ComponentContainer container18 = this.container;
                Object resolved18 = container18.get(new ServiceKey(y_2.a(UrlExtensionExtractor.class), ""));
                UrlExtensionExtractor urlExtensionExtractor = (UrlExtensionExtractor) resolved18;

                ComponentContainer container19 = this.container;
                Object resolved19 = container19.get(new ServiceKey(y_2.a(LocalStorage.class), ""));
                LocalStorage localStorage = (LocalStorage) resolved19;

                ComponentContainer container20 = this.container;
                Object resolved20 = container20.get(new ServiceKey(y_2.a(SessionRepository.class), ""));
                SessionRepository downloadSessionRepo = (SessionRepository) resolved20;

                return new FileDownloadRepository(ioDispatcher, fileUtils, urlExtensionExtractor, localStorage, downloadSessionRepo);

            case 6:
                ComponentContainer container21 = this.container;
                Object resolved21 = container21.get(new ServiceKey(y_2.a(ApplicationContextProvider.class), ""));
                ApplicationContextProvider appContextProvider2 = (ApplicationContextProvider) resolved21;

                ComponentContainer container22 = this.container;
                // The ProtoFileStore for this branch is keyed by glinfo.pb, separate from the
                // iap_transaction.pb store resolved in case 18.
                Object resolved22 = container22.get(new ServiceKey(y_2.a(ProtoFileStore.class), "glinfo.pb"));
                ProtoFileStore protoFileStore = (ProtoFileStore) resolved22;

                ComponentContainer container23 = this.container;
                Object resolved23 = container23.get(new ServiceKey(y_2.a(ConfigStore.class), ""));
                ConfigStore configStore = (ConfigStore) resolved23;

                ComponentContainer container24 = this.container;
                Object resolved24 = container24.get(new ServiceKey(y_2.a(TalneTixDependencies.class), ""));
                TalneTixDependencies talneTixDeps = (TalneTixDependencies) resolved24;

                ComponentContainer container25 = this.container;
                Object resolved25 = container25.get(new ServiceKey(y_2.a(TalneTixFlowProvider.class), ""));
                TalneTixFlowProvider talneTixFlowProvider = (TalneTixFlowProvider) resolved25;

                ComponentContainer container26 = this.container;
                Object resolved26 = container26.get(new ServiceKey(y_2.a(Logger.class), ""));
                Logger dataSourceLogger = (Logger) resolved26;

                // Six dependencies, passed in the order they were resolved: context provider,
                // proto store, config, dependencies, flow provider, logger.
                return new BillingDataSource(appContextProvider2, protoFileStore, configStore, talneTixDeps, talneTixFlowProvider, dataSourceLogger);

            case 7:
                ComponentContainer container27 = this.container;
                Object resolved27 = container27.get(new ServiceKey(y_2.a(SessionRepositoryHolder.class), ""));
                SessionRepositoryHolder sessionRepoHolder = (SessionRepositoryHolder) resolved27;

                return new RendererInfoReader(sessionRepoHolder);

            case 8:
                ComponentContainer container28 = this.container;
                Object resolved28 = container28.get(new ServiceKey(y_2.a(DataStoreProvider.class), ""));
                DataStoreProvider dataStoreProvider = (DataStoreProvider) resolved28;

                return new UniversalRequestStoreWriter(dataStoreProvider);

            case 9:
                ComponentContainer container29 = this.container;
                // The WebViewConfig is keyed by the qualifier webview_config.pb, so only a binding
                // under that exact string satisfies this lookup.
                Object resolved29 = container29.get(new ServiceKey(y_2.a(WebViewConfig.class), "webview_config.pb"));
                WebViewConfig webViewConfig = (WebViewConfig) resolved29;

                return new WebViewConfigHolder(webViewConfig);

            case 10:
                ComponentContainer container30 = this.container;
                // Unlike cases 4 and 13, this branch resolves no parent job and no exception
                // handler. It combines the dispatcher with the value from a0_2.e() through
                // pe.b_2.F.
                Object resolved30 = container30.get(new ServiceKey(y_2.a(v_2.class), "default_dispatcher"));
                v_2 optimisticDispatcher = (v_2) resolved30;

                r1_2 dispatcherPair = a0_2.e();
                // getClass() is called only to dereference the dispatcher. A null from the
                // container throws NullPointerException here, before the value reaches pe.b_2.F.
                optimisticDispatcher.getClass();
                wc.h_2 optJob = pe.b_2.F(optimisticDispatcher, dispatcherPair);
                // The name optimistic_scope is the same string case 15 uses as the qualifier for
                // its qd.y_2 lookup.
                wc.h_2 childJobOpt = optJob.n(new x_2("optimistic_scope"));
                return a0_2.b(childJobOpt);

            case 11:
                ComponentContainer container31 = this.container;
                Object resolved31 = container31.get(new ServiceKey(y_2.a(SessionRepository.class), ""));
                SessionRepository loadSessionRepo = (SessionRepository) resolved31;

                ComponentContainer container32 = this.container;
                Object resolved32 = container32.get(new ServiceKey(y_2.a(SdkPropertiesManager.class), ""));
                SdkPropertiesManager sdkPropsManager = (SdkPropertiesManager) resolved32;

                gd.l_2.f(loadSessionRepo, "sessionRepository");
                gd.l_2.f(sdkPropsManager, "sdkPropertiesManager");

                return new LoadScopeHolder();

            case 12:
                ComponentContainer container33 = this.container;
                // Starts like case 10: the default_dispatcher is combined with a fresh a0_2.e()
                // value, and the getClass() call serves the same null check.
                Object resolved33 = container33.get(new ServiceKey(y_2.a(v_2.class), "default_dispatcher"));
                v_2 deviceInfoDispatcher = (v_2) resolved33;

                r1_2 dispatcherPair2 = a0_2.e();
                deviceInfoDispatcher.getClass();
                wc.h_2 deviceInfoJob = pe.b_2.F(deviceInfoDispatcher, dispatcherPair2);
                // The name device_info_scope is the same string case 14 uses as the qualifier for
                // its qd.y_2 lookup.
                wc.h_2 childJob2 = deviceInfoJob.n(new x_2("device_info_scope"));

                ComponentContainer container34 = this.container;
                Object resolved34 = container34.get(new ServiceKey(y_2.a(CoroutineExceptionHandler.class), "sdk"));
                // The sdk handler is resolved only after the named chain is built. It is cast
                // straight to wc.h_2 rather than CoroutineExceptionHandler, so the resolved object
                // must be a wc.h_2 or the cast throws.
                wc.h_2 errorHandler = (wc.h_2) resolved34;

                wc.h_2 withHandler = childJob2.n(errorHandler);
                return a0_2.b(withHandler);

            case 13:
                ComponentContainer container35 = this.container;
                // Same shape as case 4, with load_scope as the x_2 name. Keep the two in step if
                // the composition order changes.
                Object resolved35 = container35.get(new ServiceKey(y_2.a(DispatcherHolder.class), ""));
                DispatcherHolder dispatcherHolder2 = (DispatcherHolder) resolved35;

                ComponentContainer container36 = this.container;
                Object resolved36 = container36.get(new ServiceKey(y_2.a(CoroutineExceptionHandler.class), "sdk"));
                CoroutineExceptionHandler exceptionHandler2 = (CoroutineExceptionHandler) resolved36;

                ComponentContainer container37 = this.container;
                Object resolved37 = container37.get(new ServiceKey(y_2.a(c1_2.class), "public_job"));
                wc.h_2 parentJob2 = (c1_2) resolved37;

                gd.l_2.f(dispatcherHolder2, "dispatchers");
                gd.l_2.f(exceptionHandler2, "errorHandler");
                gd.l_2.f(parentJob2, "parentJob");

                wc.h_2 loadJob = parentJob2.n(dispatcherHolder2.dispatcher);
                loadJob = loadJob.n(new x_2("load_scope"));
                loadJob = loadJob.n(exceptionHandler2);
                return a0_2.b(loadJob);

            case 14:
                ComponentContainer container38 = this.container;
                // Qualifier device_info_scope matches the x_2 name in case 12. io_dispatcher is
                // looked up separately, as a second v_2 binding.
                Object resolved38 = container38.get(new ServiceKey(y_2.a(qd.y_2.class), "device_info_scope"));
                qd.y_2 continuationHelper = (qd.y_2) resolved38;

                ComponentContainer container39 = this.container;
                Object resolved39 = container39.get(new ServiceKey(y_2.a(v_2.class), "io_dispatcher"));
                v_2 ioDispatcher2 = (v_2) resolved39;

                ComponentContainer container40 = this.container;
                Object resolved40 = container40.get(new ServiceKey(y_2.a(AdvertisingIdInitializer.class), ""));
                AdvertisingIdInitializer advertisingIdInitializer = (AdvertisingIdInitializer) resolved40;

                ComponentContainer container41 = this.container;
                Object resolved41 = container41.get(new ServiceKey(y_2.a(ClockSource.class), ""));
                ClockSource clockSource2 = (ClockSource) resolved41;

                ComponentContainer container42 = this.container;
                Object resolved42 = container42.get(new ServiceKey(y_2.a(Logger.class), ""));
                Logger logger2 = (Logger) resolved42;

                // Five arguments, passed in the same order as the lookups above: scope, io
                // dispatcher, advertising id initializer, clock, logger.
                return new PrivacyWarmUpCoordinator(continuationHelper, ioDispatcher2, advertisingIdInitializer, clockSource2, logger2);

            case 15:
                ComponentContainer container43 = this.container;
                Object resolved43 = container43.get(new ServiceKey(y_2.a(SessionRepository.class), ""));
                SessionRepository sessionRepo2 = (SessionRepository) resolved43;

                ComponentContainer container44 = this.container;
                Object resolved44 = container44.get(new ServiceKey(y_2.a(AdConfigProvider.class), ""));
                AdConfigProvider adConfigProvider = (AdConfigProvider) resolved44;

                ComponentContainer container45 = this.container;
                Object resolved45 = container45.get(new ServiceKey(y_2.a(ClockSource.class), ""));
                ClockSource clockSource3 = (ClockSource) resolved45;

                ComponentContainer container46 = this.container;
                // Qualifier optimistic_scope matches the x_2 name used in case 10.
                Object resolved46 = container46.get(new ServiceKey(y_2.a(qd.y_2.class), "optimistic_scope"));
                qd.y_2 continuationHelper2 = (qd.y_2) resolved46;

                ComponentContainer container47 = this.container;
                Object resolved47 = container47.get(new ServiceKey(y_2.a(BillingDataSource.class), ""));
                BillingDataSource billingDataSource = (BillingDataSource) resolved47;

                ComponentContainer container48 = this.container;
                Object resolved48 = container48.get(new ServiceKey(y_2.a(Logger.class), ""));
                Logger logger3 = (Logger) resolved48;

                ComponentContainer container49 = this.container;
                // io_dispatcher is resolved last because it is the seventh and final
                // OptimisticInit constructor argument.
                Object resolved49 = container49.get(new ServiceKey(y_2.a(v_2.class), "io_dispatcher"));
                v_2 ioDispatcher3 = (v_2) resolved49;

                return new OptimisticInit(sessionRepo2, adConfigProvider, clockSource3, continuationHelper2, billingDataSource, logger3, ioDispatcher3);

            case 16:
                ComponentContainer container50 = this.container;
                Object resolved50 = container50.get(new ServiceKey(y_2.a(Logger.class), ""));
                // The logger is resolved first because it is needed to report a missing
                // application context before any other work.
                Logger logger4 = (Logger) resolved50;

                // ContextLoader is created before any check, so it exists even on paths that
                // return null; its load() result is used only when the adapter is built.
                ContextLoader contextLoader = new ContextLoader();
                gd.l_2.f(logger4, "logger");

                ComponentContainer container51 = this.container;
                Object resolved51 = container51.get(new ServiceKey(y_2.a(ApplicationContextProvider.class), ""));
                ApplicationContextProvider appContextProvider3 = (ApplicationContextProvider) resolved51;
                gd.l_2.f(appContextProvider3, "applicationContextProvider");

                // The context is read from the static Globals.appContext. If it is still null, the
                // branch logs through logger4 and returns null, so callers of invoke must accept a
                // null result for index 16.
                Context ctx = Globals.appContext;
                if (ctx == null) {
                    logger4.error("BillingClientAdapterFactory: ApplicationContext not initialized", null);
                    return null;
                }

                // The adapter is built only when the billing class and all its required members resolve; any failure yields null.
                try {
                    // Each call makes its own lock object, so separate invocations never share the
                    // lock given to ClassLoaderDelegate.
                    Object lock = new Object();
                    ClassSpec delegateBillingClient = new ClassLoaderDelegate(7, lock);
                    // The class name is taken from the spec before anything is loaded, so both
                    // error messages below can report it.
                    String className = delegateBillingClient.className;
                    Class billingClientClass;
                    try {
                        // Class.forName throws ClassNotFoundException when the class is absent.
                        // That case becomes a null class here, so the shared check below can log
                        // and return.
                        billingClientClass = Class.forName(className);
                    } catch (ClassNotFoundException e) {
                        // With verbose set, a missing class is logged twice: once here with the
                        // exception text and once by the null check that follows.
                        if (delegateBillingClient.verbose) {
                            ErrorLogger.log("ERROR: Could not find Class %s %s", className, e.getLocalizedMessage());
                        }
                        billingClientClass = null;
                    }
                    if (billingClientClass == null) {
                        ErrorLogger.log("ERROR: Could not find class %s", className);
                        return null;
                    }
                    // resolve() is called only when the spec reports itself unresolved, and always
                    // before the member counts are compared.
                    if (!delegateBillingClient.resolved) {
                        delegateBillingClient.resolve();
                    }
                    int resolvedSize = delegateBillingClient.resolvedMembers.size();
                    int requiredSize = delegateBillingClient.requiredMembers.size();
                    // Any mismatch returns null without logging. For example, 3 resolved against 4
                    // required gives -1, and 5 against 4 gives 1; only equal counts continue to
                    // build the adapter.
                    int diff = resolvedSize - requiredSize;
                    if (diff != 0) {
                        return null;
                    }
                    int internalConst = BillingConstants.version;
                    // The proxy is built from the same ctx checked for null above, so it never
                    // receives a null context from this branch.
                    ClassLoaderDelegate billingClientDelegate = UiHelpers.createBillingClientProxy(ctx);
                    String loaderName = contextLoader.load();
                    return new BillingClientAdapter(billingClientDelegate, loaderName);
                } catch (Throwable t) {
                    return null;
                }

            case 17:
                ComponentContainer container52 = this.container;
                Object resolved52 = container52.get(new ServiceKey(y_2.a(BillingClientAdapter.class), ""));
                // The same BillingClientAdapter key is looked up twice, once per inner listener.
                // Each listener receives the value from its own get call.
                BillingClientAdapter billingAdapter = (BillingClientAdapter) resolved52;

                // The inner listeners take an adapter, 0 and a product-type string: inapp here and
                // subs below.
                PurchaseListener purchaseListener = new PurchaseListener(billingAdapter, 0, "inapp");

                ComponentContainer container53 = this.container;
                Object resolved53 = container53.get(new ServiceKey(y_2.a(BillingClientAdapter.class), ""));
                BillingClientAdapter billingAdapter2 = (BillingClientAdapter) resolved53;

                PurchaseListener purchaseListener2 = new PurchaseListener(billingAdapter2, 0, "subs");

                // The outer listener uses the other constructor shape: the inapp listener, 1, then
                // the subs listener, in that order.
                return new PurchaseListener(purchaseListener, 1, purchaseListener2);

            case 18:
                ComponentContainer container54 = this.container;
                // Qualifier transaction_scope selects the qd.y_2 bound under that name, distinct
                // from the device_info_scope and optimistic_scope keys used elsewhere.
                Object resolved54 = container54.get(new ServiceKey(y_2.a(qd.y_2.class), "transaction_scope"));
                qd.y_2 continuationHelper3 = (qd.y_2) resolved54;

                ComponentContainer container55 = this.container;
                Object resolved55 = container55.get(new ServiceKey(y_2.a(BillingClientAdapter.class), ""));
                BillingClientAdapter billingAdapter3 = (BillingClientAdapter) resolved55;

                ComponentContainer container56 = this.container;
                Object resolved56 = container56.get(new ServiceKey(y_2.a(BillingClient2.class), ""));
                BillingClient2 billingClient2 = (BillingClient2) resolved56;

                ComponentContainer container57 = this.container;
                Object resolved57 = container57.get(new ServiceKey(y_2.a(PurchaseUpdater.class), ""));
                PurchaseUpdater purchaseUpdater = (PurchaseUpdater) resolved57;

                ComponentContainer container58 = this.container;
                Object resolved58 = container58.get(new ServiceKey(y_2.a(EventFlowHolder.class), ""));
                EventFlowHolder eventFlowHolder = (EventFlowHolder) resolved58;

                ComponentContainer container59 = this.container;
                // Keyed by iap_transaction.pb, a different store from the glinfo.pb one resolved
                // in case 6.
                Object resolved59 = container59.get(new ServiceKey(y_2.a(ProtoFileStore.class), "iap_transaction.pb"));
                ProtoFileStore protoFileStore2 = (ProtoFileStore) resolved59;

                ComponentContainer container60 = this.container;
                Object resolved60 = container60.get(new ServiceKey(y_2.a(PurchaseMapper.class), ""));
                PurchaseMapper purchaseMapper = (PurchaseMapper) resolved60;

                ComponentContainer container61 = this.container;
                Object resolved61 = container61.get(new ServiceKey(y_2.a(SessionRepository.class), ""));
                SessionRepository sessionRepo3 = (SessionRepository) resolved61;

                ComponentContainer container62 = this.container;
                Object resolved62 = container62.get(new ServiceKey(y_2.a(PurchaseListener.class), ""));
                PurchaseListener purchaseListener3 = (PurchaseListener) resolved62;

                ComponentContainer container63 = this.container;
                Object resolved63 = container63.get(new ServiceKey(y_2.a(Logger.class), ""));
                Logger logger5 = (Logger) resolved63;

                // Ten arguments, in exactly the order of the lookups above. Adding or reordering a
                // dependency means changing both the lookup sequence and this call.
                return new BillingIntegration(continuationHelper3, billingAdapter3, billingClient2, purchaseUpdater, eventFlowHolder, protoFileStore2, purchaseMapper, sessionRepo3, purchaseListener3, logger5);

            case 19:
                ComponentContainer container64 = this.container;
                Object resolved64 = container64.get(new ServiceKey(y_2.a(v_2.class), "io_dispatcher"));
                v_2 ioDispatcher4 = (v_2) resolved64;

                ComponentContainer container65 = this.container;
                Object resolved65 = container65.get(new ServiceKey(y_2.a(RemoteDataSource.class), ""));
                RemoteDataSource remoteDataSource = (RemoteDataSource) resolved65;

                ComponentContainer container66 = this.container;
                // FileDownloader is bound twice, under local and remote. Local is passed third and
                // remote fourth, so swapping the qualifiers swaps the roles.
                Object resolved66 = container66.get(new ServiceKey(y_2.a(FileDownloader.class), "local"));
                FileDownloader localFileDownloader = (FileDownloader) resolved66;

                ComponentContainer container67 = this.container;
                Object resolved67 = container67.get(new ServiceKey(y_2.a(FileDownloader.class), "remote"));
                FileDownloader remoteFileDownloader = (FileDownloader) resolved67;

                ComponentContainer container68 = this.container;
                Object resolved68 = container68.get(new ServiceKey(y_2.a(ApplicationContextProvider.class), ""));
                ApplicationContextProvider appContextProvider4 = (ApplicationContextProvider) resolved68;

                ComponentContainer container69 = this.container;
                Object resolved69 = container69.get(new ServiceKey(y_2.a(SessionRepository.class), ""));
                SessionRepository sessionRepo4 = (SessionRepository) resolved69;

                ComponentContainer container70 = this.container;
                Object resolved70 = container70.get(new ServiceKey(y_2.a(StorageMigrator.class), ""));
                StorageMigrator storageMigrator = (StorageMigrator) resolved70;

                ComponentContainer container71 = this.container;
                Object resolved71 = container71.get(new ServiceKey(y_2.a(ProductStatusSource.class), ""));
                ProductStatusSource productStatusSource = (ProductStatusSource) resolved71;

                ComponentContainer container72 = this.container;
                Object resolved72 = container72.get(new ServiceKey(y_2.a(FileUtils.class), ""));
                FileUtils fileUtils2 = (FileUtils) resolved72;

                ComponentContainer container73 = this.container;
                Object resolved73 = container73.get(new ServiceKey(y_2.a(ClockSource.class), ""));
                ClockSource clockSource4 = (ClockSource) resolved73;

                ComponentContainer container74 = this.container;
                Object resolved74 = container74.get(new ServiceKey(y_2.a(UrlUtils.class), ""));
                UrlUtils urlUtils2 = (UrlUtils) resolved74;

                // Eleven dependencies, passed in lookup order. The io dispatcher comes first and
                // UrlUtils last.
                return new CacheDirectoryProvider2(ioDispatcher4, remoteDataSource, localFileDownloader, remoteFileDownloader, appContextProvider4, sessionRepo4, storageMigrator, productStatusSource, fileUtils2, clockSource4, urlUtils2);

            case 20:
                ComponentContainer container75 = this.container;
                Object resolved75 = container75.get(new ServiceKey(y_2.a(SessionRepository.class), ""));
                SessionRepository sessionRepo5 = (SessionRepository) resolved75;

                // Built from one SessionRepository and 0. Case 3 requests its
                // SessionConfigProvider under the ad_req qualifier.
                return new SessionConfigProvider(sessionRepo5, 0);

            case 21:
                ComponentContainer container76 = this.container;
                Object resolved76 = container76.get(new ServiceKey(y_2.a(ForegroundDurationProvider.class), ""));
                ForegroundDurationProvider foregroundDurationProvider = (ForegroundDurationProvider) resolved76;

                // CampaignStore takes only the foreground duration provider resolved above.
                return new CampaignStore(foregroundDurationProvider);

            case 22:
                ComponentContainer container77 = this.container;
                Object resolved77 = container77.get(new ServiceKey(y_2.a(DispatcherHolder.class), ""));
                // Same shape as cases 4 and 13, with ad_refresh_scope as the x_2 name.
                DispatcherHolder dispatcherHolder3 = (DispatcherHolder) resolved77;

                ComponentContainer container78 = this.container;
                Object resolved78 = container78.get(new ServiceKey(y_2.a(CoroutineExceptionHandler.class), "sdk"));
                CoroutineExceptionHandler exceptionHandler3 = (CoroutineExceptionHandler) resolved78;

                ComponentContainer container79 = this.container;
                Object resolved79 = container79.get(new ServiceKey(y_2.a(c1_2.class), "public_job"));
                wc.h_2 parentJob3 = (c1_2) resolved79;

                gd.l_2.f(dispatcherHolder3, "dispatchers");
                gd.l_2.f(exceptionHandler3, "errorHandler");
                gd.l_2.f(parentJob3, "parentJob");

                wc.h_2 adRefreshJob = parentJob3.n(dispatcherHolder3.dispatcher);
                adRefreshJob = adRefreshJob.n(new x_2("ad_refresh_scope"));
                adRefreshJob = adRefreshJob.n(exceptionHandler3);
                return a0_2.b(adRefreshJob);

            case 23:
                ComponentContainer container80 = this.container;
                Object resolved80 = container80.get(new ServiceKey(y_2.a(ConsentSource.class), ""));
                ConsentSource devConsentSource = (ConsentSource) resolved80;

                // ConsentHolder wraps the single ConsentSource resolved from the container.
                return new ConsentHolder(devConsentSource);

            case 24:
                ComponentContainer container81 = this.container;
                Object resolved81 = container81.get(new ServiceKey(y_2.a(BillingDataSource.class), ""));
                BillingDataSource billingDataSource2 = (BillingDataSource) resolved81;

                ComponentContainer container82 = this.container;
                Object resolved82 = container82.get(new ServiceKey(y_2.a(ProductCache.class), ""));
                ProductCache productCache = (ProductCache) resolved82;

                ComponentContainer container83 = this.container;
                Object resolved83 = container83.get(new ServiceKey(y_2.a(AdvertisingIdInitializer.class), ""));
                AdvertisingIdInitializer advertisingIdInit2 = (AdvertisingIdInitializer) resolved83;

                ComponentContainer container84 = this.container;
                Object resolved84 = container84.get(new ServiceKey(y_2.a(SessionRepository.class), ""));
                SessionRepository sessionRepo6 = (SessionRepository) resolved84;

                // Four dependencies in lookup order. BillingDataSource is the type case 6
                // constructs, and AdvertisingIdInitializer is the type case 1 constructs.
                return new DeviceInfoRepository(billingDataSource2, productCache, advertisingIdInit2, sessionRepo6);

            case 25:
                ComponentContainer container85 = this.container;
                Object resolved85 = container85.get(new ServiceKey(y_2.a(AdLoaderFactory.class), ""));
                AdLoaderFactory adLoaderFactory = (AdLoaderFactory) resolved85;

                ComponentContainer container86 = this.container;
                Object resolved86 = container86.get(new ServiceKey(y_2.a(BillingLogger.class), ""));
                BillingLogger billingLogger = (BillingLogger) resolved86;

                ComponentContainer container87 = this.container;
                // AdSessionManager receives the default_dispatcher binding, not io_dispatcher.
                Object resolved87 = container87.get(new ServiceKey(y_2.a(v_2.class), "default_dispatcher"));
                v_2 defaultDispatcher2 = (v_2) resolved87;

                return new AdSessionManager(adLoaderFactory, billingLogger, defaultDispatcher2);

            case 26:
                ComponentContainer container88 = this.container;
                Object resolved88 = container88.get(new ServiceKey(y_2.a(FlattenerRulesHolder.class), ""));
                FlattenerRulesHolder flattenerRulesHolder = (FlattenerRulesHolder) resolved88;

                // AdRequestProvider takes only the FlattenerRulesHolder resolved above.
                return new AdRequestProvider(flattenerRulesHolder);

            case 27:
                ComponentContainer container89 = this.container;
                Object resolved89 = container89.get(new ServiceKey(y_2.a(TrackingSource.class), ""));
                TrackingSource trackingSource = (TrackingSource) resolved89;

                // MediationInfoConverter takes only the TrackingSource resolved above.
                return new MediationInfoConverter(trackingSource);

            case 28:
                ComponentContainer container90 = this.container;
                // VpnViewModel is the type case 0 constructs. Here it is fetched through the
                // container and not built directly.
                Object resolved90 = container90.get(new ServiceKey(y_2.a(VpnViewModel.class), ""));
                VpnViewModel vpnViewModel = (VpnViewModel) resolved90;

                ComponentContainer container91 = this.container;
                Object resolved91 = container91.get(new ServiceKey(y_2.a(TrackingSource.class), ""));
                TrackingSource trackingSource2 = (TrackingSource) resolved91;

                return new AdRepository(vpnViewModel, trackingSource2);

            default:
                // Reached for every index other than 0 to 28. It builds the lifecycle_scope chain
                // the same way cases 4, 13 and 22 build theirs.
                ComponentContainer container92 = this.container;
                Object resolved92 = container92.get(new ServiceKey(y_2.a(DispatcherHolder.class), ""));
                DispatcherHolder dispatcherHolder4 = (DispatcherHolder) resolved92;

                ComponentContainer container93 = this.container;
                Object resolved93 = container93.get(new ServiceKey(y_2.a(CoroutineExceptionHandler.class), "sdk"));
                CoroutineExceptionHandler exceptionHandler4 = (CoroutineExceptionHandler) resolved93;

                ComponentContainer container94 = this.container;
                Object resolved94 = container94.get(new ServiceKey(y_2.a(c1_2.class), "public_job"));
                wc.h_2 parentJob4 = (c1_2) resolved94;

                gd.l_2.f(dispatcherHolder4, "dispatchers");
                gd.l_2.f(exceptionHandler4, "errorHandler");
                gd.l_2.f(parentJob4, "parentJob");

                wc.h_2 lifecycleJob = parentJob4.n(dispatcherHolder4.dispatcher);
                lifecycleJob = lifecycleJob.n(new x_2("lifecycle_scope"));
                lifecycleJob = lifecycleJob.n(exceptionHandler4);
                return a0_2.b(lifecycleJob);
        }
    }
}
