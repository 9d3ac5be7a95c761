package vpn.state;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import app.vpn.control.VpnSessionManager;
import app.vpn.protocol.LogLevel;
import app.vpn.protocol.VpnLogger;
import app.vpn.protocol.VpnState3;
import functions.UnaryFunction;


/**
 * Behaviour is chosen by kind, and the types of first to fourth depend on it. A mismatch fails
 * with ClassCastException. Every kind other than 0 takes the last branch.
 */
public final class DeferredAction implements UnaryFunction {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public DeferredAction(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.kind) {
            case 0:
                String reason = (String) argument;
                Intrinsics.checkNotNullParameter(reason, "reason");
                // Kind 0 expects the manager, the update source tag, the candidate state and the
                // current state. It logs at DEBUG using only the states' simple class names.
                VpnSessionManager manager = (VpnSessionManager) this.first;
                ((VpnLogger) manager.logger).log(LogLevel.DEBUG, ((ProfileConfig) manager.scope).tag, "Rejected update from " + ((String) this.second) + ": " + ((VpnState3) this.third).getClass().getSimpleName() + " (" + reason + ") over " + ((VpnState3) this.fourth).getClass().getSimpleName(), null);
                return Unit.INSTANCE;
            default:
                // Kind 1 (the older app's server list) and the default (a lifecycle observer) are
                // Compose code; they stand in DeferredActionOtherKinds, which is not built.
                throw new IllegalStateException("deferred action kind " + this.kind + " is not built");
        }
    }
}
