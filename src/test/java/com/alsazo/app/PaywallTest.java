package com.alsazo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;

import app.billing.PlayBillingManager;
import app.billing.PlayBillingUiState;
import app.di2.SingletonComponentImpl;

import backend.BackendStandIn;

import com.alsazo.app.vpn.VpnActionRunner;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The paywall from the program's start, on the Play Billing stand-in (which answers unpaid) and
 * the backend stand-in: the plans, subscribe, restore, a paid purchase's verification and
 * "Manage subscription".
 */
@RunWith(RobolectricTestRunner.class)
public class PaywallTest {

    @BeforeClass
    public static void backend() throws Exception {
        System.setProperty(BackendStandIn.BASE_URL_PROPERTY, BackendStandIn.baseUrl(BackendStandIn.start()));
    }

    /** From the start through onboarding to the paywall, until its plans show. */
    static MainActivity toPaywall() throws Exception {
        NewInstall.clearPreferences();
        MainActivity activity = StartExample.start().get();
        for (String button : Arrays.asList("Next", "Next", "Get Started")) {
            click(activity, button);
            frames(activity, 1000, null);
        }
        frames(activity, 15_000, "Weekly");
        return activity;
    }

    static PlayBillingManager billing(MainActivity activity) {
        SingletonComponentImpl graph = (SingletonComponentImpl) ((UnblockApp) activity.getApplication()).generatedComponent();
        return (PlayBillingManager) graph.billingManager.get();
    }

    /** Runs frames for up to ms, or until the screen shows the text. */
    static void frames(MainActivity activity, long ms, String until) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end && (until == null || !StartExample.texts(activity).contains(until))) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            Thread.sleep(5);
        }
    }

    /** Taps the clickable that holds the text, as a user would. */
    static void click(MainActivity activity, String text) {
        ViewGroup content = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        SemanticsNode node = find(((ViewRootForTest) content.getChildAt(0)).getSemanticsOwner().getUnmergedRootSemanticsNode(), text);
        while (!node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
            node = node.getParent();
        }
        ((AccessibilityAction<kotlin.jvm.functions.Function0<Boolean>>) node.getConfig().get(SemanticsActions.INSTANCE.getOnClick())).getAction().invoke();
    }

    private static SemanticsNode find(SemanticsNode node, String text) {
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getText())
                && node.getConfig().get(SemanticsProperties.INSTANCE.getText()).toString().equals("[" + text + "]")) {
            return node;
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = find(child, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static PlayBillingUiState settle(MainActivity activity) throws InterruptedException {
        PlayBillingManager billing = billing(activity);
        long end = System.currentTimeMillis() + 10_000;
        do {
            frames(activity, 200, null);
        } while (billing.getUiState().getValue().isProcessing && System.currentTimeMillis() < end);
        return billing.getUiState().getValue();
    }

    @Test
    public void paywall_fromStart_listsThePlansOfTheBackendsConfig() throws Exception {
        List<String> texts = StartExample.texts(toPaywall());

        int weekly = texts.indexOf("Weekly");
        assertEquals(Arrays.asList("Weekly", "$2.99 / week", "Monthly",
                "$6.99 / month after a 7 days free trial. Cancel anytime in Google Play.", "Yearly",
                "$19.99 first year, then $39.99 / year", "Subscribe"), texts.subList(weekly, weekly + 7));
    }

    @Test
    public void subscribe_endsUnpaid_withTheAppsText() throws Exception {
        MainActivity activity = toPaywall();

        click(activity, "Subscribe");
        PlayBillingUiState state = settle(activity);

        assertEquals("Purchase canceled.", state.message);
        assertEquals(0L, state.completedPurchaseSequence);
        assertNull(state.currentPlanType);
        assertTrue(StartExample.texts(activity).contains("Subscribe"));
    }

    @Test
    public void restore_findsNoActiveSubscription() throws Exception {
        MainActivity activity = toPaywall();

        click(activity, "Restore purchase");

        assertEquals("No active Google Play subscription was found.", settle(activity).message);
    }

    /** The test plays Play's part: it hands the app a paid purchase, which only a test may make. */
    @Test
    public void paidPurchase_isVerifiedByTheBackend_andPremiumFollowsItsAnswer() throws Exception {
        MainActivity activity = toPaywall();
        Purchase paid = new Purchase("{\"productId\":\"unblock_premium\",\"purchaseToken\":\"test-token\",\"purchaseState\":0}", "test");

        billing(activity).onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
                Collections.singletonList(paid));
        PlayBillingUiState state = settle(activity);

        assertEquals("No active Google Play purchase was found for this token.", state.message);
        assertEquals(0L, state.completedPurchaseSequence);
        assertNull(state.currentPlanType);
    }

    /** The settings card's "Manage subscription" action, with the Play state it is given. */
    @Test
    public void manageSubscription_opensPlaySubscriptionsPage() throws Exception {
        MainActivity activity = StartExample.start().get();

        new VpnActionRunner(activity, 7, SnapshotStateKt.mutableStateOf(billing(activity).getUiState().getValue(),
                SnapshotStateKt.structuralEqualityPolicy())).invoke();

        Intent intent = Shadows.shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/account/subscriptions", intent.getDataString());
    }
}
