/*
 * Gathers what building the state synchronization runtime needs: the IPC client, the state store,
 * a socket probe, a shared shutdown flag, the logger and the config. Equality, hash and text form
 * cover all seven fields, and each field is compared with its own equals.
 */
package vpn.state;

import app.rpc.RpcSession;
import app.session.VpnClientAdapter;
import app.statesync.ServiceHelper;
import app.vpn.protocol.VpnLogger;
import kotlinx.coroutines.CoroutineScope;

import java.util.concurrent.atomic.AtomicBoolean;

public final class VpnStateSynchronizationRuntimeBuildContext {
   public final CoroutineScope scope;
   public final VpnClientAdapter ipcClient;
   public final RpcSession stateStore;
   /**
    * Same ServiceHelper type as the contactTracker in the heartbeat and events bundles, held here
    * under a different name.
    */
   public final ServiceHelper socketProbe;
   /**
    * Stored as the caller's AtomicBoolean, so a change made through the same object elsewhere is
    * visible here. AtomicBoolean keeps Object.equals, so equals compares this flag by identity,
    * not by value.
    */
   public final AtomicBoolean isShutdown;
   public final VpnLogger logger;
   /**
    * Compared through ProfileConfig.equals, so two contexts whose configs have equal tag and time
    * provider count as equal even when the configs are different objects.
    */
   public final ProfileConfig config;

   public VpnStateSynchronizationRuntimeBuildContext(CoroutineScope scope, VpnClientAdapter ipcClient, RpcSession stateStore, ServiceHelper socketProbe, AtomicBoolean isShutdown, VpnLogger logger, ProfileConfig config) {
      this.scope = scope;
      this.ipcClient = ipcClient;
      this.stateStore = stateStore;
      this.socketProbe = socketProbe;
      this.isShutdown = isShutdown;
      this.logger = logger;
      this.config = config;
   }

   public int hashCode() {
      // All fields are dereferenced, so none may be null when hashing or when equals is called on
      // this object.
      return (((((this.scope.hashCode() * 31 + this.ipcClient.hashCode()) * 31 + this.stateStore.hashCode()) * 31 + this.socketProbe.hashCode()) * 31 + this.isShutdown.hashCode()) * 31 + this.logger.hashCode()) * 31 + this.config.hashCode();
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("VpnStateSynchronizationRuntimeBuildContext(scope=");
      builder.append(this.scope);
      builder.append(", ipcClient=");
      builder.append(this.ipcClient);
      builder.append(", stateStore=");
      builder.append(this.stateStore);
      builder.append(", socketProbe=");
      builder.append(this.socketProbe);
      builder.append(", isShutdown=");
      builder.append(this.isShutdown);
      builder.append(", logger=");
      builder.append(this.logger);
      builder.append(", config=");
      builder.append(this.config);
      builder.append(")");
      return builder.toString();
   }

   public boolean equals(Object other) {
      if(this != other) {
         if(!(other instanceof VpnStateSynchronizationRuntimeBuildContext)) {
            return false;
         }

         VpnStateSynchronizationRuntimeBuildContext that = (VpnStateSynchronizationRuntimeBuildContext)other;
         if(!this.scope.equals(that.scope)) {
            return false;
         }

         if(!this.ipcClient.equals(that.ipcClient)) {
            return false;
         }

         if(!this.stateStore.equals(that.stateStore)) {
            return false;
         }

         if(!this.socketProbe.equals(that.socketProbe)) {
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
      }

      return true;
   }
}
