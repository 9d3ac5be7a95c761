/*
 * Runs one of many small zero-argument actions selected by an integer tag. Each case casts data to
 * the type that tag expects, does its work and returns the result, or Unit.INSTANCE when the
 * action is only a side effect. Any tag without its own case falls to the default, which builds a
 * CapabilityList. Several cases take their context from Globals.appContext rather than from data,
 * and either return null or throw IllegalStateException when it is unset. Every throwable, checked
 * or not, leaves through sneakyThrow unwrapped.
 */
package app.flow;

import android.adservices.measurement.MeasurementManager;
import android.content.Context;
import android.content.res.AssetManager;
import android.os.BaseBundle;
import android.os.Build;

import ad.webview.AdLoadListener;
import ad.webview.ClientInfoFactory;
import ad.webview.ClockSource;
import ad.webview.InitModuleDiscovery;
import ad.webview.SessionHolder2;
import ad.webview.TokenRequester;
import talnetix.TalneTixFlowProvider;
import talnetix.TalneTixVersionProvider;
import talnetix.DataStoreProvider;
import talnetix.DeferredProvider;
import ads.events.CapabilityList;
import ads.events.DiagnosticEventType;
import ads.events.ErrorCode;
import ads.events.ServerRequest;
import ads.init.ContextHolder;
import ads.model.HeaderBiddingTokenResult;
import ads.model.ResponseHolder;
import ads.support.Globals;
import ads.support.UnityPlayerDetector;
import analytics.AnalyticsEvents;
import app.ads.LambdaAdapter;
import app.display.EventHub;
import omid.AdSessionManager;
import app.identity.DataSource;
import app.identity.OpportunityAdCache;
import app.identity.SessionRepository;
import app.settings.ServiceRefreshController;
import app.telemetry.ProtoHelper;
import attribution.AndroidAttribution;
import backgroundwork.WorkManagerProvider;
import com.google.android.gms.internal.play_billing.p0_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.alsazo.app.vpn.VpnActionRunner;
import com.unity3d.ads.AdExpiredListener;
import com.unity3d.ads.BannerAd;
import com.unity3d.ads.IUnityAdsTokenListener;
import com.unity3d.ads.InterstitialAd;
import com.unity3d.ads.RewardedAd;
import com.unity3d.ads.RewardedOffersAd;
import com.unity3d.ads.UnityAdsError;
import com.unity3d.ads.UnityAdsInitModuleListener;
import common.CapabilitiesBuilder;
import common.CapabilityProvider;
import common.DismissIcons;
import events.OfferwallEvent;
import icons.SearchIcons;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;
import java.util.UUID;
import kotlin.Pair;
import kotlin.Result;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import logging.Logger;
import manifest.AndroidManifestIntPropertyReader;
import offerwall.OfferwallEventData;
import platform.PlatformInfo;
import privacysandbox.AdServicesVersion;
import securestore.SecurePreferencesFactory;
import storage.ActiveFileRegistry;
import ui.UiHelpers;
/**
 * The tags of TaggedFunction0 whose bodies belong to the ad SDK's renamed internals and DataStore's
 * internals, and tag 0 (AuthManager's secure preferences, whose key and factory names are not
 * mapped and which nothing creates), moved here unchanged so that the app's tags of
 * TaggedFunction0 compile on their own.
 */
final class TaggedFunction0OtherKinds {
    /**
     * Private and not called anywhere in this class, so the class is used only through the static
     * invoke.
     */
    private TaggedFunction0OtherKinds() {
    }

