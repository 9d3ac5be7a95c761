/*
 * Serves as the NavHost graph-building lambda. For kind 0 it registers every app route on the
 * given NavGraphBuilder, and each route's composable shares the same NavController. Onboarding
 * also receives the coroutine scope and AuthManager. The six ComposableRoutes instances differ
 * only by the index they are built with, and split_tunnel comes from SplitTunnelScreen. Any other
 * kind throws.
 */
package app.navigation;

import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavController;

import app.flow.AuthManager;






import kotlin.jvm.internal.Intrinsics;


import kotlin.Unit;

import routes.AnalyticsEvents;

import ui.UiHelpers;

import kotlinx.coroutines.CoroutineScope;


import androidx.compose.runtime.internal.ComposableLambdaImpl;



public final class NavHostAction implements kotlin.jvm.functions.Function1 {
    /**
     * Picks the branch in invoke. Only 0 has a body.
     */
    public final int switching_field;
    /**
     * For kind 0 the three slots hold, in order, the CoroutineScope, the AuthManager and the
     * NavController. Invoke casts them unchecked, so passing them in another order fails with
     * ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public NavHostAction(Object first, Object second, Object third, int kind) {
        this.switching_field = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.switching_field) {
            case 0:
                NavGraphBuilder NavHost = (NavGraphBuilder) obj;
                Intrinsics.checkNotNullParameter(NavHost, "$this$NavHost");
                CoroutineScope one = (CoroutineScope) this.first;
                AuthManager authSession = (AuthManager) this.second;
                NavController navController = (NavController) this.third;
                // Onboarding is the only route given the coroutine scope and AuthManager; the
                // remaining routes receive just the NavController.
                ComposableScreen onboarding = new ComposableScreen(one, authSession, navController);
                // The integer given to ComposableLambdaImpl is the Compose group key, and true
                // marks the lambda as tracked.
                AnalyticsEvents.addScreen(NavHost, "onboarding", new ComposableLambdaImpl(-197774992, true, onboarding));
                // Each ComposableRoutes gets a distinct index, 0 to 5, in the order the routes are
                // registered.
                ComposableRoutes screen = new ComposableRoutes(0, navController);
                AnalyticsEvents.addScreen(NavHost, "paywall", new ComposableLambdaImpl(-1035324249, true, screen));
                ComposableRoutes screen2 = new ComposableRoutes(1, navController);
                AnalyticsEvents.addScreen(NavHost, "paywall_upsell", new ComposableLambdaImpl(894906600, true, screen2));
                ComposableRoutes screen3 = new ComposableRoutes(2, navController);
                AnalyticsEvents.addScreen(NavHost, "login", new ComposableLambdaImpl(-1469829847, true, screen3));
                ComposableRoutes screen4 = new ComposableRoutes(3, navController);
                AnalyticsEvents.addScreen(NavHost, "home", new ComposableLambdaImpl(460401002, true, screen4));
                ComposableRoutes screen5 = new ComposableRoutes(4, navController);
                AnalyticsEvents.addScreen(NavHost, "server_picker", new ComposableLambdaImpl(-1904335445, true, screen5));
                ComposableRoutes screen6 = new ComposableRoutes(5, navController);
                AnalyticsEvents.addScreen(NavHost, "settings", new ComposableLambdaImpl(25895404, true, screen6));
                // split_tunnel, which NavigationCallback's default case opens from settings.
                AnalyticsEvents.addScreen(NavHost, "split_tunnel", (kotlin.jvm.functions.Function4) app.settings.SplitTunnelScreen.route(navController));
                return Unit.INSTANCE;
            // Kinds 1 and 2 were the ad SDK's lambdas that R8 merged in here: now ChannelUndeliveredAction
            // and KeepAliveCancelAction. The app creates only kind 0.
            default:
                // Every kind other than 0 is rejected, with the kind included in the message.
                throw new IllegalStateException("NavHostAction kind " + this.switching_field);
        }
    }
}
