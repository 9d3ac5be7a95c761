package com.alsazo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.MotionEvent;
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
        // The DataStore outlives each test's application, so it is cleared or a later test could
        // skip onboarding.
        NewInstall.clearPreferences();
        MainActivity activity = StartExample.start().get();
        // Three taps through onboarding, each followed by up to a second of frames for the next
        // page.
        for (String button : Arrays.asList("Next", "Next", "Get Started")) {
            click(activity, button);
            frames(activity, 1000, null);
        }
        // Waits up to 15 seconds for the first plan's title, which shows that the plans have
        // loaded.
        frames(activity, 15_000, "Weekly");
        return activity;
    }

    static PlayBillingManager billing(MainActivity activity) {
        // The casts reach the generated component's field, so this is the same instance the screen
        // observes.
        SingletonComponentImpl graph = (SingletonComponentImpl) ((UnblockApp) activity.getApplication()).generatedComponent();
        return (PlayBillingManager) graph.billingManager.get();
    }

    /** Runs frames for up to ms, or until the screen shows the text. */
    static void frames(MainActivity activity, long ms, String until) throws InterruptedException {
        // The deadline is on the wall clock. Each pass advances the looper 16 ms but sleeps only 5
        // ms, so looper time can run ahead of real time.
        long end = System.currentTimeMillis() + ms;
        // With a null until, the loop runs the full time. Otherwise it stops as soon as the text
        // is among the screen's texts.
        while (System.currentTimeMillis() < end && (until == null || !StartExample.texts(activity).contains(until))) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            Thread.sleep(5);
        }
    }

    /** Taps the clickable that holds the text with a finger, swiping the screen up first while it lies below. */
    static void click(MainActivity activity, String text) throws InterruptedException {
        android.view.View view = root(activity);
        // Swipes while the node's bottom edge is at or above 0 in root coordinates, at most ten
        // times, then taps wherever the node is.
        for (int swipes = 0; swipes < 10 && clickable(activity, text).getBoundsInRoot().getBottom() <= 0; swipes++) {
            // Action 0 is ACTION_DOWN. The finger then moves from y 400 to 200 in 20-pixel steps,
            // with a frame after each step, so the scroller sees a drag.
            touch(view, 0, 160, 400);
            for (int y = 380; y >= 200; y -= 20) {
                touch(view, MotionEvent.ACTION_MOVE, 160, y);
                frames(activity, 16, null);
            }
            touch(view, MotionEvent.ACTION_UP, 160, 200);
            frames(activity, 500, null);
        }
        androidx.compose.ui.geometry.Rect box = clickable(activity, text).getBoundsInRoot();
        // Taps the box's centre: a box spanning x 100 to 300 gives x 200.
        float x = (box.getLeft() + box.getRight()) / 2, y = (box.getTop() + box.getBottom()) / 2;
        // Down and up at the same point with no frames between them form a tap. The caller runs
        // frames afterwards.
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        touch(view, MotionEvent.ACTION_UP, x, y);
    }

    private static void touch(android.view.View view, int action, float x, float y) {
        // Down time and event time are both the current uptime, the clock MotionEvent uses.
        long now = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /** The node that shows the text, or its nearest ancestor that can be clicked. */
    static SemanticsNode clickable(MainActivity activity, String text) {
        SemanticsNode node = find(((ViewRootForTest) root(activity)).getSemanticsOwner().getUnmergedRootSemanticsNode(), text);
        // Climbs from the text node to the first ancestor with an OnClick action. A text not on
        // screen makes find return null, and this line then throws a NullPointerException.
        while (!node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
            node = node.getParent();
        }
        return node;
    }

    private static android.view.View root(MainActivity activity) {
        // The first child of the content view hosts the Compose root that takes touches and owns
        // the semantics tree.
        ViewGroup content = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        return content.getChildAt(0);
    }

    private static SemanticsNode find(SemanticsNode node, String text) {
        // Text holds a list, which prints a single entry as "[text]", so only a node showing
        // exactly that one text matches.
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getText())
                && node.getConfig().get(SemanticsProperties.INSTANCE.getText()).toString().equals("[" + text + "]")) {
            return node;
        }
        // The search is depth-first in child order, so when a text appears twice the first match
        // in tree order is used.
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
        // Runs 200 ms batches of frames for up to 10 seconds. The do-while gives a just-made click
        // at least one batch before isProcessing is read.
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
        // The seven texts from Weekly on must appear in this order: each plan's title, then its
        // price line, with Subscribe last.
        assertEquals(Arrays.asList("Weekly", "$2.99 / week", "Monthly",
                "$6.99 / month after a 7 days free trial. Cancel anytime in Google Play.", "Yearly",
                "$19.99 first year, then $39.99 / year", "Subscribe"), texts.subList(weekly, weekly + 7));
    }

    /** A tap on a plan card selects it and enables Subscribe; a tap on Subscribe runs the purchase flow. */
    @Test
    public void pickedPlan_enablesSubscribe_whichEndsUnpaid_withTheAppsText() throws Exception {
        MainActivity activity = toPaywall();
        // Weekly is already selected when the paywall opens.
        assertTrue(selected(activity, "Weekly"));

        click(activity, "Yearly");
        frames(activity, 1000, null);
        assertTrue(selected(activity, "Yearly"));
        assertFalse(selected(activity, "Weekly"));
        // Once a plan is picked, Subscribe's node carries no Disabled property.
        assertFalse(clickable(activity, "Subscribe").getConfig().contains(SemanticsProperties.INSTANCE.getDisabled()));
        click(activity, "Subscribe");
        PlayBillingUiState state = settle(activity);

        assertEquals("Purchase canceled.", state.message);
        assertEquals(0L, state.completedPurchaseSequence);
        assertNull(state.currentPlanType);
        assertTrue(StartExample.texts(activity).contains("Subscribe"));
    }

    private static boolean selected(MainActivity activity, String plan) {
        SemanticsNode node = find(((ViewRootForTest) root(activity)).getSemanticsOwner().getUnmergedRootSemanticsNode(), plan);
        // Stops at the first ancestor carrying Selected. It returns false when none has it, and
        // when the plan text is absent, since node then starts as null.
        for (; node != null; node = node.getParent()) {
            if (node.getConfig().contains(SemanticsProperties.INSTANCE.getSelected())) {
                return node.getConfig().get(SemanticsProperties.INSTANCE.getSelected());
            }
        }
        return false;
    }

    @Test
    public void restore_findsNoActiveSubscription() throws Exception {
        MainActivity activity = toPaywall();

        // No frames are run here; settle supplies them while the restore is processing.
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

        // The runner is invoked directly with action 7 and the current billing state wrapped as
        // Compose state, without going through the settings screen.
        new VpnActionRunner(activity, 7, SnapshotStateKt.mutableStateOf(billing(activity).getUiState().getValue(),
                SnapshotStateKt.structuralEqualityPolicy())).invoke();

        // Robolectric records started activities instead of launching them, so the intent is read
        // back here.
        Intent intent = Shadows.shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/account/subscriptions", intent.getDataString());
    }
}
