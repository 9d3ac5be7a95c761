/*
 * Holds the outcome of one heartbeat timeout check: whether to move to unavailable, plus the two
 * elapsed times in milliseconds behind that choice. HeartbeatTimeoutCheck uses the flag to decide
 * and the two times in its warning message.
 */
package vpn.state;

public final class HeartbeatTimeoutDecision {
   public final boolean shouldTransitionToUnavailable;
   public final long timeSinceLastContactMs;
   public final long timeSinceStateChangeMs;

   /**
    * The argument order differs from the field order: the two times come first and the flag comes
    * last.
    */
   public HeartbeatTimeoutDecision(long timeSinceLastContactMs, long timeSinceStateChangeMs, boolean shouldTransitionToUnavailable) {
      this.shouldTransitionToUnavailable = shouldTransitionToUnavailable;
      this.timeSinceLastContactMs = timeSinceLastContactMs;
      this.timeSinceStateChangeMs = timeSinceStateChangeMs;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("HeartbeatTimeoutDecision(shouldTransitionToUnavailable=");
      builder.append(this.shouldTransitionToUnavailable);
      builder.append(", timeSinceLastContactMs=");
      builder.append(this.timeSinceLastContactMs);
      builder.append(", timeSinceStateChangeMs=");
      builder.append(this.timeSinceStateChangeMs);
      builder.append(")");
      return builder.toString();
   }

   public int hashCode() {
      // Combines all three fields with the usual 31 multiplier, consistent with equals, which
      // compares the same three fields.
      return (Boolean.hashCode(this.shouldTransitionToUnavailable) * 31 + Long.hashCode(this.timeSinceLastContactMs)) * 31 + Long.hashCode(this.timeSinceStateChangeMs);
   }

   public boolean equals(Object other) {
      // The same instance is equal at once; otherwise the type, the flag and both times must all
      // match.
      if(this != other) {
         if(!(other instanceof HeartbeatTimeoutDecision)) {
            return false;
         }

         HeartbeatTimeoutDecision that = (HeartbeatTimeoutDecision)other;
         if(this.shouldTransitionToUnavailable != that.shouldTransitionToUnavailable) {
            return false;
         }

         if(this.timeSinceLastContactMs != that.timeSinceLastContactMs) {
            return false;
         }

         if(this.timeSinceStateChangeMs != that.timeSinceStateChangeMs) {
            return false;
         }
      }

      return true;
   }
}
