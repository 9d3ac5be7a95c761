/*
 * Chooses the timeout for an ad operation from the session's init policy, tagging it with where it
 * came from. The mediation provider is parsed from the given MediationInfo name, or from the
 * stored mediation name when none is given. An AdMob provider with a positive override gets the
 * override. Otherwise a positive policy default is used, and if there is none, 750.
 */
package ad.webview;

import app.identity.AdRepository;
import app.identity.SessionRepository;
import app.identity.SessionRepositoryImpl;
import ads.events.AdOperations;
import ads.events.InitPolicy;
import ads.events.MediationProvider;

import com.unity3d.ads.MediationInfo;

public final class TimeoutResolver {
   public final SessionRepository sessionRepository;
   public final AdRepository mediationRepository;
   public final MediationProviderParser mediationProviderParser;

   public TimeoutResolver(SessionRepository sessionRepository, AdRepository mediationRepository, MediationProviderParser mediationProviderParser) {
      this.sessionRepository = sessionRepository;
      this.mediationRepository = mediationRepository;
      this.mediationProviderParser = mediationProviderParser;
   }

   public final TimeoutConfig resolveTimeout(MediationInfo mediationInfo) {
      // The repository is cast to its implementation, so any other SessionRepository would throw
      // ClassCastException here.
      InitPolicy initPolicy = ((SessionRepositoryImpl)this.sessionRepository).getInitPolicy();
      MediationProvider provider;
      if (mediationInfo != null) {
         String name = mediationInfo.getName();
         provider = MediationProviderParser.parse(name);
      } else {
         String mediationName = this.mediationRepository.getMediationName();
         provider = MediationProviderParser.parse(mediationName);
      }

      AdOperations adOperations = initPolicy.getAdsPolicy().getMediationPolicy().getAdOperations();
      int timeOut = initPolicy.getTimeouts().getDefaultTimeout();
      // Example: an override of 2000 with AdMob gives (2000, OVERRIDE). The same override with
      // another provider and a default of 0 gives (750, DEFAULT); with a default of 500 it gives
      // (500, BASE).
      if (adOperations.hasOverrideTimeout() && adOperations.getOverrideTimeout() > 0 && provider == MediationProvider.MEDIATION_PROVIDER_ADMOB) {
         return new TimeoutConfig(adOperations.getOverrideTimeout(), TimeoutSource.OVERRIDE);
      } else {
         return timeOut > 0 ? new TimeoutConfig(timeOut, TimeoutSource.BASE) : new TimeoutConfig(750, TimeoutSource.DEFAULT);
      }
   }
}
