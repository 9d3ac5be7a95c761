/*
 * Dispatches one static entry point on an int kind to three unrelated actions. It reads first,
 * second, third and p1 through casts whose target types depend on the kind, so a caller that pairs
 * a kind with the wrong objects fails with a ClassCastException. Kind 1 maps a zombie Connected
 * state to Disconnected, and kind 2 fails an RPC session and drains its queue. Every other kind
 * fills a navigation graph with five destinations.
 */
package app.events.server;

import app.channels.BufferedQueue;
import app.channels.ReceiveResult;
import app.collections.FunctionDispatcher;
import app.compose.ComposableBlock;
import app.coroutines.DispatcherHolder;
import app.coroutines.LaunchKt;
import app.coroutines.TaskScope;
import app.dispatch.BaseDispatcher;
import app.dispatch.BlockingDispatcher;
import app.util.StringBuilderUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import app.navigation.AppNavigator;
import app.navigation.NavGraphScope;
import app.preferences.AuthSessionStore;
import app.rpc.RpcSession;
import app.rpc.unixserver.FrameSession;
import app.sessions.EventsSessionManager;
import app.state.UiStateSource;
import app.ui.AppScreens;
import app.ui.screens.OnboardingContent;
import app.ui.screens.ScreenContent;
import app.vpn.protocol.Connected;
import app.vpn.protocol.DisconnectReason;
import app.vpn.protocol.Disconnected;
import app.vpn.protocol.LogLevel;
import app.vpn.protocol.VpnLogger;
import app.vpn.protocol.VpnState3;
import android.net.LocalSocket;
import coroutine.context.ContextFolder;
import functions.NullaryFunction;
import functions.UnaryFunction;

/**
 * The kinds of ServerActions that belong to the SDK's client side (kind 1, a disconnect guard that nothing creates; the built TransitionGuard refuses a zombie Connected(v=0)), to kotlinx.coroutines' channel internals and to the older app's navigation graph, moved here unchanged so that the events server's kind compiles on its own. Not built.
 */
final class ServerActionsOtherKinds {
    private ServerActionsOtherKinds() {
    }

    /**
     * Kind 1 returns either a new Disconnected or null, while kinds 2 and above return Unit, so
     * callers must be ready for a null result from kind 1.
     */
    static Object invoke(int kind, Object first, Object second, Object third, Object p1) {
        Object def = null;
        switch (kind) {
            // Kind 1 reads the current state from p1, the logger from first, the string passed to
            // log from second and a time function from third. Only a Connected whose version is 0
            // yields a replacement. Every other state, including Connected with version 3, falls
            // through to return null.
            case 1: {
                VpnState3 vpnState3 = (VpnState3) p1;
                // A null p1 throws here, naming the parameter current, before any state is
                // examined.
                Intrinsics.checkNotNullParameter(vpnState3, "current");
                if (vpnState3 instanceof Connected) {
                    Connected connected = (Connected) vpnState3;
                    if (connected.version == 0) {
                        ((VpnLogger) first).log(
                                LogLevel.WARNING,
                                (String) second,
                                StringBuilderUtils.appendAndFinish(
                                        new StringBuilder("Disconnect guard: forcing Disconnected from zombie Connected(v=0, session="),
                                        connected.sessionId, ")"),
                                null);
                        // The timestamp comes from third's get2() as a Number narrowed to long, so
                        // any boxed numeric type works. The new Disconnected carries reason
                        // UserRequested and 0L as its last field.
                        long nowMillis = ((Number) ((NullaryFunction) third).get2()).longValue();
                        def = new Disconnected(nowMillis, DisconnectReason.UserRequested, 0L);
                    }
                }
                return def;
            }
            // Kind 2 reports the throwable to first, then closes the session queue with that same
            // throwable. It then hands each element that can still be polled to third, together
            // with the throwable.
            case 2: {
                Throwable throwable = (Throwable) p1;
                ((FunctionDispatcher) first).invoke(throwable);
                RpcSession rpcSession = (RpcSession) second;
                ((BufferedQueue) rpcSession.state).close(throwable, false);
                // The drain stops at the first poll whose valueOrNull is null, so with an empty
                // queue third is never called.
                while (true) {
                    def = ReceiveResult.valueOrNull(((BufferedQueue) rpcSession.state).poll());
                    if (def == null) break;
                    ((ContextFolder) third).apply2(def, throwable);
                }
                return Unit.INSTANCE;
            }
            // Every kind other than 1 or 2 lands here, so an unexpected kind number builds
            // navigation instead of failing.
            default:
                NavGraphScope navHost = (NavGraphScope) p1;
                Intrinsics.checkNotNullParameter(navHost, "$this$NavHost");
                // Destinations are registered in the order onboarding, login, home, server_picker,
                // settings. Only onboarding reads first and second; the other four share third and
                // differ only by their ScreenContent index, 0 to 3.
                AppScreens.addDestination(navHost, "onboarding",
                        new ComposableBlock(-197774992,
                                new OnboardingContent((UiStateSource) first, (AuthSessionStore) second,
                                        (AppNavigator) third),
                                true));
                AppScreens.addDestination(navHost, "login",
                        new ComposableBlock(-1035324249,
                                new ScreenContent((AppNavigator) third, 0), true));
                AppScreens.addDestination(navHost, "home",
                        new ComposableBlock(894906600, new ScreenContent((AppNavigator) third, 1), true));
                AppScreens.addDestination(navHost, "server_picker",
                        new ComposableBlock(-1469829847, new ScreenContent((AppNavigator) third, 2), true));
                AppScreens.addDestination(navHost, "settings",
                        new ComposableBlock(460401002, new ScreenContent((AppNavigator) third, 3), true));
                return Unit.INSTANCE;
        }
    }
}
