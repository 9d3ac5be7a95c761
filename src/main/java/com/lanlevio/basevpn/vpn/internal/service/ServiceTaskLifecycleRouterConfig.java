/*
 * Copies the logger, the two readiness checks and the task-removed callback out of a dependencies
 * object into this holder, keeping the same references rather than copies.
 */
package com.lanlevio.basevpn.vpn.internal.service;

import logging.Logger;

public final class ServiceTaskLifecycleRouterConfig {
   public final Logger logger;
   public final kotlin.jvm.functions.Function0 isControllerReady;
   public final kotlin.jvm.functions.Function0 isUiBound;
   public final kotlin.jvm.functions.Function1 onControllerTaskRemoved;

   public ServiceTaskLifecycleRouterConfig(ServiceTaskLifecycleRouterDependencies deps) {
      this.logger = deps.logger;
      this.isControllerReady = deps.isControllerReady;
      this.isUiBound = deps.isUiBound;
      this.onControllerTaskRemoved = deps.onControllerTaskRemoved;
   }
}
