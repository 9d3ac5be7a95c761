/*
 * Coroutine body run when an ad is shown through the web bridge. It does nothing if the bridge's
 * view is already visible. Otherwise it settles the request's gameServerId from a one-shot memory
 * cache entry and moves the ad unit's state flow to SHOWING. When asked, it starts accelerometer
 * sampling. It then turns the show options' JSON data into a map and attaches a ShowEvent to the
 * bridge. The body never suspends and always finishes in one pass, returning Unit.
 */
package ad.webview;

import com.unity3d.ads.UnityAdsBaseOptions;
import com.unity3d.ads.UnityAdsShowOptions;

import org.json.JSONObject;

import java.util.LinkedHashMap;

import ac.IMemoryCache;
import ads.model.AdState;
import ads.model.ResponseHolder;
import app.display.AdViewHolder;
import app.display.AdWebBridge;
import app.display.ShowEvent;
import app.identity.AccelerometerRepository;
import b8.CacheRef;
import fd.SuspendFunction2;
import id.ResultKt;
import pe.AnalyticsEvents;
import sc.Unit;
import td.EventCollector;
import td.MutableStateFlow;
import td.StateFlowBase;
import wc.Continuation;
import xc.CoroutineSingletons;
import yc.SuspendLambda;

/** Корутина показа рекламы. */
public final class ShowAdAction extends SuspendLambda implements SuspendFunction2 {

    public final AdWebBridge adsManager;

    public final AdComponents sessionContext;

    public final ResponseHolder showRequest;

    public final boolean shouldResetCache;

    public final ResponseHolder adUnit;

    public final UnityAdsShowOptions showOptions;

    public ShowAdAction(AdWebBridge adsManager, ResponseHolder showRequest, AdComponents sessionContext, ResponseHolder adUnit, boolean shouldResetCache, UnityAdsShowOptions showOptions, Continuation continuation) {
        super(2, continuation);
        this.adsManager = adsManager;
        this.showRequest = showRequest;
        this.sessionContext = sessionContext;
        this.adUnit = adUnit;
        this.shouldResetCache = shouldResetCache;
        this.showOptions = showOptions;
    }

    @Override
    public Continuation create(Object obj, Continuation continuation) {
        return new ShowAdAction(this.adsManager, this.showRequest, this.sessionContext, this.adUnit, this.shouldResetCache, this.showOptions, continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Each invocation builds a fresh instance with the given continuation and runs it at once,
        // so no state carries over between shows.
        Object invokeSuspend = ((ShowAdAction) create((EventCollector) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return invokeSuspend;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        AdWebBridge adWebBridge = adsManager;
        // The visibility flag is unboxed, so a null value in the flow would throw here. When it is
        // true the whole body is skipped, and a second show while the view is up changes no state.
        boolean booleanValue = (Boolean) ((AdViewHolder) adWebBridge.getState()).viewState.visible.getValue();
        if (!booleanValue) {
            ResponseHolder responseHolder = showRequest;
            CacheRef cacheRef = sessionContext.gameServerIdReader;
            Object gameServerId = responseHolder.gameServerId;
            // Значение из кэша заменяет текущее, если это строка; затем запись удаляется
            Object obj2 = ((IMemoryCache) cacheRef.cache).get((String) cacheRef.key);
            // For example, a cached "42" with request id "7" gives "42", while a cached Integer
            // keeps "7". A non-String entry with a null request id leaves it null.
            if (obj2 != null) {
                if (!(obj2 instanceof String)) {
                    obj2 = gameServerId;
                }
                if (obj2 != null) {
                    gameServerId = obj2;
                }
            }
            // The entry is read a second time and deleted only if still present, so a cached value
            // of any type is used at most once.
            if (((IMemoryCache) cacheRef.cache).get((String) cacheRef.key) != null) {
                ((IMemoryCache) cacheRef.cache).delete((String) cacheRef.key);
            }
            responseHolder.gameServerId = (String) gameServerId;
            StateFlowBase stateFlowBase = adUnit.stateFlow;
            AdState adState = AdState.SHOWING;
            MutableStateFlow mutableStateFlow = (MutableStateFlow) stateFlowBase;
            mutableStateFlow.getClass();
            LinkedHashMap map = null;
            // The ad becomes SHOWING before accelerometer setup and before the bridge is told, so
            // observers see SHOWING even if a later step throws.
            mutableStateFlow.setValue(null, adState);
            // Sampling starts only when requested and not already started. Samples and the last
            // sample time are cleared first. started then records whether startListening
            // succeeded, and stays false when applySamplingConfig gives no rate.
            // StopAccelerometerAction takes the same repository lock, so start and stop never
            // interleave.
            if (shouldResetCache) {
                AccelerometerRepository accelerator = sessionContext.accelerometerRepository;
                synchronized (accelerator) {
                    if (!accelerator.started.get()) {
                        synchronized (accelerator.samples) {
                            accelerator.samples.clear();
                            accelerator.lastSampleTime = null;
                        }
                        Integer samplingRate = accelerator.applySamplingConfig();
                        if (samplingRate != null) {
                            int intValue = samplingRate;
                            accelerator.started.set(accelerator.startListening(intValue));
                        }
                    }
                }
            }
            // map stays null when there are no show options or their data is null. Otherwise the
            // JSON data is converted to a map for the event.
            UnityAdsBaseOptions unityAdsBaseOptions = showOptions;
            if (unityAdsBaseOptions != null) {
                JSONObject jSONObject = unityAdsBaseOptions.getData();
                if (jSONObject != null) {
                    map = AnalyticsEvents.toMap(jSONObject);
                }
            }
            ResponseHolder responseHolderObj = showRequest;
            boolean z = responseHolderObj.enabled;
            String str = responseHolderObj.placement;
            String str2 = responseHolderObj.adId;
            // ShowEvent takes its arguments in the order map, adId, enabled flag, placement, which
            // differs from the order in which they are read above.
            adWebBridge.attach(new ShowEvent(map, str2, z, str));
        }
        return Unit.INSTANCE;
    }
}
