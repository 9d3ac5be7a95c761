package app.alwayson;

import A3.C_2;

import app.coroutines.D;
import app.coroutines.w_2;

import android.content.Context;
import android.os.UserManager;

import com.lanlevio.basevpn.vpn.internal.service.ServiceDelegate;

import app.alwayson2.P_2;
import app.alwayson2.U_2;

import java.util.List;

import app.util.l_2;

public abstract class AlwaysOnStores {

    public static g3.a_2 lastStore;
    public static final i4.c_2 scope;

    public static volatile P_2 cachedRuntime;
    public static final Object lock = new Object();

    public static volatile g3.b_2 preparedStore = null;

    static {
        i4.c_2 sharedScope = i4.d_2.a();
        scope = sharedScope;
    }


    /**
     * Double-checked creation. The volatile read skips the lock once a runtime exists, and the
     * re-read inside the lock stops racing callers from building two runtimes.
     */
    public static e1.i_2 getOrCreateRuntime(Context context) {
        P3.k_2.f(context, "context");
        P_2 cachedCoordinator = cachedRuntime;
        if (cachedCoordinator != null) {
            return cachedCoordinator;
        }
        P_2 createdCoordinator;
        synchronized (lock) {
            createdCoordinator = cachedRuntime;
            if (createdCoordinator == null) {
                Context appContext = context.getApplicationContext();
                h4.e_2 defaultDispatcher = D.a;
                h4.d_2 ioDispatcher = h4.d_2.f;
                // A preparedStore set before the first call is used. Setting it after the runtime
                // is cached has no effect.
                g3.b_2 store = preparedStore;
                g3.a_2 legacyStore;
                if (store != null) {
                    legacyStore = R3.a_2.r(store, "always-on/multiprocess-datastore", ioDispatcher);
                } else {
                    P3.k_2.f(ioDispatcher, "dispatcher");
                    Y1.a_2.v("always-on/multiprocess-datastore");
                    legacyStore = R3.a_2.B("always-on/multiprocess-datastore", ioDispatcher);
                }
                lastStore = legacyStore;
                f4.c_2 stateProvider = legacyStore.d;
                AlwaysOnStateFileSerializer model = AlwaysOnStateFileSerializer.INSTANCE;
                MappingFunction mappingFunction = new MappingFunction(0);
                ServiceDelegate modelConfig = new ServiceDelegate(6, mappingFunction);
                P3.k_2.c(appContext);
                // The application context is held instead of the caller's, so the static cache
                // keeps no Activity alive.
                List contextProvider = l_2.B(new ContextHolder(appContext));
                AlwaysOnCoordinatorProvider complianceProvider = new AlwaysOnCoordinatorProvider(appContext, 0);
                U_2 modelModule = new U_2(model, new B3.a_2(16, stateProvider), complianceProvider);
                List entryPoints = l_2.B(new e1.e_2(contextProvider, null));
                createdCoordinator = cachedRuntime = new P_2(modelModule, entryPoints, modelConfig, stateProvider);
            }
        }
        return createdCoordinator;
    }


    public static Object awaitUserUnlocked(Context context, H3.i_2 continuation) {
        UserManager userManager = (UserManager) context.getApplicationContext().getSystemService(UserManager.class);
        // Returns at once if there is no UserManager or the user is still locked. The load runs on
        // the io dispatcher only after unlock.
        if (userManager == null || !userManager.isUserUnlocked()) {
            return C_2.a;
        }
        h4.e_2 defaultDispatcher = D.a;
        Object objWithContext = w_2.D(h4.d_2.f, new AlwaysOnLoader(context, null), continuation);
        // Passes COROUTINE_SUSPENDED through so the caller suspends. Otherwise it returns C_2.a.
        return objWithContext == G3.a_2.COROUTINE_SUSPENDED ? objWithContext : C_2.a;
    }
}
