/*
 * Turns an integer id into a value, through the single static invoke. Id 6 reads a static start
 * timestamp. Id 9 derives a flag from private config storage. Id 10 returns a storage bridge
 * constant. Ids 11 to 28 each resolve one dependency from DependencyRegistry and wrap it in an
 * action object. The class holds no state, so every call looks its dependency up again and builds
 * a new action, and the registry must already bind the resolved class when that id is asked for.
 */
package com.alsazo.app.data.repository;

import ads.bridge.DeviceInfoAction;
import ads.bridge.ServiceAction;
import ads.bridge.SessionStoreAction;
import ads.bridge.StorageBridge;
import eb.OmDataProvider;
import ads.support.AppStartTime;
import app.identity.DeviceInfoRepository;
import app.identity.SessionRepository;
import ub.ConfigStorage;
import ub.ConfigStorageFactory;
import ub.StorageScope;
import app.banner.BannerLoader;
import ad.webview.BootstrapDependencies;
import ad.webview.PrivacyUpdateSender;
import app.di.DependencyRegistry;
import xa.AndroidAttribution;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * The cases of ProviderFunction whose bodies belong to the ad SDK's renamed internals, moved here
 * unchanged so that the app's cases of ProviderFunction compile on their own.
 */
final class ProviderFunctionAdCases {
    /**
     * The constructor is private, so the class is never instantiated and only the static invoke is
     * reached.
     */
    private ProviderFunctionAdCases() {
    }

    /**
     * The return type is Object, so callers cast the result by id: a timestamp, a Boolean, a
     * StorageBridge value or an action. The caller must know which type each id yields.
     */
    static Object invoke(int classId) {
        switch (classId) {
            case 6:
                // This reads whatever the static field holds at the moment of the call; nothing
                // here sets or caches it.
                return AppStartTime.timestamp;
            case 9:
                // A fresh ConfigStorage handle is made on every call with PRIVATE scope, so two
                // calls may see different readiness.
                ConfigStorage storage = ConfigStorageFactory.create(StorageScope.PRIVATE);
                // Storage that is not ready is treated as not yet initialized, so the answer is
                // true.
                if (!storage.isReady()) {
                    return Boolean.TRUE;
                }
                // The flag is read by its exact key string, so renaming the key elsewhere would
                // make this read miss and answer true.
                Object obj = storage.get("configuration.hasInitialized");
                // A missing or non-Boolean value counts as false.
                Boolean bool = obj instanceof Boolean ? (Boolean) obj : null;
                // Worked through: a stored Boolean.TRUE gives true and the method returns false. A
                // stored "true" String, or no entry, gives false and the method returns true.
                boolean booleanValue = bool != null ? bool.booleanValue() : false;
                // Inverted: a stored true gives false, and anything else gives true.
                return !booleanValue;
            case 10:
                // This is the same shared constant on every call; no new object is made.
                return StorageBridge.SET_VALUE;
            case 11:
                // Each dependency is resolved by class with an empty qualifier. The integer passed
                // alongside it selects which action is built.
                DeviceInfoRepository deviceInfoRepository = (DeviceInfoRepository) DependencyRegistry.registry.resolve(Reflection.getOrCreateKotlinClass(DeviceInfoRepository.class), "");
                // The string is used only as the name reported if the resolved value is null. It
                // does not affect lookup, so a null here fails before any action is built.
                Intrinsics.checkNotNullParameter(deviceInfoRepository, "deviceInfoRepository");
                // Ids 11, 16, 17, 20 and 24 all build DeviceInfoAction, with integers 1, 0, 6, 3
                // and 2.
                return new DeviceInfoAction(deviceInfoRepository, 1);
            case 12:
                SessionRepository sessionRepository = (SessionRepository) DependencyRegistry.registry.resolve(Reflection.getOrCreateKotlinClass(SessionRepository.class), "");
                Intrinsics.checkNotNullParameter(sessionRepository, "sessionRepository");
                // Ids 12, 13, 14, 15, 18, 22, 27 and 28 build SessionStoreAction, with integers 1,
                // 8, 0, 7, 2, 6, 3 and 5. Each integer appears once, so changing one can make two
                // ids build the same action.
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
                // The reported name here differs from the dependency's class name, so a
                // null-resolution error for id 19 names canOpenIntent.
                Intrinsics.checkNotNullParameter(bootstrapDependencies, "canOpenIntent");
                // ServiceAction takes its integer first and its dependency second, the reverse of
                // the two other action types.
                return new ServiceAction(0, bootstrapDependencies);
            case 20:
                DeviceInfoRepository deviceInfoRepository4 = (DeviceInfoRepository) DependencyRegistry.registry.resolve(Reflection.getOrCreateKotlinClass(DeviceInfoRepository.class), "");
                Intrinsics.checkNotNullParameter(deviceInfoRepository4, "deviceInfoRepository");
                return new DeviceInfoAction(deviceInfoRepository4, 3);
            case 21:
                PrivacyUpdateSender privacyUpdateSender = (PrivacyUpdateSender) DependencyRegistry.registry.resolve(Reflection.getOrCreateKotlinClass(PrivacyUpdateSender.class), "");
                Intrinsics.checkNotNullParameter(privacyUpdateSender, "sendPrivacyUpdateRequest");
                // Ids 19, 26, 23, 25 and 21 give ServiceAction the integers 0, 1, 2, 4 and 5, each
                // with a different dependency type. The action therefore receives dependencies of
                // several classes.
                return new ServiceAction(5, privacyUpdateSender);
            case 22:
                SessionRepository sessionRepository6 = (SessionRepository) DependencyRegistry.registry.resolve(Reflection.getOrCreateKotlinClass(SessionRepository.class), "");
                Intrinsics.checkNotNullParameter(sessionRepository6, "sessionRepository");
                return new SessionStoreAction(sessionRepository6, 6);
            case 23:
                BannerLoader bannerLoader = (BannerLoader) DependencyRegistry.registry.resolve(Reflection.getOrCreateKotlinClass(BannerLoader.class), "");
                Intrinsics.checkNotNullParameter(bannerLoader, "getIfFileCache");
                // The dependency is a BannerLoader, but its null check reports the name
                // getIfFileCache.
                return new ServiceAction(2, bannerLoader);
            case 24:
                DeviceInfoRepository deviceInfoRepository5 = (DeviceInfoRepository) DependencyRegistry.registry.resolve(Reflection.getOrCreateKotlinClass(DeviceInfoRepository.class), "");
                Intrinsics.checkNotNullParameter(deviceInfoRepository5, "deviceInfoRepository");
                return new DeviceInfoAction(deviceInfoRepository5, 2);
            case 25:
                OmDataProvider omDataProvider = (OmDataProvider) DependencyRegistry.registry.resolve(Reflection.getOrCreateKotlinClass(OmDataProvider.class), "");
                Intrinsics.checkNotNullParameter(omDataProvider, "getOmData");
                // The dependency type comes from the eb package, unlike the others here, and it is
                // still resolved by class with an empty qualifier.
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
            // The listed cases are 6 and 9 through 28. So ids 0 to 5, 7, 8, negatives and anything
            // above 28 all land here.
            default:
                // Any id outside 0 to 28 returns StorageBridge.NOOP instead of throwing.
                return StorageBridge.NOOP;
        }
    }
}
