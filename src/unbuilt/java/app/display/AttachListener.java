/*
 * One-shot listener that starts the owner's work in the handler's scope when its WebView is
 * attached. It then either launches a follow-up task or installs an AttachStateListener, depending
 * on whether the view is still attached.
 */
package app.display;

import android.view.View;
import android.webkit.WebView;

import app.coroutine.TaskContinuation;
import app.flow2.SuspendBlock;
import checks.Intrinsics;
import compat.Flags;
import scope.BuildersKt;

public final class AttachListener implements View.OnAttachStateChangeListener {
    public final WebView webView;
    public final BannerState owner;
    public final Dispatcher listener;

    public AttachListener(WebView webView, BannerState owner, Dispatcher listener) {
        this.webView = webView;
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Removing itself first means this body runs at most once per registration.
        this.webView.removeOnAttachStateChangeListener(this);
        BannerState state = this.owner;
        OfferwallHandler handler = state.handler;
        BuildersKt.launch(handler.scope, null, new SuspendBlock(state, this.listener, null, 4), 3);
        int flags = Flags.VALUE;
        // If the view is no longer attached at this point, a TaskContinuation is launched instead
        // of registering the next listener.
        if (!view.isAttachedToWindow()) {
            BuildersKt.launch(handler.scope, null, new TaskContinuation(state, null, 9), 3);
            return;
        }
        view.addOnAttachStateChangeListener(new AttachStateListener(view, state, 0));
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
    }
}
