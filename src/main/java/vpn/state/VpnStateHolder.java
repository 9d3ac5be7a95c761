/*
 * Entry point of the VPN state layer: it exposes the current state as a StateFlow and screens
 * connect and disconnect requests before they reach the command queue. Construction logs the
 * initial state and starts the runtime at most once per VpnSessionManager, guarded by two
 * AtomicBooleans. Each command checks the shutdown callback first, then the config text (connect
 * only), then the current state read from the RpcSession. A request that passes goes to the
 * matching StateCallbacks enqueue function, whose result is returned. A request that fails gets a
 * Rejected value straight away.
 */
package vpn.state;

import app.command.StateCallbacks;
import app.format.Messages;
import app.rpc.RpcSession;
import app.statesync.ServiceHelper;
import app.vpn.control.VpnSessionManager;
import app.vpn.protocol.Connected;
import app.vpn.protocol.Connecting;
import app.vpn.protocol.Disconnected;
import app.vpn.protocol.Disconnecting;
import app.vpn.protocol.DisconnectedWithReason;
import app.vpn.protocol.KnownVpnStatus;
import app.vpn.protocol.LogLevel;
import app.vpn.protocol.RejectionReason;
import app.vpn.protocol.ServiceUnavailable;
import app.vpn.protocol.VpnCommandAccepted;
import app.vpn.protocol.Rejected;
import app.vpn.protocol.VpnConfig;
import app.vpn.protocol.VpnLogger;
import app.vpn.protocol.VpnState3;
import vpnapi.StateHolder;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementSerializer;
import kotlinx.serialization.json.JsonObject;
import vpn.di.VpnSetupProvider;
import strings.StringConcat;

public final class VpnStateHolder implements StateHolder {
    public final RpcSession stateStore;
    public final ServiceHelper commandFacade;
    /**
     * Holds the same object as stateStore.fourth, cast once; getStateFlow returns it as is.
     */
    public final kotlinx.coroutines.flow.StateFlow stateFlow;

    public VpnStateHolder(VpnStateHolderDependencies vpnStateHolderDependencies) {
        VpnLogger vpnLogger = vpnStateHolderDependencies.logger;
        this.stateStore = vpnStateHolderDependencies.stateStore;
        this.commandFacade = vpnStateHolderDependencies.commandFacade;
        VpnSessionManager vpnSessionManager = vpnStateHolderDependencies.runtime;
        this.stateFlow = (kotlinx.coroutines.flow.StateFlow) this.stateStore.fourth;
        vpnLogger.log(LogLevel.INFO, "VpnStateHolder", "VpnStateHolder initialized", null);
        VpnState3 currentState = this.stateStore.currentState();
        // The hint is read only from a Disconnected state; for any other initial state it is
        // logged as null.
        Disconnected disconnected = currentState instanceof Disconnected ? (Disconnected) currentState : null;
        KnownVpnStatus knownVpnStatus = disconnected != null ? disconnected.lastKnownStatus : null;
        vpnLogger.log(LogLevel.DEBUG, "VpnStateHolder", "Initial state: " + Reflection.getOrCreateKotlinClass(currentState.getClass()).getSimpleName() + " (hint: " + knownVpnStatus + ')', null);
        // The shutdown flag is checked before the started flag, so a holder created after shutdown
        // never starts the runtime. Among holders that share one manager, only the compareAndSet
        // winner runs the sync action and then the setup provider, in that order.
        if (((AtomicBoolean) vpnSessionManager.logger).get()) {
            ((VpnLogger) vpnSessionManager.owner).log(LogLevel.WARNING, "VpnStateHolder", "Runtime start requested after shutdown", null);
        } else if (!((AtomicBoolean) vpnSessionManager.state).compareAndSet(false, true)) {
            ((VpnLogger) vpnSessionManager.owner).log(LogLevel.WARNING, "VpnStateHolder", "Runtime already started", null);
        } else {
            ((StateSyncAction) vpnSessionManager.scope).invoke();
            ((VpnSetupProvider) vpnSessionManager.store).invoke();
            ((VpnLogger) vpnSessionManager.owner).log(LogLevel.DEBUG, "VpnStateHolder", "Runtime started", null);
        }
    }

