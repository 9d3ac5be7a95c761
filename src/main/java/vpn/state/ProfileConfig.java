/*
 * Carries the log tag and the clock used by the state synchronization code, plus a set of fixed
 * tuning values that appear only as literals in hashCode and toString. Two instances are equal
 * when tag and time provider are equal; the fixed values play no part in that.
 */
package vpn.state;

import kotlin.jvm.functions.Function0;

public final class ProfileConfig {
   public final String tag;
   /**
    * Invoked with no arguments; callers cast the result to Number and take its long value as the
    * current time.
    */
   public final Function0 timeProvider;

   public ProfileConfig(String tag, Function0 timeProvider) {
      this.tag = tag;
      this.timeProvider = timeProvider;
   }

   public int hashCode() {
      // The fixed values are hashed too, but as constants they add the same amount for every
      // instance, so the hash varies only with tag and timeProvider, consistent with equals.
      int hash = this.tag.hashCode() * 31;
      hash = (hash + Integer.hashCode(16)) * 31;
      hash = (hash + Long.hashCode(500L)) * 31;
      hash = (hash + Long.hashCode(15000L)) * 31;
      hash = (hash + Long.hashCode(45000L)) * 31;
      hash = (hash + Long.hashCode(5000L)) * 31;
      hash = (hash + Long.hashCode(30000L)) * 31;
      hash = (hash + Long.hashCode(10000L)) * 31;
      hash = (hash + Long.hashCode(40000L)) * 31;
      hash = (hash + Long.hashCode(5000L)) * 31;
      hash = (hash + Integer.hashCode(2)) * 31;
      hash = (hash + Integer.hashCode(2)) * 31;
      hash = (hash + Long.hashCode(2000L)) * 31;
      hash = (hash + Long.hashCode(2000L)) * 31;
      hash = (hash + Long.hashCode(500L)) * 31;
      return this.timeProvider.hashCode() + hash;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("VpnStateSynchronizationConfig(tag=");
      builder.append(this.tag);
      builder.append(", eventsBufferCapacity=");
      builder.append(16);
      builder.append(", serviceUnavailableGracePeriodMs=");
      builder.append(500L);
      builder.append(", eventsHeartbeatCheckIntervalMs=");
      builder.append(15000L);
      builder.append(", eventsHeartbeatTimeoutMs=");
      // The 45000 and 5000 reported here as eventsHeartbeatTimeoutMs and
      // heartbeatStateChangeGracePeriodMs are the same numbers HeartbeatTimeoutCheck compares
      // against. That class writes them as its own literals, so editing a value here alone leaves
      // the check unchanged.
      builder.append(45000L);
      builder.append(", heartbeatStateChangeGracePeriodMs=");
      builder.append(5000L);
      builder.append(", stateSyncIntervalMs=");
      builder.append(30000L);
      builder.append(", stateSyncInitialDelayMs=");
      builder.append(10000L);
      builder.append(", stateSyncSkipIfEventsRecentMs=");
      builder.append(40000L);
      builder.append(", healthSignalWindowMs=");
      builder.append(5000L);
      builder.append(", healthDeadSignalThreshold=");
      builder.append(2);
      builder.append(", healthRecoveryContactThreshold=");
      builder.append(2);
      builder.append(", healthPingTimeoutMs=");
      builder.append(2000L);
      builder.append(", processLivenessCheckIntervalMs=");
      builder.append(2000L);
      builder.append(", postCommandVerifyDelayMs=");
      builder.append(500L);
      builder.append(", timeProvider=");
      builder.append(this.timeProvider);
      builder.append(")");
      return builder.toString();
   }

   public boolean equals(Object other) {
      if(this != other) {
         if(!(other instanceof ProfileConfig)) {
            return false;
         }

         ProfileConfig that = (ProfileConfig)other;
         if(!this.tag.equals(that.tag)) {
            return false;
         }

         if(!this.timeProvider.equals(that.timeProvider)) {
            return false;
         }
      }

      return true;
   }
}
