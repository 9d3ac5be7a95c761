/*
 * Parameter object for VpnIpcEventsListener, whose constructor copies each field out of it. It
 * behaves as a value: equals, hashCode and toString cover all nine fields in declaration order, so
 * two bundles are equal only when every collaborator is equal.
 */
package vpn.state;

import app.rpc.RpcSession;
import app.session.VpnClientAdapter;
import app.statesync.ServiceHelper;
import app.suspend.HealthResolver;
import app.vpn.control.VpnSessionManager;
import app.vpn.protocol.VpnLogger;
import kotlinx.coroutines.CoroutineScope;

public final class VpnIpcEventsListenerDependencies {
   public final CoroutineScope scope;
   public final VpnClientAdapter ipcClient;
   public final RpcSession stateStore;
   public final VpnSessionManager eventProcessor;
   /**
    * IpcEventHandler writes event times into this tracker's primary and secondary AtomicLongs.
    */
   public final ServiceHelper contactTracker;
   public final VpnLogger logger;
   /**
    * Supplies the tag and the clock that the events handlers use for log lines and timestamps.
    */
   public final ProfileConfig config;
   public final HealthResolver healthResolver;
   public final RpcSession epochGate;

   /**
    * stateStore and epochGate have the same RpcSession type, so swapping them in a call to this
    * constructor compiles without error. The listener reads the current state from one and gates
    * event epochs with the other.
    */
   public VpnIpcEventsListenerDependencies(CoroutineScope scope, VpnClientAdapter ipcClient, RpcSession stateStore, VpnSessionManager eventProcessor, ServiceHelper contactTracker, VpnLogger logger, ProfileConfig config, HealthResolver healthResolver, RpcSession epochGate) {
      this.scope = scope;
      this.ipcClient = ipcClient;
      this.stateStore = stateStore;
      this.eventProcessor = eventProcessor;
      this.contactTracker = contactTracker;
      this.logger = logger;
      this.config = config;
      this.healthResolver = healthResolver;
      this.epochGate = epochGate;
   }

   public int hashCode() {
      // Each field's hashCode is called directly and the constructor does no null checks, so a
      // null field throws here.
      return (((((((this.scope.hashCode() * 31 + this.ipcClient.hashCode()) * 31 + this.stateStore.hashCode()) * 31 + this.eventProcessor.hashCode()) * 31 + this.contactTracker.hashCode()) * 31 + this.logger.hashCode()) * 31 + this.config.hashCode()) * 31 + this.healthResolver.hashCode()) * 31 + this.epochGate.hashCode();
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("VpnIpcEventsListenerDependencies(scope=");
      builder.append(this.scope);
      builder.append(", ipcClient=");
      builder.append(this.ipcClient);
      builder.append(", stateStore=");
      builder.append(this.stateStore);
      builder.append(", eventProcessor=");
      builder.append(this.eventProcessor);
      builder.append(", contactTracker=");
      builder.append(this.contactTracker);
      builder.append(", logger=");
      builder.append(this.logger);
      builder.append(", config=");
      builder.append(this.config);
      builder.append(", healthResolver=");
      builder.append(this.healthResolver);
      builder.append(", epochGate=");
      builder.append(this.epochGate);
      builder.append(")");
      return builder.toString();
   }

   public boolean equals(Object other) {
      // Fields are compared in declaration order and the first mismatch returns false; equals is
      // called on this object's fields, so a null field throws.
      if(this != other) {
         if(!(other instanceof VpnIpcEventsListenerDependencies)) {
            return false;
         }

         VpnIpcEventsListenerDependencies that = (VpnIpcEventsListenerDependencies)other;
         if(!this.scope.equals(that.scope)) {
            return false;
         }

         if(!this.ipcClient.equals(that.ipcClient)) {
            return false;
         }

         if(!this.stateStore.equals(that.stateStore)) {
            return false;
         }

         if(!this.eventProcessor.equals(that.eventProcessor)) {
            return false;
         }

         if(!this.contactTracker.equals(that.contactTracker)) {
            return false;
         }

         if(!this.logger.equals(that.logger)) {
            return false;
         }

         if(!this.config.equals(that.config)) {
            return false;
         }

         if(!this.healthResolver.equals(that.healthResolver)) {
            return false;
         }

         if(!this.epochGate.equals(that.epochGate)) {
            return false;
         }
      }

      return true;
   }
}
