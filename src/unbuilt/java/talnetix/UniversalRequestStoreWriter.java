package talnetix;

import app.coroutine.CoroutineTask;
import app.flow.PrefsWorkerLambda;

/**
 * Writes strings and byte payloads into the universal request data store, each as one store
 * update.
 */
public final class UniversalRequestStoreWriter {
    public final DataStoreProvider store;

    public UniversalRequestStoreWriter(DataStoreProvider universalRequestStoreProvider) {
        gd.l_2.f(universalRequestStoreProvider, "universalRequestStoreProvider");
        this.store = universalRequestStoreProvider;
    }

    public final Object saveString(String value, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        Object result = ((m3.a0_2) this.store.getDataStore()).a(new PrefsWorkerLambda(value, null, 3), continuation);
        // COROUTINE_SUSPENDED is passed through so the caller suspends. Otherwise kotlin.Unit.INSTANCE is
        // returned once the update is done.
        return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
    }

    public final Object saveBytes(String key, com.google.protobuf.f_2 data, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        // Same contract as saveString: key and data go into one store update.
        Object result = ((m3.a0_2) this.store.getDataStore()).a(new CoroutineTask(key, data, null, 7), continuation);
        return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
    }
}
