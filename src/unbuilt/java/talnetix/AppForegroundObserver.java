/*
 * Tracks whether the app is in the foreground as a Boolean state flow fed by lifecycle events. The
 * state starts as true, ON_START sets it to true, ON_STOP sets it to false, and every other event
 * keeps the current value. isForeground reads the current value, and the constructor also starts a
 * BackgroundTaskLambda bound to this observer.
 */
package talnetix;

import app.home.BackgroundTaskLambda;

public final class AppForegroundObserver implements androidx.lifecycle.LifecycleEventObserver {
    public final kotlinx.coroutines.flow.MutableStateFlow foregroundState;
    /**
     * Read-only view of foregroundState; readers use it while only onStateChanged writes through
     * the mutable flow.
     */
    public final kotlinx.coroutines.flow.StateFlow foregroundFlow;

    public AppForegroundObserver() {
        // Starting at TRUE means the app counts as foreground until the first ON_STOP arrives.
        kotlinx.coroutines.flow.MutableStateFlow c = td.w0_2.c(Boolean.TRUE);
        this.foregroundState = c;
        this.foregroundFlow = kotlinx.coroutines.flow.FlowKt.asStateFlow(c);
        qd.a0_2.x(qd.a0_2.d(), null, new BackgroundTaskLambda(this, null, 4), 3);
    }

    public final boolean isForeground() {
        return ((Boolean) this.foregroundFlow.t.getValue()).booleanValue();
    }

    @Override
    public void onStateChanged(androidx.lifecycle.LifecycleOwner source, androidx.lifecycle.Lifecycle.Event event) {
        Boolean bool;
        
        // Events other than start and stop, such as ON_RESUME or ON_PAUSE, rewrite the current
        // value and so leave the state unchanged.
        switch (event) {
            case ON_START:
                bool = Boolean.TRUE;
                break;
            case ON_STOP:
                bool = Boolean.FALSE;
                break;
            default:
                bool = (Boolean) this.foregroundFlow.t.getValue();
                break;
        }
        
        kotlinx.coroutines.flow.MutableStateFlow flow = this.foregroundState;
        flow.getClass();
        flow.k(null, bool);
    }
}
