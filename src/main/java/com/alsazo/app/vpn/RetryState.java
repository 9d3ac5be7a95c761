/*
 * TunnelState asking for another attempt; it holds no instance state, so all RetryState instances
 * are equal.
 */
package com.alsazo.app.vpn;

public final class RetryState extends TunnelState {
   /**
    * The 10000 ms value appears only in hashCode and toString.
    */
   private static final long delayMs = 10000L;

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof RetryState) ? false : true;
      }
   }

   @Override
   public int hashCode() {
      return Long.hashCode(delayMs);
   }

   @Override
   public String toString() {
      return "Retry(delayMs=" + delayMs + ")";
   }
}
