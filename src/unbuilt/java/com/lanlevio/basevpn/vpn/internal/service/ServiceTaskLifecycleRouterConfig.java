package com.lanlevio.basevpn.vpn.internal.service;

import app.ipc.RuntimeCleanupTask;
import logging.Logger;

/**
 * Copies the four dependency fields unchanged. No values are checked here.
 */
public final class ServiceTaskLifecycleRouterConfig {
   public final Logger logger;
   public final VpnServiceSupplier isControllerReady;
   public final RuntimeCleanupTask isUiBound;
   public final VpnServiceFunction onControllerTaskRemoved;

   public ServiceTaskLifecycleRouterConfig(ServiceTaskLifecycleRouterDependencies deps) {
      this.logger = deps.logger;
      this.isControllerReady = deps.isControllerReady;
      this.isUiBound = deps.isUiBound;
      this.onControllerTaskRemoved = deps.onControllerTaskRemoved;
   }
}
