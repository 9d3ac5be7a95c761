/*
 * Groups the services one heartbeat monitor works with, so that HeartbeatTimeoutCheck can reach
 * the contact tracker, config, logger and health resolver through a single reference. Equality,
 * hash and text form depend on every field, each using that field's own equals and hashCode.
 */
package vpn.state;

import app.rpc.RpcSession;
import app.statesync.ServiceHelper;
import app.suspend.HealthResolver;
import app.vpn.protocol.VpnLogger;
import kotlinx.coroutines.CoroutineScope;

import java.util.concurrent.atomic.AtomicBoolean;

public final class VpnHeartbeatMonitorDependencies {
   public final CoroutineScope scope;
   public final RpcSession stateStore;
   /**
    * Stored as the caller's AtomicBoolean, so a change made through another holder of the same
    * object is seen here. AtomicBoolean keeps Object.equals, so equals compares this field by
    * identity.
    */
   public final AtomicBoolean isShutdown;
   public final VpnLogger logger;
   public final ProfileConfig config;
   /**
    * The secondary AtomicLong of a ServiceHelper holds the time of the last accepted IPC event,
    * and its primary holds the time of the last event that produced a transition;
    * HeartbeatTimeoutCheck reads the secondary one.
    */
   public final ServiceHelper contactTracker;
   public final HealthResolver healthResolver;

   /**
    * The parameters come in a different order from the fields, so positional callers must follow
    * the parameter list.
    */
   public VpnHeartbeatMonitorDependencies(ServiceHelper contactTracker, VpnLogger logger, RpcSession stateStore, ProfileConfig config, HealthResolver healthResolver, CoroutineScope scope, AtomicBoolean isShutdown) {
      this.scope = scope;
      this.stateStore = stateStore;
      this.isShutdown = isShutdown;
      this.logger = logger;
      this.config = config;
      this.contactTracker = contactTracker;
      this.healthResolver = healthResolver;
   }

   public int hashCode() {
      // Every field is dereferenced, so a null field makes hashCode throw NullPointerException;
      // equals likewise calls equals on this object's fields.
      return (((((this.scope.hashCode() * 31 + this.stateStore.hashCode()) * 31 + this.isShutdown.hashCode()) * 31 + this.logger.hashCode()) * 31 + this.config.hashCode()) * 31 + this.contactTracker.hashCode()) * 31 + this.healthResolver.hashCode();
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("VpnHeartbeatMonitorDependencies(scope=");
      builder.append(this.scope);
      builder.append(", stateStore=");
      builder.append(this.stateStore);
      builder.append(", isShutdown=");
      builder.append(this.isShutdown);
      builder.append(", logger=");
      builder.append(this.logger);
      builder.append(", config=");
      builder.append(this.config);
      builder.append(", contactTracker=");
      builder.append(this.contactTracker);
      builder.append(", healthResolver=");
      builder.append(this.healthResolver);
      builder.append(")");
      return builder.toString();
   }

   public boolean equals(Object other) {
      if(this != other) {
         if(!(other instanceof VpnHeartbeatMonitorDependencies)) {
            return false;
         }

         VpnHeartbeatMonitorDependencies that = (VpnHeartbeatMonitorDependencies)other;
         if(!this.scope.equals(that.scope)) {
            return false;
         }

         if(!this.stateStore.equals(that.stateStore)) {
            return false;
         }

         if(!this.isShutdown.equals(that.isShutdown)) {
            return false;
         }

         if(!this.logger.equals(that.logger)) {
            return false;
         }

         if(!this.config.equals(that.config)) {
            return false;
         }

         if(!this.contactTracker.equals(that.contactTracker)) {
            return false;
         }

         if(!this.healthResolver.equals(that.healthResolver)) {
            return false;
         }
      }

      return true;
   }
}
