/*
 * Builds one dependency per integer index. invoke switches on index, and each branch fetches its
 * constructor arguments from the shared ComponentContainer. It does this by building a ServiceKey
 * from the value y_2.a returns for a class plus a string qualifier, calling resolve, casting the
 * result, and passing the values by position to a constructor. Several branches ask the container
 * for types that other branches of this switch construct, such as UniversalRequestSource from case
 * 26 or AdPayloadFactory from case 13, so one request can fan out through many branches if the
 * container routes those keys back here. Indexes 2, 11 and 23 assemble scope objects that differ
 * only in their name string. Any index outside 0 to 28 falls to the default branch.
 */
package app.di;

import ad.webview.AdEventsSource;
import ad.webview.AdPayloadFactory;
import ad.webview.AdRequestBuilder;
import ad.webview.AdServiceDependencies;
import ad.webview.AdViewerRepository;
import ad.webview.AppIntentFactory;
import ad.webview.AssetLoaderDependencies;
import ad.webview.BootstrapDependencies;
import ad.webview.CacheSource;
import ad.webview.CacheWarmer;
import ad.webview.ClockSource;
import ad.webview.ComposeCanvas;
import ad.webview.DeviceSessionContext;
import ad.webview.ForegroundDurationProvider;
import ad.webview.HandleOpenUrl;
import ad.webview.InitializationRequestSender;
import ad.webview.IntentFactory;
import ad.webview.LocalStorage;
import ad.webview.OfferwallShown;
import ad.webview.OpenUrlWithFlags;
import ad.webview.SessionAdsProvider;
import ad.webview.SessionConfigProvider;
import ad.webview.SessionCoherenceHolder;
import ad.webview.SessionRepositoryHolder;
import ad.webview.SessionSnapshotProvider;
import ad.webview.SnapshotCapturer;
import ad.webview.TunnelContext;
import ad.webview.UniversalRequestFactory;
import ad.webview.UniversalRequestSource;
import ad.webview.UrlUtils;
import ad.webview.UserAgentProvider;
import ad.webview.WebViewBridge;
import ads.events.ComponentContainer;
import ads.events.InitPolicy;
import ads.model.GatewayUrl;
import ads.support.ApplicationContextProvider;
import talnetix.ActivityTracker;
import talnetix.DeviceStateMonitor;
import talnetix.LifecycleStateHolder;
import talnetix.NetworkMonitor;
import talnetix.PrivacyStore;
import talnetix.ProtoFileStore;
import talnetix.WebViewConfigHolder;
import app.billing2.BillingClient;
import app.billing2.ProductStore;
import app.display.CoroutineScopeHolder;
import app.identity.AdRepository;
import app.identity.CacheDirectoryProvider2;
import app.identity.CampaignStore;
import app.identity.ConsentHolder;
import app.identity.DataSource;
import app.identity.DeviceInfoRepository;
import app.identity.Dispatcher;
import app.identity.SessionRepository;
import app.identity.TcfStringReader;
import app.telemetry.ProtoHelper;
import coherence.CoherenceLibraryManager;
import com.google.android.gms.internal.play_billing.p0_2;
import dispatchers.DispatcherHolder;
import fd.a_2;
import gd.f_2;
import gd.l_2;
import gd.y_2;
import kotlinx.coroutines.CoroutineExceptionHandler;
import logging.Logger;
import qd.a0_2;
import qd.c1_2;
import qd.v_2;
import qd.x_2;
import retry.InitRetryHandler;
import wc.h_2;

/**
 * Builds the dependency selected by {@code index}, resolving its parts from the container.
 */
public final class ProviderFactory implements a_2 {
    /**
     * Chooses the branch of invoke. Only 0 through 28 have their own case; every other value,
     * negatives included, reaches the default branch, so index 29 or -1 both quietly build a
     * WebViewBridge instead of failing. Being final, it fixes what this instance produces for its
     * whole life.
     */
    public final int index;

	/**
	 * Source of every constructor argument. It is only read inside invoke, never in the
	 * constructors, so a null container shows up as a NullPointerException on the first resolve
	 * call in invoke, not when the factory is created.
	 */
	public final ComponentContainer container;

