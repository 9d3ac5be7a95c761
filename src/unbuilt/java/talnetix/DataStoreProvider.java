/*
 * Creates the data store lazily and hands out the same instance on every later call. getDataStore
 * builds it on first use from a ReceiverEntryPoint, a corruption handler wrapper, a scope derived
 * from the injected dispatcher and a TaggedFunction0 bound to this provider, then caches it in
 * dataStore.
 */
package talnetix;

import app.coroutine.CorruptionHandlerAdapter;
import app.flow.TaggedFunction0;
import ads.events.ReceiverEntryPoint;
import ads.support.ApplicationContextProvider;

public final class DataStoreProvider {
    /**
     * Stays null until the first getDataStore call, and is only written inside the synchronized
     * block.
     */
    public m3.a0_2 dataStore;
    public final ApplicationContextProvider applicationContextProvider;
    public final kotlinx.coroutines.CoroutineDispatcher dispatcher;

    public DataStoreProvider(ApplicationContextProvider applicationContextProvider, kotlinx.coroutines.CoroutineDispatcher defaultDispatcher) {
        gd.l_2.f(applicationContextProvider, "applicationContextProvider");
        gd.l_2.f(defaultDispatcher, "dispatcher");
        this.applicationContextProvider = applicationContextProvider;
        this.dispatcher = defaultDispatcher;
    }

    public final m3.f_2 getDataStore() {
        m3.a0_2 store;
        // Locking on this makes the check-then-create atomic, so two threads racing on the first
        // call still create only one store.
        synchronized (this) {
            store = this.dataStore;
            if (store == null) {
                ReceiverEntryPoint entryPoint = new ReceiverEntryPoint();
                CorruptionHandlerAdapter bridge = new CorruptionHandlerAdapter(19, new o3.a_2(2));
                // The store's scope is built from the injected dispatcher combined with
                // qd.a0_2.e(), so store work runs on that dispatcher.
                kotlinx.coroutines.CoroutineScope scope = qd.a0_2.b(pe.b_2.F(this.dispatcher, qd.a0_2.e()));
                store = m3.g_2.a(entryPoint, bridge, null, scope, new TaggedFunction0(19, this), 4);
                this.dataStore = store;
            }
        }
        return store;
    }

}
