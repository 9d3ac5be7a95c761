/*
 * TunnelState that ends the tunnel, labelled with an origin string; TunnelHealthEvaluator creates
 * it with private_runtime_unhealthy or live_probe_exhausted.
 */
package com.alsazo.app.vpn;

import java.util.Objects;

public final class TerminalState extends TunnelState {
   public final String origin;

   public TerminalState(String origin) {
      this.origin = origin;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TerminalState)) {
         return false;
      } else {
         TerminalState state = (TerminalState)other;
         if (!Objects.equals(this.origin, state.origin)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      // origin must be non-null here, although equals tolerates null.
      return this.origin.hashCode();
   }

   @Override
   public String toString() {
      return "Terminal(origin=" + this.origin + ")";
   }
}
