/*
 * Builds an AdPlayerConfigRequest from placement, payload, session id, format and an optional load
 * configuration. It wraps that request in an SdkRequest and passes it, with the request options,
 * to the universal-request source, returning whatever the source returns. Mediation info is first
 * converted to its proto form by the injected converter.
 */
package ad.webview;

import com.google.protobuf.h_2;
import com.google.protobuf.w_2;
import com.unity3d.ads.MediationInfo;

import ads.events.AdFormat;
import ads.events.AdPlayerConfigRequest;
import ads.events.MediationInfoProto;
import ads.events.SdkRequest;
import ads.model.LoadConfigurationInternal;

import java.util.Map;

public final class UniversalRequestFactory {
   public final UniversalRequestSource payloadSource;
   public final MediationInfoConverter mediationInfoConverter;

   public UniversalRequestFactory(UniversalRequestSource getUniversalRequestForPayLoad, MediationInfoConverter mediationInfoConverter) {
      this.payloadSource = getUniversalRequestForPayLoad;
      this.mediationInfoConverter = mediationInfoConverter;
   }

   public final Object buildRequest(String placementId, h_2 payload, h_2 sessionId, AdFormat format, LoadConfigurationInternal loadConfig, RequestOptions requestOptions) {
      w_2 builder = AdPlayerConfigRequest.newBuilder();
      builder.c();
      AdPlayerConfigRequest.setSessionId((AdPlayerConfigRequest)builder.u, sessionId);
      builder.c();
      AdPlayerConfigRequest.setPlacementId((AdPlayerConfigRequest)builder.u, placementId);
      builder.c();
      AdPlayerConfigRequest.setPayload((AdPlayerConfigRequest)builder.u, payload);
      builder.c();
      AdPlayerConfigRequest.setFormat((AdPlayerConfigRequest)builder.u, format);
      // With no load configuration, the request carries only session id, placement, payload and
      // format.
      if (loadConfig != null) {
         String mediationAdUnitId = loadConfig.mediationAdUnitId;
         // The mediation ad unit id and the mediation info are each set only when present; when
         // absent, those proto fields keep their defaults.
         if (mediationAdUnitId != null) {
            builder.c();
            AdPlayerConfigRequest.setMediationAdUnitId((AdPlayerConfigRequest)builder.u, mediationAdUnitId);
         }

         MediationInfo mediationInfo = loadConfig.mediationInfo;
         if (mediationInfo != null) {
            MediationInfoProto mediationInfoProto = this.mediationInfoConverter.convert(mediationInfo);
            builder.c();
            AdPlayerConfigRequest.setMediationInfo((AdPlayerConfigRequest)builder.u, mediationInfoProto);
         }

         // Extras are merged into the request's map with no null check, so a given load
         // configuration must carry a non-null extras map.
         Map extras = loadConfig.extras;
         builder.c();
         AdPlayerConfigRequest.getMutableExtrasMap((AdPlayerConfigRequest)builder.u).putAll(extras);
      }

      AdPlayerConfigRequest request = (AdPlayerConfigRequest)builder.a();
      w_2 sdkBuilder = SdkRequest.newBuilder();
      sdkBuilder.c();
      // The finished config request is the only content placed in the SdkRequest before it is
      // handed to the source.
      SdkRequest.setAdPlayerConfigRequest((SdkRequest)sdkBuilder.u, request);
      SdkRequest sdkRequest = (SdkRequest)sdkBuilder.a();
      UniversalRequestSource source = this.payloadSource;
      return source.getUniversalRequest(sdkRequest, requestOptions);
   }
}
