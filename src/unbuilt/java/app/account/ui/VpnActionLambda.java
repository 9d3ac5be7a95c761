/*
 * Bundles four no-argument actions behind one O3.a_2 implementation, where index picks the branch
 * that a() runs and how the three untyped fields are cast. Case 0 hands a new HomeActionLambda and
 * the scope to a4.w_2.u. Case 1 toggles the connection, sending non-connected states through
 * MainActivity first. Case 2 hands a LogoutLambda to a4.w_2.u and then navigates to "login". The
 * default branch advances an onboarding pager or runs the finish callback.
 */
package app.account.ui;

import app.lambdas.ActionLambda;
import app.login.LogoutLambda;
import app.navigation.NavOptionsLambda;
import app.onboarding.NextPageLambda;
import app.onboarding.OnboardingPages;
import app.preferences.AuthSessionStore;
import com.alsazo.app.MainActivity;
import com.alsazo.app.data.model.VpnState;

public final class VpnActionLambda implements O3.a_2 {
    public final int index;
    public final Object scope;
    public final Object controller;
    public final Object callback;

    /**
     * Argument order is obj to scope, obj2 to controller and obj3 to callback, with index last; a
     * mismatch with the branch's casts throws ClassCastException in a().
     */
    public VpnActionLambda(Object obj, Object obj2, Object obj3, int index) {
        this.index = index;
        this.scope = obj;
        this.controller = obj2;
        this.callback = obj3;
    }

    @Override
    public final Object a() {
        switch (this.index) {
            case 0: {
                HomeActionLambda action = new HomeActionLambda((HomeViewModel) this.controller, (O3.a_2) this.callback, null);
                a4.w_2.u((a4.u_2) this.scope, null, null, action, 3);
                return A3.C_2.a;
            }
            case 1: {
                VpnState state = (VpnState) this.scope;
                HomeViewModel viewModel = (HomeViewModel) this.controller;
                // Only a connect attempt goes through the activity first
                if (state != VpnState.CONNECTED && state != VpnState.CONNECTING) {
                    MainActivity mainActivity = (MainActivity) this.callback;
                    if (mainActivity != null) {
                        mainActivity.requestVpnPermission(new ActionLambda(22, viewModel));
                    } else {
                        viewModel.toggleConnection();
                    }
                } else {
                    viewModel.toggleConnection();
                }
                return A3.C_2.a;
            }
            case 2: {
                LogoutLambda logout = new LogoutLambda((AuthSessionStore) this.callback, null);
                a4.w_2.u((f4.c_2) this.scope, null, null, logout, 3);
                NavOptionsLambda options = new NavOptionsLambda(29);
                t1.E_2 navController = (t1.E_2) this.controller;
                // The navigation follows the a4.w_2.u call right away in the same method, with
                // NavOptionsLambda(29) passed through t1.J_2.d.
                t1.E_2.n(navController, "login", t1.J_2.d(options), 4);
                return A3.C_2.a;
            }
            default: {
                u.d_2 pagerState = (u.d_2) this.scope;
                // Advance to the next page, or finish on the last one
                if (pagerState.j() < OnboardingPages.pages.size() - 1) {
                    NextPageLambda nextPage = new NextPageLambda(pagerState, null);
                    a4.w_2.u((f4.c_2) this.controller, null, null, nextPage, 3);
                } else {
                    ((O3.a_2) this.callback).a();
                }
                return A3.C_2.a;
            }
        }
    }
}
