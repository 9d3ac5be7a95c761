/*
 * Routes each Function1 call to one VPN-side operation chosen by caseIndex: delivering a VpnState2
 * to an ordered notifier, parsing UTF-8 JSON bytes into an RpcEvent, handling service start
 * commands, gating operations on service state, stopping the VPN, or forwarding a suspend call
 * with its Continuation. Every branch casts both the argument and the receiver field e to its own
 * types. Suspend branches take the Continuation as their argument and pass back either a result or
 * the coroutine suspension marker.
 */
package app.vpn;

import android.content.Intent;
import app.alwayson.MappingFunction;
import app.vpn.alwayson.AlwaysOnController;
import app.vpn2.VpnNotifier;
import com.lanlevio.basevpn.vpn.internal.service.BaseVpnService;
import com.lanlevio.basevpn.vpn.internal.service.CommandBridgeContext;
import com.lanlevio.basevpn.vpn.internal.service.ServiceBinderDependencies;
import com.lanlevio.basevpn.vpn.internal.service.ServiceInvokeOneArgJob;
import com.lanlevio.basevpn.vpn.internal.service.ServiceInvokeTwoArgsJob;
import com.lanlevio.basevpn.vpn.internal.service.ServiceLifecycleDependencies;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;


import app.rpc.unixserver.OrderedStateNotifier;


import ipc.VpnState2;
import ipc.IpcCodec;
import ipc.RpcEvent;
import app.ipc.IpcChannel;
import errors.IpcErrors;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;



/**
 * One Function1 whose behaviour is fixed by caseIndex. Each branch casts the argument and the
 * receiver in e to its own types, so a caseIndex paired with the wrong receiver fails with
 * ClassCastException.
 */
public final class VpnCommandDispatcher extends P3.i_2 implements Function1 {
    /**
     * Selects the branch in invoke; it is final, so one instance always performs the same
     * operation.
     */
    public final int caseIndex;

