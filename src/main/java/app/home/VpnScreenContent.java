/*
 * Composes the VPN home screen inside a PremiumBackground box as one column. The column holds the
 * header, an optional error banner, the server and connect section, the rating prompt, the
 * free-time banner, protocol choice, the primary action, an ad container, subscription info and a
 * status line. Most values are re-read from the HomeUiState in uiState. Calls into HomeViewModel
 * are references or handlers cached in the composer and rebuilt only when the view model changes,
 * or for the toggle also the activity. The column node and every replace group must be opened and
 * closed in balance on each path.
 */
package app.home;

import home.HomeViewModel;

import app.coroutine.y1;

import android.content.Context;
import android.text.format.DateUtils;

import com.alsazo.app.MainActivity;
import com.alsazo.app.R;
import com.alsazo.app.data.model.Server;
import com.alsazo.app.data.model.VpnProtocol;
import com.alsazo.app.data.model.VpnState;
import com.alsazo.app.vpn.VpnActionRunner;

import components.HomeComponentsKt;

import i0.t2;

import androidx.compose.runtime.State;

import app.vpn.ui.VpnUiKt;

import theme.AppColors;

public final class VpnScreenContent implements kotlin.jvm.functions.Function3 {
    public final HomeViewModel viewModel;
    public final kotlin.jvm.functions.Function0 onBack;
    /**
     * The VpnState captured here, not HomeUiState.vpnState, is passed to ServerAndConnectSection
     * and decides whether the free-time banner counts as connected.
     */
    public final VpnState state;
    /**
     * Passed unchanged as the third argument of ServerAndConnectSection.
     */
    public final boolean connected;
    /**
     * Used only to build the VpnActionRunner, and a change in it also rebuilds that handler.
     */
    public final MainActivity activity;
    /**
     * Handed to FreeTimeBanner as its last callback.
     */
    public final kotlin.jvm.functions.Function0 onWatchAd;
    /**
     * Despite its name, this flag is passed to ProtocolSection and primaryaction. The rating
     * prompt is driven by HomeUiState.showRatingCard instead.
     */
    public final boolean showRating;
    /**
     * Handed to primaryaction as its callback.
     */
    public final kotlin.jvm.functions.Function0 onConnect;
    /**
     * Used by DateUtils to format the last-refresh time in the status line.
     */
    public final Context context;
    /**
     * The MutableState holding HomeUiState. Every section here reads from it, and nothing in this
     * method writes to it.
     */
    public final androidx.compose.runtime.MutableState uiState;

