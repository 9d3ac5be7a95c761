/*
 * Shared static setup for a DataStore exposed as a property named dataStore. The static
 * initializer builds, once, a property reference for its getter and a delegate object made from a
 * null first argument, readMigration and a coroutine scope.
 */
package app.preferences;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public abstract class SettingsStore {
    public static final KProperty[] delegates;
    public static final g1.a_2 dataStoreDelegate;

    static {
        // The signature string describes the getter as taking a Context and returning a DataStore.
        PropertyReference1Impl property = new PropertyReference1Impl(SettingsStore.class, "dataStore",
                "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1);
        delegates = new KProperty[]{property};
        final var readMigration = new I2.a_2(20);
        // IO dispatcher with a supervisor job for the DataStore scope
        final CoroutineScope coroutineScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null)));
        dataStoreDelegate = new g1.a_2(null, readMigration, coroutineScope);
    }
}
