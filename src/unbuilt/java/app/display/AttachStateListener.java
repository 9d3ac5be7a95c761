/*
 * Attach-state listener that does work only when the view leaves the window, then unregisters
 * itself from the stored view. The selector picks what follows: 0 launches a TaskContinuation for
 * the stored BannerState in that state's scope, and any other value closes the stored
 * AdsDismisser.
 */
package app.display;

import android.view.View;

import app.ads2.AdsDismisser;
import app.coroutine.TaskContinuation;

public final class AttachStateListener implements View.OnAttachStateChangeListener {
    public final int openInBrowser;
    public final View view$delegate;
    /**
     * Typed only as Object, and its real type follows the selector: a BannerState for 0 and an
     * AdsDismisser otherwise. The detach callback casts it without checking.
     */
    public final Object viewUnderlying$delegate;

    public AttachStateListener(View view, Object obj, int i) {
        this.openInBrowser = i;
        this.view$delegate = view;
        this.viewUnderlying$delegate = obj;
    }

    private final void ignoreView(View view) {
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        switch (this.openInBrowser) {
            case 0:
                gd.l_2.f(view, "view");
                return;
            default:
                return;
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        int i = this.openInBrowser;
        Object obj = this.viewUnderlying$delegate;
        Object obj2 = this.view$delegate;
        switch (i) {
            case 0:
                // Unregistering from the stored view before the follow-up means a later detach of
                // that view no longer reaches this listener.
                gd.l_2.f(view, "view");
                ((View) obj2).removeOnAttachStateChangeListener(this);
                BannerState bannerState = (BannerState) obj;
                qd.a0_2.x(bannerState.state.scope, null, new TaskContinuation(bannerState, null, 9), 3);
                return;
            // Takes the same unregister-first order as case 0, then closes the dismisser.
            default:
                ((View) obj2).removeOnAttachStateChangeListener(this);
                ((AdsDismisser) obj).close();
                return;
        }
    }
}
