/*
 * Builds one of thirty kinds of object on demand, chosen by the integer id fixed at construction.
 * invoke switches on that id, and most branches either look up a dependency in
 * ServiceLocator.container by its Kotlin class and wrap it in a handler, return a shared
 * CommonJsInterface constant, or create a fresh helper. Case 21 assembles a whole ConfigBlock
 * protobuf from nested device, network and storage configs. The factory holds no state besides the
 * id, so one instance yields the same kind of object on every call.
 */
package ad.webview;

import android.os.SystemClock;

import app.cronet.CronetInitializer;
import ads.bridge.AdServicesBridge;
import ads.bridge.AdsCommandHandler;
import ads.bridge.CommonJsInterface;
import ads.bridge.DeviceInfoAction;
import db.GetIsOfferwallAdReady;
import ec.HttpMethod;
import fd.Function0;
import ads.support.ApplicationContextProvider;
import gd.Intrinsics;
import gd.Reflection;
import app.telemetry.ProtoHelper;
import talnetix.AppForegroundObserver;
import talnetix.ConfigStore;
import talnetix.EnumHelper;
import talnetix.ProviderLoader;
import ads.events.ConfigBlock;
import ads.events.DeviceConfig;
import ads.events.NetworkConfig;
import ads.events.RequestPolicy;
import ads.events.StorageConfig;
import app.identity.DeviceInfoRepository;
import app.di.ServiceLocator;
import wb.DispatcherHolder;
import ya.PurchaseMapper;

public final class CommonServiceFactory implements Function0 {
   /**
    * Selects the branch in invoke: 0 to 28 have their own cases, and every other value, negatives
    * included, falls to the default.
    */
   public final int id;

   public CommonServiceFactory(int id) {
      this.id = id;
   }

