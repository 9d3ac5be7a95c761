/*
 * Coroutine body that creates the OpenVPN VpnStateHolder for an OpenVpnEngine. It runs a
 * VpnStateHolderCreator block on the IO dispatcher inside runBlocking. The calling thread waits
 * until the block finishes, and the holder becomes the coroutine's result.
 */
package app.tunnel;

import app.statesync.ServiceHelper;
import app.vpn.protocol.VpnStateHolderCreateOptions;
import app.vpn.protocol.VpnStateHolderCreator;
import app.vpn.protocol.LogLevel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import vpn.state.VpnStateHolder;
import vpnapi.LifecycleDelegate;

public final class OpenVpnStartCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final OpenVpnEngine owner;

    public OpenVpnStartCoroutine(OpenVpnEngine owner, Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public Continuation create(Object obj, Continuation continuation) {
        return new OpenVpnStartCoroutine(this.owner, continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Unlike a Unit-returning body, invoke hands back whatever invokeSuspend returns, which
        // here is the created holder.
        return ((OpenVpnStartCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Runs the engine start block on the IO dispatcher and blocks until it returns
        try {
            // The creator gets the engine's app context and options that combine the OpenVPN
            // lifecycle descriptor with a ServiceHelper tagged "OpenVpnEngine" at debug level.
            return (VpnStateHolder) BuildersKt.runBlocking(Dispatchers.getIO(), new VpnStateHolderCreator(owner.appContext,
                    new VpnStateHolderCreateOptions(LifecycleDelegate.OPENVPN.descriptor(), new ServiceHelper("OpenVpnEngine", 1, LogLevel.DEBUG)), null));
        } catch (InterruptedException e) {
            throw rethrowUnchecked(e);
        }
    }

    /**
     * The cast to T is erased at run time, so the Throwable is thrown as it is, neither wrapped
     * nor declared. The RuntimeException return type only lets callers write throw; the method
     * never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
