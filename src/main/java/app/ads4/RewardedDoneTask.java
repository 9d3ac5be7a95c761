/*
 * Runs on the main-thread handler when a rewarded show ends. It clears the showing flag and asks
 * for the next rewarded ad. It invokes the reward action only if the ad was watched to completion,
 * and then always invokes the done callback.
 */
package app.ads4;

import com.alsazo.app.vpn.VpnActionRunner;

import kotlin.jvm.functions.Function0;

public final class RewardedDoneTask implements Runnable {
    public final boolean rewarded;
    public final Function0 onDone;
    public final AdsManager manager;
    public final VpnActionRunner onReward;

    public RewardedDoneTask(
            AdsManager adsManager,
            boolean rewarded,
            VpnActionRunner vpnActionRunner,
            Function0 factory) {
        this.manager = adsManager;
        this.rewarded = rewarded;
        this.onReward = vpnActionRunner;
        this.onDone = factory;
    }

    @Override
    public final void run() {
        AdsManager adsManager = this.manager;
        adsManager.showing = false;
        adsManager.loadRewarded();
        if (this.rewarded) {
            this.onReward.invoke();
        }
        this.onDone.invoke();
    }
}
