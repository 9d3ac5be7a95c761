/*
 * Holds the collaborators for listening to the IPC events stream, copied one by one from a
 * VpnIpcEventsListenerDependencies. IpcEventHandler and EventsFlowErrorHandler read their clock,
 * tag, logger, health resolver, event processor and contact tracker from here.
 */
package vpn.state;

import app.rpc.RpcSession;
import app.session.VpnClientAdapter;
import app.statesync.ServiceHelper;
import app.suspend.HealthResolver;
import app.vpn.control.VpnSessionManager;
import app.vpn.protocol.VpnLogger;
import kotlinx.coroutines.CoroutineScope;

public final class VpnIpcEventsListener {
   public final CoroutineScope scope;
   public final VpnClientAdapter ipcClient;
   public final RpcSession stateStore;
   public final VpnSessionManager eventProcessor;
   public final ServiceHelper contactTracker;
   public final VpnLogger logger;
   public final ProfileConfig config;
   public final HealthResolver healthResolver;
   /**
    * Shares the RpcSession type with stateStore but serves a different role: its observeEpoch
    * decides which incoming events are processed.
    */
   public final RpcSession epochGate;

   public VpnIpcEventsListener(VpnIpcEventsListenerDependencies deps) {
      this.scope = deps.scope;
      this.ipcClient = deps.ipcClient;
      this.stateStore = deps.stateStore;
      this.eventProcessor = deps.eventProcessor;
      this.contactTracker = deps.contactTracker;
      this.logger = deps.logger;
      this.config = deps.config;
      this.healthResolver = deps.healthResolver;
      this.epochGate = deps.epochGate;
   }
}
