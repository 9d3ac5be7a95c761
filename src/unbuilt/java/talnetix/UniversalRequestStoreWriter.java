package talnetix;

import app.coroutine.CoroutineTask;
import app.flow.PrefsWorkerLambda;

/**
 * Writes values into the data store from the injected DataStoreProvider. Each method wraps the
 * value in a worker object, passes it to the store's update call, and either returns the
 * suspension marker so the caller suspends or returns sc.q_2.a once the write is done.
 */
public final class UniversalRequestStoreWriter {
    public final DataStoreProvider store;

    public UniversalRequestStoreWriter(DataStoreProvider universalRequestStoreProvider) {
        gd.l_2.f(universalRequestStoreProvider, "universalRequestStoreProvider");
        this.store = universalRequestStoreProvider;
    }

    public final Object saveString(String value, yc.c_2 continuation) {
        // getDataStore creates the store on its first use, so the first save also pays for
        // building it.
        Object result = ((m3.a0_2) this.store.getDataStore()).a(new PrefsWorkerLambda(value, null, 3), continuation);
        return result == xc.a_2.COROUTINE_SUSPENDED ? result : sc.q_2.a;
    }

    public final Object saveBytes(String key, com.google.protobuf.f_2 data, yc.c_2 continuation) {
        // The key and the byte data travel together inside a CoroutineTask, so the store writes
        // both as one update.
        Object result = ((m3.a0_2) this.store.getDataStore()).a(new CoroutineTask(key, data, null, 7), continuation);
        return result == xc.a_2.COROUTINE_SUSPENDED ? result : sc.q_2.a;
    }
}
