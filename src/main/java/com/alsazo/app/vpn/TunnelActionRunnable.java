/*
 * Function0 that runs one of three unrelated actions chosen by label, casting its three Object
 * fields to different types in each branch. Label 0 records a pending startup timeout in a
 * TimeoutHandler and reports it as a DeferredState. Label 1 marks onboarding done and opens the
 * paywall, and every other label starts a purchase. Every branch returns Unit.
 */
package com.alsazo.app.vpn;

import android.app.Activity;

import androidx.navigation.NavController;
import app.coroutine.TaskContinuation;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import app.billing.LambdaDispatcher;
import app.login.PaywallViewModel;
import app.flow.AuthManager;
import androidx.compose.runtime.State;
import androidx.navigation.NavOptionsBuilderKt;

public final class TunnelActionRunnable implements Function0 {
    /**
     * Values other than 0 and 1 all take the default purchase branch.
     */
    public final int label;
    /**
     * The types of this and the next two fields are decided per branch in invoke; for label 1 they
     * are a CoroutineScope, a NavController and an AuthManager.
     */
    public final Object thisRef;
    public final Object defaultVerdict;
    public final Object packagesSnapshot;

    public TunnelActionRunnable(Object refFetchConfig, Object singBoxStateRef, Object stateMarker, int i) {
        this.label = i;
        this.thisRef = refFetchConfig;
        this.defaultVerdict = singBoxStateRef;
        this.packagesSnapshot = stateMarker;
    }

    @Override
    public final Object invoke() {
        int opcode = this.label;
        Object outerReceiver = this.thisRef;
        switch (opcode) {
            case 0:
                {
                    TimeoutHandler cache = (TimeoutHandler) outerReceiver;
                    Ref.ObjectRef outcome = (Ref.ObjectRef) this.defaultVerdict;
                    RuntimeIdentity request = (RuntimeIdentity) this.packagesSnapshot;
                    // The time comes from invoking the handler's settings function and is read
                    // before the lock is taken.
                    long now = ((Number) cache.getSettings().invoke()).longValue();
                    // The pending timeout and the startup identity are set under the same lock, so
                    // code holding that lock sees both updates or neither.
                    synchronized (cache.getLock()) {
                        Long boxedNow = now;
                        cache.setPendingTimeout(new Pair(request, boxedNow));
                        cache.setStartupIdentity(request);
                    }
                    // The outcome ref is written outside the lock and carries the same timestamp
                    // that was stored in the pair.
                    outcome.element = new DeferredState(now);
                    break;
                }
            // Marks onboarding completed in the given scope, then navigates to "paywall" without
            // waiting for the write.
            case 1:
                {
                    CoroutineScope scope = (CoroutineScope) outerReceiver;
                    NavController homeCtl = (NavController) this.defaultVerdict;
                    AuthManager preloader = (AuthManager) this.packagesSnapshot;
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TaskContinuation(preloader, null, 5));
                    LambdaDispatcher options = new LambdaDispatcher(14);
                    homeCtl.navigate("paywall", NavOptionsBuilderKt.navOptions(options));
                    break;
                }
            default:
                {
                    Activity act = (Activity) outerReceiver;
                    PaywallViewModel vm = (PaywallViewModel) this.defaultVerdict;
                    // The selected plan is read from the State each time invoke runs.
                    String url = (String) ((State) this.packagesSnapshot).getValue();
                    // Launches the purchase of the selected plan only when both the activity and
                    // the plan are non-null. Otherwise it does nothing.
                    if (act != null && url != null) {
                        vm.billing.launchPurchase(act, url);
                    }
                    return Unit.INSTANCE;
                }
        }
        return Unit.INSTANCE;
    }
}
