/*
 * Bundles three no-argument HomeViewModel actions into one Function0, chosen by the variant fixed
 * at construction. Variant 0 calls dismissRatingCard(false), variant 1 drives consent-gated
 * rewarded ad loading in AdsManager, and any other value releases the billing manager.
 */
package app.home;

import home.HomeViewModel;

import app.ads4.AdsManager;

public final class ActionHandler implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final HomeViewModel owner;

    public ActionHandler(HomeViewModel homeViewModel, int i) {
        this.variant = i;
        this.owner = homeViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.owner.dismissRatingCard(false);
                return kotlin.Unit.INSTANCE;
            case 1: {
                AdsManager adsManager = this.owner.adsManager;
                if (adsManager.started) {
                    // Nothing happens until the manager has started. If consent is off, the
                    // manager goes to initializeIfConsented. Otherwise a rewarded load starts only
                    // when no placement is held and none is loading, and the retry count is reset
                    // to zero first.
                    if (!(Boolean) adsManager.interstitialConsentState.getValue()) {
                        adsManager.initializeIfConsented();
                    } else if (adsManager.rewardedPlacement == null && !adsManager.rewardedLoading) {
                        adsManager.rewardedRetries = 0;
                        adsManager.loadRewarded();
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
            default:
                this.owner.playBillingManager.release();
                return kotlin.Unit.INSTANCE;
        }
    }
}