    /**
     * The superclass takes flags before owner and receiver, unlike the order of this constructor's
     * parameters.
     */
    public VpnCommandDispatcher(int arity, Object receiver, Class owner, String name, String signature, int flags, int caseIndex) {
        super(arity, flags, owner, receiver, name, signature);
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object argument) {
        try {
            switch (this.caseIndex) {
                case 1: {
                    // A null state is rejected by the Kotlin parameter check before delivery; Unit
                    // is returned because Function1 needs a result.
                    VpnState2 vpnState2 = (VpnState2) argument;
                    Intrinsics.checkNotNullParameter(vpnState2, "p0");
                    ((OrderedStateNotifier) this.e).deliver(vpnState2);
                    return Unit.INSTANCE;
                }
                case 0: {
                    // The bytes are read as UTF-8 text and parsed with the shared IpcCodec.json
                    // instance and RpcEvent's serializer, so malformed JSON or a mismatched shape
                    // throws inside the inner try.
                    byte[] eventBytes = (byte[]) argument;
                    Intrinsics.checkNotNullParameter(eventBytes, "p0");
                    Object decoded;
                    try {
                        kotlinx.serialization.json.Json json = IpcCodec.json;
                        kotlinx.serialization.KSerializer deserializer = RpcEvent.Companion.serializer();
                        Charset charset = StandardCharsets.UTF_8;
                        Intrinsics.checkNotNullExpressionValue(charset, "UTF_8");
                        decoded = (RpcEvent) json.decodeFromString(deserializer, new String(eventBytes, charset));
                    } catch (Throwable parseFailure) {
                        // The parse failure goes to p3.a_2.V instead of escaping here; the check
                        // below decides whether anything is thrown.
                        decoded = p3.a_2.V(parseFailure);
                    }
                    Throwable failure = A3.o_2.a(decoded);
                    // A Throwable from the check is rethrown through IpcErrors.wrap, with
                    // IpcChannel.Events passed along with the cause.
                    if (failure != null) {
                        throw IpcErrors.wrap(failure, IpcChannel.Events);
                    }
                    return (RpcEvent) decoded;
                }
                // Cases 4 to 9 are the VPN service host's, case 2 always-on's.
                case 4:
                    // The Continuation is handed straight through, and the returned value may be
                    // the suspension marker, which the caller must pass up unchanged.
                    return ((BaseVpnService) this.e).warmUpApplicationsFilter((Continuation) argument);
                // Cases 5 and 6 make the same call; the operation name must not be null.
                case 5: {
                    String operationName = (String) argument;
                    Intrinsics.checkNotNullParameter(operationName, "p0");
                    ((BaseVpnService) this.e).ensureServiceActive(operationName);
                    return Unit.INSTANCE;
                }
                case 6: {
                    String operationName = (String) argument;
                    Intrinsics.checkNotNullParameter(operationName, "p0");
                    ((BaseVpnService) this.e).ensureServiceActive(operationName);
                    return Unit.INSTANCE;
                }
                case 7: {
                    Intent intent = (Intent) argument;
                    ServiceLifecycleDependencies dependencies = (ServiceLifecycleDependencies) this.e;
                    String action;
                    // A null Intent is accepted: action, rawConfig and operationId all become
                    // null, and only alwaysOnCheck then chooses the path.
                    if (intent != null) {
                        action = intent.getAction();
                    } else {
                        action = null;
                    }
                    String message = k0.a_2.e("BaseVpnService onStartCommand: action=", action);
                    dependencies.logger.debug(message);
                    MappingFunction alwaysOnCheck = dependencies.resources;
                    boolean startedByApp = false;
                    // 1 = START_STICKY, 2 = START_NOT_STICKY
                    int startMode = 1;
                    // && binds tighter than ||, so alwaysOnCheck runs whenever the extra is absent
                    // or false, even for a null Intent. Example: a null Intent with
                    // alwaysOnCheck(null) false takes the system path and returns 1.
                    if (intent != null && intent.getBooleanExtra("com.lanlevio.basevpn.vpn.extra.STARTED_BY_APP", false)
                            || (Boolean) alwaysOnCheck.invoke(action)) {
                        startedByApp = true;
                    }
                    String rawConfig;
                    if (intent != null) {
                        rawConfig = intent.getStringExtra("com.lanlevio.basevpn.vpn.extra.RAW_CONFIG");
                    } else {
                        rawConfig = null;
                    }
                    String operationId;
                    if (intent != null) {
                        operationId = intent.getStringExtra("com.lanlevio.basevpn.vpn.extra.OPERATION_ID");
                    } else {
                        operationId = null;
                    }
                    CoroutineScope scope = dependencies.scope;
                    VpnNotifier notifications = dependencies.notificationManager;
                    if (startedByApp) {
                        // On the app path the foreground notification is shown only when a raw
                        // config arrived or the action passes alwaysOnCheck; an app start with
                        // neither skips it.
                        if (rawConfig != null || (Boolean) alwaysOnCheck.invoke(action)) {
                            notifications.startForegroundNotification();
                        }
                        // Launches the start job in the service scope with the context from
                        // withName(scope, "app-start"), carrying both the raw config and the
                        // operation id.
                        a4.w_2.u(scope, naming.ContextKt.withName(scope, "app-start"), null,
                                new ServiceInvokeTwoArgsJob(dependencies, rawConfig, operationId), 2);
                        // App starts return 2, so Android does not recreate the service after
                        // killing it; system starts keep 1.
                        startMode = 2;
                    } else {
                        // A start not made by the app always shows the foreground notification
                        // first, then launches the job with only the operation id.
                        notifications.startForegroundNotification();
                        a4.w_2.u(scope, naming.ContextKt.withName(scope, "system-start"), null,
                                new ServiceInvokeOneArgJob(dependencies, operationId), 2);
                    }
                    return startMode;
                }
                case 8: {
                    String operationName = (String) argument;
                    Intrinsics.checkNotNullParameter(operationName, "p0");
                    ServiceBinderDependencies dependencies = (ServiceBinderDependencies) this.e;
                    // Returns true only when cleanupTask gives false and serviceSupplier gives
                    // true; serviceSupplier is not called while destroying. Example: operationName
                    // "connect" during teardown logs "BaseVpnService connect skipped: destroying"
                    // and returns false.
                    boolean destroying = (Boolean) dependencies.cleanupTask.invoke();
                    boolean allowed = false;
                    logging.Logger logger = dependencies.logger;
                    if (destroying) {
                        logger.debug("BaseVpnService " + operationName + " skipped: destroying");
                    } else if (!(Boolean) dependencies.serviceSupplier.invoke()) {
                        logger.debug("BaseVpnService " + operationName + " skipped: service scope already cancelled");
                    } else {
                        allowed = true;
                    }
                    return allowed;
                }
                case 9: {
                    Continuation continuation = (Continuation) argument;
                    CommandBridgeContext bridgeContext = (CommandBridgeContext) this.e;
                    bridgeContext.logger.debug("BaseVpnService: process stopVpn IPC command");
                    Object result = ((Function1) bridgeContext.dependencies.stopVpn).invoke(continuation);
                    // If stopVpn suspended, its marker is returned so the caller suspends too;
                    // otherwise its result is dropped and Unit returned.
                    return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
                case 2:
                    // Forwards the Continuation to onUserUnlocked and returns its result,
                    // suspension marker included.
                    return ((AlwaysOnController) this.e).onUserUnlocked((Continuation) argument);
                default:
                    // The other cases stand in VpnCommandDispatcherOtherKinds, which is not built.
                    throw new IllegalStateException("command dispatcher case " + this.caseIndex + " is not built");
            }
        } catch (Throwable thrown) {
            // Every throwable from any branch passes through here, so checked exceptions from the
            // suspend calls leave invoke unchanged rather than wrapped.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * The cast to T is erased at runtime, so the original throwable is thrown as is without a
     * throws clause; the RuntimeException return type only lets callers write throw, as the method
     * never returns.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
