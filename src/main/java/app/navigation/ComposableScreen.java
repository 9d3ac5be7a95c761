/*
 * Renders one navigation destination as a Compose screen. It is called with the animation scope,
 * the back-stack entry, the composer and the change flags. It keeps a TunnelActionRunnable, built
 * from the captured scope, AuthManager and NavController, in the composition and passes it to
 * AndroidCanvasWrapper.render as the screen's callback. The runnable is rebuilt only when one of
 * those three captured objects changes, so recompositions reuse the same instance.
 */
package app.navigation;

import androidx.navigation.NavController;

import app.flow.AuthManager;

import com.alsazo.app.vpn.TunnelActionRunnable;


import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.Composer;

import androidx.compose.animation.AnimatedContentScope;
import androidx.navigation.NavBackStackEntry;

import kotlinx.coroutines.CoroutineScope;


import kotlin.Unit;

import screens.AndroidCanvasWrapper;

public final class ComposableScreen implements kotlin.jvm.functions.Function4 {
    public final CoroutineScope logResult;
    public final AuthManager authManager;
    public final NavController navController;

    public ComposableScreen(CoroutineScope logResult, AuthManager authManager, NavController homeUiState) {
        this.logResult = logResult;
        this.authManager = authManager;
        this.navController = homeUiState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        AnimatedContentScope entry = (AnimatedContentScope) obj;
        NavBackStackEntry it = (NavBackStackEntry) obj2;
        Composer composer = (Composer) obj3;
        ((Number) obj4).intValue();
        Intrinsics.checkNotNullParameter(entry, "$this$composable");
        Intrinsics.checkNotNullParameter(it, "it");
        // The replace group scopes the remembered slot read below, so rememberedValue and
        // updateRememberedValue refer to this call site's cached runnable.
        composer.startReplaceGroup(434333647);
        CoroutineScope logResult = this.logResult;
        boolean changedResult = composer.changed(logResult);
        AuthManager authManager = this.authManager;
        boolean changedAuth = changedResult | composer.changed(authManager);
        NavController homeUiState = this.navController;
        // Each composer.changed call records its value in the slot table and so must run on every
        // composition. That is why the results are combined with | rather than the
        // short-circuiting ||.
        boolean changedAny = changedAuth | composer.changed(homeUiState);
        Object remembered = composer.rememberedValue();
        // A new runnable is made when any captured object differs from the last composition, or
        // when nothing has been remembered yet, as on the first composition.
        if (changedAny || remembered == Composer.Companion.getEmpty()) {
            remembered = new TunnelActionRunnable(logResult, homeUiState, authManager, 1);
            composer.updateRememberedValue(remembered);
        }
        kotlin.jvm.functions.Function0 onComplete = (kotlin.jvm.functions.Function0) remembered;
        composer.endReplaceGroup();
        AndroidCanvasWrapper.render(onComplete, composer, 0);
        return Unit.INSTANCE;
    }
}
