package tasks;

import app.ads4.AdsManager;

import kotlin.jvm.functions.Function0;

/**
 * Main-thread step after an interstitial show ends (kind 16): clears
 * showing, starts loading the next interstitial, then runs the caller's callback.
 */
public final class ShowDoneTask implements Runnable {
    public final AdsManager manager;
    public final int kind;
    public final Function0 callback;

    public ShowDoneTask(AdsManager manager, int kind, Function0 callback) {
        this.manager = manager;
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Kind 16 is the only one made.
        AdsManager adsManager = this.manager;
        adsManager.showing = false;
        adsManager.loadInterstitial();
        this.callback.invoke();
    }
}
