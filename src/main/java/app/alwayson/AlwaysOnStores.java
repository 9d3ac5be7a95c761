/*
 * Builds and caches the process-wide multi-process DataStore that holds AlwaysOnPersistentState,
 * and offers a load step gated on the user being unlocked. getOrCreateRuntime creates the store at
 * most once. Its coroutine scope comes from preparedStore when that was set, and from Scopes
 * otherwise, so preparedStore only matters if it is assigned before the first call.
 * awaitUserUnlocked runs AlwaysOnLoader on the IO dispatcher.
 */
package app.alwayson;

import android.content.Context;
import android.os.UserManager;

import androidx.datastore.core.DataStore;
import androidx.datastore.core.MultiProcessDataStoreFactory;
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler;

import app.coroutines.Scopes;
import app.holder.Closeables;
import app.scope.ManagedScope;
import app.scope.ManagedScopeKt;
import app.scope.ProcessScope;

import java.util.Collections;
import java.util.List;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;


public abstract class AlwaysOnStores {

    /**
     * The scope wrapper behind the store created here, kept after creation.
     */
    public static ManagedScope lastStore;
    public static final Mutex scope;

    /**
     * Volatile so the unlocked fast-path read in getOrCreateRuntime sees a fully built store.
     */
    public static volatile DataStore cachedRuntime;
    public static final Object lock = new Object();

    public static volatile ProcessScope preparedStore = null;

    static {
        Mutex sharedScope = MutexKt.Mutex(false);
        scope = sharedScope;
    }


    public static DataStore getOrCreateRuntime(Context context) {
        P3.k_2.f(context, "context");
        DataStore cachedCoordinator = cachedRuntime;
        if (cachedCoordinator != null) {
            return cachedCoordinator;
        }
        DataStore createdCoordinator;
        // Second check under the lock: two threads that both pass the first null check still
        // create only one store.
        synchronized (lock) {
            createdCoordinator = cachedRuntime;
            if (createdCoordinator == null) {
                Context appContext = context.getApplicationContext();
                CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
                ProcessScope store = preparedStore;
                ManagedScope legacyStore;
                if (store != null) {
                    // The store's coroutines run on the IO dispatcher inside this managed scope,
                    // under the given tag.
                    legacyStore = ManagedScopeKt.createManagedScope(store, "always-on/multiprocess-datastore", ioDispatcher);
                } else {
                    P3.k_2.f(ioDispatcher, "dispatcher");
                    Closeables.requireTag("always-on/multiprocess-datastore");
                    legacyStore = Scopes.create("always-on/multiprocess-datastore", ioDispatcher);
                }
                lastStore = legacyStore;
                kotlinx.coroutines.CoroutineScope stateProvider = legacyStore.getScope();
                AlwaysOnStateFileSerializer model = AlwaysOnStateFileSerializer.INSTANCE;
                MappingFunction mappingFunction = new MappingFunction(0);
                // A corrupt file is replaced with a fresh default state through MappingFunction
                // kind 0.
                ReplaceFileCorruptionHandler modelConfig = new ReplaceFileCorruptionHandler(mappingFunction);
                P3.k_2.c(appContext);
                // The only migration is a LegacyPrefsMigration over the application context;
                // DataStore runs migrations before the first read.
                List contextProvider = Collections.singletonList(new LegacyPrefsMigration(new ContextHolder(appContext)));
                VpnActions complianceProvider = new VpnActions(appContext, 0);
                // The last argument is the function the factory calls to get the backing file.
                createdCoordinator = cachedRuntime = MultiProcessDataStoreFactory.INSTANCE.create(model, modelConfig, contextProvider, stateProvider, (kotlin.jvm.functions.Function0) complianceProvider);
            }
        }
        return createdCoordinator;
    }


    public static Object awaitUserUnlocked(Context context, kotlin.coroutines.Continuation continuation) {
        UserManager userManager = (UserManager) context.getApplicationContext().getSystemService(UserManager.class);
        // A missing UserManager counts as a locked user: nothing is loaded and Unit is returned at
        // once.
        if (userManager == null || !userManager.isUserUnlocked()) {
            return kotlin.Unit.INSTANCE;
        }
        Object objWithContext = kotlinx.coroutines.BuildersKt.withContext(Dispatchers.getIO(), new AlwaysOnLoader(context), continuation);
        // Passes COROUTINE_SUSPENDED through so the caller suspends. Otherwise it returns Unit.
        return objWithContext == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? objWithContext : kotlin.Unit.INSTANCE;
    }
}