	/**
	 * Each call runs exactly one branch and resolves that branch's arguments again. Branches that
	 * use new therefore hand back a fresh object on every invoke. Qualifiers must match those used
	 * where the objects were registered, so 'io_dispatcher', 'main_dispatcher' and
	 * 'default_dispatcher' select different registrations of the same class. A resolved object of
	 * the wrong type fails with ClassCastException at its cast. No branch catches anything, so any
	 * exception from resolve leaves invoke unchanged.
	 */
	@Override
	public final Object invoke() {
		switch (this.index) {
			// Dispatcher is built from the 'main_dispatcher' registration and the ProductStore.
			// Case 17 resolves ProductStore through the same key, so both receive whatever the
			// container returns for it.
			case 0:
			{
				f_2 kClass = y_2.a(v_2.class);
				ServiceKey defaultServiceKey = new ServiceKey(kClass, "main_dispatcher");
				v_2 defaultDispatcher = (v_2) this.container.resolve(defaultServiceKey);

				f_2 kClass1 = y_2.a(ProductStore.class);
				ServiceKey defaultServiceKey1 = new ServiceKey(kClass1, "");
				ProductStore productStore = (ProductStore) this.container.resolve(defaultServiceKey1);

				return new Dispatcher(defaultDispatcher, productStore);
			}
			case 1:
			{
				// These four ProtoFileStore values share one class and differ only in their
				// file-name qualifier. DataSource takes them by position, so swapping two keys or
				// two arguments still compiles but connects each store to the wrong file.
				f_2 kClass = y_2.a(ProtoFileStore.class);
				ServiceKey defaultServiceKey = new ServiceKey(kClass, "gateway_cache.pb");
				ProtoFileStore protoFileStore = (ProtoFileStore) this.container.resolve(defaultServiceKey);

				f_2 kClass2 = y_2.a(ProtoFileStore.class);
				ServiceKey defaultServiceKey2 = new ServiceKey(kClass2, "privacy.pb");
				ProtoFileStore protoFileStore2 = (ProtoFileStore) this.container.resolve(defaultServiceKey2);

				f_2 kClass3 = y_2.a(ProtoFileStore.class);
				ServiceKey defaultServiceKey3 = new ServiceKey(kClass3, "privacy_fsm.pb");
				ProtoFileStore protoFileStore3 = (ProtoFileStore) this.container.resolve(defaultServiceKey3);

				f_2 kClass4 = y_2.a(ProtoFileStore.class);
				ServiceKey defaultServiceKey4 = new ServiceKey(kClass4, "native_configuration.pb");
				ProtoFileStore protoFileStore4 = (ProtoFileStore) this.container.resolve(defaultServiceKey4);

				f_2 kClass5 = y_2.a(PrivacyStore.class);
				ServiceKey defaultServiceKey5 = new ServiceKey(kClass5, "");
				PrivacyStore privacyStore = (PrivacyStore) this.container.resolve(defaultServiceKey5);

				f_2 kClass6 = y_2.a(InitPolicy.class);
				ServiceKey defaultServiceKey6 = new ServiceKey(kClass6, "");
				InitPolicy initPolicy = (InitPolicy) this.container.resolve(defaultServiceKey6);

				f_2 kClass7 = y_2.a(v_2.class);
				ServiceKey defaultServiceKey7 = new ServiceKey(kClass7, "io_dispatcher");
				// Unlike case 0, this branch takes the 'io_dispatcher' registration. Changing the
				// qualifier here would move DataSource's work onto a different registered instance
				// without any compile error.
				v_2 defaultDispatcher1 = (v_2) this.container.resolve(defaultServiceKey7);

				f_2 kClass8 = y_2.a(ClockSource.class);
				ServiceKey defaultServiceKey8 = new ServiceKey(kClass8, "");
				ClockSource clockSource = (ClockSource) this.container.resolve(defaultServiceKey8);

				f_2 kClass9 = y_2.a(GatewayUrl.class);
				ServiceKey defaultServiceKey9 = new ServiceKey(kClass9, "");
				GatewayUrl gatewayUrl = (GatewayUrl) this.container.resolve(defaultServiceKey9);
				// Only the url string is passed on, copied out of GatewayUrl once at this point,
				// so DataSource keeps the value seen at construction. A null GatewayUrl from
				// resolve fails with NullPointerException on this line, before DataSource is
				// built.
				String url = gatewayUrl.url;

				return new DataSource(
						protoFileStore,
						protoFileStore2,
						protoFileStore3,
						protoFileStore4,
						privacyStore,
						initPolicy,
						defaultDispatcher1,
						clockSource,
						url);
			}
			// Builds the scope named 'show_scope'. Cases 11 and 23 repeat these exact steps with
			// the names 'transaction_scope' and 'get_token_scope', so a change to how one scope is
			// assembled has to be copied to the other two to keep them alike.
			case 2:
			{
				// Local aliases such as componentContainer1 all refer to the same final container
				// field; they do not change which object resolve is called on.
				ComponentContainer componentContainer1 = this.container;

				f_2 kClass3 = y_2.a(DispatcherHolder.class);
				ServiceKey defaultServiceKey3 = new ServiceKey(kClass3, "");
				Object dispatcherHolder = componentContainer1.resolve(defaultServiceKey3);
				DispatcherHolder dispatcherHolder1 = (DispatcherHolder) dispatcherHolder;

				ComponentContainer componentContainer = this.container;

				f_2 kClass2 = y_2.a(CoroutineExceptionHandler.class);
				// All three scope branches take their handler from the 'sdk' qualifier and their
				// parent from the 'public_job' qualifier. The scopes therefore share whatever
				// single object the container registers under each of those keys.
				ServiceKey defaultServiceKey2 = new ServiceKey(kClass2, "sdk");
				Object coroutineExceptionHandler = componentContainer.resolve(defaultServiceKey2);
				CoroutineExceptionHandler exceptionHandler2 = (CoroutineExceptionHandler) coroutineExceptionHandler;

				ComponentContainer componentContainer2 = this.container;

				f_2 kClass = y_2.a(c1_2.class);
				ServiceKey defaultServiceKey = new ServiceKey(kClass, "public_job");
				Object parentJob = componentContainer2.resolve(defaultServiceKey);
				// The value is cast to c1_2, so a resolved object of another type fails here. It
				// is then held as h_2 so that the chained n calls below can start from it.
				h_2 parentJob1 = (c1_2) parentJob;

				l_2.f(dispatcherHolder1, "dispatchers");
				l_2.f(exceptionHandler2, "errorHandler");
				l_2.f(parentJob1, "parentJob");

				// parent job + dispatcher + scope name + error handler
				h_2 scopeContext = parentJob1.n(dispatcherHolder1.dispatcher).n(new x_2("show_scope")).n(exceptionHandler2);
				return a0_2.b(scopeContext);
			}
			// AssetLoaderDependencies takes the 'io_dispatcher' registration, LocalStorage and the
			// CacheSource type that case 28 constructs. If the container builds CacheSource on
			// demand through this factory, this branch also pulls in CacheSource's five
			// dependencies.
			case 3:
			{
				f_2 kClass = y_2.a(v_2.class);
				ServiceKey defaultServiceKey = new ServiceKey(kClass, "io_dispatcher");
				v_2 defaultDispatcher1 = (v_2) this.container.resolve(defaultServiceKey);

				f_2 kClass4 = y_2.a(LocalStorage.class);
				ServiceKey defaultServiceKey4 = new ServiceKey(kClass4, "");
				LocalStorage localStorage = (LocalStorage) this.container.resolve(defaultServiceKey4);

				f_2 kClass3 = y_2.a(CacheSource.class);
				ServiceKey defaultServiceKey3 = new ServiceKey(kClass3, "");
				CacheSource cacheSource = (CacheSource) this.container.resolve(defaultServiceKey3);

				return new AssetLoaderDependencies(defaultDispatcher1, localStorage, cacheSource);
			}
			// Uses the same dispatcher and LocalStorage keys as case 3, plus SessionRepository and
			// Logger. Case 5 resolves this AdServiceDependencies type for SnapshotCapturer.
			case 4:
			{
				f_2 kClass = y_2.a(v_2.class);
				ServiceKey defaultServiceKey = new ServiceKey(kClass, "io_dispatcher");
				v_2 defaultDispatcher1 = (v_2) this.container.resolve(defaultServiceKey);

				f_2 kClass2 = y_2.a(LocalStorage.class);
				ServiceKey defaultServiceKey2 = new ServiceKey(kClass2, "");
				LocalStorage localStorage = (LocalStorage) this.container.resolve(defaultServiceKey2);

				f_2 kClass5 = y_2.a(SessionRepository.class);
				ServiceKey defaultServiceKey5 = new ServiceKey(kClass5, "");
				SessionRepository sessionRepository = (SessionRepository) this.container.resolve(defaultServiceKey5);

				f_2 kClass3 = y_2.a(Logger.class);
				ServiceKey defaultServiceKey3 = new ServiceKey(kClass3, "");
				Logger logger = (Logger) this.container.resolve(defaultServiceKey3);

				return new AdServiceDependencies(defaultDispatcher1, localStorage, sessionRepository, logger);
			}
			// SnapshotCapturer receives two arguments of the same type v_2: 'io_dispatcher' first
			// and 'main_dispatcher' second. Only their position in the constructor call keeps them
			// apart.
			case 5:
			{
				f_2 kClass = y_2.a(v_2.class);
				ServiceKey defaultServiceKey = new ServiceKey(kClass, "io_dispatcher");
				v_2 defaultDispatcher1 = (v_2) this.container.resolve(defaultServiceKey);

				f_2 kClass2 = y_2.a(v_2.class);
				ServiceKey defaultServiceKey2 = new ServiceKey(kClass2, "main_dispatcher");
				v_2 defaultDispatcher2 = (v_2) this.container.resolve(defaultServiceKey2);

				// 'main_dispatcher' is resolved a second time for the p0_2 value instead of
				// reusing defaultDispatcher2. Whether the two calls return the same object depends
				// on how the container registered that key.
				f_2 kClass3 = y_2.a(v_2.class);
				ServiceKey defaultServiceKey3 = new ServiceKey(kClass3, "main_dispatcher");
				v_2 defaultDispatcher3 = (v_2) this.container.resolve(defaultServiceKey3);

				f_2 kClass4 = y_2.a(ActivityTracker.class);
				ServiceKey defaultServiceKey4 = new ServiceKey(kClass4, "");
				ActivityTracker activityTracker = (ActivityTracker) this.container.resolve(defaultServiceKey4);

				// p0_2 is created with new rather than resolved, so every SnapshotCapturer built
				// by this branch gets its own p0_2, built from the main dispatcher and the
				// ActivityTracker.
				p0_2 mainTracker = new p0_2(defaultDispatcher3, activityTracker);

				f_2 kClass6 = y_2.a(AdServiceDependencies.class);
				ServiceKey defaultServiceKey6 = new ServiceKey(kClass6, "");
				AdServiceDependencies adServiceDependencies = (AdServiceDependencies) this.container.resolve(defaultServiceKey6);

				return new SnapshotCapturer(
						defaultDispatcher1,
						defaultDispatcher2,
						mainTracker,
						adServiceDependencies);
			}
			// UserAgentProvider takes the same four values, in the same order, as the
			// AdPayloadFactory of case 13. The two branches differ only in the class they
			// construct.
			case 6:
			{
				f_2 kClass = y_2.a(UniversalRequestSource.class);
				ServiceKey defaultServiceKey = new ServiceKey(kClass, "");
				UniversalRequestSource universalRequestSource = (UniversalRequestSource) this.container.resolve(defaultServiceKey);

				f_2 kClass5 = y_2.a(SessionRepository.class);
				ServiceKey defaultServiceKey5 = new ServiceKey(kClass5, "");
				SessionRepository sessionRepository = (SessionRepository) this.container.resolve(defaultServiceKey5);

				f_2 kClass6 = y_2.a(DeviceInfoRepository.class);
				ServiceKey defaultServiceKey6 = new ServiceKey(kClass6, "");
				DeviceInfoRepository deviceInfoRepository = (DeviceInfoRepository) this.container.resolve(defaultServiceKey6);

				f_2 kClass7 = y_2.a(CampaignStore.class);
				ServiceKey defaultServiceKey7 = new ServiceKey(kClass7, "");
				CampaignStore campaignStore = (CampaignStore) this.container.resolve(defaultServiceKey7);

				return new UserAgentProvider(
						universalRequestSource,
						sessionRepository,
						deviceInfoRepository,
						campaignStore
				);
			}
			// AppIntentFactory needs only the application context provider; this is the smallest
			// branch apart from cases 22 and 24.
			case 7:
			{
				f_2 kClass2 = y_2.a(ApplicationContextProvider.class);
				ServiceKey defaultServiceKey2 = new ServiceKey(kClass2, "");
				ApplicationContextProvider applicationContextProvider = (ApplicationContextProvider)this.container.resolve(defaultServiceKey2);
				return new AppIntentFactory(applicationContextProvider);
			}
			// Cases 8, 9 and 10 resolve the same three values in the same order: application
			// context provider, IntentFactory and Logger. They differ only in the class they
			// construct: HandleOpenUrl here, OpenUrlWithFlags in case 9 and BootstrapDependencies
			// in case 10.
			case 8:
			{
				ComponentContainer componentContainer1 = this.container;

				f_2 kClass4 = y_2.a(ApplicationContextProvider.class);
				ServiceKey defaultServiceKey4 = new ServiceKey(kClass4, "");
				Object applicationContextProvider = componentContainer1.resolve(defaultServiceKey4);
				ApplicationContextProvider applicationContextProvider2 = (ApplicationContextProvider) applicationContextProvider;

				ComponentContainer componentContainer = this.container;

				f_2 kClass3 = y_2.a(IntentFactory.class);
				ServiceKey defaultServiceKey3 = new ServiceKey(kClass3, "");
				Object intentFactory = componentContainer.resolve(defaultServiceKey3);
				IntentFactory intentFactory1 = (IntentFactory) intentFactory;

				f_2 kClass2 = y_2.a(Logger.class);
				ServiceKey defaultServiceKey2 = new ServiceKey(kClass2, "");
				Logger logger = (Logger) this.container.resolve(defaultServiceKey2);

				return new HandleOpenUrl(applicationContextProvider2, intentFactory1, logger);
			}
			// Same three arguments as case 8; only the constructed class differs.
			case 9:
			{
				ComponentContainer componentContainer1 = this.container;

				f_2 kClass4 = y_2.a(ApplicationContextProvider.class);
				ServiceKey defaultServiceKey4 = new ServiceKey(kClass4, "");
				Object applicationContextProvider = componentContainer1.resolve(defaultServiceKey4);
				ApplicationContextProvider applicationContextProvider3 = (ApplicationContextProvider) applicationContextProvider;

				ComponentContainer componentContainer = this.container;

				f_2 kClass3 = y_2.a(IntentFactory.class);
				ServiceKey defaultServiceKey3 = new ServiceKey(kClass3, "");
				Object intentFactory = componentContainer.resolve(defaultServiceKey3);
				IntentFactory intentFactory2 = (IntentFactory) intentFactory;

				f_2 kClass2 = y_2.a(Logger.class);
				ServiceKey defaultServiceKey2 = new ServiceKey(kClass2, "");
				Logger logger = (Logger) this.container.resolve(defaultServiceKey2);

				return new OpenUrlWithFlags(applicationContextProvider3, intentFactory2, logger);
			}
			// Same three arguments as cases 8 and 9, passed to BootstrapDependencies.
			case 10:
			{
				ComponentContainer componentContainer1 = this.container;

				f_2 kClass4 = y_2.a(ApplicationContextProvider.class);
				ServiceKey defaultServiceKey4 = new ServiceKey(kClass4, "");
				Object applicationContextProvider = componentContainer1.resolve(defaultServiceKey4);
				ApplicationContextProvider applicationContextProvider4 = (ApplicationContextProvider) applicationContextProvider;

				ComponentContainer componentContainer = this.container;

				f_2 kClass3 = y_2.a(IntentFactory.class);
				ServiceKey defaultServiceKey3 = new ServiceKey(kClass3, "");
				Object intentFactory = componentContainer.resolve(defaultServiceKey3);
				IntentFactory intentFactory3 = (IntentFactory) intentFactory;

				f_2 kClass2 = y_2.a(Logger.class);
				ServiceKey defaultServiceKey2 = new ServiceKey(kClass2, "");
				Logger logger = (Logger) this.container.resolve(defaultServiceKey2);

				return new BootstrapDependencies(applicationContextProvider4, intentFactory3, logger);
			}
			// Same assembly as case 2, except that the name passed to x_2 is 'transaction_scope'.
			case 11:
			{
				ComponentContainer componentContainer1 = this.container;

				f_2 kClass3 = y_2.a(DispatcherHolder.class);
				ServiceKey defaultServiceKey3 = new ServiceKey(kClass3, "");
				Object dispatcherHolder = componentContainer1.resolve(defaultServiceKey3);
				DispatcherHolder dispatcherHolder2 = (DispatcherHolder) dispatcherHolder;

				ComponentContainer componentContainer = this.container;

				f_2 kClass2 = y_2.a(CoroutineExceptionHandler.class);
				ServiceKey defaultServiceKey2 = new ServiceKey(kClass2, "sdk");
				Object coroutineExceptionHandler = componentContainer.resolve(defaultServiceKey2);
				CoroutineExceptionHandler exceptionHandler6 = (CoroutineExceptionHandler) coroutineExceptionHandler;

				ComponentContainer componentContainer2 = this.container;

				f_2 kClass = y_2.a(c1_2.class);
				ServiceKey defaultServiceKey = new ServiceKey(kClass, "public_job");
				Object parentJob = componentContainer2.resolve(defaultServiceKey);
				h_2 parentJob2 = (c1_2) parentJob;

				l_2.f(dispatcherHolder2, "dispatchers");
				l_2.f(exceptionHandler6, "errorHandler");
				l_2.f(parentJob2, "parentJob");

				h_2 scopeContext = parentJob2.n(dispatcherHolder2.dispatcher).n(new x_2("transaction_scope")).n(exceptionHandler6);
				return a0_2.b(scopeContext);
			}
			// Returns the resolved object itself instead of building anything, cast to qd.y_2. The
			// cast is written fully qualified because the simple name y_2 already refers to the
			// imported gd.y_2, which is used for every key in this method.
			case 12:
			{
				f_2 kClass = y_2.a(CoroutineScopeHolder.class);
				ServiceKey defaultServiceKey = new ServiceKey(kClass, "");
				Object coroutineScope = this.container.resolve(defaultServiceKey);
				return (qd.y_2) coroutineScope;
			}
			// The AdPayloadFactory built here is the type case 19 resolves for AdViewerRepository,
			// so changes to its constructor affect that branch too.
			case 13:
			{
				f_2 kClass = y_2.a(UniversalRequestSource.class);
				ServiceKey defaultServiceKey = new ServiceKey(kClass, "");
				UniversalRequestSource universalRequestSource = (UniversalRequestSource)this.container.resolve(defaultServiceKey);

				f_2 kClass4 = y_2.a(SessionRepository.class);
				ServiceKey defaultServiceKey4 = new ServiceKey(kClass4, "");
				SessionRepository sessionRepository = (SessionRepository)this.container.resolve(defaultServiceKey4);

				f_2 kClass5 = y_2.a(DeviceInfoRepository.class);
				ServiceKey defaultServiceKey5 = new ServiceKey(kClass5, "");
				DeviceInfoRepository deviceInfoRepository = (DeviceInfoRepository)this.container.resolve(defaultServiceKey5);

				f_2 kClass6 = y_2.a(CampaignStore.class);
				ServiceKey defaultServiceKey6 = new ServiceKey(kClass6, "");
				CampaignStore campaignStore = (CampaignStore)this.container.resolve(defaultServiceKey6);

				return new AdPayloadFactory(
						universalRequestSource,
						sessionRepository,
						deviceInfoRepository,
						campaignStore
				);
			}
			// Pairs the UniversalRequestSource type built by case 26 with AdEventsSource.
			case 14:
			{
				f_2 kClass = y_2.a(UniversalRequestSource.class);
				ServiceKey defaultServiceKey = new ServiceKey(kClass, "");
				UniversalRequestSource universalRequestSource = (UniversalRequestSource)this.container.resolve(defaultServiceKey);

				f_2 kClass2 = y_2.a(AdEventsSource.class);
				ServiceKey defaultServiceKey2 = new ServiceKey(kClass2, "");
				AdEventsSource adEventsSource = (AdEventsSource)this.container.resolve(defaultServiceKey2);

				return new UniversalRequestFactory(
						universalRequestSource,
						adEventsSource);
			}
			// DeviceSessionContext takes DeviceInfoRepository first and SessionRepository second,
			// the reverse of the order used in cases 6 and 13.
			case 15:
			{
				f_2 kClass = y_2.a(DeviceInfoRepository.class);
				ServiceKey defaultServiceKey = new ServiceKey(kClass, "");
				DeviceInfoRepository deviceInfoRepository = (DeviceInfoRepository)this.container.resolve(defaultServiceKey);

				f_2 kClass4 = y_2.a(SessionRepository.class);
				ServiceKey defaultServiceKey4 = new ServiceKey(kClass4, "");
				SessionRepository sessionRepository = (SessionRepository)this.container.resolve(defaultServiceKey4);

				return new DeviceSessionContext(deviceInfoRepository, sessionRepository);
			}
			// ComposeCanvas takes the four values of case 6, in the same order, followed by
			// WebViewConfigHolder, TcfStringReader and AdEventsSource. That makes seven resolve
			// calls on every invoke of this branch.
			case 16:
			{
				f_2 kClass = y_2.a(UniversalRequestSource.class);
				ServiceKey defaultServiceKey = new ServiceKey(kClass, "");
				UniversalRequestSource universalRequestSource = (UniversalRequestSource)this.container.resolve(defaultServiceKey);

				f_2 kClass2 = y_2.a(SessionRepository.class);
				ServiceKey defaultServiceKey2 = new ServiceKey(kClass2, "");
				SessionRepository sessionRepository = (SessionRepository)this.container.resolve(defaultServiceKey2);

				f_2 kClass3 = y_2.a(DeviceInfoRepository.class);
				ServiceKey defaultServiceKey3 = new ServiceKey(kClass3, "");
				DeviceInfoRepository deviceInfoRepository = (DeviceInfoRepository)this.container.resolve(defaultServiceKey3);

				f_2 kClass4 = y_2.a(CampaignStore.class);
				ServiceKey defaultServiceKey4 = new ServiceKey(kClass4, "");
				CampaignStore campaignStore = (CampaignStore)this.container.resolve(defaultServiceKey4);

				f_2 kClass5 = y_2.a(WebViewConfigHolder.class);
				ServiceKey defaultServiceKey5 = new ServiceKey(kClass5, "");
				WebViewConfigHolder webViewConfigHolder = (WebViewConfigHolder)this.container.resolve(defaultServiceKey5);

				f_2 kClass6 = y_2.a(TcfStringReader.class);
				ServiceKey defaultServiceKey6 = new ServiceKey(kClass6, "");
				TcfStringReader tcfStringReader = (TcfStringReader)this.container.resolve(defaultServiceKey6);

				f_2 kClass7 = y_2.a(AdEventsSource.class);
				ServiceKey defaultServiceKey7 = new ServiceKey(kClass7, "");
				AdEventsSource adEventsSource = (AdEventsSource)this.container.resolve(defaultServiceKey7);

				return new ComposeCanvas(
						universalRequestSource,
						sessionRepository,
						deviceInfoRepository,
						campaignStore,
						webViewConfigHolder,
						tcfStringReader,
						adEventsSource);
			}
			// SessionAdsProvider gathers six values. The first two go through local aliases of
			// container and the rest through the field directly; all of them reach the same
			// container.
			case 17:
			{
				ComponentContainer componentContainer1 = this.container;

				f_2 kClass8 = y_2.a(SessionRepository.class);
				ServiceKey defaultServiceKey8 = new ServiceKey(kClass8, "");
				Object sessionRepository = componentContainer1.resolve(defaultServiceKey8);
				SessionRepository sessionRepository2 = (SessionRepository) sessionRepository;

				ComponentContainer componentContainer = this.container;

				f_2 kClass3 = y_2.a(AdRepository.class);
				ServiceKey defaultServiceKey3 = new ServiceKey(kClass3, "");
				Object adRepository = componentContainer.resolve(defaultServiceKey3);
				AdRepository adRepository1 = (AdRepository) adRepository;

				f_2 kClass7 = y_2.a(ProductStore.class);
				ServiceKey defaultServiceKey7 = new ServiceKey(kClass7, "");
				ProductStore productStore = (ProductStore) this.container.resolve(defaultServiceKey7);

				f_2 kClass6 = y_2.a(BillingClient.class);
				ServiceKey defaultServiceKey6 = new ServiceKey(kClass6, "");
				BillingClient billingClient = (BillingClient) this.container.resolve(defaultServiceKey6);

				f_2 kClass5 = y_2.a(NetworkMonitor.class);
				ServiceKey defaultServiceKey5 = new ServiceKey(kClass5, "");
				NetworkMonitor networkMonitor = (NetworkMonitor) this.container.resolve(defaultServiceKey5);

				f_2 kClass4 = y_2.a(DeviceStateMonitor.class);
				ServiceKey defaultServiceKey4 = new ServiceKey(kClass4, "");
				DeviceStateMonitor deviceStateMonitor = (DeviceStateMonitor) this.container.resolve(defaultServiceKey4);

				return new SessionAdsProvider(
						sessionRepository2,
						adRepository1,
						productStore,
						billingClient,
						networkMonitor,
						deviceStateMonitor);
			}
			// Needs only the UniversalRequestSource type of case 26 and the device info
			// repository.
			case 18:
			{
				f_2 kClass = y_2.a(UniversalRequestSource.class);
				ServiceKey defaultServiceKey = new ServiceKey(kClass, "");
				UniversalRequestSource universalRequestSource = (UniversalRequestSource) this.container.resolve(defaultServiceKey);

				f_2 kClass2 = y_2.a(DeviceInfoRepository.class);
				ServiceKey defaultServiceKey2 = new ServiceKey(kClass2, "");
				DeviceInfoRepository deviceInfoRepository = (DeviceInfoRepository) this.container.resolve(defaultServiceKey2);

				return new AdRequestBuilder(universalRequestSource, deviceInfoRepository);
			}
			// AdViewerRepository is the only place in this switch that uses the 'ad_req'
			// qualifier. Apart from the default branch, it is also the only user of
			// 'default_dispatcher'. Its AdPayloadFactory is the type built by case 13.
			case 19:
			{
				ComponentContainer componentContainer1 = this.container;

				f_2 kClass3 = y_2.a(v_2.class);
				ServiceKey defaultServiceKey3 = new ServiceKey(kClass3, "default_dispatcher");
				Object defaultDispatcher1 = componentContainer1.resolve(defaultServiceKey3);
				v_2 defaultDispatcher = (v_2) defaultDispatcher1;

				f_2 kClass = y_2.a(AdPayloadFactory.class);
				ServiceKey defaultServiceKey = new ServiceKey(kClass, "");
				AdPayloadFactory adPayloadFactory = (AdPayloadFactory)this.container.resolve(defaultServiceKey);

				ComponentContainer componentContainer = this.container;

				f_2 kClass2 = y_2.a(SessionConfigProvider.class);
				ServiceKey defaultServiceKey2 = new ServiceKey(kClass2, "ad_req");
				Object sessionConfigProvider = componentContainer.resolve(defaultServiceKey2);
				SessionConfigProvider sessionConfigProvider1 = (SessionConfigProvider) sessionConfigProvider;

				f_2 kClass4 = y_2.a(InitRetryHandler.class);
				ServiceKey defaultServiceKey4 = new ServiceKey(kClass4, "");
				Object retryHandler = this.container.resolve(defaultServiceKey4);
				InitRetryHandler retryHandler1 = (InitRetryHandler) retryHandler;

				AdViewerRepository adViewerRepository = new AdViewerRepository(
						defaultDispatcher,
						adPayloadFactory,
						sessionConfigProvider1,
						retryHandler1
				);
				return adViewerRepository;
			}
			case 20:
			{
				// TunnelContext and UniversalRequestSource are passed in the order they are
				// resolved; UniversalRequestSource is the type built by case 26.
				f_2 kClass2 = y_2.a(TunnelContext.class);
				ServiceKey defaultServiceKey2 = new ServiceKey(kClass2, "");
				Object tunnelContext = this.container.resolve(defaultServiceKey2);
				TunnelContext tunnelContext1 = (TunnelContext) tunnelContext;

				f_2 kClass3 = y_2.a(UniversalRequestSource.class);
				ServiceKey defaultServiceKey3 = new ServiceKey(kClass3, "");
				Object universalRequestSource = this.container.resolve(defaultServiceKey3);
				UniversalRequestSource universalRequestSource1 = (UniversalRequestSource) universalRequestSource;

				return new InitializationRequestSender(tunnelContext1, universalRequestSource1);
			}
			// SessionSnapshotProvider is built from the device info, session and ad repositories.
			// Case 27 resolves it as one of OfferwallShown's arguments.
			case 21:
			{
				f_2 kClass2 = y_2.a(DeviceInfoRepository.class);
				ServiceKey defaultServiceKey2 = new ServiceKey(kClass2, "");
				Object deviceInfoRepository = this.container.resolve(defaultServiceKey2);
				DeviceInfoRepository repository8 = (DeviceInfoRepository) deviceInfoRepository;

				ComponentContainer componentContainer1 = this.container;

				f_2 kClass4 = y_2.a(SessionRepository.class);
				ServiceKey defaultServiceKey4 = new ServiceKey(kClass4, "");
				Object sessionRepository = componentContainer1.resolve(defaultServiceKey4);
				SessionRepository repository9 = (SessionRepository) sessionRepository;

				f_2 kClass3 = y_2.a(AdRepository.class);
				ServiceKey defaultServiceKey3 = new ServiceKey(kClass3, "");
				Object adRepository = this.container.resolve(defaultServiceKey3);
				AdRepository adRepository1 = (AdRepository) adRepository;

				return new SessionSnapshotProvider(repository8, repository9, adRepository1);
			}
			// Wraps the resolved SessionRepository in a SessionRepositoryHolder and adds nothing
			// else.
			case 22:
			{
				ComponentContainer componentContainer1 = this.container;

				f_2 kClass2 = y_2.a(SessionRepository.class);
				ServiceKey defaultServiceKey2 = new ServiceKey(kClass2, "");
				Object sessionRepository = componentContainer1.resolve(defaultServiceKey2);
				SessionRepository sessionRepository1 = (SessionRepository) sessionRepository;

				return new SessionRepositoryHolder(sessionRepository1);
			}
			// Third copy of the scope assembly from case 2, here named 'get_token_scope'.
			case 23:
			{
				ComponentContainer componentContainer1 = this.container;

				f_2 kClass3 = y_2.a(DispatcherHolder.class);
				ServiceKey defaultServiceKey3 = new ServiceKey(kClass3, "");
				Object dispatcherHolder = componentContainer1.resolve(defaultServiceKey3);
				DispatcherHolder dispatcherHolder2 = (DispatcherHolder) dispatcherHolder;

				ComponentContainer componentContainer = this.container;

				f_2 kClass2 = y_2.a(CoroutineExceptionHandler.class);
				ServiceKey defaultServiceKey2 = new ServiceKey(kClass2, "sdk");
				Object coroutineExceptionHandler = componentContainer.resolve(defaultServiceKey2);
				CoroutineExceptionHandler exceptionHandler2 = (CoroutineExceptionHandler) coroutineExceptionHandler;

				ComponentContainer componentContainer2 = this.container;

				f_2 kClass = y_2.a(c1_2.class);
				ServiceKey defaultServiceKey = new ServiceKey(kClass, "public_job");
				Object parentJob = componentContainer2.resolve(defaultServiceKey);
				h_2 parentJob2 = (c1_2) parentJob;

				l_2.f(dispatcherHolder2, "dispatchers");
				l_2.f(exceptionHandler2, "errorHandler");
				l_2.f(parentJob2, "parentJob");

				h_2 scopeContext = parentJob2.n(dispatcherHolder2.dispatcher).n(new x_2("get_token_scope")).n(exceptionHandler2);
				return a0_2.b(scopeContext);
			}
			// ForegroundDurationProvider depends only on LifecycleStateHolder. Case 27 resolves it
			// as OfferwallShown's first argument.
			case 24:
			{
				ComponentContainer componentContainer2 = this.container;

				f_2 kClass2 = y_2.a(LifecycleStateHolder.class);
				ServiceKey defaultServiceKey2 = new ServiceKey(kClass2, "");
				Object lifecycleStateHolder = componentContainer2.resolve(defaultServiceKey2);
				LifecycleStateHolder stateHolder = (LifecycleStateHolder) lifecycleStateHolder;

				return new ForegroundDurationProvider(stateHolder);
			}
			// SessionCoherenceHolder combines SessionRepository with CoherenceLibraryManager; case
			// 26 resolves it for UniversalRequestSource.
			case 25:
			{
				f_2 kClass = y_2.a(SessionRepository.class);
				ServiceKey defaultServiceKey = new ServiceKey(kClass, "");
				Object sessionRepository = this.container.resolve(defaultServiceKey);

				SessionRepository sessionRepository2 = (SessionRepository)sessionRepository;

				f_2 kClass2 = y_2.a(CoherenceLibraryManager.class);
				ServiceKey defaultServiceKey2 = new ServiceKey(kClass2, "");
				Object coherenceLibraryManager = this.container
						.resolve(defaultServiceKey2);

				CoherenceLibraryManager coherenceLibraryManager1 = (CoherenceLibraryManager)coherenceLibraryManager;

				return new SessionCoherenceHolder(sessionRepository2, coherenceLibraryManager1);
			}
			// UniversalRequestSource sits at the top of a chain inside this switch. It needs
			// OfferwallShown from case 27 and SessionCoherenceHolder from case 25, and
			// OfferwallShown in turn needs the types of cases 24 and 21. If the container creates
			// these on demand through this factory, one resolve of UniversalRequestSource runs
			// five branches. Making any of cases 21, 24, 25 or 27 depend on UniversalRequestSource
			// would close a loop.
			case 26:
			{
				f_2 kClass2 = y_2.a(OfferwallShown.class);
				ServiceKey defaultServiceKey2 = new ServiceKey(kClass2, "");
				Object offerwallShown = this.container.resolve(defaultServiceKey2);
				OfferwallShown offerwallShown1 = (OfferwallShown)offerwallShown;

				f_2 kClass3 = y_2.a(SessionCoherenceHolder.class);
				ServiceKey defaultServiceKey3 = new ServiceKey(kClass3, "");
				Object holder = this.container.resolve(defaultServiceKey3);
				SessionCoherenceHolder coherenceHolder = (SessionCoherenceHolder)holder;

				return new UniversalRequestSource(offerwallShown1, coherenceHolder);
			}
			// SessionRepository is resolved here and again inside cases 21 and 25 whenever the
			// container builds those. OfferwallShown and its snapshot provider each get whatever
			// the container returns for that key at their own resolve time.
			case 27:
			{
				f_2 kClass = y_2.a(ForegroundDurationProvider.class);
				ServiceKey defaultServiceKey = new ServiceKey(kClass, "");
				Object foregroundDurationProvider = this.container.resolve(defaultServiceKey);
				ForegroundDurationProvider provider = (ForegroundDurationProvider)foregroundDurationProvider;

				f_2 kClass4 = y_2.a(SessionRepository.class);
				ServiceKey defaultServiceKey4 = new ServiceKey(kClass4, "");
				Object sessionRepository = this.container.resolve(defaultServiceKey4);
				SessionRepository repository4 = (SessionRepository)sessionRepository;

				f_2 kClass2 = y_2.a(DeviceInfoRepository.class);
				ServiceKey defaultServiceKey2 = new ServiceKey(kClass2, "");
				Object deviceInfoRepository = this.container.resolve(defaultServiceKey2);
				DeviceInfoRepository repository5 = (DeviceInfoRepository)deviceInfoRepository;

				f_2 kClass1 = y_2.a(SessionSnapshotProvider.class);
				ServiceKey defaultServiceKey1 = new ServiceKey(kClass1, "");
				Object sessionSnapshotProvider = this.container.resolve(defaultServiceKey1);
				SessionSnapshotProvider snapshotProvider3 = (SessionSnapshotProvider)sessionSnapshotProvider;

				f_2 kClass3 = y_2.a(ConsentHolder.class);
				ServiceKey defaultServiceKey3 = new ServiceKey(kClass3, "");
				Object consentHolder = this.container.resolve(defaultServiceKey3);
				ConsentHolder consentHolder1 = (ConsentHolder)consentHolder;

				return new OfferwallShown(
						provider,
						repository4,
						repository5,
						snapshotProvider3,
						consentHolder1
				);
			}
			// CacheSource, resolved by case 3, is built from the cache directory provider, session
			// repository, application context provider, CacheWarmer and UrlUtils. None of these
			// five types is constructed by any branch of this switch.
			case 28:
			{
				f_2 kClass3 = y_2.a(CacheDirectoryProvider2.class);
				ServiceKey defaultServiceKey3 = new ServiceKey(kClass3, "");
				Object cacheDirectoryProvider = this.container.resolve(defaultServiceKey3);
				CacheDirectoryProvider2 directoryProvider6 = (CacheDirectoryProvider2)cacheDirectoryProvider;

				f_2 kClass2 = y_2.a(SessionRepository.class);
				ServiceKey defaultServiceKey2 = new ServiceKey(kClass2, "");
				Object sessionRepository = this.container.resolve(defaultServiceKey2);
				SessionRepository repository7 = (SessionRepository)sessionRepository;

				f_2 kClass5 = y_2.a(ApplicationContextProvider.class);
				ServiceKey defaultServiceKey5 = new ServiceKey(kClass5, "");
				Object applicationContextProvider = this.container.resolve(defaultServiceKey5);
				ApplicationContextProvider applicationContextProvider5 = (ApplicationContextProvider)applicationContextProvider;

				f_2 kClass4 = y_2.a(CacheWarmer.class);
				ServiceKey defaultServiceKey4 = new ServiceKey(kClass4, "");
				Object cacheWarmer = this.container.resolve(defaultServiceKey4);
				CacheWarmer cacheWarmer1 = (CacheWarmer)cacheWarmer;

				f_2 kClass1 = y_2.a(UrlUtils.class);
				ServiceKey defaultServiceKey1 = new ServiceKey(kClass1, "");
				Object urlUtils = this.container.resolve(defaultServiceKey1);
				UrlUtils urlUtils1 = (UrlUtils)urlUtils;

				return new CacheSource(directoryProvider6, repository7, applicationContextProvider5, cacheWarmer1, urlUtils1);
			}
			// Reached for any index other than 0 to 28. It builds WebViewBridge from the
			// 'default_dispatcher' registration, the ClockSource that case 1 also resolves, and
			// Logger.
			default:
			{
				f_2 kClass4 = y_2.a(v_2.class);
				ServiceKey defaultServiceKey4 = new ServiceKey(kClass4, "default_dispatcher");
				Object defaultDispatcher1 = this.container.resolve(defaultServiceKey4);
				v_2 defaultDispatcher = (v_2)defaultDispatcher1;

				f_2 kClass3 = y_2.a(ClockSource.class);
				ServiceKey defaultServiceKey3 = new ServiceKey(kClass3, "");
				Object clockSource = this.container.resolve(defaultServiceKey3);
				ClockSource clockSource1 = (ClockSource)clockSource;

				f_2 kClass2 = y_2.a(Logger.class);
				ServiceKey defaultServiceKey2 = new ServiceKey(kClass2, "");
				Object logger = this.container.resolve(defaultServiceKey2);
				Logger logger1 = (Logger)logger;

				WebViewBridge webViewBridge = new WebViewBridge(defaultDispatcher, clockSource1, logger1);
				return webViewBridge;
			}
		}
	}

// the helper argument is not used
public ProviderFactory(ProtoHelper protoHelper, ComponentContainer container, int index) {
	// Both constructors only store index and container. Neither checks the range of index or
	// whether container is null, so such problems surface only when invoke runs.
	this.index = index;
	this.container = container;
}

    /**
     * Same effect as the three-argument constructor, without taking the ProtoHelper.
     */
    public ProviderFactory(ComponentContainer container, int index)
   {
      this.index = index;
      this.container = container;
   }
}
