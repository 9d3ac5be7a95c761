package com.alsazo.app;

import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import android.view.ViewGroup;
import androidx.compose.ui.platform.ViewRootForTest;

import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Drives the app's own Compose screens from a test: the semantics tree's click and set-text
 * actions, and frames run on the main looper. The choreographer is paused so that each frame
 * waits for the clock (the paywall's progress indicator animates without end), and an exception
 * thrown on the main thread fails the test instead of stopping the screen silently. reset() ends it.
 */
final class ScreenDriver {
    private static ScreenDriver current;
    private final org.robolectric.android.controller.ActivityController<MainActivity> controller;
    final MainActivity activity;
    private Throwable failure;

    ScreenDriver() throws Exception {
        reset();
        ShadowChoreographer.setPaused(true);
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> failure = e);
        current = this;
        controller = StartExample.start();
        activity = controller.get();
        frames(0);
    }

    /**
     * Back to Robolectric's own frames. The main thread's Choreographer outlives the test: a frame
     * that a paused test left waiting would keep it from asking for any other.
     */
    static void reset() throws ReflectiveOperationException {
        if (current != null) {
            // The screen goes first, so that no animation asks for frames any more.
            current.controller.pause().stop().destroy();
            current.failure = null;
            current.frames(10);
            current = null;
        }
        java.lang.reflect.Field scheduled = android.view.Choreographer.class.getDeclaredField("mFrameScheduled");
        scheduled.setAccessible(true);
        scheduled.setBoolean(android.view.Choreographer.getInstance(), false);
        ShadowChoreographer.reset();
        Thread.setDefaultUncaughtExceptionHandler(null);
    }

    List<String> texts() {
        return StartExample.texts(activity);
    }

    /** Runs frames until the screen shows text, for at most 15 seconds. */
    ScreenDriver waitFor(String text) throws InterruptedException {
        long end = System.currentTimeMillis() + 15_000;
        while (!texts().contains(text) && System.currentTimeMillis() < end) {
            frames(5);
            Thread.sleep(5);
        }
        if (!texts().contains(text)) throw new AssertionError("no \"" + text + "\" on " + texts());
        return this;
    }

    ScreenDriver frames(int count) {
        for (int i = 0; i < count; i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        }
        if (failure != null) throw new AssertionError("main thread failed", failure);
        return this;
    }

    /** Clicks the element that shows text (or has it as content description). */
    @SuppressWarnings("unchecked")
    ScreenDriver click(String text) {
        SemanticsNode node = find(root(), text, SemanticsActions.INSTANCE.getOnClick());
        ((Function0<Boolean>) ((AccessibilityAction<?>) node.getConfig().get(SemanticsActions.INSTANCE.getOnClick())).getAction()).invoke();
        frames(20);
        return this;
    }

    /** Types value into the text field labelled label. */
    @SuppressWarnings("unchecked")
    ScreenDriver type(String label, String value) {
        SemanticsNode node = find(root(), label, SemanticsActions.INSTANCE.getSetText());
        ((Function1<AnnotatedString, Boolean>) ((AccessibilityAction<?>) node.getConfig().get(SemanticsActions.INSTANCE.getSetText())).getAction())
                .invoke(new AnnotatedString(value, Collections.emptyList(), Collections.emptyList()));
        frames(5);
        return this;
    }

    /** The text in the field labelled label. */
    String field(String label) {
        return find(root(), label, SemanticsActions.INSTANCE.getSetText()).getConfig().get(SemanticsProperties.INSTANCE.getEditableText()).getText();
    }

    private SemanticsNode root() {
        ViewGroup content = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        return ((ViewRootForTest) content.getChildAt(0)).getSemanticsOwner().getUnmergedRootSemanticsNode();
    }

    /** The first node showing text whose own node or an ancestor's has the action. */
    private SemanticsNode find(SemanticsNode node, String text, Object action) {
        SemanticsConfiguration config = node.getConfig();
        List<?> shown = config.contains(SemanticsProperties.INSTANCE.getText()) ? config.get(SemanticsProperties.INSTANCE.getText())
                : config.contains(SemanticsProperties.INSTANCE.getContentDescription()) ? config.get(SemanticsProperties.INSTANCE.getContentDescription())
                : Collections.emptyList();
        if (shown.stream().anyMatch(t -> text.equals(t.toString()))) {
            for (SemanticsNode n = node; n != null; n = n.getParent()) {
                if (n.getConfig().contains((androidx.compose.ui.semantics.SemanticsPropertyKey<?>) action)) return n;
            }
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = find(child, text, action);
            if (found != null) return found;
        }
        if (node.getParent() == null) throw new AssertionError("nothing to act on shows \"" + text + "\" on " + texts());
        return null;
    }
}
