/*
 * Test helpers that run the app's screens under Robolectric: stored preferences are read and
 * written by blocking on the app's DataStore, screens are searched through the Compose semantics
 * tree, and taps invoke a node's OnClick action directly. startAtSettings combines them: it seeds
 * a signed-in, onboarded user, launches MainActivity, waits for home's "Settings" label, then taps
 * it. Each tap and wait advances the main looper with frames, so recompositions and posted work
 * run before the next lookup. All members are static and share no state beyond the application's
 * own DataStore and Hilt graph.
 */
package com.alsazo.app;

import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.state.ToggleableState;
import androidx.compose.ui.text.AnnotatedString;
import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKt;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import app.flow.DataStoreAccessKt;
import app.flow.PreferenceKeys;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Drives the app's own screens under Robolectric for the settings tests: the stored flags, taps
 * through the semantics tree (a node's OnClick action, as a user's tap runs it) and frames.
 */
final class SettingsDriver {
    private SettingsDriver() {
    }

    /**
     * Resolves the store from the current Robolectric application each call, so it follows
     * whichever application the running test has.
     */
    static DataStore<Preferences> store() {
        return DataStoreAccessKt.getDataStore(RuntimeEnvironment.getApplication());
    }

    /** The app's AuthManager, the singleton of its Hilt graph. */
    static app.flow.AuthManager authManager() {
        // The application doubles as Hilt's component manager; its generated component is the
        // singleton graph, whose authManager provider hands out the shared instance.
        Object graph = ((dagger.hilt.internal.GeneratedComponentManager<?>) RuntimeEnvironment.getApplication()).generatedComponent();
        return (app.flow.AuthManager) ((app.di2.SingletonComponentImpl) graph).authManager.get();
    }

