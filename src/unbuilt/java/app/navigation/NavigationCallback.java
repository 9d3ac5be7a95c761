package app.navigation;

import app.home.HomeUiState;

import app.billing.LambdaDispatcher;

import functions.Factory;

import kotlin.Unit;

/**
 * Each switching_field value maps to one action. 2, 3, 9 and 11 pop the back stack; 0 and 4 go
 * home, 1 and 7 go to login; 8 and 10 open paywall_upsell. Any value outside 0 to 11 opens
 * split_tunnel.
 */
public final class NavigationCallback implements Factory {
    public final int switching_field;
    public final HomeUiState navController;

    public NavigationCallback(HomeUiState homeUiState, int kind) {
        this.switching_field = kind;
        this.navController = homeUiState;
    }

    @Override
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                HomeUiState homeUiState = this.navController;
                // Each navigate call passes its own LambdaDispatcher (17, 16, 20, 22). So cases 0
                // and 4, or 1 and 7, reach the same route with different arguments; keep each
                // value with its case.
                LambdaDispatcher lambdaDispatcher = new LambdaDispatcher(17);
                homeUiState.navigate("home", lambdaDispatcher);
                return Unit.INSTANCE;
            case 1:
                HomeUiState homeUiState2 = this.navController;
                LambdaDispatcher lambdaDispatcher2 = new LambdaDispatcher(16);
                homeUiState2.navigate("login", lambdaDispatcher2);
                return Unit.INSTANCE;
            case 2:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 3:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 4:
                HomeUiState homeUiState3 = this.navController;
                LambdaDispatcher lambdaDispatcher3 = new LambdaDispatcher(20);
                homeUiState3.navigate("home", lambdaDispatcher3);
                return Unit.INSTANCE;
            case 5:
                HomeUiState.navigateDefault(this.navController, "settings", null, 6);
                return Unit.INSTANCE;
            case 6:
                HomeUiState.navigateDefault(this.navController, "server_picker", null, 6);
                return Unit.INSTANCE;
            case 7:
                HomeUiState homeUiState4 = this.navController;
                LambdaDispatcher lambdaDispatcher4 = new LambdaDispatcher(22);
                homeUiState4.navigate("login", lambdaDispatcher4);
                return Unit.INSTANCE;
            case 8:
                HomeUiState.navigateDefault(this.navController, "paywall_upsell", null, 6);
                return Unit.INSTANCE;
            case 9:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 10:
                HomeUiState.navigateDefault(this.navController, "paywall_upsell", null, 6);
                return Unit.INSTANCE;
            case 11:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            default:
                HomeUiState.navigateDefault(this.navController, "split_tunnel", null, 6);
                return Unit.INSTANCE;
        }
    }
}