    public final Object connect(VpnConfig vpnConfig, kotlin.coroutines.Continuation continuationImpl) {
        Rejected vpnCommandRejected;
        String trim;
        String jsonProblem;
        ServiceHelper serviceHelper = this.commandFacade;
        StateCallbacks stateCallbacks = (StateCallbacks) serviceHelper.secondary;
        // Shutdown is checked before anything else, so after shutdown even an invalid config is
        // reported as SHUTDOWN.
        if (((Boolean) stateCallbacks.isShutdown.invoke()).booleanValue()) {
            RejectionReason rejectionReason = RejectionReason.SHUTDOWN;
            ((VpnLogger) serviceHelper.primary).log(LogLevel.WARNING, "VpnStateHolder", "connect() rejected: " + rejectionReason, null);
            return new Rejected(rejectionReason);
        }
        // Once validation finishes, trim holds a problem description, or null when the config is
        // acceptable.
        String rawConfig = vpnConfig.raw;
        // Checks stop at the first problem: the X3.l_2.i0 check, then size, then JSON form. For
        // size, 500000 characters pass and 500001 are rejected.
        if (X3.l_2.i0(rawConfig)) {
            trim = "empty config";
        } else if (rawConfig.length() > 500000) {
            trim = Messages.format(rawConfig.length(), "config too large: ", " chars (max 500000)");
        } else {
            trim = X3.l_2.x0(rawConfig).toString();
            // Only configs that look like JSON are checked for well-formedness
            if (X3.s_2.X(trim, "{", false) || X3.s_2.X(trim, "[", false)) {
                String message;
                try {
                    Json json = Json.Default;
                    json.getClass();
                    JsonElement jsonElement = (JsonElement) json.decodeFromString(JsonElementSerializer.INSTANCE, trim);
                    // A document that parses but is neither an object nor an array is still
                    // reported, naming its JSON element type.
                    if ((jsonElement instanceof JsonObject) || (jsonElement instanceof JsonArray)) {
                        jsonProblem = null;
                    } else {
                        jsonProblem = "expected JSON object or array, got " + Reflection.getOrCreateKotlinClass(jsonElement.getClass()).getSimpleName();
                    }
                } catch (SerializationException e) {
                    message = e.getMessage();
                    if (message == null) {
                        message = "unknown parse error";
                    }
                    // Parser messages longer than 200 characters are cut with X3.l_2.w0 and end in
                    // "...", which keeps the log line bounded.
                    jsonProblem = message.length() > 200 ? X3.l_2.w0(200, message).concat("...") : message;
                } catch (IllegalArgumentException e2) {
                    message = e2.getMessage();
                    if (message == null) {
                        message = "invalid JSON structure";
                    }
                    // An IllegalArgumentException from decoding is reported with its own message
                    // and no length limit.
                    jsonProblem = message;
                }
                // Only a real problem gets the "malformed JSON: " prefix; null stays null and
                // means the JSON is acceptable.
                jsonProblem = jsonProblem != null ? "malformed JSON: ".concat(jsonProblem) : null;
            } else {
                jsonProblem = null;
            }
            // Replaces the text held in trim with the result, so text that is not checked as JSON
            // leaves trim null and is accepted.
            trim = jsonProblem;
        }
        if (trim != null) {
            // The specific problem is only logged; the caller receives just INVALID_CONFIG.
            RejectionReason rejectionReason2 = RejectionReason.INVALID_CONFIG;
            ((VpnLogger) serviceHelper.primary).log(LogLevel.WARNING, "VpnStateHolder", "connect() rejected: invalid config - ".concat(trim), null);
            return new Rejected(rejectionReason2);
        }
        VpnState3 currentState = ((RpcSession) stateCallbacks.currentState.store).currentState();
        Intrinsics.checkNotNullParameter(currentState, "currentState");
        // Only Connecting and Connected block a connect; Disconnected, ServiceUnavailable and any
        // other state are enqueued.
        RejectionReason rejectionReason3 = currentState instanceof Connecting ? RejectionReason.ALREADY_CONNECTING : currentState instanceof Connected ? RejectionReason.ALREADY_CONNECTED : null;
        if (rejectionReason3 == null) {
            ((VpnLogger) serviceHelper.primary).log(LogLevel.INFO, "VpnStateHolder", StringConcat.concat("connect() enqueued (current state: ", Reflection.getOrCreateKotlinClass(currentState.getClass()).getSimpleName(), ")"), null);
            // The continuation is passed on, and whatever enqueueConnect returns is returned
            // unchanged.
            return stateCallbacks.enqueueConnect.invoke(vpnConfig, continuationImpl);
        }
        ((VpnLogger) serviceHelper.primary).log(LogLevel.DEBUG, "VpnStateHolder", "connect() rejected: " + rejectionReason3, null);
        // State-based rejections are logged at DEBUG, while SHUTDOWN and invalid-config rejections
        // are logged at WARNING.
        vpnCommandRejected = new Rejected(rejectionReason3);
        return vpnCommandRejected;
    }

