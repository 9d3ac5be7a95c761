/*
 * Creates command objects for an ad session on demand: each instance fixes an integer id and a
 * ResponseHolder, and invoke switches on the id to fetch the needed dependency from
 * ServiceLocator.container, check it under its parameter name, and wrap it with that
 * ResponseHolder in a handler. Many ids share a handler class and differ only by a small selector
 * number or by argument order, so the id alone decides which command the caller gets. Nothing is
 * kept between calls; each call looks up and builds again.
 */
package ad.webview;

import app.ads.GetOperativeEventApi;
import ads.bridge.AdsCommandHandler;
import ads.bridge.CacheFileAction;
import ads.bridge.CampaignAction;
import ads.bridge.MeasurementCall;
import ads.bridge.ProtoAction;
import ads.bridge.ScreenCaptureAction;
import ads.bridge.SessionStoreAction;
import db.LoadOfferwallAd;
import eb.OmFinishSession;
import eb.OmImpressionOccurred;
import eb.OmStartSession;
import fd.Function0;
import gd.Intrinsics;
import gd.Reflection;
import ads.events.ComponentContainer;
import ads.model.ResponseHolder;
import app.identity.CampaignStore;
import app.identity.SessionRepository;
import app.di.ServiceLocator;
import xa.AndroidAttribution;

public final class ServiceFactory implements Function0 {

    /**
     * Chooses the branch in invoke: 0 to 21 have their own cases, and every other value, negatives
     * included, reaches the default.
     */
    public final int id;
    /**
     * Handed to every object that invoke builds, so all commands made by one factory share this
     * holder.
     */
    public final ResponseHolder context;

    public ServiceFactory(ResponseHolder context, int id) {
        this.id = id;
        this.context = context;
    }

