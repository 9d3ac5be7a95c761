/*
 * Decides, for one current VPN state at one fixed instant, whether the IPC heartbeat has timed out
 * and which ServiceUnavailable state to move to. invoke reads the last-contact time from the
 * contact tracker's secondary AtomicLong and builds a HeartbeatTimeoutDecision. On a timeout it
 * logs a warning and reports a Timeout failure on the HEARTBEAT channel to the health resolver. It
 * returns a ServiceUnavailable only when the resolver asks for the unavailable mark and
 * resolveUnavailable yields one under ACTIVE_ONLY; in every other case it returns null.
 */
package vpn.state;

import app.statesync.ServiceHelper;
import app.suspend.HealthResolver;
import app.suspend.SignalChannel;
import app.suspend.SignalSource;
import app.util.FileUtil;
import app.vpn.protocol.Connected;
import app.vpn.protocol.Connecting;
import app.vpn.protocol.Disconnected;
import app.vpn.protocol.DisconnectedWithReason;
import app.vpn.protocol.FailureReason;
import app.vpn.protocol.LogLevel;
import app.vpn.protocol.Disconnecting;
import app.vpn.protocol.ServiceUnavailable;
import app.vpn.protocol.VpnLogger;
import app.vpn.protocol.VpnState3;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;

import java.util.concurrent.atomic.AtomicLong;

public final class HeartbeatTimeoutCheck implements Function1 {
   /**
    * Time of the check, fixed at construction, so every elapsed time computed in one invoke uses
    * the same instant.
    */
   public final long now;
   public final VpnHeartbeatMonitorDependencies context;

   public HeartbeatTimeoutCheck(long now, VpnHeartbeatMonitorDependencies context) {
      this.now = now;
      this.context = context;
   }

   @Override
   public final Object invoke(Object state) {
      VpnState3 currentState = (VpnState3)state;
      VpnHeartbeatMonitorDependencies context = this.context;
      // IpcEventHandler sets this secondary time on every event that passes the epoch gate, so any
      // accepted event counts as contact, not only one that changed state.
      long lastContact = ((AtomicLong)((ServiceHelper)context.contactTracker).secondary).get();
      ProfileConfig config = (ProfileConfig)context.config;
      boolean connecting = currentState instanceof Connecting;
      long now = this.now;
      HeartbeatTimeoutDecision decision;
      // Only active states can time out.
      if(!connecting && !(currentState instanceof Connected) && !(currentState instanceof Disconnecting)) {
         decision = new HeartbeatTimeoutDecision(0L, 0L, false);
      } else {
         long sinceContact = now - lastContact;
         long stateTimestamp;
         if(currentState instanceof Disconnected) {
            stateTimestamp = ((Disconnected)currentState).timestamp;
         } else if(currentState instanceof ServiceUnavailable) {
            stateTimestamp = ((ServiceUnavailable)currentState).timestamp;
         } else if(currentState instanceof DisconnectedWithReason) {
            stateTimestamp = ((DisconnectedWithReason)currentState).timestamp;
         } else if(connecting) {
            stateTimestamp = ((Connecting)currentState).timestamp;
         } else if(currentState instanceof Connected) {
            stateTimestamp = ((Connected)currentState).timestamp;
         } else {
            if(!(currentState instanceof Disconnecting)) {
               throw new NoWhenBranchMatchedException();
            }

            stateTimestamp = ((Disconnecting)currentState).timestamp;
         }

         long sinceStateChange = now - stateTimestamp;
         boolean shouldTransition;
         // Both limits must be passed, and both comparisons are strict. For example, 50000 ms
         // since contact with a state change 3000 ms ago gives false, 40000 ms since contact with
         // a 60000 ms old state gives false, and 50000 with 6000 gives true. Exactly 45000 ms
         // since contact does not time out.
         if(sinceContact > 45000L && sinceStateChange > 5000L) {
            shouldTransition = true;
         } else {
            shouldTransition = false;
         }

         decision = new HeartbeatTimeoutDecision(sinceContact, sinceStateChange, shouldTransition);
      }

      ServiceUnavailable unavailable = null;
      if(decision.shouldTransitionToUnavailable) {
         LogLevel level = LogLevel.WARNING;
         String stateName = P3.w_2.a(currentState.getClass()).getSimpleName();
         StringBuilder builder = new StringBuilder();
         builder.append("Heartbeat timeout: no IPC contact for ");
         builder.append(decision.timeSinceLastContactMs);
         builder.append("ms (threshold: 45000ms), state unchanged for ");
         builder.append(decision.timeSinceStateChangeMs);
         builder.append("ms, current state: ");
         builder.append(stateName);
         String message = builder.toString();
         String tag = config.tag;
         VpnLogger logger = (VpnLogger)context.logger;
         logger.log(level, tag, message, (Throwable)null);
         FailureReason reason = FailureReason.Timeout;
         SignalChannel channel = SignalChannel.HEARTBEAT;
         SignalSource source = SignalSource.HEARTBEAT_TIMEOUT;
         // If the resolver only marks the signal suspect, the method returns null and the current
         // state is left as it is.
         boolean transitioned = ((HealthResolver)context.healthResolver).recordFailure(now, reason, channel, source).shouldMarkUnavailable;
         if(!transitioned) {
            logger.log(LogLevel.DEBUG, tag, "Heartbeat timeout marked SUSPECT, waiting for confirmation", (Throwable)null);
         }

         if(transitioned) {
            unavailable = FileUtil.resolveUnavailable(currentState, reason, now, ServiceStatePolicy.ACTIVE_ONLY);
         }
      }

      return unavailable;
   }
}
