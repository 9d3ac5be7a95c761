/*
 * A value holder for what the task lifecycle router needs: a logger, two no-argument checks for
 * controller readiness and UI binding, and a one-argument callback run when the controller task is
 * removed. Equality, hashing and toString cover all four fields, and the functions are compared
 * with their own equals.
 */
package com.lanlevio.basevpn.vpn.internal.service;

import logging.Logger;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceTaskLifecycleRouterDependencies {
   public final Logger logger;
   public final kotlin.jvm.functions.Function0 isControllerReady;
   public final kotlin.jvm.functions.Function0 isUiBound;
   public final kotlin.jvm.functions.Function1 onControllerTaskRemoved;

   /**
    * Only logger is null-checked. equals and hashCode call methods on the three functions as well,
    * so they must also be non-null.
    */
   public ServiceTaskLifecycleRouterDependencies(Logger logger, kotlin.jvm.functions.Function0 isControllerReady, kotlin.jvm.functions.Function0 isUiBound, kotlin.jvm.functions.Function1 onControllerTaskRemoved) {
      Intrinsics.checkNotNullParameter(logger, "logger");
      this.logger = logger;
      this.isControllerReady = isControllerReady;
      this.isUiBound = isUiBound;
      this.onControllerTaskRemoved = onControllerTaskRemoved;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ServiceTaskLifecycleRouterDependencies)) {
         return false;
      } else {
         ServiceTaskLifecycleRouterDependencies that = (ServiceTaskLifecycleRouterDependencies)other;
         if (!Intrinsics.areEqual(this.logger, that.logger)) {
            return false;
         } else if (!this.isControllerReady.equals(that.isControllerReady)) {
            return false;
         } else if (!this.isUiBound.equals(that.isUiBound)) {
            return false;
         } else {
            return this.onControllerTaskRemoved.equals(that.onControllerTaskRemoved);
         }
      }
   }

   public int hashCode() {
      // Multiply-by-31 chaining in declaration order: logger, isControllerReady, isUiBound,
      // onControllerTaskRemoved.
      int result = this.logger.hashCode() * 31;
      result = (this.isControllerReady.hashCode() + result) * 31;
      result = (this.isUiBound.hashCode() + result) * 31;
      return this.onControllerTaskRemoved.hashCode() + result;
   }

   public String toString() {
      return "ServiceTaskLifecycleRouterDependencies(logger=" + this.logger + ", isControllerReady=" + this.isControllerReady + ", isUiBound=" + this.isUiBound + ", onControllerTaskRemoved=" + this.onControllerTaskRemoved + ")";
   }
}