    public VpnScreenContent(HomeViewModel viewModel, kotlin.jvm.functions.Function0 onBack, VpnState state, boolean connected, MainActivity activity, kotlin.jvm.functions.Function0 onWatchAd, boolean showRating, kotlin.jvm.functions.Function0 onConnect, Context context, androidx.compose.runtime.MutableState uiState) {
        this.viewModel = viewModel;
        this.onBack = onBack;
        this.state = state;
        this.connected = connected;
        this.activity = activity;
        this.onWatchAd = onWatchAd;
        this.showRating = showRating;
        this.onConnect = onConnect;
        this.context = context;
        this.uiState = uiState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.compose.foundation.layout.BoxScope boxScope = (androidx.compose.foundation.layout.BoxScope) obj;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        // boxScope is not used after this line.
        gd.l_2.f(boxScope, "$this$PremiumBackground");
        // This uses the same mask as the button labels. The body is skipped only when bit 4 is
        // set, bit 0 is clear and composer.getSkipping() holds.
        if ((intValue & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            androidx.compose.ui.Modifier columnModifier = androidx.compose.foundation.layout.b_2.g(id.a_2.K(t.b_2.h(androidx.compose.foundation.layout.c_2.c), id.a_2.B(composer)), 18, 12);
            androidx.compose.foundation.layout.ColumnMeasurePolicy columnPolicy = t.q_2.a(t.i_2.g(14), x0.b_2.E, composer, 6);
            // The key hash and composition locals are captured before the node starts and written
            // into it afterwards.
            int compositeKey = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materializedModifier = x0.a_2.c(composer, columnModifier);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 nodeFactory = w1.j_2.b;
            // composer.startReusableNode() here pairs with composer.endNode() at the end of this branch. No path
            // between them may return early.
            composer.startReusableNode();
            // On first composition the node is created from nodeFactory, and on recomposition the
            // existing node is reused. Either way, the policy, locals and modifier are then set on
            // it.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            l0.d_2.R(w1.j_2.f, columnPolicy, composer);
            l0.d_2.R(w1.j_2.e, locals, composer);
            kotlin.jvm.functions.Function2 setCompositeKey = w1.j_2.g;
            // The composite key is written only on the composer.getInserting() path, or when the stored value
            // differs from compositeKey.
            if (composer.getInserting() || !gd.l_2.a(composer.rememberedValue(), Integer.valueOf(compositeKey))) {
                l0.m_2.n(compositeKey, composer, compositeKey, setCompositeKey);
            }
            l0.d_2.R(w1.j_2.d, materializedModifier, composer);
            // Each field below re-reads uiState.getValue() instead of keeping one snapshot of
            // HomeUiState.
            State uiState = this.uiState;
            String username = ((HomeUiState) uiState.getValue()).username;
            // The header's refreshing argument is true when either a status refresh or a server
            // load is running. For example, isRefreshingStatus false with isLoadingServers true
            // still gives true.
            boolean refreshing = ((HomeUiState) uiState.getValue()).isRefreshingStatus || ((HomeUiState) uiState.getValue()).isLoadingServers;
            boolean logout = ((HomeUiState) uiState.getValue()).isLoggingOut;

            HomeViewModel viewModel = this.viewModel;
            java.lang.Object empty = l0.l_2.a;
            // Every composer.startReplaceGroup below is closed by composer.endReplaceGroup() on every path, including when
            // the wrapped block is skipped.
            composer.startReplaceGroup(-1072980132);
            boolean refreshChanged = composer.changedInstance(viewModel);
            Object refreshRef = composer.rememberedValue();
            // Each method reference is rebuilt only when composer.changedInstance reports a change in viewModel
            // or the stored value is the empty marker. Otherwise the cached reference is reused.
            if (refreshChanged || refreshRef == empty) {
                c.i0_2 reference = new c.i0_2(0, viewModel, HomeViewModel.class, "refreshStatus", "refreshStatus()V", 0, 0, 4);
                composer.updateRememberedValue(reference);
                refreshRef = reference;
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1072976811);
            boolean logoutChanged = composer.changedInstance(viewModel);
            Object logoutRef = composer.rememberedValue();
            if (logoutChanged || logoutRef == empty) {
                c.i0_2 reference = new c.i0_2(0, viewModel, HomeViewModel.class, "logout", "logout()V", 0, 0, 5);
                composer.updateRememberedValue(reference);
                logoutRef = reference;
            }
            composer.endReplaceGroup();
            // onBack is HomeHeader's fifth argument and is also handed to
            // ServerSelectionPlaceholderDebug further down.
            VpnUiKt.HomeHeader(username, refreshing, logout, (kotlin.jvm.functions.Function0) refreshRef, this.onBack, (kotlin.jvm.functions.Function0) logoutRef, composer, 0);
            String str = ((HomeUiState) uiState.getValue()).errorMessage;
            // The outer group is started and ended whether or not errorMessage is null. The banner
            // and its cached clearError reference exist inside it only when there is a message.
            composer.startReplaceGroup(-1072974540);
            if (str != null) {

                composer.startReplaceGroup(-26576296);
                boolean clearChanged = composer.changedInstance(viewModel);
                Object clearRef = composer.rememberedValue();
                if (clearChanged || clearRef == empty) {
                    clearRef = new c.i0_2(0, viewModel, HomeViewModel.class, "clearError", "clearError()V", 0, 0, 6);
                    composer.updateRememberedValue(clearRef);
                }
                // clearRef is cast to FunctionReferenceImpl and then to Function0, so it must hold
                // the c.i0_2 built above.
                kotlin.jvm.internal.FunctionReferenceImpl clearErrorRef = (kotlin.jvm.internal.FunctionReferenceImpl) clearRef;
                composer.endReplaceGroup();
                VpnUiKt.ErrorBanner(str, (kotlin.jvm.functions.Function0) clearErrorRef, composer, 0);
            }
            composer.endReplaceGroup();
            // zIsError comes from HomeUiState.vpnState, while the section's first argument is the
            // captured this.state. The two are separate inputs.
            boolean zIsError = ((HomeUiState) uiState.getValue()).vpnState == VpnState.ERROR;
            Server server = ((HomeUiState) uiState.getValue()).selectedServer;
            VpnProtocol protocol = ((HomeUiState) uiState.getValue()).protocol;
            long connectTime = ((HomeUiState) uiState.getValue()).connectTime;
            String connectionDetails = ((HomeUiState) uiState.getValue()).connectionDetails;
            // pingMs carries HomeUiState.attemptElapsedSeconds, a nullable Long, and is the
            // section's eighth argument.
            Long pingMs = ((HomeUiState) uiState.getValue()).attemptElapsedSeconds;
            long bytesReceived = ((HomeUiState) uiState.getValue()).bytesReceived;
            long bytesSent = ((HomeUiState) uiState.getValue()).bytesSent;

            composer.startReplaceGroup(-1072950787);
            boolean durationChanged = composer.changedInstance(viewModel);
            Object formatDurationRef = composer.rememberedValue();
            if (durationChanged || formatDurationRef == empty) {
                // formatDuration and formatBytes are passed as one-argument references that take a
                // long and return a String, as their descriptors state.
                formatDurationRef = new y1(1, viewModel, HomeViewModel.class, "formatDuration", "formatDuration(J)Ljava/lang/String;", 0, 0, 2);
                composer.updateRememberedValue(formatDurationRef);
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1072948966);
            boolean bytesChanged = composer.changedInstance(viewModel);
            Object formatBytesRef = composer.rememberedValue();
            if (bytesChanged || formatBytesRef == empty) {
                formatBytesRef = new y1(1, viewModel, HomeViewModel.class, "formatBytes", "formatBytes(J)Ljava/lang/String;", 0, 0, 3);
                composer.updateRememberedValue(formatBytesRef);
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1072947180);
            // The single | makes composer.changedInstance run for both viewModel and activity on every pass. A
            // change in either one rebuilds the handler.
            boolean actionChanged = composer.changedInstance(viewModel) | composer.changedInstance(this.activity);
            Object toggleAction = composer.rememberedValue();
            if (actionChanged || toggleAction == empty) {
                // VpnActionRunner variant 3 built with the activity is the Function0 handed to
                // ServerAndConnectSection.
                toggleAction = new VpnActionRunner(viewModel, 3, this.activity);
                composer.updateRememberedValue(toggleAction);
            }
            composer.endReplaceGroup();
            int serverStable = Server.$stable;
            VpnState vpnState = this.state;
            // The shift moves Server.$stable up nine bits, so a value of 1 becomes 512.
            // primaryaction receives the same value unshifted.
            VpnUiKt.ServerAndConnectSection(vpnState, zIsError, connected, server, protocol, connectTime, connectionDetails, pingMs, bytesReceived, bytesSent, (kotlin.jvm.functions.Function1) formatDurationRef, (kotlin.jvm.functions.Function1) formatBytesRef, (kotlin.jvm.functions.Function0) toggleAction, composer, serverStable << 9, 0);
            composer.startReplaceGroup(-1072940554);
            // The prompt's dismiss handler is ActionHandler variant 0, which calls
            // dismissRatingCard(false). Its body is PromptContent variant 0, which wraps
            // RatingDialog.
            if (((HomeUiState) uiState.getValue()).showRatingCard) {

                composer.startReplaceGroup(-1072937590);
                boolean dismissChanged = composer.changedInstance(viewModel);
                Object dismissAction = composer.rememberedValue();
                if (dismissChanged || dismissAction == empty) {
                    dismissAction = new ActionHandler(viewModel, 0);
                    composer.updateRememberedValue(dismissAction);
                }
                composer.endReplaceGroup();
                he.d_2.b((kotlin.jvm.functions.Function0) dismissAction, null, (kotlin.jvm.functions.Function2) t0.f_2.b(1890538808, new PromptContent(0, viewModel), composer), composer, 384, 2);
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1072932093);
            if (((HomeUiState) uiState.getValue()).rewardAvailable) {
                // rewardedMinutes carries HomeUiState.freeSecondsLeft and is FreeTimeBanner's
                // first argument.
                long rewardedMinutes = ((HomeUiState) uiState.getValue()).freeSecondsLeft;
                // Both CONNECTED and PROTECTED count as connected for the banner. Every other
                // VpnState, including ERROR, does not.
                boolean isConnected = vpnState == VpnState.CONNECTED || vpnState == VpnState.PROTECTED;
                boolean rewardActive = ((HomeUiState) uiState.getValue()).isFree;

                composer.startReplaceGroup(-1072922171);
                boolean rewardChanged = composer.changedInstance(viewModel);
                Object objFreetime = composer.rememberedValue();
                if (rewardChanged || objFreetime == empty) {
                    objFreetime = new c.i0_2(0, viewModel, HomeViewModel.class, "requestRewardedMinutes", "requestRewardedMinutes()V", 0, 0, 7);
                    composer.updateRememberedValue(objFreetime);
                }
                kotlin.jvm.functions.Function0 watchRewardLambda = (kotlin.jvm.functions.Function0) objFreetime;
                composer.endReplaceGroup();
                composer.startReplaceGroup(-1072919928);
                boolean watchChanged = composer.changedInstance(viewModel);
                Object objWatchRewarded = composer.rememberedValue();
                if (watchChanged || objWatchRewarded == empty) {
                    // ActionHandler variant 1 runs the AdsManager rewarded-load path and is
                    // separate from the requestRewardedMinutes reference. FreeTimeBanner receives
                    // this handler before that reference.
                    objWatchRewarded = new ActionHandler(viewModel, 1);
                    composer.updateRememberedValue(objWatchRewarded);
                }
                kotlin.jvm.functions.Function0 watchRewardHandler = (kotlin.jvm.functions.Function0) objWatchRewarded;
                composer.endReplaceGroup();
                HomeComponentsKt.FreeTimeBanner(rewardedMinutes, isConnected, rewardActive, watchRewardHandler, watchRewardLambda, onWatchAd, composer, 0);
            }
            composer.endReplaceGroup();
            VpnProtocol protocol2 = ((HomeUiState) uiState.getValue()).protocol;
            composer.startReplaceGroup(-1072911491);
            boolean protocolChanged = composer.changedInstance(viewModel);
            Object objGUpdatedProtocol = composer.rememberedValue();
            if (protocolChanged || objGUpdatedProtocol == empty) {
                // The selectProtocol reference takes a VpnProtocol and returns nothing.
                // ProtocolSection receives it together with the protocol read fresh from uiState.
                objGUpdatedProtocol = new y1(1, viewModel, HomeViewModel.class, "selectProtocol", "selectProtocol(Lcom/alsazo/app/data/model/VpnProtocol;)V", 0, 0, 1);

                composer.updateRememberedValue(objGUpdatedProtocol);
            }
            composer.endReplaceGroup();
            VpnUiKt.ProtocolSection(protocol2, showRating, (kotlin.jvm.functions.Function1) objGUpdatedProtocol, composer, 0);
            Server selectedServer = ((HomeUiState) uiState.getValue()).selectedServer;
            VpnProtocol selectedProtocol = ((HomeUiState) uiState.getValue()).protocol;
            boolean zSelecting = ((HomeUiState) uiState.getValue()).isLoadingServers;
            VpnUiKt.primaryaction(selectedServer, selectedProtocol, zSelecting, showRating, onConnect, composer, serverStable);

            // ActivityContainer is added only when a reward is available and the consent value
            // read here is true.
            State consentState = l0.d_2.v(viewModel.adsManager.interstitialConsentFlow, composer);
            composer.startReplaceGroup(-1072898254);
            if (((HomeUiState) uiState.getValue()).rewardAvailable && (Boolean) consentState.getValue()) {
                HomeComponentsKt.ActivityContainer(composer, 0);
            }
            composer.endReplaceGroup();
            // subscriptionType and subscriptionExpires from uiState go to this call together with
            // onBack.
            VpnUiKt.ServerSelectionPlaceholderDebug(
                    ((HomeUiState) uiState.getValue()).subscriptionType, ((HomeUiState) uiState.getValue()).subscriptionExpires, onBack, composer, 0
            );
            // Status line below the cards
            String statusText;
            // Status text is chosen in priority order. While refreshing or loading, it is the
            // refreshing string if a server is selected and the loading string if not. Otherwise
            // it is the server load error, then the last-updated time, then the tap-to-refresh
            // string.
            if (!((HomeUiState) uiState.getValue()).isRefreshingStatus && !((HomeUiState) uiState.getValue()).isLoadingServers) {
                if (((HomeUiState) uiState.getValue()).serverLoadError != null) {
                    composer.startReplaceGroup(-1072874963);
                    composer.endReplaceGroup();
                    statusText = ((HomeUiState) uiState.getValue()).serverLoadError;
                    // The error is read again from uiState after the null check, and an empty
                    // string is used if that second read gives null.
                    if (statusText == null) {
                        statusText = "";
                    }
                } else if (((HomeUiState) uiState.getValue()).lastRefreshAtMillis != null) {
                    composer.startReplaceGroup(-1072872737);
                    Object[] formatArgs = new Object[1];
                    // This branch runs only when lastRefreshAtMillis is set, and the value is read
                    // again here before it is unboxed to a long.
                    Long lastRefresh = ((HomeUiState) uiState.getValue()).lastRefreshAtMillis;
                    gd.l_2.c(lastRefresh);
                    long lastRefreshMillis = lastRefresh;
                    String formatted = DateUtils.formatDateTime(context, lastRefreshMillis, 524289);
                    // The formatted time becomes the single argument of the last_updated string.
                    formatArgs[0] = formatted;
                    gd.l_2.e(formatted, "formatDateTime(...)");
                    statusText = nb.d_2.J(R.string.last_updated, formatArgs, composer);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1072867096);
                    statusText = nb.d_2.I(R.string.tap_refresh, composer);
                    composer.endReplaceGroup();
                }
            } else {
                composer.startReplaceGroup(-1072884193);
                if (((HomeUiState) uiState.getValue()).selectedServer != null) {
                    composer.startReplaceGroup(1100360100);
                    statusText = nb.d_2.I(R.string.refreshing_status, composer);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(1100455239);
                    statusText = nb.d_2.I(R.string.loading_status, composer);
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
            }
            long tertiaryTextColor = AppColors.textTertiary;
            long fontSize = o1.c_2.t(11);
            androidx.compose.ui.Modifier.Companion modifier = androidx.compose.ui.Modifier.Companion;
            t2.b(statusText, androidx.compose.foundation.layout.c_2.b(modifier, 1.0F), tertiaryTextColor, fontSize, null, 0L, q2.i_2.of(3), 0L, 0, false, 0, 0, null, composer, 3120, 0, 130544);
            t.b_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, 4));
            composer.endNode();
        }
        return kotlin.Unit.INSTANCE;

    }


}
