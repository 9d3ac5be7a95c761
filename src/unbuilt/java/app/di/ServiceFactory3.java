/*
 * Builds one dependency per selector value for a dependency container: each ServiceFactory3 holds
 * an integer chosen at construction, and invoke() switches on it to assemble and return a single
 * object. Collaborators are looked up in the shared ComponentContainer by a ServiceKey made of a
 * class token and a string qualifier, where an empty qualifier means the unnamed binding. Several
 * products are themselves resolved by other cases through the same container, so the cases form a
 * dependency graph. Case 27 is the only one that also starts behaviour, by marking a lifecycle
 * holder as started and subscribing it to foreground changes.
 */
package app.di;

import gd.y_2;

import java.util.List;

import app.telemetry.ProtoHelper;

import talnetix.ActivityTracker;
import talnetix.AdConfigHolder;
import talnetix.TalneTixDependencies;
import talnetix.AppForegroundObserver;
import talnetix.ConsentRulesStore;
import talnetix.DataStoreProvider;
import talnetix.DefaultFileDownloader;
import talnetix.DeferredProvider;
import talnetix.FlattenerRulesHolder;
import talnetix.LifecycleStateHolder;
import talnetix.ModuleInitConfig;
import talnetix.ProductCache;
import talnetix.RendererInfoReader;
import talnetix.VpnUiState;
import app.flow2.WebViewConfig;

import qd.a0_2;
import qd.v_2;

import ads.events.ComponentContainer;

import td.h1_2;
import td.r0_2;
import td.w0_2;

import app.identity.AccelerometerRepository;
import app.identity.AdRequestProvider;
import app.identity.DeviceInfoRepository;
import app.identity.SessionRepository;
import app.identity.TcfStringReader;

import ad.webview.BroadcastContinuation;
import ad.webview.CaptureSendAction;
import ad.webview.ClockSource;
import ad.webview.CronetProviderDescriptor;
import ad.webview.FileUtils;
import ad.webview.InitRequestBuilder;
import ad.webview.LocalStorage;
import ad.webview.ManifestPropertyHolder;
import ad.webview.SessionComponents;
import ad.webview.UrlExtensionExtractor;
import ad.webview.WebViewEngine;

import ads.support.ApplicationContextProvider;
import app.dispatch.DispatcherHolder;
import app.flow.MappedFlow;
import app.logging.Logger;
import app.network.CronetEngineProvider;
import app.cronet.HttpExecutor;
import app.network.LifecycleStateCollector;
import app.owner.OwnerStateProvider;
import app.properties.AndroidManifestIntPropertyReader;
import app.properties.AndroidPropertyReader;
import app.properties.GameServerIdReader;
import app.properties.JsonValueReader;
import app.properties.SessionStorage;
import app.rules.IndexedFactory;
import app.scope.StorageScope;
import app.billing2.SdkPropertiesManager;
import app.signals.ContextSignalSource;
import app.signals.SignalSource;
import app.signals.SignalSourceList;
import app.signals.StaticSignalSource;
import app.storage.MemoryCacheConfig;

/**
 * A factory whose behaviour is fixed entirely by the resolver and selector it is given; nothing is
 * cached here, so any reuse of a built object depends on whoever calls invoke().
 */
public final class ServiceFactory3 implements fd.a_2 {
    /**
     * Source of every collaborator; each lookup builds a new ServiceKey and casts the result to
     * the expected type, so a binding of the wrong type fails with ClassCastException at the cast.
     */
    public final ComponentContainer resolver;
    /**
     * Which product invoke() builds: values 0 through 28 pick explicit cases, and every other
     * value, including negatives, falls through to the default branch.
     */
    public final int selector;

    /**
     * Accepts a ProtoHelper but stores only resolver and selector, so a factory built here behaves
     * exactly like one from the two-argument constructor.
     */
    public ServiceFactory3(ProtoHelper helper, ComponentContainer resolver, int selector) {
        this.selector = selector;
        this.resolver = resolver;
    }

    public ServiceFactory3(ComponentContainer resolver, int selector) {
        this.selector = selector;
        this.resolver = resolver;
    }