    /**
     * runBlocking holds the calling thread until DataStore's edit returns, which it does once the
     * change is written, so a read right after sees it.
     */
    static void edit(Consumer<MutablePreferences> body) throws InterruptedException {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                PreferencesKt.edit(store(), (p, c) -> {
                    // The Kotlin suspend lambda must return Unit; the caller's body only mutates
                    // p.
                    body.accept(p);
                    return Unit.INSTANCE;
                }, cont));
    }

    static Preferences read() throws InterruptedException {
        // Takes just the first value that the data flow emits, the stored preferences at this
        // moment, then returns.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> FlowKt.first(store().getData(), cont));
    }

    /** Starts the app as a returning user (home first) and opens settings with home's own button. */
    static ActivityController<MainActivity> startAtSettings() throws InterruptedException {
        // A signed-in returning user: home stays (no move to login), and its settings button is shown.
        if (authManager().authToken.getValue() == null) authManager().authToken.setValue("token");
        // Marking both onboarding and the paywall as done keeps start-up from routing the user
        // through those screens.
        edit(p -> {
            p.set(PreferenceKeys.onboardingCompleted, true);
            p.set(PreferenceKeys.paywallSeen, true);
        });
        // Polls for up to 30 seconds, five frames at a time; if "Settings" never appears, the
        // click below fails through find with the screen's texts and any logged crash.
        ActivityController<MainActivity> controller = StartExample.start();
        long end = System.currentTimeMillis() + 30_000;
        while (find(root(controller.get()), "Settings") == null && System.currentTimeMillis() < end) frames(5);
        click(controller.get(), "Settings");
        // Thirty frames let the settings screen compose before callers look for its rows.
        frames(30);
        return controller;
    }

    /**
     * Each frame advances the main looper's clock by 16 ms and runs what falls due; the short real
     * sleep lets work on other threads move on between frames.
     */
    static void frames(int n) throws InterruptedException {
        for (int i = 0; i < n; i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            Thread.sleep(2);
        }
    }

    /**
     * The content view's first child holds the Compose view that implements ViewRootForTest; the
     * unmerged tree keeps each child's text on its own node instead of folding it into a clickable
     * parent.
     */
    static SemanticsNode root(MainActivity activity) {
        View content = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        return ((ViewRootForTest) ((ViewGroup) content).getChildAt(0)).getSemanticsOwner().getUnmergedRootSemanticsNode();
    }

    /** The node whose text or content description is [label]. */
    static SemanticsNode find(MainActivity activity, String label) {
        SemanticsNode node = find(root(activity), label);
        // The message lists the screen's texts and the crash log so a failed lookup shows what was
        // on screen instead.
        if (node == null) throw new AssertionError("no \"" + label + "\" on " + StartExample.texts(activity) + crashes(activity));
        return node;
    }

    /** The crashes that the app's own handler wrote to its runtime log (a crash in composition stops the screen). */
    static String crashes(MainActivity activity) {
        StringBuilder out = new StringBuilder();
        try {
            // Missing or unreadable log files land in the catch and give an empty result.
            for (String line : java.nio.file.Files.readAllLines(new java.io.File(activity.getFilesDir(), "runtime-diagnostics.log").toPath())) {
                // The cut skips the seven characters of "[Crash]" plus one more, so "x [Crash]
                // boom" yields "boom"; several crash lines are joined without a separator.
                if (line.contains("[Crash]")) out.append(line.substring(line.indexOf("[Crash]") + 8));
            }
        } catch (java.io.IOException e) {
            return "";
        }
        // Keeps at most the first 1500 characters so assertion messages stay bounded; no crash
        // gives an empty suffix.
        return out.length() == 0 ? "" : "; crash: " + out.substring(0, Math.min(out.length(), 1500));
    }

    /** Every node showing [label], in layout order. */
    static java.util.List<SemanticsNode> findAll(MainActivity activity, String label) {
        java.util.List<SemanticsNode> out = new java.util.ArrayList<>();
        java.util.ArrayDeque<SemanticsNode> queue = new java.util.ArrayDeque<>();
        queue.add(root(activity));
        while (!queue.isEmpty()) {
            SemanticsNode node = queue.removeFirst();
            // find returns the node itself before any child when the node matches, so this
            // equality keeps only nodes that carry the label themselves. The queue visits nodes
            // level by level, so index 0 is the shallowest match.
            if (find(node, label) == node) out.add(node);
            queue.addAll(node.getChildren());
        }
        return out;
    }

    /**
     * Depth-first, parent before children, first match wins. Text must equal the label exactly,
     * while the content description list only needs an entry equal to it.
     */
    private static SemanticsNode find(SemanticsNode node, String label) {
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getText())) {
            for (AnnotatedString text : node.getConfig().get(SemanticsProperties.INSTANCE.getText())) {
                if (text.getText().equals(label)) return node;
            }
        }
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getContentDescription())
                && node.getConfig().get(SemanticsProperties.INSTANCE.getContentDescription()).contains(label)) {
            return node;
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = find(child, label);
            if (found != null) return found;
        }
        return null;
    }

    /** Taps the node showing [label]: its own click action or its nearest clickable ancestor's. */
    static void click(MainActivity activity, String label) throws InterruptedException {
        click(find(activity, label));
    }

    /**
     * Labels often sit on a plain text node inside a clickable row, so the search climbs parents
     * until one has OnClick; reaching the root without one fails.
     */
    static void click(SemanticsNode node) throws InterruptedException {
        SemanticsNode target = node;
        while (!target.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
            target = target.getParent();
            if (target == null) throw new AssertionError("not clickable: " + node);
        }
        AccessibilityAction<Function0<Boolean>> action = target.getConfig().get(SemanticsActions.INSTANCE.getOnClick());
        // Runs the action's lambda directly rather than dispatching a touch; its Boolean result is
        // ignored, and twenty frames follow so the tap's effects compose.
        action.getAction().invoke();
        frames(20);
    }

    /** The switch or checkbox in the row that shows [label]. */
    static SemanticsNode toggleNear(MainActivity activity, String label) {
        // Widens the search one ancestor at a time, so the first toggle found belongs to the
        // smallest enclosing row, not a neighbouring row's switch.
        for (SemanticsNode row = find(activity, label).getParent(); row != null; row = row.getParent()) {
            SemanticsNode toggle = toggleIn(row);
            if (toggle != null) return toggle;
        }
        throw new AssertionError("no switch near " + label);
    }

    static boolean isOn(MainActivity activity, String label) {
        // Off and Indeterminate both count as not on.
        return toggleNear(activity, label).getConfig().get(SemanticsProperties.INSTANCE.getToggleableState()) == ToggleableState.On;
    }

    private static SemanticsNode toggleIn(SemanticsNode node) {
        // Any node with a ToggleableState counts, so switches and checkboxes are both found, the
        // first in depth-first order.
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getToggleableState())) return node;
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = toggleIn(child);
            if (found != null) return found;
        }
        return null;
    }
}