   /**
    * Most ids return a new object per call; ids 5 and 7 to 11 return the same CommonJsInterface
    * constant each time, and id 12 returns the current time as a boxed long.
    */
   @Override
   public final Object invoke() {
      switch (this.id) {
         case 0:
            {
               // The dependency is looked up from the container on every call, then checked under
               // its parameter name before the handler is built.
               DeviceInfoRepository deviceInfoRepository = (DeviceInfoRepository) ServiceLocator.container.resolve(Reflection.getOrCreateKotlinClass(DeviceInfoRepository.class), "");
               Intrinsics.checkNotNullParameter(deviceInfoRepository, "deviceInfoRepository");
               // Cases 0 and 6 build the same DeviceInfoAction over the same repository type and
               // differ only in the selector, 4 here and 5 there.
               return new DeviceInfoAction(deviceInfoRepository, 4);
            }
         case 1:
            {
               GetIsOfferwallAdReady getIsOfferwallAdReady = (GetIsOfferwallAdReady) ServiceLocator.container.resolve(Reflection.getOrCreateKotlinClass(GetIsOfferwallAdReady.class), "");
               Intrinsics.checkNotNullParameter(getIsOfferwallAdReady, "getIsOfferwallAdReady");
               return new AdServicesBridge(3, getIsOfferwallAdReady);
            }
         case 2:
            {
               // Cases 2, 3 and 4 are the same apart from the HTTP method, GET, POST or HEAD, each
               // paired with an ExecuteAdViewerRequest and selector 9.
               HttpMethod method = HttpMethod.GET;
               ExecuteAdViewerRequest executeAdViewerRequest = (ExecuteAdViewerRequest) ServiceLocator.container.resolve(Reflection.getOrCreateKotlinClass(ExecuteAdViewerRequest.class), "");
               Intrinsics.checkNotNullParameter(executeAdViewerRequest, "executeAdViewerRequest");
               return new AdsCommandHandler(executeAdViewerRequest, 9, method);
            }
         case 3:
            {
               HttpMethod method = HttpMethod.POST;
               ExecuteAdViewerRequest executeAdViewerRequest = (ExecuteAdViewerRequest) ServiceLocator.container.resolve(Reflection.getOrCreateKotlinClass(ExecuteAdViewerRequest.class), "");
               Intrinsics.checkNotNullParameter(executeAdViewerRequest, "executeAdViewerRequest");
               return new AdsCommandHandler(executeAdViewerRequest, 9, method);
            }
         case 4:
            {
               HttpMethod method = HttpMethod.HEAD;
               ExecuteAdViewerRequest executeAdViewerRequest = (ExecuteAdViewerRequest) ServiceLocator.container.resolve(Reflection.getOrCreateKotlinClass(ExecuteAdViewerRequest.class), "");
               Intrinsics.checkNotNullParameter(executeAdViewerRequest, "executeAdViewerRequest");
               return new AdsCommandHandler(executeAdViewerRequest, 9, method);
            }
         case 5:
            // Returns a shared constant rather than a new object, as cases 7 to 11 do.
            return CommonJsInterface.WRITE_TO_CACHE;
         case 6:
            {
               DeviceInfoRepository deviceInfoRepository = (DeviceInfoRepository) ServiceLocator.container.resolve(Reflection.getOrCreateKotlinClass(DeviceInfoRepository.class), "");
               Intrinsics.checkNotNullParameter(deviceInfoRepository, "deviceInfoRepository");
               return new DeviceInfoAction(deviceInfoRepository, 5);
            }
         case 7:
            return CommonJsInterface.FLUSH;
         case 8:
            return CommonJsInterface.CLEAR_STORAGE;
         case 9:
            return CommonJsInterface.DELETE_VALUE;
         case 10:
            return CommonJsInterface.GET_KEYS;
         case 11:
            return CommonJsInterface.GET_VALUE;
         case 12:
            // Autoboxed to a Long and read at call time, so each invoke gives the milliseconds
            // since boot, deep sleep included, at that moment rather than a fixed value.
            return SystemClock.elapsedRealtime();
         case 13:
            return new ApplicationContextProvider();
         case 14:
            {
               xd.e_2 dispatcher = qd.k0_2.a;
               return vd.n_2.a;
            }
         case 15:
            return new ServiceModule();
         case 16:
            return new AppForegroundObserver();
         case 17:
            return new ConfigHelper();
         case 18:
            return new PurchaseMapper();
         case 19:
            return new FunctionalBridge();
         case 20:
            return qd.k0_2.a;
         case 21:
            {
               // Builds the config bottom-up: each nested message is finished with a() before it
               // is set on the outer builder, and every setter on a builder's u is preceded by c()
               // on that same builder, a pairing each new field here should follow too.
               com.google.protobuf.w_2 configBuilder = ConfigBlock.newBuilder();
               Intrinsics.checkNotNullExpressionValue(configBuilder, "newBuilder(...)");
               com.google.protobuf.w_2 deviceConfigBuilder = DeviceConfig.newBuilder();
               Intrinsics.checkNotNullExpressionValue(deviceConfigBuilder, "newBuilder(...)");
               deviceConfigBuilder.c();
               DeviceConfig.setFirstDefault((DeviceConfig) deviceConfigBuilder.u);
               deviceConfigBuilder.c();
               DeviceConfig.setSecondDefault((DeviceConfig) deviceConfigBuilder.u);
               deviceConfigBuilder.c();
               DeviceConfig.setThirdDefault((DeviceConfig) deviceConfigBuilder.u);
               DeviceConfig deviceConfig = (DeviceConfig) deviceConfigBuilder.a();
               configBuilder.c();
               ConfigBlock.setDeviceConfig((ConfigBlock) configBuilder.u, deviceConfig);
               // Each of the four request-policy slots gets the result of its own
               // createRequestPolicy call.
               RequestPolicy firstPolicy = ProtoHelper.createRequestPolicy();
               configBuilder.c();
               ConfigBlock.setFirstRequestPolicy((ConfigBlock) configBuilder.u, firstPolicy);
               RequestPolicy secondPolicy = ProtoHelper.createRequestPolicy();
               configBuilder.c();
               ConfigBlock.setSecondRequestPolicy((ConfigBlock) configBuilder.u, secondPolicy);
               RequestPolicy thirdPolicy = ProtoHelper.createRequestPolicy();
               configBuilder.c();
               ConfigBlock.setThirdRequestPolicy((ConfigBlock) configBuilder.u, thirdPolicy);
               RequestPolicy fourthPolicy = ProtoHelper.createRequestPolicy();
               configBuilder.c();
               ConfigBlock.setFourthRequestPolicy((ConfigBlock) configBuilder.u, fourthPolicy);
               com.google.protobuf.w_2 networkConfigBuilder = NetworkConfig.newBuilder();
               Intrinsics.checkNotNullExpressionValue(networkConfigBuilder, "newBuilder(...)");
               networkConfigBuilder.c();
               NetworkConfig.setFirstDefault((NetworkConfig) networkConfigBuilder.u);
               networkConfigBuilder.c();
               NetworkConfig.setSecondDefault((NetworkConfig) networkConfigBuilder.u);
               networkConfigBuilder.c();
               NetworkConfig.setThirdDefault((NetworkConfig) networkConfigBuilder.u);
               networkConfigBuilder.c();
               NetworkConfig.setFourthDefault((NetworkConfig) networkConfigBuilder.u);
               NetworkConfig networkConfig = (NetworkConfig) networkConfigBuilder.a();
               configBuilder.c();
               ConfigBlock.setNetworkConfig((ConfigBlock) configBuilder.u, networkConfig);
               com.google.protobuf.w_2 storageConfigBuilder = StorageConfig.newBuilder();
               Intrinsics.checkNotNullExpressionValue(storageConfigBuilder, "newBuilder(...)");
               storageConfigBuilder.c();
               StorageConfig.setDefault((StorageConfig) storageConfigBuilder.u);
               StorageConfig storageConfig = (StorageConfig) storageConfigBuilder.a();
               configBuilder.c();
               ConfigBlock.setStorageConfig((ConfigBlock) configBuilder.u, storageConfig);
               configBuilder.c();
               // The version is set last, after all nested configs, and is fixed at 4.
               ConfigBlock.setVersion((ConfigBlock) configBuilder.u, 4);
               // The result of a() is cast to ConfigBlock, and a new message is built on every
               // call to this case.
               return (ConfigBlock) configBuilder.a();
            }
         case 22:
            return new CronetInitializer();
         case 23:
            return new LoopEngine();
         case 24:
            return new EnumHelper();
         case 25:
            return new ConfigStore();
         case 26:
            return new DispatcherHolder();
         case 27:
            return new ProviderLoader();
         case 28:
            return new ToolsHelper();
         // Any id outside 0 to 28 lands here and yields a new PurchaseInterop, so an unknown id
         // never fails but returns this object.
         default:
            return new PurchaseInterop();
      }
   }

   /**
    * The second argument is ignored and only the id is stored, so this behaves exactly like the
    * one-argument constructor.
    */
   public CommonServiceFactory(int id, Object unused) {
      this.id = id;
   }
}
