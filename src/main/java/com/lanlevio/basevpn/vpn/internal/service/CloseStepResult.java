/*
 * A value record for one step of a close: its name, how long it took in milliseconds, and whether
 * it succeeded or timed out. Equality and hashing cover all four fields.
 */
package com.lanlevio.basevpn.vpn.internal.service;

import hashing.StringUtils;
import support.HashHelper;


public final class CloseStepResult {
   public final String name;
   public final long durationMs;
   public final boolean success;
   public final boolean timedOut;

   /**
    * name is stored unchecked, yet equals and hashCode call methods on it, so it must not be null.
    */
   public CloseStepResult(String name, long durationMs, boolean success, boolean timedOut) {
      this.name = name;
      this.durationMs = durationMs;
      this.success = success;
      this.timedOut = timedOut;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CloseStepResult)) {
         return false;
      } else {
         CloseStepResult that = (CloseStepResult)other;
         if (!this.name.equals(that.name)) {
            return false;
         } else if (this.durationMs != that.durationMs) {
            return false;
         } else if (this.success != that.success) {
            return false;
         } else {
            return this.timedOut == that.timedOut;
         }
      }
   }

   public int hashCode() {
      // The 31 multiplier chains name, duration and success; timedOut is added last without a
      // further multiply.
      int result = StringUtils.combineHash(HashHelper.combineLong(this.name.hashCode() * 31, 31, this.durationMs), 31, this.success);
      return Boolean.hashCode(this.timedOut) + result;
   }

   public String toString() {
      return "CloseStepResult(name=" + this.name + ", durationMs=" + this.durationMs + ", success=" + this.success + ", timedOut=" + this.timedOut + ")";
   }
}
