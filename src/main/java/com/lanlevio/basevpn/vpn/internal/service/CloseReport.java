/*
 * An immutable summary of a close sequence: the reason, the total time in milliseconds, a timeout
 * flag, and three lists for the steps run, the failures and the unfinished work. equals and
 * hashCode cover all six fields, so two reports with the same contents compare equal and hash
 * alike, and toString prints every field.
 */
package com.lanlevio.basevpn.vpn.internal.service;


import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import hashing.StringUtils;
import support.HashHelper;

public final class CloseReport {
   public final String reason;
   public final long totalDurationMs;
   public final boolean timedOut;
   public final List steps;
   public final List failures;
   public final List unfinished;

   /**
    * A null reason or list argument throws NullPointerException at construction. The lists are
    * stored as the given references, so later changes made by the caller show through in this
    * report and in its equality.
    */
   public CloseReport(String reason, long totalDurationMs, boolean timedOut, List steps, List failures, List unfinished) {
      Intrinsics.checkNotNullParameter(reason, "reason");
      Intrinsics.checkNotNullParameter(steps, "steps");
      Intrinsics.checkNotNullParameter(failures, "failures");
      Intrinsics.checkNotNullParameter(unfinished, "unfinished");
      this.reason = reason;
      this.totalDurationMs = totalDurationMs;
      this.timedOut = timedOut;
      this.steps = steps;
      this.failures = failures;
      this.unfinished = unfinished;
   }

   public int hashCode() {
      // Uses the usual multiply-by-31 chaining, starting from reason, then duration, then
      // timedOut, then each list in declaration order.
      int result = StringUtils.combineHash(HashHelper.combineLong(this.reason.hashCode() * 31, 31, this.totalDurationMs), 31, this.timedOut);
      result = (this.steps.hashCode() + result) * 31;
      result = (this.failures.hashCode() + result) * 31;
      return this.unfinished.hashCode() + result;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CloseReport)) {
         return false;
      } else {
         CloseReport that = (CloseReport)other;
         if (!Intrinsics.areEqual(this.reason, that.reason)) {
            return false;
         } else if (this.totalDurationMs != that.totalDurationMs) {
            return false;
         } else if (this.timedOut != that.timedOut) {
            return false;
         } else if (!Intrinsics.areEqual(this.steps, that.steps)) {
            return false;
         } else if (!Intrinsics.areEqual(this.failures, that.failures)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.unfinished, that.unfinished);
         }
      }
   }

   public String toString() {
      return "CloseReport(reason=" + this.reason + ", totalDurationMs=" + this.totalDurationMs + ", timedOut=" + this.timedOut + ", steps=" + this.steps + ", failures=" + this.failures + ", unfinished=" + this.unfinished + ")";
   }
}
