package com.alsazo.app.data.repository;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;

import com.alsazo.app.vpn.VpnManager;

import app.billing.GateTask;
import ads.bridge.DeviceInfoAction;
import ads.bridge.ServiceAction;
import ads.bridge.SessionStoreAction;
import ads.bridge.StorageBridge;
import eb.OmDataProvider;
import kotlin.jvm.functions.Function0;
import ads.support.AppStartTime;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import events.AdEvent;
import kotlin.Unit;
import app.identity.DeviceInfoRepository;
import app.identity.SessionRepository;
import ub.ConfigStorage;
import ub.ConfigStorageFactory;
import ub.StorageScope;
import app.banner.BannerLoader;
import ad.webview.BootstrapDependencies;
import ad.webview.GetHandleInvocationsFromAdViewer;
import ad.webview.PrivacyUpdateSender;
import app.di.DependencyRegistry;
import xa.AndroidAttribution;

/* Zero-argument factory; the value it produces is selected by $$classId. */
public final class ProviderFunction implements Function0 {
    /**
     * Fixed at construction, so one instance always produces the same kind of value.
     */
    public final int $$classId;

    public ProviderFunction(int i) {
        this.$$classId = i;
    }

    @Override
    public final Object invoke() {
        // Most branches build a new object on each call, so registry lookups repeat on every
        // invoke.
        switch (this.$$classId) {
            case 0:
                // Milliseconds since boot, sleep included; wall-clock changes do not move it. Case
                // 5 returns the same clock.
                return Long.valueOf(SystemClock.elapsedRealtime());
            case 1:
                VpnManager vpnManager = VpnManager.INSTANCE;
                // Called only for its side effect, so the caller receives Unit.
                VpnManager.resetRetryState();
                return Unit.INSTANCE;
            case 2:
                return Boolean.TRUE;
            case 3:
                VpnManager vpnManager2 = VpnManager.INSTANCE;
                return VpnManager.attemptGate.run(new GateTask(9));
            case 4:
                return new AdEvent();
            case 5:
                return Long.valueOf(SystemClock.elapsedRealtime());
            case 6:
                return AppStartTime.timestamp;
            case 7:
                // Every call starts a separate HandlerThread, and the Handler posts to that
                // thread's looper, not the caller's.
                HandlerThread handlerThread = new HandlerThread("UnityAdsAccelerometer");
                // The thread has to be started before getLooper, which returns null for a thread
                // that is not alive.
                handlerThread.start();
                return new Handler(handlerThread.getLooper());
            case 8:
                // Nanosecond reading of the same boot-relative clock used in cases 0 and 5.
                return Long.valueOf(SystemClock.elapsedRealtimeNanos());
            case 9:
                ConfigStorage storage = ConfigStorageFactory.create(StorageScope.PRIVATE);
                // Storage that is not ready is treated as not yet initialized, so the answer is
                // true.
                if (!storage.isReady()) {
                    return Boolean.TRUE;
                }
                Object obj = storage.get("configuration.hasInitialized");
                // A missing or non-Boolean value counts as false.
                Boolean bool = obj instanceof Boolean ? (Boolean) obj : null;
                boolean booleanValue = bool != null ? bool.booleanValue() : false;
                // Inverted: a stored true gives false, and anything else gives true.
                return !booleanValue;
            case 10:
                return StorageBridge.SET_VALUE;
            case 11:
                // Each dependency is resolved by class with an empty qualifier. The integer passed
                // alongside it selects which action is built.
                DeviceInfoRepository deviceInfoRepository = (DeviceInfoRepository) DependencyRegistry.registry.resolve(Reflection.getOrCreateKotlinClass(DeviceInfoRepository.class), "");
                Intrinsics.checkNotNullParameter(deviceInfoRepository, "deviceInfoRepository");
                return new DeviceInfoAction(deviceInfoRepository, 1);
            case 12:
                SessionRepository sessionRepository = (SessionRepository) DependencyRegistry.registry.resolve(Reflection.getOrCreateKotlinClass(SessionRepository.class), "");
                Intrinsics.checkNotNullParameter(sessionRepository, "sessionRepository");
                return new SessionStoreAction(sessionRepository, 1);
            case 13:
                SessionRepository sessionRepository2 = (SessionRepository) DependencyRegistry.registry.resolve(Reflection.getOrCreateKotlinClass(SessionRepository.class), "");
                Intrinsics.checkNotNullParameter(sessionRepository2, "sessionRepository");
                return new SessionStoreAction(sessionRepository2, 8);
            case 14:
                SessionRepository sessionRepository3 = (SessionRepository) DependencyRegistry.registry.resolve(Reflection.getOrCreateKotlinClass(SessionRepository.class), "");
                Intrinsics.checkNotNullParameter(sessionRepository3, "sessionRepository");
                return new SessionStoreAction(sessionRepository3, 0);
            case 15:
                SessionRepository sessionRepository4 = (SessionRepository) DependencyRegistry.registry.resolve(Reflection.getOrCreateKotlinClass(SessionRepository.class), "");
                Intrinsics.checkNotNullParameter(sessionRepository4, "sessionRepository");
                return new SessionStoreAction(sessionRepository4, 7);
            case 16:
                DeviceInfoRepository deviceInfoRepository2 = (DeviceInfoRepository) DependencyRegistry.registry.resolve(Reflection.getOrCreateKotlinClass(DeviceInfoRepository.class), "");
                Intrinsics.checkNotNullParameter(deviceInfoRepository2, "deviceInfoRepository");
                return new DeviceInfoAction(deviceInfoRepository2, 0);
            case 17:
                DeviceInfoRepository deviceInfoRepository3 = (DeviceInfoRepository) DependencyRegistry.registry.resolve(Reflection.getOrCreateKotlinClass(DeviceInfoRepository.class), "");
                Intrinsics.checkNotNullParameter(deviceInfoRepository3, "deviceInfoRepository");
                return new DeviceInfoAction(deviceInfoRepository3, 6);
            case 18:
                SessionRepository sessionRepository5 = (SessionRepository) DependencyRegistry.registry.resolve(Reflection.getOrCreateKotlinClass(SessionRepository.class), "");
                Intrinsics.checkNotNullParameter(sessionRepository5, "sessionRepository");
                return new SessionStoreAction(sessionRepository5, 2);
            case 19:
                BootstrapDependencies bootstrapDependencies = (BootstrapDependencies) DependencyRegistry.registry.resolve(Reflection.getOrCreateKotlinClass(BootstrapDependencies.class), "");
                Intrinsics.checkNotNullParameter(bootstrapDependencies, "canOpenIntent");
                return new ServiceAction(0, bootstrapDependencies);
            case 20:
                DeviceInfoRepository deviceInfoRepository4 = (DeviceInfoRepository) DependencyRegistry.registry.resolve(Reflection.getOrCreateKotlinClass(DeviceInfoRepository.class), "");
                Intrinsics.checkNotNullParameter(deviceInfoRepository4, "deviceInfoRepository");
                return new DeviceInfoAction(deviceInfoRepository4, 3);
            case 21:
                PrivacyUpdateSender privacyUpdateSender = (PrivacyUpdateSender) DependencyRegistry.registry.resolve(Reflection.getOrCreateKotlinClass(PrivacyUpdateSender.class), "");
                Intrinsics.checkNotNullParameter(privacyUpdateSender, "sendPrivacyUpdateRequest");
                return new ServiceAction(5, privacyUpdateSender);
            case 22:
                SessionRepository sessionRepository6 = (SessionRepository) DependencyRegistry.registry.resolve(Reflection.getOrCreateKotlinClass(SessionRepository.class), "");
                Intrinsics.checkNotNullParameter(sessionRepository6, "sessionRepository");
                return new SessionStoreAction(sessionRepository6, 6);
            case 23:
                BannerLoader bannerLoader = (BannerLoader) DependencyRegistry.registry.resolve(Reflection.getOrCreateKotlinClass(BannerLoader.class), "");
                Intrinsics.checkNotNullParameter(bannerLoader, "getIfFileCache");
                return new ServiceAction(2, bannerLoader);
            case 24:
                DeviceInfoRepository deviceInfoRepository5 = (DeviceInfoRepository) DependencyRegistry.registry.resolve(Reflection.getOrCreateKotlinClass(DeviceInfoRepository.class), "");
                Intrinsics.checkNotNullParameter(deviceInfoRepository5, "deviceInfoRepository");
                return new DeviceInfoAction(deviceInfoRepository5, 2);
            case 25:
                OmDataProvider omDataProvider = (OmDataProvider) DependencyRegistry.registry.resolve(Reflection.getOrCreateKotlinClass(OmDataProvider.class), "");
                Intrinsics.checkNotNullParameter(omDataProvider, "getOmData");
                return new ServiceAction(4, omDataProvider);
            case 26:
                AndroidAttribution androidAttribution = (AndroidAttribution) DependencyRegistry.registry.resolve(Reflection.getOrCreateKotlinClass(AndroidAttribution.class), "");
                Intrinsics.checkNotNullParameter(androidAttribution, "androidAttribution");
                return new ServiceAction(1, androidAttribution);
            case 27:
                SessionRepository sessionRepository7 = (SessionRepository) DependencyRegistry.registry.resolve(Reflection.getOrCreateKotlinClass(SessionRepository.class), "");
                Intrinsics.checkNotNullParameter(sessionRepository7, "sessionRepository");
                return new SessionStoreAction(sessionRepository7, 3);
            case 28:
                SessionRepository sessionRepository8 = (SessionRepository) DependencyRegistry.registry.resolve(Reflection.getOrCreateKotlinClass(SessionRepository.class), "");
                Intrinsics.checkNotNullParameter(sessionRepository8, "sessionRepository");
                return new SessionStoreAction(sessionRepository8, 5);
            default:
                // Any id outside 0 to 28 returns StorageBridge.NOOP instead of throwing.
                return StorageBridge.NOOP;
        }
    }

    /**
     * The first argument is not stored. Only the id matters, so this acts like the single-argument
     * constructor.
     */
    public ProviderFunction(GetHandleInvocationsFromAdViewer adDataRepository$get$handleInvocations$1, int i) {
        this.$$classId = i;
    }
}
