/*
 * Turns the end of a rewarded show into a RewardedDoneTask on the main-thread handler. The task
 * carries whether the reward is earned, plus the reward action and the done callback. Click and
 * start events are ignored.
 */
package app.ads4;

import android.util.Log;

import com.alsazo.app.vpn.VpnActionRunner;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import kotlin.jvm.functions.Function0;

public final class RewardedShowListener implements IUnityAdsShowListener {
    public final AdsManager manager;
    public final Function0 onDone;
    public final VpnActionRunner onReward;

    public RewardedShowListener(AdsManager adsManager, VpnActionRunner vpnActionRunner, Function0 factory) {
        this.manager = adsManager;
        this.onReward = vpnActionRunner;
        this.onDone = factory;
    }

    @Override
    public final void onUnityAdsShowClick(String str) {}

    @Override
    public final void onUnityAdsShowComplete(String str, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
        // Only the COMPLETED state earns the reward; any other completion state posts false.
        boolean z = unityAdsShowCompletionState == UnityAds.UnityAdsShowCompletionState.COMPLETED;
        AdsManager adsManager = this.manager;
        adsManager.handler.post(
                new RewardedDoneTask(adsManager, z, this.onReward, this.onDone));
    }

    @Override
    public final void onUnityAdsShowFailure(String str, UnityAds.UnityAdsShowError unityAdsShowError, String str2) {
        Log.w(AdsManager.TAG, "Rewarded show failed: " + unityAdsShowError + " " + str2);
        AdsManager adsManager = this.manager;
        // A failed show still posts the task, so the done callback runs and a new load starts, but
        // the reward action is not invoked.
        adsManager.handler.post(
                new RewardedDoneTask(adsManager, false, this.onReward, this.onDone));
    }

    @Override
    public final void onUnityAdsShowStart(String str) {}
}
