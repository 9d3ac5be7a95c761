/*
 * Backs the paywall as a Hilt view model built from an auth repository, a billing manager and
 * AuthManager. It keeps a mutable PaywallUiState flow, exposes a read-only view of it as uiState,
 * and re-exposes the billing manager's state as billingStatus. Construction starts two
 * PaywallInitJob tasks, with indexes 0 and 1. ensureAccount starts the index-1 job again, and
 * restore calls the billing manager.
 */
package app.login;

import app.billing.PlayBillingManager;

import app.flow.AuthManager;

import androidx.lifecycle.q0_2;
import androidx.lifecycle.ViewModel;

import com.alsazo.app.data.repository.AuthRepository;

import dagger.hilt.android.lifecycle.HiltViewModel;

import gd.l_2;

import qd.a0_2;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

@HiltViewModel
public final class PaywallViewModel extends ViewModel {
    public final AuthRepository authRepository;
    public final PlayBillingManager billing;
    public final AuthManager prefs;
    public final MutableStateFlow mutableUiState;
    public final StateFlow uiState;
    public final StateFlow billingStatus;

    public PaywallViewModel(AuthRepository authRepository, PlayBillingManager playBillingManager, AuthManager prefs) {
        super();
        l_2.f(authRepository, "authRepository");
        l_2.f(playBillingManager, "billing");
        l_2.f(prefs, "prefs");
        this.authRepository = authRepository;
        this.billing = playBillingManager;
        this.prefs = prefs;
        // Starts as PaywallUiState(false, 7): preparingAccount true, accountReady false and error
        // null. The screen therefore shows its loading case and hides Retry at first.
        this.mutableUiState = td.w0_2.c(new PaywallUiState(false, 7));
        // Only the read-only view is exposed as uiState, so writes can go only through
        // mutableUiState.
        this.uiState = kotlinx.coroutines.flow.FlowKt.asStateFlow(this.mutableUiState);
        this.billingStatus = playBillingManager.state;
        // Each job receives this view model and is started through a0_2.x on the scope from
        // q0_2.j(this). The index picks which job body runs.
        a0_2.x(q0_2.j(this), null, new PaywallInitJob(this, null, 0), 3);
        a0_2.x(q0_2.j(this), null, new PaywallInitJob(this, null, 1), 3);
    }

    /** The paywall's retry: prepares the account again, as the second start-up job does. */
    public final void ensureAccount() {
        a0_2.x(q0_2.j(this), null, new PaywallInitJob(this, null, 1), 3);
    }

    /** The paywall's "Restore purchase": Google Play's purchases are looked up and verified again. */
    public final void restore() {
        this.billing.restorePurchases();
    }
}
