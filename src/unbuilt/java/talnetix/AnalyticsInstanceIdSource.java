/*
 * Fetches an analytics app instance id through reflection. The constructor prepares a proxy that
 * knows a static getInstance(Context) method; invoke calls it with the application context, calls
 * getAppInstanceId on the returned instance, and waits for the resulting Task to yield a string. A
 * missing context, a null instance or any Throwable along the way ends in a null result.
 */
package talnetix;

import android.content.Context;

import ads.invocation.ClassLoaderDelegate;
import ads.reflection.ClassProxy;
import ads.support.ApplicationContextProvider;
import ads.support.Globals;
import app.coroutine.TaskContinuation;

public final class AnalyticsInstanceIdSource implements IdSource {
    public final ClassProxy instanceMethod;
    public final ApplicationContextProvider contextProvider;

    public AnalyticsInstanceIdSource(ApplicationContextProvider contextProvider) {
        gd.l_2.f(contextProvider, "contextProvider");
        this.contextProvider = contextProvider;
        // Registers the getInstance name with a single Context parameter so invokeStatic below can
        // find the method by name.
        this.instanceMethod = new ClassProxy(tc.y_2.Z(new kotlin.Pair("getInstance", new Class[]{Context.class})), false);
    }

    @Override
    public String invoke() {
        try {
            ClassProxy content = this.instanceMethod;
            contextProvider.getClass();
            Context context = Globals.appContext;
            if (context == null) {
                return null;
            }
            content.getClass();
            Object instance = content.invokeStatic("getInstance", null, context);
            // A null instance produces no delegate, and the method then returns null instead of
            // calling getAppInstanceId.
            ClassLoaderDelegate delegate = instance != null ? new ClassLoaderDelegate(9, instance) : null;
            if (delegate == null) {
                return null;
            }
            com.google.android.gms.tasks.Task update = (com.google.android.gms.tasks.Task) delegate.invokeMethod("getAppInstanceId", delegate.target);
            if (update == null) {
                // A null Task is replaced by pe.b_2.u(null) so the wait below still has a task to
                // wait on.
                update = pe.b_2.u(null);
            }
            // Blocks until the task delivers the id.
            return (String) qd.a0_2.C(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, new TaskContinuation(update, null, 20));
        } catch (Throwable error) {
            // Every failure, including errors thrown while waiting, is passed to id.a_2.j and
            // turned into a null id.
            id.a_2.j(error);
            return null;
        }
    }
}
