/*
 * Holds lifecycle state for a component: a Boolean state flow starting at false, start and stop
 * counters at zero, a started flag, and two provider functions built with tags 5 and 6. Its
 * coroutine scope is built from the given dispatcher together with an SdkErrorHandler. The
 * lifecycle data source argument is accepted but not stored in any field.
 */
package talnetix;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import app.ads.SdkErrorHandler;

public final class LifecycleStateHolder {
    public final vd.d_2 scope;
    public final fd.a_2 events;
    public final fd.a_2 updates;
    public final td.h1_2 state;
    public final AtomicLong startCount;
    public final AtomicLong stopCount;
    public final AtomicBoolean started;

    public LifecycleStateHolder(AppForegroundObserver lifecycleDataSource, qd.v_2 defaultDispatcher) {
        com.alsazo.app.data.repository.ProviderFunction eventsSource = new com.alsazo.app.data.repository.ProviderFunction(5);
        com.alsazo.app.data.repository.ProviderFunction updatesSource = new com.alsazo.app.data.repository.ProviderFunction(6);
        gd.l_2.f(lifecycleDataSource, "lifecycleDataSource");
        gd.l_2.f(defaultDispatcher, "defaultDispatcher");
        this.events = eventsSource;
        this.updates = updatesSource;
        // The state flow begins at FALSE, unlike AppForegroundObserver, which begins at TRUE.
        this.state = td.w0_2.c(Boolean.FALSE);
        this.startCount = new AtomicLong(0L);
        this.stopCount = new AtomicLong(0L);
        this.started = new AtomicBoolean(false);
        qd.w_2 instance = qd.w_2.t;
        // Combining the dispatcher with SdkErrorHandler attaches that handler to every coroutine
        // started in this scope.
        this.scope = qd.a0_2.b(pe.b_2.F(defaultDispatcher, new SdkErrorHandler(instance, 4)));
    }

}