    @Override
    public final Object invoke() {
        int i = this.selector;
        ComponentContainer container = this.resolver;
        // Arguments inside each case are resolved left to right, as Java evaluates them, so the
        // container is asked for collaborators in the order they appear in the constructor call.
        switch (i) {
            case 0:
                return new OwnerStateProvider((SessionRepository) container.resolve(new ServiceKey(y_2.a(SessionRepository.class), "")));
            case 1: {
                ApplicationContextProvider contextProvider = (ApplicationContextProvider) container.resolve(new ServiceKey(y_2.a(ApplicationContextProvider.class), ""));
                v_2 dispatcher = (v_2) container.resolve(new ServiceKey(y_2.a(v_2.class), "io_dispatcher"));
                RendererInfoReader fetchGlInfo = (RendererInfoReader) container.resolve(new ServiceKey(y_2.a(RendererInfoReader.class), "glinfo"));
                // Shares its shape with case 6 but differs in the first argument, the wrapped
                // RendererInfoReader, the reporter flag of 1 instead of 0, and the trailing
                // integer 2 instead of 4; the I/O dispatcher is combined with a0_2.e() before
                // being wrapped.
                return m3.g_2.a(new ComponentContainer(5), null, c7.a_2.I(fetchGlInfo), a0_2.b(pe.b_2.F(dispatcher, a0_2.e())), new EnhancedPresenceReporter(contextProvider, 1), 2);
            }
            case 2:
                // The qualifier matches the string used in case 1's renderer key with a ".pb"
                // suffix, so this resolves whatever is bound under that name rather than building
                // it here.
                return new WebViewConfig((m3.f_2) container.resolve(new ServiceKey(y_2.a(m3.f_2.class), "glinfo.pb")));
            case 3:
                return new DataStoreProvider((ApplicationContextProvider) container.resolve(new ServiceKey(y_2.a(ApplicationContextProvider.class), "")), (v_2) container.resolve(new ServiceKey(y_2.a(v_2.class), "io_dispatcher")));
            case 4: {
                ApplicationContextProvider contextProvider = (ApplicationContextProvider) container.resolve(new ServiceKey(y_2.a(ApplicationContextProvider.class), ""));
                v_2 dispatcher = (v_2) container.resolve(new ServiceKey(y_2.a(v_2.class), "io_dispatcher"));
                // Passes the file name "iap_transaction.pb", the same string case 5 uses as its
                // qualifier when it resolves m3.f_2.
                return ProtoHelper.buildPipeline(contextProvider, dispatcher, "iap_transaction.pb");
            }
            case 5:
                return new WebViewConfig((m3.f_2) container.resolve(new ServiceKey(y_2.a(m3.f_2.class), "iap_transaction.pb")));
            case 6: {
                ApplicationContextProvider contextProvider = (ApplicationContextProvider) container.resolve(new ServiceKey(y_2.a(ApplicationContextProvider.class), ""));
                v_2 dispatcher = (v_2) container.resolve(new ServiceKey(y_2.a(v_2.class), "io_dispatcher"));
                return m3.g_2.a(new org.chromium.net.b_2(11), null, null, a0_2.b(pe.b_2.F(dispatcher, a0_2.e())), new EnhancedPresenceReporter(contextProvider, 0), 4);
            }
            case 7: {
                ApplicationContextProvider contextProvider = (ApplicationContextProvider) container.resolve(new ServiceKey(y_2.a(ApplicationContextProvider.class), ""));
                // Cases 7, 8 and 10 differ only in the StorageScope passed; the scope names
                // PUBLIC, PRIVATE and MEMORY are also the qualifiers used for MemoryCacheConfig
                // lookups in cases 9, 13, 20, 22 and 25.
                return ProtoHelper.getJsonStorage(StorageScope.PUBLIC, contextProvider);
            }
            case 8: {
                ApplicationContextProvider contextProvider = (ApplicationContextProvider) container.resolve(new ServiceKey(y_2.a(ApplicationContextProvider.class), ""));
                return ProtoHelper.getJsonStorage(StorageScope.PRIVATE, contextProvider);
            }
            case 9:
                // Reads the key "mediation.uads_init_blob.value" from the MEMORY-qualified cache,
                // so its value lives only as long as that cache does.
                return new JsonValueReader((MemoryCacheConfig) container.resolve(new ServiceKey(y_2.a(MemoryCacheConfig.class), "MEMORY")), "mediation.uads_init_blob.value");
            case 10: {
                ApplicationContextProvider contextProvider = (ApplicationContextProvider) container.resolve(new ServiceKey(y_2.a(ApplicationContextProvider.class), ""));
                return ProtoHelper.getJsonStorage(StorageScope.MEMORY, contextProvider);
            }
            case 11:
                return new LocalStorage((DispatcherHolder) container.resolve(new ServiceKey(y_2.a(DispatcherHolder.class), "")), (ClockSource) container.resolve(new ServiceKey(y_2.a(ClockSource.class), "")), (ApplicationContextProvider) container.resolve(new ServiceKey(y_2.a(ApplicationContextProvider.class), "")), (CronetEngineProvider) container.resolve(new ServiceKey(y_2.a(CronetEngineProvider.class), "")), (SessionStorage) container.resolve(new ServiceKey(y_2.a(SessionStorage.class), "")), (CronetProviderDescriptor) container.resolve(new ServiceKey(y_2.a(CronetProviderDescriptor.class), "")), (Logger) container.resolve(new ServiceKey(y_2.a(Logger.class), "")));
            case 12:
                // The result of a0_2.C is cast to HttpExecutor; the action receives the container
                // itself so it can resolve further dependencies when it runs.
                return (HttpExecutor) a0_2.C(wc.i_2.t, new CaptureSendAction(container, null, 1));
            case 13:
                return new SessionStorage((MemoryCacheConfig) container.resolve(new ServiceKey(y_2.a(MemoryCacheConfig.class), "MEMORY")), (SessionRepository) container.resolve(new ServiceKey(y_2.a(SessionRepository.class), "")));
            case 14:
                // The list holds two sources in fixed order: the context-backed source first, then
                // the static one.
                return new SignalSourceList((List) tc.m_2.U(new SignalSource[]{new ContextSignalSource((ApplicationContextProvider) container.resolve(new ServiceKey(y_2.a(ApplicationContextProvider.class), ""))), new StaticSignalSource()}));
            case 15:
                // Needs eleven collaborators, several of which are built by this same factory
                // under other selectors, for example SessionStorage (13), SignalSourceList (14),
                // TcfStringReader (16) and JsonValueReader (9).
                return new InitRequestBuilder((WebViewEngine) container.resolve(new ServiceKey(y_2.a(WebViewEngine.class), "")), (SessionRepository) container.resolve(new ServiceKey(y_2.a(SessionRepository.class), "")), (DeviceInfoRepository) container.resolve(new ServiceKey(y_2.a(DeviceInfoRepository.class), "")), (AdRequestProvider) container.resolve(new ServiceKey(y_2.a(AdRequestProvider.class), "")), (JsonValueReader) container.resolve(new ServiceKey(y_2.a(JsonValueReader.class), "")), (VpnUiState) container.resolve(new ServiceKey(y_2.a(VpnUiState.class), "")), (DeferredProvider) container.resolve(new ServiceKey(y_2.a(DeferredProvider.class), "")), (ModuleInitConfig) container.resolve(new ServiceKey(y_2.a(ModuleInitConfig.class), "")), (SessionStorage) container.resolve(new ServiceKey(y_2.a(SessionStorage.class), "")), (SignalSourceList) container.resolve(new ServiceKey(y_2.a(SignalSourceList.class), "")), (TcfStringReader) container.resolve(new ServiceKey(y_2.a(TcfStringReader.class), "")));
            case 16:
                return new TcfStringReader((AdConfigHolder) container.resolve(new ServiceKey(y_2.a(AdConfigHolder.class), "")));
            case 17:
                return new AndroidManifestIntPropertyReader((ApplicationContextProvider) container.resolve(new ServiceKey(y_2.a(ApplicationContextProvider.class), "")));
            case 18:
                return new AndroidPropertyReader((ApplicationContextProvider) container.resolve(new ServiceKey(y_2.a(ApplicationContextProvider.class), "")));
            case 19:
                return new ManifestPropertyHolder((AndroidManifestIntPropertyReader) container.resolve(new ServiceKey(y_2.a(AndroidManifestIntPropertyReader.class), "")));
            case 20:
                // Unlike case 9, this reader uses the PUBLIC-qualified cache and the key
                // "player.server_id.value".
                return new GameServerIdReader((MemoryCacheConfig) container.resolve(new ServiceKey(y_2.a(MemoryCacheConfig.class), "PUBLIC")), "player.server_id.value");
            case 21:
                return new TalneTixDependencies((ApplicationContextProvider) container.resolve(new ServiceKey(y_2.a(ApplicationContextProvider.class), "")), (Logger) container.resolve(new ServiceKey(y_2.a(Logger.class), "")));
            case 22:
                // Pairs the rule factory qualified "dev_consent_privacy_rules" with the PUBLIC
                // cache, whereas case 25 pairs "legacy_privacy_rules" with the PRIVATE cache.
                return new ConsentRulesStore((IndexedFactory) container.resolve(new ServiceKey(y_2.a(IndexedFactory.class), "dev_consent_privacy_rules")), (MemoryCacheConfig) container.resolve(new ServiceKey(y_2.a(MemoryCacheConfig.class), "PUBLIC")), (SessionRepository) container.resolve(new ServiceKey(y_2.a(SessionRepository.class), "")));
            case 23:
                return new ProductCache((ApplicationContextProvider) container.resolve(new ServiceKey(y_2.a(ApplicationContextProvider.class), "")), (AppForegroundObserver) container.resolve(new ServiceKey(y_2.a(AppForegroundObserver.class), "")), (Logger) container.resolve(new ServiceKey(y_2.a(Logger.class), "")), (AccelerometerRepository) container.resolve(new ServiceKey(y_2.a(AccelerometerRepository.class), "")));
            case 24:
                return new SessionComponents((SessionRepository) container.resolve(new ServiceKey(y_2.a(SessionRepository.class), "")), (SdkPropertiesManager) container.resolve(new ServiceKey(y_2.a(SdkPropertiesManager.class), "")));
            case 25:
                return new FlattenerRulesHolder((IndexedFactory) container.resolve(new ServiceKey(y_2.a(IndexedFactory.class), "legacy_privacy_rules")), (MemoryCacheConfig) container.resolve(new ServiceKey(y_2.a(MemoryCacheConfig.class), "PRIVATE")));
            case 26:
                return new ActivityTracker((ApplicationContextProvider) container.resolve(new ServiceKey(y_2.a(ApplicationContextProvider.class), "")));
            case 27: {
                AppForegroundObserver foregroundObserver = (AppForegroundObserver) container.resolve(new ServiceKey(y_2.a(AppForegroundObserver.class), ""));
                // Uses the dispatcher qualified "default_dispatcher", not the "io_dispatcher"
                // taken by the storage-related cases.
                v_2 defaultDispatcher = (v_2) container.resolve(new ServiceKey(y_2.a(v_2.class), "default_dispatcher"));
                LifecycleStateHolder stateHolder = new LifecycleStateHolder(foregroundObserver, defaultDispatcher);
                h1_2 started;
                Object current;
                Boolean wasStarted;
                // Atomically mark the holder as started, remembering the previous state
                do {
                    started = stateHolder.started;
                    current = started.getValue();
                    wasStarted = (Boolean) current;
                } while (!started.i(current, Boolean.TRUE));
                // First start: record a background timestamp if needed and begin observing foreground changes
                if (!wasStarted) {
                    // Only an app already in the background at start gets a timestamp here; when
                    // it is in the foreground, inBackground and backgroundedAt are left as the
                    // holder's constructor set them.
                    if (!foregroundObserver.isInForeground()) {
                        stateHolder.inBackground.set(true);
                        long time = ((Number) stateHolder.primaryClock.invoke()).longValue();
                        // A primary clock reading of zero is treated as unavailable: if
                        // primaryClock returns 0 and fallbackClock returns 1234, backgroundedAt
                        // becomes 1234, while a primary reading of 500 is stored as is.
                        long backgroundTime = time == 0L ? ((Number) stateHolder.fallbackClock.invoke()).longValue() : time;
                        stateHolder.backgroundedAt.set(backgroundTime);
                    }
                    r0_2 foregroundState = foregroundObserver.foregroundState;
                    LifecycleStateCollector collector = new LifecycleStateCollector(stateHolder, null);
                    // Collection runs in the holder's own scope, so later foreground and
                    // background transitions reach the LifecycleStateCollector for as long as that
                    // scope stays active.
                    w0_2.p(new MappedFlow(foregroundState, 4, collector), stateHolder.scope);
                }
                return stateHolder;
            }
            case 28:
                // Resolves UrlExtensionExtractor, which the default branch below builds, so a
                // factory with any selector outside 0 to 28 supplies this downloader's
                // collaborator.
                return new DefaultFileDownloader((FileUtils) container.resolve(new ServiceKey(y_2.a(FileUtils.class), "")), (UrlExtensionExtractor) container.resolve(new ServiceKey(y_2.a(UrlExtensionExtractor.class), "")));
            default:
                // Reached by every selector not matched above; for example, 29 or -1 both produce
                // a UrlExtensionExtractor.
                return new UrlExtensionExtractor((BroadcastContinuation) container.resolve(new ServiceKey(y_2.a(BroadcastContinuation.class), "")));
        }
    }
}
