/*
 * Pairs the current and proposed VPN states with the group and rank that StateClassifier gives
 * each one, computed once at construction. Equality and hash depend only on the two states plus a
 * fixed 500, which toString reports as serviceUnavailableGracePeriodMs.
 */
package vpn.state;

import app.vpn.protocol.VpnState3;
import app.vpn.rules.StateClassifier;
import kotlin.jvm.internal.Intrinsics;

public final class VpnStateUpdateAdmissionContext {
   public final VpnState3 current;
   public final VpnState3 newState;
   public final long currentGroup;
   public final long newGroup;
   public final long currentRank;
   public final long newRank;

   public VpnStateUpdateAdmissionContext(VpnState3 current, VpnState3 newState) {
      this.current = current;
      this.newState = newState;
      // The four derived values come from the two states passed in; equals and hashCode leave them
      // out.
      this.currentGroup = StateClassifier.groupOf(current);
      this.newGroup = StateClassifier.groupOf(newState);
      this.currentRank = StateClassifier.rankOf(current);
      this.newRank = StateClassifier.rankOf(newState);
   }

   public int hashCode() {
      // The constant 500 adds the same amount to every hash, so the hash varies only with the two
      // states.
      return (this.current.hashCode() * 31 + this.newState.hashCode()) * 31 + Long.hashCode(500L);
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("VpnStateUpdateAdmissionContext(current=");
      builder.append(this.current);
      builder.append(", newState=");
      builder.append(this.newState);
      builder.append(", serviceUnavailableGracePeriodMs=500)");
      return builder.toString();
   }

   public boolean equals(Object other) {
      if(this != other) {
         if(!(other instanceof VpnStateUpdateAdmissionContext)) {
            return false;
         }

         VpnStateUpdateAdmissionContext that = (VpnStateUpdateAdmissionContext)other;
         if(!Intrinsics.areEqual(this.current, that.current)) {
            return false;
         }

         if(!Intrinsics.areEqual(this.newState, that.newState)) {
            return false;
         }
      }

      return true;
   }
}