    /**
     * Each call returns a new object, so two calls on one factory give distinct handlers that
     * share the same context.
     */
    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                {
                    CampaignStore campaignRepository = (CampaignStore) ServiceLocator.container.resolve(Reflection.getOrCreateKotlinClass(CampaignStore.class), "");
                    Intrinsics.checkNotNullParameter(campaignRepository, "campaignRepository");
                    // Cases 0 and 3 both build CampaignAction from the same two values but in
                    // opposite argument order, which selects different CampaignAction
                    // constructors; keep the order as it is for each id.
                    return new CampaignAction(campaignRepository, this.context);
                }
            case 1:
                {
                    DispatcherSet refresh = (DispatcherSet) ServiceLocator.container.resolve(Reflection.getOrCreateKotlinClass(DispatcherSet.class), "");
                    Intrinsics.checkNotNullParameter(refresh, "refresh");
                    // Each AdsCommandHandler case pairs one dependency type with its own selector,
                    // here 8 with DispatcherSet; across this switch the selectors 0, 1, 3 to 8,
                    // 10, 11 and 12 each appear once.
                    return new AdsCommandHandler(refresh, 8, this.context);
                }
            case 2:
                {
                    AdViewerRepository sendAdViewerRequest = (AdViewerRepository) ServiceLocator.container.resolve(Reflection.getOrCreateKotlinClass(AdViewerRepository.class), "");
                    Intrinsics.checkNotNullParameter(sendAdViewerRequest, "sendAdViewerRequest");
                    return new AdsCommandHandler(sendAdViewerRequest, 10, this.context);
                }
            case 3:
                {
                    CampaignStore campaignRepository = (CampaignStore) ServiceLocator.container.resolve(Reflection.getOrCreateKotlinClass(CampaignStore.class), "");
                    Intrinsics.checkNotNullParameter(campaignRepository, "campaignRepository");
                    return new CampaignAction(this.context, campaignRepository);
                }
            case 4:
                // ProtoAction is built from the context alone, with selector 2 here, 1 for id 8
                // and 0 for id 17.
                return new ProtoAction(this.context, 2);
            case 5:
                {
                    ClockSource sendDiagnosticEvent = (ClockSource) ServiceLocator.container.resolve(Reflection.getOrCreateKotlinClass(ClockSource.class), "");
                    Intrinsics.checkNotNullParameter(sendDiagnosticEvent, "sendDiagnosticEvent");
                    return new AdsCommandHandler(sendDiagnosticEvent, 11, this.context);
                }
            case 6:
                {
                    // Both dependencies come from the same container reference, and both are
                    // checked before CacheFileAction is created.
                    ComponentContainer container = ServiceLocator.container;
                    CacheFile cacheFile = (CacheFile) container.resolve(Reflection.getOrCreateKotlinClass(CacheFile.class), "");
                    SessionRepository sessionRepository = (SessionRepository) container.resolve(Reflection.getOrCreateKotlinClass(SessionRepository.class), "");
                    Intrinsics.checkNotNullParameter(cacheFile, "cacheFile");
                    Intrinsics.checkNotNullParameter(sessionRepository, "sessionRepository");
                    return new CacheFileAction(sessionRepository, cacheFile, this.context);
                }
            case 7:
                {
                    CacheFile cacheFile = (CacheFile) ServiceLocator.container.resolve(Reflection.getOrCreateKotlinClass(CacheFile.class), "");
                    Intrinsics.checkNotNullParameter(cacheFile, "cacheFile");
                    // Id 7 uses the same CacheFile type as id 6 but wraps it alone in
                    // AdsCommandHandler with selector 0.
                    return new AdsCommandHandler(cacheFile, 0, this.context);
                }
            case 8:
                return new ProtoAction(this.context, 1);
            case 9:
                {
                    OmStartSession omStartSession = (OmStartSession) ServiceLocator.container.resolve(Reflection.getOrCreateKotlinClass(OmStartSession.class), "");
                    Intrinsics.checkNotNullParameter(omStartSession, "omStartSession");
                    return new AdsCommandHandler(omStartSession, 5, this.context);
                }
            case 10:
                {
                    OmFinishSession omFinishSession = (OmFinishSession) ServiceLocator.container.resolve(Reflection.getOrCreateKotlinClass(OmFinishSession.class), "");
                    Intrinsics.checkNotNullParameter(omFinishSession, "omFinishSession");
                    return new AdsCommandHandler(omFinishSession, 3, this.context);
                }
            case 11:
                {
                    OmImpressionOccurred omImpressionOccurred = (OmImpressionOccurred) ServiceLocator.container.resolve(Reflection.getOrCreateKotlinClass(OmImpressionOccurred.class), "");
                    Intrinsics.checkNotNullParameter(omImpressionOccurred, "omImpressionOccurred");
                    return new AdsCommandHandler(omImpressionOccurred, 4, this.context);
                }
            case 12:
                {
                    AndroidAttribution androidAttribution = (AndroidAttribution) ServiceLocator.container.resolve(Reflection.getOrCreateKotlinClass(AndroidAttribution.class), "");
                    Intrinsics.checkNotNullParameter(androidAttribution, "androidAttribution");
                    // Ids 12 and 13 differ only in the trailing selector, 1 here and 0 for id 13,
                    // over the same AndroidAttribution type.
                    return new MeasurementCall(androidAttribution, this.context, 1);
                }
            case 13:
                {
                    AndroidAttribution androidAttribution = (AndroidAttribution) ServiceLocator.container.resolve(Reflection.getOrCreateKotlinClass(AndroidAttribution.class), "");
                    Intrinsics.checkNotNullParameter(androidAttribution, "androidAttribution");
                    return new MeasurementCall(androidAttribution, this.context, 0);
                }
            case 14:
                {
                    SessionRepository sessionRepository = (SessionRepository) ServiceLocator.container.resolve(Reflection.getOrCreateKotlinClass(SessionRepository.class), "");
                    Intrinsics.checkNotNullParameter(sessionRepository, "sessionRepository");
                    // SessionStoreAction takes the context first; id 18 wraps the same repository
                    // type in AdsCommandHandler instead.
                    return new SessionStoreAction(this.context, sessionRepository);
                }
            case 15:
                {
                    GetOperativeEventApi getOperativeEventApi = (GetOperativeEventApi) ServiceLocator.container.resolve(Reflection.getOrCreateKotlinClass(GetOperativeEventApi.class), "");
                    Intrinsics.checkNotNullParameter(getOperativeEventApi, "getOperativeEventApi");
                    return new AdsCommandHandler(getOperativeEventApi, 12, this.context);
                }
            case 16:
                {
                    LoadOfferwallAd loadOfferwallAd = (LoadOfferwallAd) ServiceLocator.container.resolve(Reflection.getOrCreateKotlinClass(LoadOfferwallAd.class), "");
                    Intrinsics.checkNotNullParameter(loadOfferwallAd, "loadOfferwallAd");
                    // The only AdsCommandHandler here built without a selector, through a
                    // two-argument constructor that takes the context first.
                    return new AdsCommandHandler(this.context, loadOfferwallAd);
                }
            case 17:
                return new ProtoAction(this.context, 0);
            case 18:
                {
                    SessionRepository sessionRepository = (SessionRepository) ServiceLocator.container.resolve(Reflection.getOrCreateKotlinClass(SessionRepository.class), "");
                    Intrinsics.checkNotNullParameter(sessionRepository, "sessionRepository");
                    return new AdsCommandHandler(sessionRepository, 1, this.context);
                }
            case 19:
                {
                    SnapshotCapturer screenCapture = (SnapshotCapturer) ServiceLocator.container.resolve(Reflection.getOrCreateKotlinClass(SnapshotCapturer.class), "");
                    Intrinsics.checkNotNullParameter(screenCapture, "screenCapture");
                    // Ids 19 and 20 build ScreenCaptureAction over the same SnapshotCapturer type
                    // and differ only in the selector, 1 here and 0 there.
                    return new ScreenCaptureAction(screenCapture, this.context, 1);
                }
            case 20:
                {
                    SnapshotCapturer screenCapture = (SnapshotCapturer) ServiceLocator.container.resolve(Reflection.getOrCreateKotlinClass(SnapshotCapturer.class), "");
                    Intrinsics.checkNotNullParameter(screenCapture, "screenCapture");
                    return new ScreenCaptureAction(screenCapture, this.context, 0);
                }
            case 21:
                {
                    HandleOpenUrl handleOpenUrl = (HandleOpenUrl) ServiceLocator.container.resolve(Reflection.getOrCreateKotlinClass(HandleOpenUrl.class), "");
                    Intrinsics.checkNotNullParameter(handleOpenUrl, "handleOpenUrl");
                    return new AdsCommandHandler(handleOpenUrl, 6, this.context);
                }
            default:
                {
                    OpenUrlWithFlags openUrlWithFlags = (OpenUrlWithFlags) ServiceLocator.container.resolve(Reflection.getOrCreateKotlinClass(OpenUrlWithFlags.class), "");
                    Intrinsics.checkNotNullParameter(openUrlWithFlags, "openUrlWithFlags");
                    return new AdsCommandHandler(openUrlWithFlags, 7, this.context);
                }
        }
    }

    /**
     * Ignores the ServiceModule argument and keeps only the context and id, like the two-argument
     * constructor.
     */
    public ServiceFactory(ResponseHolder context, ServiceModule module, int id) {
        this.id = id;
        this.context = context;
    }

    /**
     * Same as the constructor above with the module first; the module is likewise dropped.
     */
    public ServiceFactory(ServiceModule module, ResponseHolder context, int id) {
        this.id = id;
        this.context = context;
    }
}