    public final Object disconnect(kotlin.coroutines.Continuation continuationImpl) {
        Rejected vpnCommandRejected;
        ServiceHelper serviceHelper = this.commandFacade;
        StateCallbacks stateCallbacks = (StateCallbacks) serviceHelper.secondary;
        if (((Boolean) stateCallbacks.isShutdown.invoke()).booleanValue()) {
            RejectionReason rejectionReason = RejectionReason.SHUTDOWN;
            ((VpnLogger) serviceHelper.primary).log(LogLevel.WARNING, "VpnStateHolder", "disconnect() rejected: " + rejectionReason, null);
            return new Rejected(rejectionReason);
        }
        VpnState3 currentState = ((RpcSession) stateCallbacks.currentState.store).currentState();
        // In ServiceUnavailable the call is answered with VpnCommandAccepted and nothing is
        // enqueued.
        if (currentState instanceof ServiceUnavailable) {
            ((VpnLogger) serviceHelper.primary).log(LogLevel.DEBUG, "VpnStateHolder", "disconnect() no-op accepted in ServiceUnavailable", null);
            return VpnCommandAccepted.INSTANCE;
        }
        Intrinsics.checkNotNullParameter(currentState, "currentState");
        // DisconnectedWithReason and Disconnecting are rejected; every other state, including
        // Connected and Connecting, is enqueued.
        RejectionReason rejectionReason2 = currentState instanceof DisconnectedWithReason ? RejectionReason.ALREADY_DISCONNECTED : currentState instanceof Disconnecting ? RejectionReason.ALREADY_DISCONNECTING : null;
        if (rejectionReason2 == null) {
            VpnLogger vpnLogger = (VpnLogger) serviceHelper.primary;
            LogLevel logLevel = LogLevel.INFO;
            vpnLogger.log(logLevel, "VpnStateHolder", StringConcat.concat("disconnect() enqueued (current state: ", Reflection.getOrCreateKotlinClass(currentState.getClass()).getSimpleName(), ")"), null);
            // As with connect, the result of enqueueDisconnect is returned unchanged.
            return stateCallbacks.enqueueDisconnect.invoke(continuationImpl);
        }
        ((VpnLogger) serviceHelper.primary).log(LogLevel.DEBUG, "VpnStateHolder", "disconnect() rejected: " + rejectionReason2, null);
        vpnCommandRejected = new Rejected(rejectionReason2);
        return vpnCommandRejected;
    }

    @Override
    public final kotlinx.coroutines.flow.StateFlow getStateFlow() {
        return this.stateFlow;
    }
}