    /**
     * data must match the type its tag expects; a mismatch throws ClassCastException, which passes
     * through the catch unchanged like any other error.
     */
    static Object invoke(int tag, Object data) {
        try {
            switch (tag) {
                // Opens secure_auth_prefs through SecurePreferencesFactory with AuthManager's
                // context; the p0_2 object is built from that same context, and its i() call runs
                // before c() is read for the third argument.
                case 0: {
                    AuthManager authManager = (AuthManager) data;
                    Context context = authManager.context;
                    p0_2 masterKey = new p0_2(context);
                    masterKey.i();
                    return SecurePreferencesFactory.create(context, "secure_auth_prefs", masterKey.c());
                }
                // Hands the banner to its own expiry listener; with no listener set nothing is
                // called, and Unit is returned either way.
                case 1: {
                    BannerAd ad = (BannerAd) data;
                    AdExpiredListener<BannerAd> expired = ad.getOnAdExpired();
                    if (expired != null) {
                        expired.onAdExpired(ad);
                    }
                    return Unit.INSTANCE;
                }
                // Same shape as tag 1, for an interstitial ad.
                case 2: {
                    InterstitialAd ad = (InterstitialAd) data;
                    AdExpiredListener<InterstitialAd> onAdExpired = ad.getOnAdExpired();
                    if (onAdExpired != null) {
                        onAdExpired.onAdExpired(ad);
                    }
                    return Unit.INSTANCE;
                }
                // Same shape as tag 1, for a rewarded ad.
                case 3: {
                    RewardedAd ad = (RewardedAd) data;
                    AdExpiredListener<RewardedAd> onAdExpired = ad.getOnAdExpired();
                    if (onAdExpired != null) {
                        onAdExpired.onAdExpired(ad);
                    }
                    return Unit.INSTANCE;
                }
                // Same shape as tag 1, for a rewarded offers ad.
                case 4: {
                    RewardedOffersAd ad = (RewardedOffersAd) data;
                    AdExpiredListener<RewardedOffersAd> onAdExpired = ad.getOnAdExpired();
                    if (onAdExpired != null) {
                        onAdExpired.onAdExpired(ad);
                    }
                    return Unit.INSTANCE;
                }
                case 5: {
                    ContextHolder contextHolder = (ContextHolder) data;
                    // getClass() throws NullPointerException when contextProvider is null, so it
                    // acts only as a null check; the context actually used comes from
                    // Globals.appContext.
                    contextHolder.contextProvider.getClass();
                    Context context = Globals.appContext;
                    // An unset application context fails here rather than passing null on to
                    // WorkManagerProvider.get.
                    if (context == null) {
                        throw new IllegalStateException("BackgroundWorker: ApplicationContext not initialized");
                    }
                    return WorkManagerProvider.get(context);
                }
                case 9: {
                    File file = (File) data;
                    // Removal happens under activeFilesLock, so it cannot interleave with other
                    // code holding that lock; entries are keyed by absolute path.
                    synchronized (ActiveFileRegistry.activeFilesLock) {
                        ActiveFileRegistry.activeFiles.remove(file.getAbsolutePath());
                    }
                    return Unit.INSTANCE;
                }
                case 10: {
                    EventHub eventHub = (EventHub) data;
                    ResponseHolder responseHolder = null;
                    Object objT;
                    try {
                        OpportunityAdCache cache = eventHub.adCache;
                        // UUID.fromString throws IllegalArgumentException on a malformed id; that
                        // error, or any error from getAdObject, lands in the catch below.
                        UUID id = UUID.fromString(eventHub.opportunityId);
                        objT = cache.getAdObject(DismissIcons.fromUuid(id));
                    } catch (Throwable th) {
                        objT = id.a_2.j(th);
                    }
                    // Only a value that is not a Result.Failure is cast to ResponseHolder and
                    // returned; a Result.Failure gives null.
                    if (!(objT instanceof Result.Failure)) {
                        responseHolder = (ResponseHolder) objT;
                    }
                    return responseHolder;
                }
                case 11: {
                    OfferwallEventData offerWallEvent = (OfferwallEventData) data;
                    // A new OfferwallEvent wraps the data on every call.
                    return new OfferwallEvent(offerWallEvent);
                }
                case 12: {
                    AdLoadListener adLoadListener = (AdLoadListener) data;
                    // A null listener is skipped; otherwise it gets a load failure with the
                    // not-initialized public error code and a message asking for SDK
                    // initialization before loading.
                    if (adLoadListener != null) {
                        int errorNumber = ErrorCode.PUBLIC_ERROR_CODE_LOAD_NOT_INITIALIZED.getNumber();
                        adLoadListener.onAdLoadFail(new UnityAdsError(errorNumber, "Unity Ads SDK ad load failed: The Unity Ads SDK is not initialized. Initialize the SDK before loading ads."));
                    }
                    return Unit.INSTANCE;
                }
                case 14: {
                    VpnActionRunner vpnActionRunner = (VpnActionRunner) data;
                    // The runner supplies the file; only a name whose extension is exactly
                    // preferences_pb is accepted, and then its absolute form is returned.
                    File file = (File) vpnActionRunner.invoke();
                    String unextendedPath = file.getName();
                    // substringAfterLast yields the text after the last dot, or "" when there is
                    // none: "user.preferences_pb" gives "preferences_pb", while
                    // "user.preferences_pb.bak" gives "bak" and "user" gives "", and both of those
                    // are rejected below.
                    String suffix = StringsKt.substringAfterLast(unextendedPath, '.', "");
                    if (suffix.equals("preferences_pb")) {
                        File absoluteFile = file.getAbsoluteFile();
                        return absoluteFile;
                    } else {
                        throw new IllegalStateException(("File extension for file: " + file + " does not match required extension for Preferences file: preferences_pb").toString());
                    }
                }
                case 15: {
                    AndroidManifestIntPropertyReader androidManifestIntPropertyReader = (AndroidManifestIntPropertyReader) data;
                    androidManifestIntPropertyReader.contextProvider.getClass();
                    // Stays null when there is no context, no meta-data bundle or no
                    // ExchangeTestMode key, so callers must handle a null result.
                    Object exchangeTestMode = null;
                    Context applicationContext = Globals.appContext;
                    if (applicationContext != null) {
                        // 128 is PackageManager.GET_META_DATA, and without that flag metaData
                        // would be null; a missing package throws NameNotFoundException, which
                        // passes through sneakyThrow.
                        BaseBundle bundle = applicationContext.getPackageManager().getApplicationInfo(applicationContext.getPackageName(), 128).metaData;
                        if (bundle != null) {
                            // containsKey is checked first because getInt returns 0 for an absent
                            // key, which would look the same as a stored 0.
                            if (!bundle.containsKey("ExchangeTestMode")) {
                                bundle = null;
                            }
                            if (bundle != null) {
                                exchangeTestMode = bundle.getInt("ExchangeTestMode");
                            }
                        }
                    }
                    return exchangeTestMode;
                }
                case 16: {
                    return TalneTixVersionProvider.readSdkVersion((TalneTixVersionProvider) data);
                }
                case 17: {
                    ((DeferredProvider) data).contextProvider.getClass();
                    // Returns the google_app_id string resource when it exists, and null
                    // otherwise.
                    Object objJ = null;
                    if (Globals.appContext != null) {
                        Context contextApplicationContext = Globals.appContext;
                        try {
                            int identifier = contextApplicationContext.getResources().getIdentifier("google_app_id", "string", contextApplicationContext.getPackageName());
                            // getIdentifier returns 0 when no resource has that name, so 0 maps to
                            // null and getString is never called with it.
                            Integer num2 = identifier != 0 ? Integer.valueOf(identifier) : null;
                            objJ = num2 != null ? contextApplicationContext.getString(num2.intValue()) : null;
                        } catch (Throwable th2) {
                            objJ = id.a_2.j(th2);
                        }
                        // A Result.Failure left by the catch is replaced by null, so the result is
                        // either the id string or null.
                        if (objJ instanceof Result.Failure) {
                            objJ = null;
                        }
                        return objJ;
                    }
                    return null;
                }
                case 18: {
                    TalneTixFlowProvider talneTixFlowProvider = (TalneTixFlowProvider) data;
                    Object initEventPayload = tc.u_2.t;
                    talneTixFlowProvider.contextProvider.getClass();
                    Context context2 = Globals.appContext;
                    // With no context or no asset manager, the read is skipped and
                    // initEventPayload keeps its starting value.
                    if (context2 != null) {
                        AssetManager assets = context2.getAssets();
                        if (assets != null) {
                            try {
                                InputStream inputStreamOpen = assets.open("bin/Data/boot.config");
                                Map bootConfig;
                                try {
                                    // Each line of the file goes to a LambdaAdapter holding the
                                    // map builder, and the built map replaces initEventPayload
                                    // only after the whole file is read and the stream is closed.
                                    Map unityAdsInitEvent = MapsKt.createMapBuilder();
                                    Charset charset = Charsets.UTF_8;
                                    InputStreamReader reader = new InputStreamReader(inputStreamOpen, charset);
                                    BufferedReader lineSequence = new BufferedReader(reader, 8192);
                                    LambdaAdapter lambdaAdapter = new LambdaAdapter(12, unityAdsInitEvent);
                                    DismissIcons.forEachLine(lineSequence, lambdaAdapter);
                                    bootConfig = MapsKt.build(unityAdsInitEvent);
                                } catch (Throwable th3) {
                                    // On a read failure the stream is passed with the error to
                                    // closeSuppressed and the error is rethrown, so the close
                                    // further down runs only on success.
                                    UiHelpers.closeSuppressed(inputStreamOpen, th3);
                                    throw th3;
                                }
                                inputStreamOpen.close();
                                initEventPayload = bootConfig;
                            } catch (FileNotFoundException e) {
                                // Without a boot.config the empty default is returned.
                            }
                        }
                    }
                    return initEventPayload;
                }
                case 19: {
                    DataStoreProvider dataStoreProvider = (DataStoreProvider) data;
                    dataStoreProvider.applicationContextProvider.getClass();
                    Context context3 = Globals.appContext;
                    // With a context, the result comes from the call below with the name
                    // universal_request.pb; without one, IllegalStateException is thrown rather
                    // than null returned.
                    if (context3 != null) {
                        return id.a_2.J(context3, "universal_request.pb");
                    }
                    throw new IllegalStateException("UniversalRequestDataStore: ApplicationContext not initialized");
                }
                case 20: {
                    // Prefixes "2:" to the string that DismissIcons.encode makes from the token
                    // bytes; if that string were "abc", the result would be "2:abc".
                    return "2:".concat(DismissIcons.encode(((HeaderBiddingTokenResult) data).token.toBytes()));
                }
                case 21: {
                    AdSessionManager adSessionManager = (AdSessionManager) data;
                    adSessionManager.reset();
                    return Unit.INSTANCE;
                }
                case 22: {
                    ClientInfoFactory clientInfoFactory = (ClientInfoFactory) data;
                    // Builds the ServerRequest one field at a time; every setter on builder.u
                    // below is preceded by its own builder.c() call, and an added field keeps the
                    // same pairing.
                    com.google.protobuf.GeneratedMessageLite.Builder builder = ServerRequest.newBuilder();
                    builder.c();
                    ServerRequest.setPlatformDefault((ServerRequest) builder.u);
                    builder.c();
                    ServerRequest.setSdkVersionDefault((ServerRequest) builder.u);
                    builder.c();
                    ServerRequest.setSdkVersionNameDefault((ServerRequest) builder.u);
                    clientInfoFactory.platformInfo.getClass();
                    builder.c();
                    ServerRequest.setDeviceDefault((ServerRequest) builder.u);
                    builder.c();
                    ServerRequest.setOsDefault((ServerRequest) builder.u);
                    // gameEngine is "Unity" when a Unity player was detected, and the empty string
                    // otherwise.
                    String gameEngine = UnityPlayerDetector.isUnityPlayerPresent ? "Unity" : "";
                    builder.c();
                    ServerRequest.setGameEngine((ServerRequest) builder.u, gameEngine);
                    clientInfoFactory.analyticsDetector.getClass();
                    Object objJ2;
                    try {
                        // Referencing FirebaseAnalytics.class throws NoClassDefFoundError when
                        // that class is missing at run time; firebasePresent is set true only when
                        // the value from this block is not a Result.Failure.
                        objJ2 = FirebaseAnalytics.class;
                    } catch (Throwable th5) {
                        objJ2 = id.a_2.j(th5);
                    }
                    boolean z4 = !(objJ2 instanceof Result.Failure);
                    builder.c();
                    ServerRequest.setFirebasePresent((ServerRequest) builder.u, z4);
                    // versionProvider is cast to TalneTixVersionProvider, so any other
                    // implementation throws ClassCastException here.
                    String value = (String) ((TalneTixVersionProvider) clientInfoFactory.versionProvider).version.getValue();
                    // A null TalneTix version leaves that field unset in the request.
                    if (value != null) {
                        builder.c();
                        ServerRequest.setTalneTixVersion((ServerRequest) builder.u, value);
                    }
                    return (ServerRequest) builder.build();
                }
                case 23: {
                    InitModuleDiscovery discovery = (InitModuleDiscovery) data;
                    Logger logger = discovery.logger;
                    // startMark is taken before the scan so the completion event can report how
                    // long discovery took.
                    long startMark = pd.d_2.b();
                    AnalyticsEvents.sendDiagnosticEvent(discovery.diagnostics, DiagnosticEventType.DIAGNOSTIC_EVENT_TYPE_NATIVE_MODULE_DISCOVERY_STARTED, null, null, null, null, null, null, null, 254);
                    List list = new ArrayList();
                    try {
                        Iterator it = ServiceLoader.load(UnityAdsInitModuleListener.class, discovery.classLoader).iterator();
                        while (it.hasNext()) {
                            // The inner catch logs and skips one listener that fails to load while
                            // the scan goes on; the outer catch covers a failure of the loader or
                            // iterator itself and keeps the listeners already collected.
                            try {
                                Object listener = it.next();
                                list.add(listener);
                            } catch (Throwable th6) {
                                logger.error("Failed to load an init module listener", th6);
                            }
                        }
                    } catch (Throwable th7) {
                        logger.error("Init module listener discovery failed", th7);
                    }
                    ClockSource clockSource = discovery.diagnostics;
                    DiagnosticEventType diagnosticEventType = DiagnosticEventType.DIAGNOSTIC_EVENT_TYPE_NATIVE_MODULE_DISCOVERY_COMPLETED_TIME;
                    Double dN = SearchIcons.elapsedMillis(new pd.e_2(startMark));
                    Integer numValueOf = list.size();
                    // The completion event carries the elapsed milliseconds and module_count, the
                    // number of listeners found; with three listeners loaded, module_count is 3.
                    AnalyticsEvents.sendDiagnosticEvent(clockSource, diagnosticEventType, dN, null, MapsKt.mapOf(new Pair("module_count", numValueOf)), null, null, null, null, 244);
                    return list;
                }
                case 24: {
                    SessionHolder2 sessionHolder = (SessionHolder2) data;
                    DataSource dataSource = (DataSource) sessionHolder.sessionRepository;
                    Iterable iterableD = dataSource.getConfiguration().getObservableAndroidActivitiesList();
                    // collectionSizeOrDefault presizes the list to the collection's size, or to 10
                    // when the iterable is not a Collection.
                    ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterableD, 10));
                    Iterator it2 = iterableD.iterator();
                    while (it2.hasNext()) {
                        com.google.protobuf.ByteString bytesValue = (com.google.protobuf.ByteString) it2.next();
                        byte[] bArr = bytesValue.toByteArray();
                        // Each entry's bytes are copied into a fresh array before being wrapped in
                        // an okio ByteString, keeping the source order.
                        byte[] byteArray = Arrays.copyOf(bArr, bArr.length);
                        okio.ByteString empty = okio.ByteString.EMPTY;
                        byte[] bArrCopyOf = Arrays.copyOf(byteArray, byteArray.length);
                        arrayList.add(new okio.ByteString(bArrCopyOf));
                    }
                    return arrayList;
                }
                case 25: {
                    IUnityAdsTokenListener tokenListener = ((TokenRequester) data).tokenListener;
                    // A null listener is skipped; otherwise it is told the token is ready, with
                    // null as the token.
                    if (tokenListener != null) {
                        tokenListener.onUnityAdsTokenReady(null);
                    }
                    return Unit.INSTANCE;
                }
                case 26: {
                    // data is cast to SessionRepository and then to DataSource, so only a
                    // DataSource instance works here.
                    kotlinx.coroutines.flow.MutableStateFlow counter = ((DataSource) (SessionRepository) data).counter;
                    Object current;
                    Number number;
                    do {
                        current = counter.getValue();
                        number = (Number) current;
                    } while (!counter.compareAndSet(current, number.intValue() + 1));
                    return number.intValue();
                }
                case 27: {
                    ((ProtoHelper) data).getClass();
                    kotlinx.coroutines.CoroutineDispatcher defaultScheduler = qd.k0_2.a;
                    // Returns Dispatchers.IO; the getClass() above only throws
                    // NullPointerException when data is null.
                    return kotlinx.coroutines.Dispatchers.getIO();
                }
                case 28: {
                    AndroidAttribution androidAttribution = (AndroidAttribution) data;
                    androidAttribution.contextProvider.getClass();
                    MeasurementManager measurementManager = null;
                    Context context = Globals.appContext;
                    if (context != null) {
                        int sdkLevel = PlatformInfo.sdkLevel;
                        // Both checks must pass for a MeasurementManager: API 33 or newer, then
                        // AdServices version 4 or more. SDK_INT is tested first, so
                        // AdServicesVersion.get() runs only on API 33 and up; otherwise null is
                        // returned.
                        if (Build.VERSION.SDK_INT >= 33 && AdServicesVersion.get() >= 4) {
                            measurementManager = (MeasurementManager) context.getSystemService(MeasurementManager.class);
                        }
                    }
                    return measurementManager;
                }
                default: {
                    // Any tag without its own case lands here, whatever type data has, and data is
                    // cast to CapabilitiesBuilder.
                    CapabilitiesBuilder capabilitiesBuilder = (CapabilitiesBuilder) data;
                    com.google.protobuf.GeneratedMessageLite.Builder builder = CapabilityList.newBuilder();
                    ((CapabilityList) builder.u).ensureCapabilitiesMutable();
                    Iterable providers = (Iterable) capabilitiesBuilder.providers;
                    ArrayList collected = new ArrayList();
                    // Every provider's output is gathered into collected before a single
                    // addAllCapabilities call adds it to the list.
                    for (CapabilityProvider provider : (Iterable<CapabilityProvider>) providers) {
                        tc.r_2.Z(provider.invoke(), collected);
                    }
                    Iterable capabilities = (Iterable) tc.l_2.e0(collected);
                    builder.c();
                    CapabilityList.addAllCapabilities((CapabilityList) builder.u, capabilities);
                    return (CapabilityList) builder.build();
                }
            }
        } catch (Throwable thrown) {
            // Checked exceptions leave this method unwrapped, such as NameNotFoundException from
            // tag 15 or, from tag 18, an IOException other than a missing file.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to T is erased at run time, so the throwable is rethrown as itself with no
     * checked-exception declaration; the RuntimeException return type only lets callers write
     * throw sneakyThrow(...), since the method never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
