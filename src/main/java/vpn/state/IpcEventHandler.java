/*
 * Processes each event from the IPC events stream for the VpnIpcEventsListener this handler is
 * bound to. Events that pass the epoch gate are logged and mapped from their IPC state into an
 * update for the event processor. The contact tracker and the health resolver are then stamped
 * with one shared timestamp.
 */
package vpn.state;

import app.collections.FunctionDispatcher;
import app.statesync.ServiceHelper;
import app.suspend.SignalSource;
import app.vpn.control.VpnSessionManager;
import app.vpn.protocol.LogLevel;
import ipc.VpnState2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.concurrent.atomic.AtomicLong;

public final class IpcEventHandler extends P3.a_2 implements Function2 {
   public IpcEventHandler(int arity, int flags, Class owner, Object receiver, String name, String signature) {
      super(arity, flags, owner, receiver, name, signature);
   }

   @Override
   public final Object invoke(Object event, Object continuation) {
      VpnState2 ipcEvent = (VpnState2)event;
      VpnIpcEventsListener listener = (VpnIpcEventsListener)this.d;
      // Events from an outdated epoch are ignored.
      if(listener.epochGate.observeEpoch(ipcEvent.epoch, "events")) {
         ProfileConfig config = listener.config;
         long now = ((Number)config.timeProvider.invoke()).longValue();
         LogLevel level = LogLevel.VERBOSE;
         String tag = config.tag;
         StringBuilder builder = new StringBuilder();
         builder.append("IPC event: ");
         builder.append(ipcEvent.state);
         builder.append(" (session: ");
         builder.append(ipcEvent.sessionId);
         builder.append(")");
         String message = builder.toString();
         listener.logger.log(level, tag, message, (Throwable)null);
         VpnSessionManager eventProcessor = listener.eventProcessor;
         FunctionDispatcher dispatcher = new FunctionDispatcher(10, eventProcessor);
         // The primary contact time advances only when transition returns a non-null Transition.
         Transition transition = eventProcessor.transition(((NoVpnServiceDeclared)eventProcessor.store).mapIpcState(ipcEvent, dispatcher), "events");
         ServiceHelper contactTracker = listener.contactTracker;
         if(transition != null) {
            ((AtomicLong)contactTracker.primary).set(now);
         }

         ((AtomicLong)contactTracker.secondary).set(now);
         // The secondary time is set for every accepted event, whatever the transition result;
         // HeartbeatTimeoutCheck reads it as the last contact. The success goes to the same
         // listener resolver that EventsFlowErrorHandler reports failures to.
         listener.healthResolver.recordSuccess(SignalSource.EVENTS, now);
      }

      return Unit.INSTANCE;
   }
}
