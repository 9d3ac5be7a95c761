/*
 * Holds one process-wide preferences DataStore for the file name user_prefs, built through the
 * library's singleton delegate. Its work runs on a scope made from the IO dispatcher and a job.
 * The class is abstract and has only static members.
 */
package app.flow;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import qd.k0_2;
import kotlinx.coroutines.CompletableJob;

public abstract class PreferencesStore {
    public static final androidx.datastore.preferences.PreferenceDataStoreSingletonDelegate dataStoreScope;
    /**
     * One-element property reference that describes the dataStore getter on Context, in the form a
     * delegated property read expects.
     */
    public static final KProperty[] dataStoreProperty = new KProperty[]{Reflection.property1(new PropertyReference1Impl(PreferencesStore.class, "dataStore", "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1))};

    static {
        // The migrations producer ignores the context and supplies none, so the file is opened as
        // it is.
        kotlin.jvm.functions.Function1 migrations = context -> java.util.Collections.emptyList();
        // Read only so the dispatcher holder is initialized first.
        kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = k0_2.a;
        kotlinx.coroutines.CoroutineDispatcher ioDispatcher = kotlinx.coroutines.Dispatchers.getIO();
        CompletableJob job = qd.a0_2.e();
        kotlinx.coroutines.CoroutineScope scope = qd.a0_2.b(pe.b_2.F(ioDispatcher, job));
        // The corruption handler argument is null, so a corrupt file makes reads fail instead of
        // being reset to defaults.
        dataStoreScope = new androidx.datastore.preferences.PreferenceDataStoreSingletonDelegate("user_prefs", null, migrations, scope);
    }
}
