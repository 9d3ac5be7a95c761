package app.navigation;

import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavController;

import app.flow.AuthManager;

import app.ads.LambdaAdapter;

import app.display.AdWebBridge;
import ad.webview.BannerState;

import app.identity.DataSource;

import webview.SessionState;

import com.google.android.gms.internal.ads.qs;

import kotlin.jvm.internal.Intrinsics;

import jobs.ActiveRequest;
import jobs.KeepAliveJob;

import kotlin.Unit;

import routes.AnalyticsEvents;

import ui.UiHelpers;

import kotlinx.coroutines.CoroutineScope;


import androidx.compose.runtime.internal.ComposableLambdaImpl;

import handlers.UndeliveredHandler;

import channels.ExecuteAdViewerRequest;
import channels.MessageChannel;

/**
 * switching_field picks the behavior. 0 registers the navigation graph, 1 handles a channel's
 * cancellation, and anything else decides whether a keep-alive job is cancelled.
 */
public final class NavHostAction implements kotlin.jvm.functions.Function1 {
    public final int switching_field;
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
            // Route strings here must match the ones NavigationCallback navigates to. Each
            // ComposableRoutes gets its own index, 0 to 5 in registration order.
            case 0:
                NavGraphBuilder NavHost = (NavGraphBuilder) obj;
                Intrinsics.checkNotNullParameter(NavHost, "$this$NavHost");
                CoroutineScope one = (CoroutineScope) this.first;
                AuthManager authSession = (AuthManager) this.second;
                NavController navController = (NavController) this.third;
                ComposableScreen onboarding = new ComposableScreen(one, authSession, navController);
                AnalyticsEvents.addScreen(NavHost, "onboarding", new ComposableLambdaImpl(-197774992, true, onboarding));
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
                return Unit.INSTANCE;
            case 1:
                LambdaAdapter lambdaAdapter = (LambdaAdapter) this.first;
                qs qsVar = (qs) this.second;
                UndeliveredHandler handler = (UndeliveredHandler) this.third;
                Throwable th = (Throwable) obj;
                // The callback sees the cause first. The channel is then closed with that same
                // cause, and only afterwards are leftover elements drained, each reported with it.
                lambdaAdapter.invoke(th);
                MessageChannel channel = (MessageChannel) qsVar.w;
                channel.close(th, false);
                // Hands every element still left in the channel to the handler.
                while (true) {
                    Object element = ExecuteAdViewerRequest.valueOrNull(channel.poll());
                    if (element != null) {
                        handler.invoke(element, th);
                    } else {
                        return Unit.INSTANCE;
                    }
                }

            default:
                SessionState session = (SessionState) this.first;
                AdWebBridge adWebBridge = (AdWebBridge) this.second;
                ActiveRequest keepAliveJob = (KeepAliveJob) this.third;
                Throwable th2 = (Throwable) obj;
                // Cancels when the setting is off, there is no bridge, the bridge is a
                // BannerState, or it is not done; the job survives only if all four pass. The null
                // check runs before isDone, so isDone never gets null.
                if (!((DataSource) session.source).config().settings().isEnabled() || adWebBridge == null || adWebBridge instanceof BannerState || !UiHelpers.isDone(adWebBridge)) {
                    keepAliveJob.cancel(null);
                }
                return Unit.INSTANCE;
        }
    }
}
