/*
 * Immutable bundle of the fourteen collaborators that initialization needs. They cover the revenue
 * collectors, billing integration, completion trigger, session repository, debug settings, and the
 * policy and native configuration sources. The rest are TalneTix and module setup, and the
 * Coherence library manager with two scopes. Every field is public and final, assigned once in the
 * constructor.
 */
package ad.webview;

import coherence.CoherenceLibraryManager;

import app.ads.AdRevenueCollector;
import app.ads.BannerRevenueCollector;
import app.ads.LoadRevenueCollector;

import app.billing2.BillingIntegration;

import app.identity.SessionRepository;

import ads.events.InitPolicy;

import talnetix.TalneTixInitializer;

public final class InitDependencies {
   public final BillingIntegration transactionEventManager;
   /**
    * The three revenue collector fields have distinct types (BannerRevenueCollector,
    * AdRevenueCollector, LoadRevenueCollector), so the compiler rejects their arguments if they
    * are passed in the wrong positions.
    */
   public final BannerRevenueCollector adRevenueObserver;
   public final AdRevenueCollector maxAdRevenueObserver;
   public final LoadRevenueCollector lifecycleEventObserver;
   public final InitCompletedTrigger triggerInitializationCompletedRequest;
   public final SessionRepository sessionRepository;
   /**
    * sdkScope and coherenceScope share the qd.y_2 type, so swapping them at a call site still
    * compiles; match positions against the parameter names.
    */
   public final qd.y_2 sdkScope;
   public final DebugSettingsHandler handleDebugSettings;
   public final RefreshStateContinuation getSafeguardedInitializationPolicy;
   public final InitPolicy defaultNativeConfiguration;
   public final TalneTixInitializer initializeTalneTix;
   public final ModuleInitializer deliverModuleConfigs;
   public final CoherenceLibraryManager coherenceLibraryManager;
   public final qd.y_2 coherenceScope;

   /**
    * Each argument is passed with its parameter name to gd.l_2.f in declaration order. The fields
    * are assigned only after all fourteen calls.
    */
   public InitDependencies(BillingIntegration transactionEventManager, BannerRevenueCollector adRevenueObserver, AdRevenueCollector maxAdRevenueObserver, LoadRevenueCollector lifecycleEventObserver, InitCompletedTrigger triggerInitializationCompletedRequest, SessionRepository sessionRepository, qd.y_2 sdkScope, DebugSettingsHandler handleDebugSettings, RefreshStateContinuation getSafeguardedInitializationPolicy, InitPolicy defaultNativeConfiguration, TalneTixInitializer initializeTalneTix, ModuleInitializer deliverModuleConfigs, CoherenceLibraryManager coherenceLibraryManager, qd.y_2 coherenceScope) {
      gd.l_2.f(transactionEventManager, "transactionEventManager");
      gd.l_2.f(adRevenueObserver, "adRevenueObserver");
      gd.l_2.f(maxAdRevenueObserver, "maxAdRevenueObserver");
      gd.l_2.f(lifecycleEventObserver, "lifecycleEventObserver");
      gd.l_2.f(triggerInitializationCompletedRequest, "triggerInitializationCompletedRequest");
      gd.l_2.f(sessionRepository, "sessionRepository");
      gd.l_2.f(sdkScope, "sdkScope");
      gd.l_2.f(handleDebugSettings, "handleDebugSettings");
      gd.l_2.f(getSafeguardedInitializationPolicy, "getSafeguardedInitializationPolicy");
      gd.l_2.f(defaultNativeConfiguration, "defaultNativeConfiguration");
      gd.l_2.f(initializeTalneTix, "initializeTalneTix");
      gd.l_2.f(deliverModuleConfigs, "deliverModuleConfigs");
      gd.l_2.f(coherenceLibraryManager, "coherenceLibraryManager");
      gd.l_2.f(coherenceScope, "coherenceScope");
      this.transactionEventManager = transactionEventManager;
      this.adRevenueObserver = adRevenueObserver;
      this.maxAdRevenueObserver = maxAdRevenueObserver;
      this.lifecycleEventObserver = lifecycleEventObserver;
      this.triggerInitializationCompletedRequest = triggerInitializationCompletedRequest;
      this.sessionRepository = sessionRepository;
      this.sdkScope = sdkScope;
      this.handleDebugSettings = handleDebugSettings;
      this.getSafeguardedInitializationPolicy = getSafeguardedInitializationPolicy;
      this.defaultNativeConfiguration = defaultNativeConfiguration;
      this.initializeTalneTix = initializeTalneTix;
      this.deliverModuleConfigs = deliverModuleConfigs;
      this.coherenceLibraryManager = coherenceLibraryManager;
      this.coherenceScope = coherenceScope;
   }
}
