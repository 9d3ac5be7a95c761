/*
 * Coroutine body that builds a VpnStateHolder by calling a static createForDescriptor method
 * through reflection, passing the context, descriptor and logger. invoke goes through create,
 * which copies the captured context and options into a fresh instance bound to the new
 * continuation, and then runs invokeSuspend. invokeSuspend finishes without suspending. It either
 * returns a non-null holder or throws, and it turns reflection failures into IllegalStateException
 * messages that point to the likely dependency or version problem.
 */
package app.vpn.protocol;

import android.content.Context;

import java.lang.reflect.InvocationTargetException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import reflection.ReflectionHelper;
import vpn.state.VpnStateHolder;

public final class VpnStateHolderCreator extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final VpnStateHolderCreateOptions options;

    public VpnStateHolderCreator(Context context, VpnStateHolderCreateOptions vpnStateHolderCreateOptions, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.options = vpnStateHolderCreateOptions;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The first argument, the scope, is not kept; only the captured context and options carry
        // over to the new instance.
        return new VpnStateHolderCreator(this.context, this.options, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((VpnStateHolderCreator) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object result;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine is resumed with a failure result, before any reflection work
        // starts.
        ResultKt.throwOnFailure(obj);
        VpnStateHolderCreateOptions vpnStateHolderCreateOptions = this.options;
        Object[] args = {this.context, vpnStateHolderCreateOptions.descriptor, vpnStateHolderCreateOptions.logger};
        Context context = (Context) args[0];
        Intrinsics.checkNotNullParameter(context, "context");
        // The parameter list used for the method lookup; it pairs position by position with args,
        // so the two arrays must keep the same order.
        Class[] parameterTypes = {Context.class, VpnProtocolDescriptor.class, VpnLogger.class};
        // The implementation lives in a separate module and is resolved by reflection
        try {
            Object provided = ReflectionHelper.invokeStaticMethod(ReflectionHelper.loadClass("com.lanlevio.basevpn.vpn.internal.stateholder.VpnStateHolderProvider"), "createForDescriptor", parameterTypes, args);
            // Any return value that is not a VpnStateHolder, null included, becomes null here and
            // later triggers the provider-returned-null error.
            result = provided instanceof VpnStateHolder ? (VpnStateHolder) provided : null;
        } catch (Throwable th) {
            // Any throwable from loading the class or making the call is stored as a failure
            // result instead of escaping, so the checks below can sort it.
            result = ResultKt.createFailure(th);
        }
        Throwable error = A3.o_2.a(result);
        if (error != null) {
            // An InvocationTargetException is replaced by its target exception, so the type checks
            // below see the underlying exception rather than the wrapper.
            if (error instanceof InvocationTargetException) {
                error = ((InvocationTargetException) error).getTargetException();
                Intrinsics.checkNotNull(error);
            }
            if (error instanceof ClassNotFoundException) {
                throw new IllegalStateException("VpnStateHolder implementation not found. Make sure :base:basevpn-runtime (Maven: io.github.exampledev:vpnprotocols-base) or :base:basevpn (Maven: io.github.exampledev:vpnprotocols-base-bundle) is included in your app dependencies.");
            }
            if (error instanceof NoSuchMethodException) {
                throw new IllegalStateException("VpnStateHolder provider method signature mismatch. This is likely a version conflict - ensure all VPN modules have the same version.");
            }
            // An IllegalStateException, whatever its text, is replaced with the contract-mismatch
            // message, while an IllegalArgumentException is rethrown unchanged so its own message
            // survives.
            if (error instanceof IllegalStateException) {
                throw new IllegalStateException("VpnStateHolder reflection contract mismatch. Update all vpnprotocols artifacts to the same version.");
            }
            if (error instanceof IllegalArgumentException) {
                throw (IllegalArgumentException) error;
            }
            // Any other failure becomes an IllegalStateException carrying the original message,
            // which reads "null" when that message is absent.
            throw new IllegalStateException(("Failed to create VpnStateHolder: " + error.getMessage()).toString());
        }
        // Reached only without a failure, so result holds either a VpnStateHolder or null.
        VpnStateHolder vpnStateHolder = (VpnStateHolder) result;
        if (vpnStateHolder == null) {
            throw new IllegalStateException("VpnStateHolder provider returned null");
        }
        return vpnStateHolder;
    }
}
