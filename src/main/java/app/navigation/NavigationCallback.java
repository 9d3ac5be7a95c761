/*
 * Holds one NavController and, when invoked, performs the single navigation step chosen by the
 * kind given at construction. That step either pushes home, login, settings, server_picker,
 * paywall_upsell or split_tunnel, or pops the back stack. Kinds 0 to 11 are listed explicitly.
 * Every other value, negatives included, falls to the default and opens split_tunnel. Pushes to
 * home and login pass a LambdaDispatcher, built with a per-kind number, as the options builder of
 * navigate; the other pushes use default options.
 */
package app.navigation;

import androidx.navigation.NavController;

import app.billing.LambdaDispatcher;


import kotlin.Unit;

public final class NavigationCallback implements kotlin.jvm.functions.Function0 {
    public final int switching_field;
    public final NavController navController;

    public NavigationCallback(NavController homeUiState, int kind) {
        this.switching_field = kind;
        this.navController = homeUiState;
    }

    @Override
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                NavController homeUiState = this.navController;
                LambdaDispatcher lambdaDispatcher = new LambdaDispatcher(17);
                // navigate(route, builder) applies the LambdaDispatcher while building the
                // NavOptions. Kinds 0 and 4 both go home but use dispatchers 17 and 20, so their
                // options come from different dispatcher variants.
                homeUiState.navigate("home", lambdaDispatcher);
                return Unit.INSTANCE;
            case 1:
                NavController homeUiState2 = this.navController;
                LambdaDispatcher lambdaDispatcher2 = new LambdaDispatcher(16);
                homeUiState2.navigate("login", lambdaDispatcher2);
                return Unit.INSTANCE;
            case 2:
                // popBackStack's boolean result is dropped. When there is nothing to pop it
                // returns false, and the callback still returns Unit.
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 3:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 4:
                NavController homeUiState3 = this.navController;
                LambdaDispatcher lambdaDispatcher3 = new LambdaDispatcher(20);
                homeUiState3.navigate("home", lambdaDispatcher3);
                return Unit.INSTANCE;
            case 5:
                // Null options and extras make a plain push without single-top handling, so
                // invoking this twice stacks two settings entries.
                this.navController.navigate("settings", (androidx.navigation.NavOptions) null, (androidx.navigation.Navigator.Extras) null);
                return Unit.INSTANCE;
            case 6:
                this.navController.navigate("server_picker", (androidx.navigation.NavOptions) null, (androidx.navigation.Navigator.Extras) null);
                return Unit.INSTANCE;
            case 7:
                NavController homeUiState4 = this.navController;
                LambdaDispatcher lambdaDispatcher4 = new LambdaDispatcher(22);
                homeUiState4.navigate("login", lambdaDispatcher4);
                return Unit.INSTANCE;
            case 8:
                this.navController.navigate("paywall_upsell", (androidx.navigation.NavOptions) null, (androidx.navigation.Navigator.Extras) null);
                return Unit.INSTANCE;
            case 9:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 10:
                this.navController.navigate("paywall_upsell", (androidx.navigation.NavOptions) null, (androidx.navigation.Navigator.Extras) null);
                return Unit.INSTANCE;
            case 11:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            // Any kind outside 0 to 11 lands here.
            default:
                this.navController.navigate("split_tunnel", (androidx.navigation.NavOptions) null, (androidx.navigation.Navigator.Extras) null);
                return Unit.INSTANCE;
        }
    }
}
