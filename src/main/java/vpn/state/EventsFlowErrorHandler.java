/*
 * Handles a failure of the IPC events flow for one VpnIpcEventsListener. It logs the error at
 * ERROR level, classifies it into a FailureReason and reports it to the listener's health resolver
 * on the EVENTS channel. Only when the resolver asks for the service to be marked unavailable does
 * it derive a ServiceUnavailable from the store's current state and pass it to the event
 * processor. Otherwise it just logs that the failure is suspect.
 */
package vpn.state;

import app.mapping.FailureMapping;
import util.IpcHelpers;
import app.suspend.SignalChannel;
import app.suspend.SignalSource;
import app.util.FileUtil;
import app.vpn.protocol.FailureReason;
import app.vpn.protocol.LogLevel;
import app.vpn.protocol.ServiceUnavailable;
import app.vpn.protocol.VpnLogger;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class EventsFlowErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
   public Throwable failure;
   public final VpnIpcEventsListener this$0;

   public EventsFlowErrorHandler(VpnIpcEventsListener listener, Continuation continuation) {
      super(3, continuation);
      this.this$0 = listener;
   }

   @Override
   public final Object invoke(Object collector, Object error, Object continuation) {
      // Each call builds a fresh handler that carries its own error, so the failure field is never
      // shared between calls; invokeSuspend runs at once and the caller always gets Unit back.
      EventsFlowErrorHandler handler = new EventsFlowErrorHandler(this.this$0, (Continuation)continuation);
      handler.failure = (Throwable)error;
      Unit unit = Unit.INSTANCE;
      handler.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Throwable error = this.failure;
      VpnIpcEventsListener listener = this.this$0;
      LogLevel level = LogLevel.ERROR;
      ProfileConfig config = listener.config;
      String tag = config.tag;
      VpnLogger logger = listener.logger;
      logger.log(level, tag, "Events flow critical error", error);
      // One timestamp from the configured clock is used both for the resolver report and for the
      // unavailable state, so the two agree.
      long now = ((Number)config.timeProvider.invoke()).longValue();
      FailureReason reason = FailureMapping.toFailureReason(IpcHelpers.classify(error));
      SignalSource source = SignalSource.EVENTS_ERROR;
      SignalChannel channel = SignalChannel.EVENTS;
      boolean transitioned = listener.healthResolver.recordFailure(now, reason, channel, source).shouldMarkUnavailable;
      if(!transitioned) {
         logger.log(LogLevel.DEBUG, tag, "Events failure marked SUSPECT, waiting for confirmation", (Throwable)null);
      }

      if(transitioned) {
         ServiceUnavailable unavailable = FileUtil.resolveUnavailable(listener.stateStore.currentState(), reason, now, ServiceStatePolicy.ALLOW_NON_ACTIVE);
         // resolveUnavailable can return null under ALLOW_NON_ACTIVE; then no transition is made
         // even though the resolver asked for one.
         if(unavailable != null) {
            listener.eventProcessor.transition(unavailable, source.sourceName);
         }
      }

      return Unit.INSTANCE;
   }
}
